package com.veldarix.voicescreenlock.model

/**
 * One voice-lock theme of the older home and theme screens, as listed by the theme list
 * ("thumbnail_img", "Img_name", "Img_full_url"), with where its file goes on the device and its
 * download state.
 */
class ThemeItem(val thumbnail: String?, val fileName: String?, val fileUrl: String?, val filePath: String?) {
    /** The name the download callbacks report the theme by (its file name). */
    val animFileName: String?
        get() = fileName

    var isDownloaded = false
    var isDownloading = false
    var progress = 0
}
