/*
 * Shows a non-cancelable, untitled progress dialog with a transparent background and a single
 * message line, set through setMessage, which returns the dialog for chaining.
 */
package com.veldarix.voicescreenlock.insatgrammodel.instagramdialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import com.veldarix.voicescreenlock.R

/**
 * A null context throws NullPointerException at the !! before any view is built.
 */
class DialogInstaProgress(context: Context?) : Dialog((context)!!) {
    private val txtMessage: TextView
    fun setMessage(message: String?): DialogInstaProgress {
        txtMessage.text = message
        return this
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_view_instagram_progress)
        txtMessage = findViewById(R.id.tvMessage)
        setCancelable(false)
    }
}
