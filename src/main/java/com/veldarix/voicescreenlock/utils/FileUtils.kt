/*
 * Gathers helpers for the app's private storage paths, stream copying and closing, network checks,
 * fonts and dp or sp conversion, plus CopyDialog, a thread wrapping a non-cancelable progress
 * dialog. Audio folders sit under the app's files directory, one for default music and one for
 * locally cached songs. The font path runs from overrideFonts, which installs a LayoutInflater
 * factory on an activity, through inflateWithTypeface and tryInflate to setTypeFace and getFonts,
 * so each TextView inflated afterwards gets the lato_regular_0.ttf asset.
 */
package com.veldarix.voicescreenlock.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.HashMap

class FileUtils {
    var mCopyDialog: CopyDialog? = null
    var assetToInternalHandler: Handler = Handler()

    /**
     * Whether run shows or dismisses the dialog depends on flagShow, so setState has to be called
     * before the thread runs.
     */
    inner class CopyDialog(con: Context?) : Thread() {
        var pDialog: ProgressDialog = ProgressDialog(con)
        var flagShow: Boolean = false

        init {
            pDialog.setTitle("Please wait")
            pDialog.setMessage("Loading music...")
            pDialog.setCancelable(false)
            pDialog.setCanceledOnTouchOutside(false)
        }

        override fun run() {
            super.run()
            if (flagShow)
                pDialog.show()
            else {
                pDialog.dismiss()
                setUpView()
            }
        }

        fun setState(flagShow: Boolean) {
            this.flagShow = flagShow
        }

        fun setUpView() {

            pDialog.dismiss()
        }
    }

    companion object {
        var DEFAULT_MUSIC = "default_music"
        var LOCAL_MUSIC = "local_music"

        fun getFilesDirectory(context: Context): File {
            return context.filesDir
        }

        fun getDefaultAudDir(context: Context): String {
            return getFilesDirectory(context).absolutePath + File.separator + DEFAULT_MUSIC
        }

        fun getLocalCatchSongDir(context: Context): String {
            var songdir: String
            // mkdir creates only the last folder level, which is enough because the files
            // directory is created by the platform when it is fetched; the path is returned even
            // if creation fails.
            val dir = File(getFilesDirectory(context).absolutePath + File.separator + LOCAL_MUSIC)
            if (!dir.exists())
                dir.mkdir()
            songdir = dir.absolutePath
            return songdir
        }

        /**
         * Only checks that the default music folder exists as a directory; its contents are not
         * inspected.
         */
        fun isDefaultAudioAvailable(context: Context): Boolean {
            val file = File(getDefaultAudDir(context))
            return file.exists() && file.isDirectory

        }
        private val fontCache = HashMap<String, Typeface>()

        @Throws(IOException::class)
        fun copyStream(`is`: InputStream, os: OutputStream) {
            // Copies in chunks of up to 1024 bytes until read returns -1, so a 2500-byte stream
            // takes writes of 1024, 1024 and 452; neither stream is closed here.
            val bytes = ByteArray(1024)
            while (true) {
                val count = `is`.read(bytes)
                if (count == -1)
                    return
                os.write(bytes, 0, count)
            }
        }

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when there is no default network, which gives false.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }


        fun getFonts(context: Context, assetFontname: String): Typeface? {
            var typeface = fontCache[assetFontname]
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.assets, assetFontname)
                assetFontname.toString()
            }

            return typeface
        }

        // Inflates the view and applies the app font when it is a TextView
        private fun inflateWithTypeface(
            target: Activity, name: String, context: Context,
            attrs: AttributeSet
        ): View? {
            val v = tryInflate(name, context, attrs)
            if (v is TextView) {
                setTypeFace(v, target)

            }
            return v
        }

        fun setTypeFace(tv: TextView, mContext: Context) {
            val typeface = getFonts(mContext, "lato_regular_0.ttf")
            tv.typeface = typeface
        }

        /**
         * Creates the view by its name, falling back to the android.widget package.
         *
         * @param name
         * Name of the view to inflate
         * @param context
         * Context given in the onCreateView
         * @param attrs
         * Attrs given in the onCreateView
         * @return The inflated view, or null if it could not be created
         */
        fun tryInflate(name: String, context: Context?, attrs: AttributeSet?): View? {
            val layoutInflater = LayoutInflater.from(context)
            try {
                // With a null prefix createView needs a fully qualified class name, so bare names
                // such as TextView fail here and fall through to the android.widget retry.
                return layoutInflater.createView(name, null, attrs)
            } catch (e: Exception) {
                try {
                    return layoutInflater.createView("android.widget.$name", null, attrs)
                } catch (eInner: Exception) {
                }

            }

            // The view could not be found in either place
            return null
        }

        fun close(inputStream: InputStream?) {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                }

            }
        }

        fun close(outputStream: OutputStream?) {
            if (outputStream != null) {
                try {
                    // Flushes before closing so buffered bytes are written; an IOException from
                    // either call is swallowed, as in the InputStream overload.
                    outputStream.flush()
                    outputStream.close()
                } catch (e: IOException) {
                }

            }
        }

        fun overrideFonts(mActivity: Activity) {
            // A LayoutInflater accepts a factory only once, and it only affects later inflation,
            // so this must run before setContentView; when the factory returns null, the inflater
            // builds the view itself.
            mActivity.layoutInflater.factory = (LayoutInflater.Factory { name, context, attrs -> inflateWithTypeface(mActivity, name, context, attrs) })
        }

        fun dp2px(context: Context, dpVal: Int): Int {
            // Adding 0.5 before truncation rounds to the nearest pixel: 5 dp at density 1.5 gives
            // 7.5 + 0.5 = 8 px.
            return (dpVal * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        fun sp2px(context: Context, spVal: Int): Int {
            // Uses the same rounding with scaledDensity, which includes the user's font scale: 10
            // sp at 2.25 gives 22.5 + 0.5 = 23 px.
            return (spVal * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
        }
    }


}
