/*
 * Serializable record of one image: remote and thumbnail URLs, an Int premium flag, its local path
 * and download state with progress.
 */
package com.veldarix.voicescreenlock.model

import java.io.Serializable

class ImageData : Serializable {
    var img_name: String? = null
    var img_full_url: String? = null
    var thumbnail_img: String? = null
    var is_premium = 0
    var img_sdcard_path = ""
    var isAvailableOffline = false
    var isDownloading = false
    var progress = 0

}
