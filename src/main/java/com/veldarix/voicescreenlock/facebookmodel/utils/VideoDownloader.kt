/*
 * Requires DownloadVideo, which takes no arguments, and getVideoId, which maps a link string to a
 * string.
 */
package com.veldarix.voicescreenlock.facebookmodel.utils

interface VideoDownloader {
    fun DownloadVideo()
    fun getVideoId(link: String): String
}
