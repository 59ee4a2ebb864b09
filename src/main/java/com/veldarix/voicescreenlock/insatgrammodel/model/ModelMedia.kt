/*
 * Holds one media item of a post: its ids, author, caption, video flag, remote display, video and
 * photo URLs, selection flag and local file paths.
 */
package com.veldarix.voicescreenlock.insatgrammodel.model

class ModelMedia {
    var s_id: String? = null
    var s_postId: String? = null
    var s_username: String? = null
    var s_caption: String? = null
    var s_display_url: String? = null
    var isVideo = false
    var s_video_url: String? = null
    var s_photo_url: String? = null
    var s_profile_pic_url: String? = null
    var isSelected = false
    var s_file_path: String? = null
    var s_preview_file_path: String? = null
}
