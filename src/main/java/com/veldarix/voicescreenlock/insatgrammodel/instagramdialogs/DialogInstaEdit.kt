/*
 * Shows a non-cancelable, untitled dialog with a message, an optional text field and optional
 * confirm and cancel buttons, and reports the user's choice to an OnActionListener. initViews, run
 * from init, inflates the layout, hides the field and both buttons, and wires their clicks. Each
 * setter then fills one view and, for the field and the buttons, makes it visible, returning the
 * dialog for chaining. Either button notifies the listener if one is set and then dismisses the
 * dialog.
 */
package com.veldarix.voicescreenlock.insatgrammodel.instagramdialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import com.veldarix.voicescreenlock.R

class DialogInstaEdit(context: Context?) : Dialog((context)!!) {
    private var txtMessage: TextView? = null
    private var txtConfirm: TextView? = null
    private var txtCancel: TextView? = null
    var edt_Value: EditText? = null
    var actionListener: OnActionListener? = null


    private fun initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_view_instagram_edit)
        setCancelable(false)
        txtMessage = findViewById(R.id.tvMessage)
        txtConfirm = findViewById(R.id.tvConfirm)
        txtCancel = findViewById(R.id.tvCancel)
        edt_Value = findViewById(R.id.etValue)
        txtConfirm!!.visibility = View.GONE
        txtCancel!!.visibility = View.GONE
        edt_Value!!.visibility = View.GONE
        // Confirm passes the field's current text, which is an empty string if nothing was typed,
        // even when the field stayed hidden.
        txtConfirm!!.setOnClickListener { view: View? ->
            if (actionListener != null) {
                actionListener!!.onConfirm(edt_Value!!.text.toString())
            }
            dismiss()
        }
        txtCancel!!.setOnClickListener { view: View? ->
            if (actionListener != null) {
                actionListener!!.onCancel()
            }
            dismiss()
        }
    }

    interface OnActionListener {
        fun onConfirm(value: String?)
        fun onCancel()
    }

    fun setCancelText(text: String?): DialogInstaEdit {
        txtCancel!!.text = text
        txtCancel!!.visibility = View.VISIBLE
        return this
    }

    fun setConfirmText(text: String?): DialogInstaEdit {
        txtConfirm!!.text = text
        txtConfirm!!.visibility = View.VISIBLE
        return this
    }

    fun setEditText(text: String?): DialogInstaEdit {
        edt_Value!!.setText(text)
        edt_Value!!.visibility = View.VISIBLE
        return this
    }

    fun setMessage(message: String?): DialogInstaEdit {
        txtMessage!!.text = message
        return this
    }

    // Chainable setter; its JVM name differs from the property setter's to avoid a clash
    @JvmName("setActionListenerChained")
    fun setActionListener(actionListener: OnActionListener?): DialogInstaEdit {
        this.actionListener = actionListener
        return this
    }

    /**
     * This block sits below the property declarations, so their null initializers run first and
     * the views assigned in initViews are kept.
     */
    init {
        initViews()
    }
}
