/*
 * Shows a bottom sheet of actions for one video in a list: delete it through a system media-delete
 * request, or share it with other apps. The constructor supplies pos, the adapter and the list,
 * and both actions read arrayList[pos]. Deleting runs from a click, through a confirmation dialog
 * and getVideoContentUri, which turns the file into a MediaStore uri, to DeleteFileXI with the
 * launcher. The launcher's callback refreshes the adapter at pos and closes the sheet once the
 * system reports RESULT_OK.
 */
package com.veldarix.voicescreenlock.facebookmodel.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider

import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.RowMoreOptionBinding
import com.veldarix.voicescreenlock.facebookmodel.adapter.VideoListAdapter
import com.veldarix.voicescreenlock.facebookmodel.model.ModelVideoFB
import com.veldarix.voicescreenlock.utils.DeleteFileXI
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.File

@SuppressLint("ParcelCreator")
class MoreOptionFragment(var pos: Int? = null, var adapter: VideoListAdapter? = null, var arrayList: ArrayList<ModelVideoFB> = ArrayList()) : BottomSheetDialogFragment(),
    Parcelable {
    lateinit var binding: RowMoreOptionBinding
    private var selectedPath: String? = null
    var file: File? = null
    var launcher : ActivityResultLauncher<IntentSenderRequest>

    /**
     * The launcher is registered in the initializer because the Activity Result API requires
     * registration before the fragment is created; registering it later, such as inside a click,
     * throws IllegalStateException.
     */
    init {
        launcher=registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            // After deleting the file, update your list here.
            if (it.resultCode == Activity.RESULT_OK) {

                // Only RESULT_OK counts, so a cancelled or refused request leaves the list and the
                // sheet unchanged.
                adapter!!.refreshList(pos!!)
                Toast.makeText(context, getString(R.string.deleteMessage_sucess), Toast.LENGTH_SHORT).show()
                dismiss()
            }
        }
    }

    private fun setupClickListeners() {
        binding.linDelete.setOnClickListener {
            // pos must be a valid index into arrayList and its path must be non-null, or the !!
            // throws before the dialog appears.
            selectedPath = arrayList[pos!!].path
            file = File(selectedPath!!)

            val builder = AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
            builder.setTitle(R.string.deletetitle)
            builder.setMessage(getString(R.string.deleteMessage_vdo))
            builder.setPositiveButton(R.string.delete_btn) { _, _ ->
                if (file!!.exists()) {
                    try {
                        if (file!!.exists()) {
                                // If getVideoContentUri deleted the file itself, the exists check
                                // below finds it gone and reports success here rather than through
                                // the launcher.
                                DeleteFileXI.getInstance().with(requireContext()).delete(launcher,
                                    getVideoContentUri(requireContext(), file!!)
                                );
                                // While the system asks the user the file is still there: no success yet
                                if (!file!!.exists()) {
                                    Toast.makeText(requireContext(), R.string.delete_success, Toast.LENGTH_SHORT ).show();
                                    adapter!!.refreshList(pos!!);
                                }

                        }
                    } catch (ex: Exception) {
                        // On any exception the adapter is still told to refresh pos, and the sheet
                        // is closed below.
                        adapter!!.refreshList(pos!!);
                        Log.i("DeleteFileXI->", ex.message.toString())
                        ex.printStackTrace()

                    }
                }
                dismiss()
            }
            builder.setNegativeButton(R.string.cancel_btn) { _, _ ->
                dismiss()
            }
            builder.show()
        }

        binding.linShare.setOnClickListener {

            MyApplication.clickCount = 1
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/*"
            val mediaPath = arrayList[pos!!].path
            // The FileProvider authority is the package name plus .provider, so the receiving app
            // gets a content uri rather than a raw file path.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                requireActivity().packageName + ".provider", File(mediaPath!!)
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.app_name) + " Try it Now : https://play.google.com/store/apps/details?id=" + activity?.packageName
            )
            shareIntent.type = "video/*"
            startActivity(Intent.createChooser(shareIntent, "Share Video File"))
            dismiss()
        }
    }
    /**
     * Looks the file up in MediaStore's external video table by matching its absolute path against
     * the DATA column, and returns the row's content uri; for example, id 42 gives
     * EXTERNAL_CONTENT_URI/42. With no matching row, a file that still exists is deleted directly
     * and null is returned. A missing file instead gets a new row holding only that path, and the
     * uri from the insert is returned.
     */
    @SuppressLint("Range")
    fun getVideoContentUri(context: Context, videoFile: File): Uri? {
        var uri: Uri? = null

        val videoPath = videoFile.absolutePath

        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media._ID),
            MediaStore.Video.Media.DATA + " = ? ",
            arrayOf(videoPath), null)

        if (cursor != null && cursor.moveToFirst()) {
            val idIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val id = cursor.getInt(idIndex)
            cursor.close()
            uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id)
        }else if (videoFile.exists()) {
            videoFile.delete()
        } else {
            val values = ContentValues()
            values.put(MediaStore.Video.Media.DATA, videoPath)
            uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        }
        cursor?.close()

        return uri
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RowMoreOptionBinding.inflate(inflater, container, false)
        // Re-created by the system (e.g. on rotation) without the list it acts on: close
        if (adapter == null) dismiss()
        setupClickListeners()
        return binding.root
    }

    /**
     * Only pos and selectedPath are written; the adapter, the list and the file are not.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(pos)
        parcel.writeString(selectedPath)
    }

    override fun describeContents(): Int {
        return 0
    }

}
