/*
 * Asks the user to confirm a lock screen background and stores the choice under "key_lock_bg".
 * getInstance packs a path and an optional image Uri into the arguments, and initData, run from
 * onCreateView, reads them back and builds a temp file path in the gallery root directory. On
 * "yes", a Uri means the image content is copied into that temp file and the file's path is saved.
 * Otherwise the given path string is saved as is. A toast reports success on both branches.
 */
package com.veldarix.voicescreenlock.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.FileUtils
import com.veldarix.voicescreenlock.utils.SaveJsonUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import java.io.FileOutputStream

class ThemeBottomSheetDialog : BottomSheetDialogFragment(), View.OnClickListener {

    private var noButton : Button? = null
    private var yesButton : Button? = null
    private var titleTv : TextView? = null
    private var messageTv : TextView? = null
    /**
     * Non-null only when getInstance received a Uri; onClick uses it to choose between copying and
     * storing the plain path.
     */
    var mUri : Uri ?= null
    private var path : String ?= null
    /**
     * The name is fixed, so each copied image overwrites the last one and the preference keeps
     * pointing at the same file.
     */
    private var tempImageFile: File? = null

    companion object {
        fun getInstance(path: String?, uri: Uri?): ThemeBottomSheetDialog {
            val tab = ThemeBottomSheetDialog()
            val bundle = Bundle()
            bundle.putString("Path", path)
            // The Uri key is written only when present, so initData's null check on "ImageUri" is
            // what separates the two modes.
            if (uri != null)
                bundle.putString("ImageUri", uri.toString())
            tab.arguments = bundle
            return tab
        }
    }

    private fun initViews(view : View) {
        noButton = view.findViewById(R.id.btnNo)
        yesButton = view.findViewById(R.id.btnYes)
        titleTv = view.findViewById(R.id.tv_title)
        messageTv = view.findViewById(R.id.tv_message)
        titleTv!!.text = resources.getString(R.string.theme_title)
        messageTv!!.text = resources.getString(R.string.theme_message)
    }

    private fun initData() {
        val assetGalleryRootDir = SaveJsonUtils.getAssetGalleryRootDirStory(requireActivity())
        tempImageFile = File(assetGalleryRootDir, "tempGalleryImage.jpg")

        // requireArguments throws if the fragment was not built through getInstance or otherwise
        // given arguments.
        path = requireArguments().getString("Path")
        if (requireArguments().getString("ImageUri") != null)
            mUri = Uri.parse(requireArguments().getString("ImageUri"))
    }

    private fun setClickListeners() {
        noButton!!.setOnClickListener(this)
        yesButton!!.setOnClickListener(this)
    }

    // Copies the picked image into the app's gallery folder and stores it as the lock background
    private fun copyImageToFile(){
        try {
            // The preference is written only after the copy finishes. Any exception before that,
            // such as a null stream, goes to the empty handler and leaves key_lock_bg unchanged.
            val input = requireActivity().contentResolver.openInputStream(mUri!!)
            val output = FileOutputStream(tempImageFile)
            FileUtils.copyStream(input!!, output)
            output.close()
             val prefs = EPreferences.getInstance(requireActivity())
            prefs?.setPreferencesStr("key_lock_bg", tempImageFile!!.path)
            input.close()
        } catch (e: Exception) {

        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnNo) {
            dismiss()
        } else if (v.id == R.id.btnYes) {
            dismiss()
            if(mUri != null){
                copyImageToFile()
            }else {
                val prefs = EPreferences.getInstance(requireActivity())
                // If getInstance was given a null path, null is stored here.
                prefs?.setPreferencesStr("key_lock_bg", path)
            }

            // Shown on both branches, whether or not the copy in copyImageToFile completed.
            Toast.makeText(activity, getString(R.string.theme_set_successfully), Toast.LENGTH_SHORT).show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_apply_gallery_theme_bottom_sheet, container, false)
        initViews(view)
        initData()
        setClickListeners()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
