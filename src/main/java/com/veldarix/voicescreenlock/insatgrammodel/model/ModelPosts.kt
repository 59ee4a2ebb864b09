/*
 * Bundles one post's id, author, caption and avatar URL with its ModelMedia items, a list that
 * starts out empty.
 */
package com.veldarix.voicescreenlock.insatgrammodel.model

class ModelPosts {
    var s_id: String? = null
    var s_username: String? = null
    var s_caption: String? = null
    var s_profile_pic_url: String? = null
    var modelMediaArrayList: ArrayList<ModelMedia> = ArrayList<ModelMedia>()
}
