/*
 * Builds the storage paths the app uses: folders named by APP_FOLDER under external storage, and
 * folders under the app's internal data and files directories. Most path getters call mkdirs or
 * mkdir as a side effect, so reading them creates the directory when it is absent. The companion
 * also holds asset file names, a network check and a helper that decodes an image file into a
 * Bitmap.
 */
package com.veldarix.voicescreenlock.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.os.Environment
import android.util.Log

import java.io.File
import java.io.FileInputStream

class AppFileUtils {
    val assetSongFolderPath: String
        get() {
            // Joins the external storage root, a separator and APP_FOLDER; with a root of /sdcard
            // this gives /sdcard/Frames.
            val str = (Environment.getExternalStorageDirectory()
                .toString() + File.separator + APP_FOLDER)
            val file = File(str)
            if (!file.exists()) {
                file.mkdirs()
            }
            return str
        }
    val assetVideoCommunityFolderPath: String
        get() {
            // outputPath already ends in a separator, so this yields
            // /sdcard/Frames//VideoCommunityDir, which File normalises to a single separator.
            val str = (outputPath + File.separator + VideoCommunityHiddenFolder)
            val file = File(str)
            if (!file.exists()) {
                file.mkdirs()
            }
            return str
        }
    val outputPath: String
        get() {
            // Same folder as assetSongFolderPath but with a trailing separator, so callers can
            // append a file name directly.
            val str = (Environment.getExternalStorageDirectory()
                .toString() + File.separator + APP_FOLDER + File.separator)
            val file = File(str)
            if (!file.exists()) {
                file.mkdirs()
            }
            return str
        }
    val sDCardJsonPath: String
        get() = (assetSongFolderPath
            .toString() + File.separator + LocalThemeFile)

    companion object {
        // These are mutable, so reassigning one changes every path built from it afterwards.
        var DEFAULT_MUSIC = "default_music"
        var LOCAL_THEME = "local_theme"
        var FFP_TEMP_AUD = "ffpTempAud"

        var APP_FOLDER = "Frames"

        var pin_button_press_img = "pin_press.png"
        var pin_button_unpress_img = "pin_unpress.png"
        var icon_img = "lock_icon.png"
        var background_img = "bg.png"

        @JvmField
        var pattern_button_press_img = "pattern_press.png"

        @JvmField
        var pattern_button_unpress_img = "pattern_unpress.png"

        var pin_icon = "Security_icon.json"
        var pattern_icon = "Pattern_icon.json"
        var voice_icon = "Voice_icon.json"
        var pin_lock_style_json_file = "voice_lock_themes.json"
        var ads_json_file = "ads.json"

        const val VideoCommunityHiddenFolder = "VideoCommunityDir"
        const val TheamSongHiddenFolder = ".TheamSongDir"

        const val LocalThemeFile = "localthemefile.json"
        fun checkNetworkConnectivity(context: Context): Boolean {
            val networkInfo =
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            // Returns true only when an active network exists and reports itself connected; no
            // active network gives false.
            return networkInfo != null && networkInfo.isConnected
        }

        fun getAssetUnZipPath(context: Context): String? {
            val sb = StringBuilder()
            // Builds <data dir>/UnZipCachePath by string concatenation, creates it if
            // missing and returns it without a trailing separator.
            sb.append(context.applicationInfo.dataDir)
            sb.append(File.separator)
            sb.append("UnZipCachePath")
            val file = File(sb.toString())
            if (!file.exists()) {
                file.mkdirs()
            }
            return file.toString()
        }

        fun getBitmap(path: String?): Bitmap? {
            var myBitmap: Bitmap? = null

            try {
                // Logs the requested path at error level before reading it.
                Log.e("FILES_path", path.toString() + "")
                val imgFile = File(path)
                val bfo = BitmapFactory.Options()
                bfo.inPreferredConfig = Bitmap.Config.ARGB_8888
                // ARGB_8888 uses 4 bytes per pixel. A null path, a missing file or a decode error
                // ends in the catch block or a null result, so callers receive null.
                myBitmap = FileInputStream(imgFile).use { BitmapFactory.decodeStream(it, null, bfo) }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return myBitmap
        }

        fun getDefaultAudDir(context: Context): String {
            // Only builds the path and does not create it; isDefaultAudioAvailable checks whether
            // it exists.
            return context.filesDir.absolutePath + File.separator + DEFAULT_MUSIC
        }

        fun getFilesDirectory(context: Context): File {
            return context.filesDir
        }

        fun getLocalCatchThemeDir(context: Context): String {
            val file =
                File(getFilesDirectory(context).absolutePath + File.separator + LOCAL_THEME)
            if (!file.exists()) {
                // Single-level mkdir is enough here because getFilesDir returns an existing
                // directory.
                file.mkdir()
            }
            return file.absolutePath
        }

        fun getZipCachePath(context: Context): String? {
            val sb = StringBuilder()
            sb.append(context.applicationInfo.dataDir)
            sb.append(File.separator)
            // Same pattern as getAssetUnZipPath, with the folder name ZipCachePath.
            sb.append("ZipCachePath")
            val file = File(sb.toString())
            if (!file.exists()) {
                file.mkdirs()
            }

            return file.toString()
        }

        fun isDefaultAudioAvailable(context: Context): Boolean {
            val file = File(this.getDefaultAudDir(context))
            // A plain file with that name gives false, because it must exist and also be a
            // directory.
            return file.exists() && file.isDirectory
        }
    }
}
