/*
 * Shows a yes/no bottom sheet that asks the user to confirm leaving the app. On "yes" it adds one
 * to a stored exit counter, sets MyApplication.isExitFromApp and closes the host activity and its
 * task. onAttach keeps the host context, onCreate applies the bottomDialog style, and onCreateView
 * inflates the layout, fills in the title and message and wires both buttons, so clicks can only
 * arrive after view creation.
 */
package com.veldarix.voicescreenlock.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.utils.EPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ExitBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private var noButton : Button? = null
    private var yesButton : Button? = null
    private var titleTv : TextView? = null
    private var messageTv : TextView? = null
    /**
     * Set in onAttach. onClick casts it to Activity, so this fragment must be hosted by an
     * Activity when "yes" is tapped.
     */
    var firstActivityContext : Context? = null

    companion object {
        fun newInstance(): ExitBottomSheetFragment {
            return ExitBottomSheetFragment()
        }
    }

    private fun initViews(view : View) {
        noButton = view.findViewById(R.id.btnNo)
        yesButton = view.findViewById(R.id.btnYes)
        titleTv = view.findViewById(R.id.tv_title)
        messageTv = view.findViewById(R.id.tv_message)
        // The !! relies on the inflated layout holding all four ids; a missing view throws during
        // onCreateView.
        titleTv!!.text = resources.getString(R.string.alert_title)
        messageTv!!.text = resources.getString(R.string.alert_message)
    }

    private fun setClickListeners() {
        // Both buttons go to this fragment's onClick, which branches on the view id.
        noButton!!.setOnClickListener(this)
        yesButton!!.setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        firstActivityContext=context
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnNo -> {
                dismiss()
            }
            R.id.btnYes -> {
                // Count how many times the user has exited the app
                EPreferences.getInstance(requireActivity())!!.apply {
                    // Read-modify-write: a stored 3 becomes 4, and a missing key starts at 0, so
                    // the first exit stores 1.
                    setPreferencesInt("pref_key_exit", getPreferencesInt("pref_key_exit", 0) + 1)
                }
                dismiss()
                (firstActivityContext as Activity?)!!.finish()
                // The flag is set after finish() on the host but before finishAffinity(), which
                // closes the remaining activities of the task.
                MyApplication.isExitFromApp = true
                (firstActivityContext as Activity?)!!.finishAffinity()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_exit_bottom_sheet, container, false)
        initViews(view)
        setClickListeners()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }



}
