/*
 * Shows download progress in an untitled dialog with a transparent background, a progress bar and
 * a message line; it cannot be cancelled by back or an outside tap, and both setters return the
 * dialog so calls can be chained.
 */
package com.veldarix.voicescreenlock.insatgrammodel.instagramdialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import com.veldarix.voicescreenlock.R

class DialogInstaDownloadProgress(context: Context?) : Dialog(context!!) {
    private val progressBar: ProgressBar
    private val txtMessage: TextView


    fun setMessage(message: String?): DialogInstaDownloadProgress {
        txtMessage.text = message
        return this
    }

    fun setProgress(progress: Int): DialogInstaDownloadProgress {
        progressBar.progress = progress
        return this
    }


    init {
        // Must come before setContentView; the platform rejects feature requests once content has
        // been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_view_instagram_download_progress)
        progressBar = findViewById(R.id.pgBar)
        txtMessage = findViewById(R.id.tvMessage)
        setCancelable(false)
    }
}
