/*
 * Wraps a list of Data records with an error code, message and status flag.
 */
package com.veldarix.voicescreenlock.model.wallpaperbg

data class WallpaperBg(
    val `data`: List<Data>,
    val error: Int,
    val message: String,
    val status: Boolean
)
