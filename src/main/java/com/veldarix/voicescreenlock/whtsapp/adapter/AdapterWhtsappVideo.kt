/*
 * Shows a list of video status entries as grid cells, loading each thumbnail with Glide and
 * switching each cell between a download/delete row and a selection row. onBindViewHolder attaches
 * four click handlers per position, and each one increments the shared MyApplication.clickCount
 * before acting. Selection lives in a SparseBooleanArray keyed by adapter position, while
 * FragmentWhtsappVideo's static mActionMode decides which row a cell shows; the fragment changes
 * the selection through onListItemSelect. Saving copies the file through
 * HelperWhtsappMethods.transfer and flags the model as available offline. Deleting resolves a
 * MediaStore Uri, hands it to DeleteFileXI and asks the hosting WhtsappStatusMainActivity to
 * refresh, so that path needs the context to be that activity.
 */
package com.veldarix.voicescreenlock.whtsapp.adapter

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.utils.DeleteFileXI
import com.veldarix.voicescreenlock.whtsapp.activity.WhtsappStatusMainActivity
import com.veldarix.voicescreenlock.whtsapp.activity.WhtsappVideoPlayerActivity
import com.veldarix.voicescreenlock.whtsapp.fragments.FragmentWhtsappVideo
import com.veldarix.voicescreenlock.whtsapp.model.WAImageModel
import com.veldarix.voicescreenlock.whtsapp.support.HelperWhtsappMethods
import com.veldarix.voicescreenlock.whtsapp.viewholder.WhtsappImageViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.util.ArrayList

/**
 * updateData clears and refills the list passed in here rather than replacing it, so the caller
 * and WhtsappVideoPlayerActivity's static field, which onThumbClick points at this list, keep
 * seeing the same contents.
 */
class AdapterWhtsappVideo(
    private val mContext: Context,
    private val waImageModelArrayList: ArrayList<WAImageModel>?,
    var waVideoFragment: FragmentWhtsappVideo
) : RecyclerView.Adapter<WhtsappImageViewHolder>() {
    /**
     * Holds only true entries, because selectView deletes a key on deselect, so size() equals the
     * number of selected cells; keys are adapter positions, not item identities.
     */
    private var selectedItems: SparseBooleanArray = SparseBooleanArray()
    /**
     * Highest position setAnimation has already animated; starting at -1 lets position 0 animate
     * first.
     */
    protected var mLastPosition: Int = -1

    /**
     * Swaps in a new array instead of clearing the old one, so an array obtained earlier from
     * getSelectedIds keeps the old selection; then rebinds every cell so check icons reset.
     */
    fun removeSelection() {
        selectedItems = SparseBooleanArray()
        notifyDataSetChanged()
    }

    private fun onSelectionClick(adapterWhtsappVideo: AdapterWhtsappVideo, i: Int, view: View) {
        MyApplication.clickCount++
        adapterWhtsappVideo.waVideoFragment.onListItemSelect(i)
    }

    /**
     * While action mode is active a tap on the thumbnail toggles selection instead of opening the
     * player.
     */
    private fun onThumbClick(adapterWhtsappVideo: AdapterWhtsappVideo, i: Int, view: View) {
        MyApplication.clickCount++
        if (FragmentWhtsappVideo.mActionMode != null) {
            adapterWhtsappVideo.waVideoFragment.onListItemSelect(i)
            Log.e("TAGCLICK", "ivThumb ivThumb if")
            return
        }
        Log.e("TAGCLICK", "ivThumb ivThumb")
        val sPath = adapterWhtsappVideo.getItem(i).getsPath()
        try {
            // The player reads the whole list from this static field, and the extras carry only
            // the path and the index.
            WhtsappVideoPlayerActivity.waImageModelArrayList = adapterWhtsappVideo.waImageModelArrayList!!
            val intent: Intent =
                Intent(adapterWhtsappVideo.mContext, WhtsappVideoPlayerActivity::class.java)
            // "pos" and "uri" both receive the same item path; "position" carries the index into
            // the shared list.
            intent.putExtra("pos", sPath)
            intent.putExtra(
                "uri",
                (adapterWhtsappVideo.waImageModelArrayList!![i]).getsPath()
            )
            intent.putExtra("position", i)
            // Started through the fragment, so result code 101 is delivered to the fragment rather
            // than to the activity.
            adapterWhtsappVideo.waVideoFragment.startActivityForResult(intent, 101)
        } catch (th: Throwable) {
            // Any Throwable from building or launching the intent is rethrown as
            // NoClassDefFoundError, keeping only its message.
            throw NoClassDefFoundError(th.message)
        }
    }

    /**
     * Below Android 10 the stream is a FileProvider Uri built from the path of the item's
     * contentUri, with read permission granted to the receiver; from Android 10 on, the stored
     * contentUri is shared as it is. Both branches add share text that ends with the package name.
     */
    private fun onShareClick(adapterWhtsappVideo: AdapterWhtsappVideo, i: Int, view: View) {
        MyApplication.clickCount++
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val intent: Intent =
                Intent(Intent.ACTION_SEND)
            intent.setType("video/*")
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                adapterWhtsappVideo.mContext.getString(R.string.app_name)
            )
            intent.putExtra(
                Intent.EXTRA_TEXT,
                (adapterWhtsappVideo.mContext.getString(R.string.share) + " https://play.google.com/store/apps/details?id=") + adapterWhtsappVideo.mContext.getPackageName()
            )
            // Uses the package name as the provider authority; getUriForFile throws
            // IllegalArgumentException when the file lies outside the provider's configured paths.
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    adapterWhtsappVideo.mContext,
                    adapterWhtsappVideo.mContext.getPackageName(),
                    File(adapterWhtsappVideo.waImageModelArrayList!![i].contentUri!!.getPath())
                )
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            adapterWhtsappVideo.mContext.startActivity(
                Intent.createChooser(
                    intent,
                    adapterWhtsappVideo.mContext.getString(R.string.share)
                )
            )
            return
        }
        val intent2: Intent =
            Intent(Intent.ACTION_SEND)
        intent2.setType("video/*")
        intent2.putExtra(
            Intent.EXTRA_TEXT,
            (adapterWhtsappVideo.mContext.getString(R.string.share) + " https://play.google.com/store/apps/details?id=") + adapterWhtsappVideo.mContext.getPackageName()
        )
        intent2.putExtra(
            Intent.EXTRA_STREAM,
            adapterWhtsappVideo.waImageModelArrayList!![i].contentUri
        )
        adapterWhtsappVideo.mContext.startActivity(
            Intent.createChooser(
                intent2,
                adapterWhtsappVideo.mContext.getString(R.string.share_img)
            )
        )
    }

    /**
     * The icon's tag, set in onBindViewHolder from isAvailOffline, chooses the mode: an ic_delete
     * tag means the item is already saved, so the tap asks to delete; otherwise it saves a copy.
     */
    private fun onDownloadClick(
        whtsappImageViewHolder: WhtsappImageViewHolder,
        adapterWhtsappVideo: AdapterWhtsappVideo,
        i: Int,
        view: View
    ) {
        MyApplication.clickCount++
        if (whtsappImageViewHolder.imgDownload!!.getTag() == R.drawable.ic_delete) {
            val sPath = adapterWhtsappVideo.waImageModelArrayList!![i].getsPath()
            val sPath2 = adapterWhtsappVideo.waImageModelArrayList[i].getsPath()
            // Keeps the text after the last slash, for example "/a/b/x.mp4" gives "x.mp4", and
            // joins it to the saved folder.
            val substring = sPath.substring(sPath2.lastIndexOf("/") + 1)
            val str: String =
                HelperWhtsappMethods.getSavedFolder().toString() + File.separator + substring
            File(str)
            val title: AlertDialog.Builder =
                AlertDialog.Builder(adapterWhtsappVideo.mContext, R.style.AppAlertDialog).setTitle(
                    R.string.deletetitle
                )
            if (adapterWhtsappVideo.waImageModelArrayList[i].isThumbVideo) {
                title.setMessage(
                    adapterWhtsappVideo.mContext.getResources().getString(R.string.deleteMessage_vdo)
                )
            } else {
                title.setMessage(
                    adapterWhtsappVideo.mContext.getResources().getString(R.string.deleteMessage_vdo)
                )
            }
            // Only the positive button reaches deleteVideo; the negative button just dismisses the
            // dialog.
            title.setPositiveButton(
                adapterWhtsappVideo.mContext.getString(R.string.delete_btn),
                DialogInterface.OnClickListener { dialog: DialogInterface, id: Int ->
                    this.deleteVideo(
                        adapterWhtsappVideo, i,
                        whtsappImageViewHolder, dialog, id
                    )
                })
            title.setNegativeButton(adapterWhtsappVideo.mContext.getString(R.string.cancel_btn), null)
            title.show()
            return
        }
        val file = File(adapterWhtsappVideo.waImageModelArrayList!![i].getsPath())
        // Copies the source file under the model's fileName; the success toast, the offline flag
        // and the icon change follow at once.
        HelperWhtsappMethods(adapterWhtsappVideo.mContext).transfer(
            File(adapterWhtsappVideo.waImageModelArrayList[i].getsPath()),
            true,
            Uri.parse(adapterWhtsappVideo.waImageModelArrayList[i].getsPath()),
            adapterWhtsappVideo.waImageModelArrayList[i].fileName
        )
        Toast.makeText(adapterWhtsappVideo.mContext, R.string.downlod_success, Toast.LENGTH_SHORT)
            .show()
        adapterWhtsappVideo.waImageModelArrayList[i].isAvailOffline = true
        whtsappImageViewHolder.imgDownload!!.setImageResource(R.drawable.ic_delete)
        whtsappImageViewHolder.imgDownload.setTag(R.drawable.ic_delete)
        // The rebind derives the icon again from isAvailOffline, which was set just above, so the
        // cell and the model agree.
        adapterWhtsappVideo.notifyItemChanged(i)
    }

    /**
     * Looks up the saved copy through getsOfflinePath, not the source path, and passes the
     * resulting Uri to DeleteFileXI along with the activity's launcher. If anything throws, only
     * the rebind and the refresh run, so isAvailOffline stays true.
     */
    private fun deleteVideo(
        adapterWhtsappVideo: AdapterWhtsappVideo,
        i: Int,
        whtsappImageViewHolder: WhtsappImageViewHolder,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        try {
            val videoContentUri = adapterWhtsappVideo.getVideoContentUri(
                adapterWhtsappVideo.mContext,
                File(adapterWhtsappVideo.waImageModelArrayList!![i].getsOfflinePath())
            )
            DeleteFileXI.getInstance().with(adapterWhtsappVideo.mContext).delete(
                ((adapterWhtsappVideo.mContext) as WhtsappStatusMainActivity).launcher,
                videoContentUri
            )
            Toast.makeText(adapterWhtsappVideo.mContext, R.string.delete_success, Toast.LENGTH_SHORT)
                .show()
            adapterWhtsappVideo.waImageModelArrayList[i].isAvailOffline = false
            whtsappImageViewHolder.imgDownload!!.setImageResource(R.drawable.ic_downloade)
            whtsappImageViewHolder.imgDownload.setTag(R.drawable.ic_downloade)
            adapterWhtsappVideo.notifyItemChanged(i)
            (adapterWhtsappVideo.mContext as WhtsappStatusMainActivity).refreshAll()
        } catch (e: Exception) {
            adapterWhtsappVideo.notifyItemChanged(i)
            (adapterWhtsappVideo.mContext as WhtsappStatusMainActivity).refreshAll()
            e.printStackTrace()
        }
    }

    /**
     * Throws if the list is null or the index is out of range.
     */
    fun getItem(i: Int): WAImageModel {
        return waImageModelArrayList!![i]
    }

    override fun getItemCount(): Int {
        // A null list is shown as empty rather than failing.
        return if (waImageModelArrayList == null) 0 else waImageModelArrayList.size
    }

    val selectedCount: Int
        get() = selectedItems.size()

    /**
     * Returns the live array, not a copy, so later toggles show through it until removeSelection
     * swaps it.
     */
    fun getSelectedIds(): SparseBooleanArray {
        return selectedItems
    }

    /**
     * Queries MediaStore for the row whose _data equals the file's absolute path. If a row is
     * found, for example with _id 42, it returns EXTERNAL_CONTENT_URI with "42" appended. If no
     * row exists but the file does, it deletes the file directly and returns null. If neither
     * exists, it inserts a row holding that path and returns the insert result.
     */
    fun getVideoContentUri(context: Context, file: File): Uri? {
        val absolutePath: String = file.absolutePath
        val query: Cursor? = context.getContentResolver().query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf("_id"), "_data = ? ", arrayOf<String>(
                absolutePath
            ), null
        )
        if (query != null && query.moveToFirst()) {
            val i: Int = query.getInt(query.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
            // The cursor is closed on both exits: here after reading the id, or by the null-safe
            // close below.
            query.close()
            return Uri.withAppendedPath(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                "" + i
            )
        }
        query?.close()
        if (file.exists()) {
            file.delete()
            return null
        }
        val contentValues: ContentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DATA, absolutePath)
        return context.getContentResolver().insert(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
    }

    fun selectAll() {
    }

    /**
     * Selecting stores true and deselecting removes the key, never storing false; every call
     * rebinds every cell.
     */
    fun selectView(position: Int, selected: Boolean) {
        if (selected) {
            selectedItems.put(position, selected)
        } else {
            selectedItems.delete(position)
        }
        notifyDataSetChanged()
    }

    protected fun setAnimation(view: View, i: Int) {
        // Only positions past mLastPosition animate, so scrolling back over cells already shown
        // does not replay the effect.
        if (i > mLastPosition) {
            // Scales from zero to full size in both axes around the view's centre over 400 ms.
            val scaleAnimation: ScaleAnimation =
                ScaleAnimation(
                    0.0f,
                    1.0f,
                    0.0f,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
            scaleAnimation.setDuration(400)
            view.startAnimation(scaleAnimation)
            mLastPosition = i
        }
    }

    fun toggleSelection(position: Int) {
        // A missing key reads as false, so the first toggle of a position selects it.
        selectView(position, !selectedItems[position])
    }

    /**
     * Both the adapter's list and the argument must be non-null. Passing the adapter's own list
     * would clear it before the copy, leaving it empty.
     */
    fun updateData(arrayList: ArrayList<WAImageModel>?) {
        waImageModelArrayList!!.clear()
        waImageModelArrayList.addAll(arrayList!!)
        notifyDataSetChanged()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(whtsappImageViewHolder: WhtsappImageViewHolder, @SuppressLint("RecyclerView") i: Int) {
        val thumbOptions: RequestOptions = RequestOptions()
            .override(whtsappImageViewHolder.roundedImgThumb!!.width, whtsappImageViewHolder.roundedImgThumb.height)
            .centerCrop()
        val requestOptions = RequestOptions()
        requestOptions.centerCrop()
        // Loads the thumbnail straight from the item path with centre cropping.
        Glide.with(mContext)
            .load(waImageModelArrayList!![i].getsPath())
            .apply(requestOptions)
            .into(whtsappImageViewHolder.roundedImgThumb)
        // The tag mirrors the icon so onDownloadClick can tell the saved state from the view
        // alone.
        if (waImageModelArrayList[i].isAvailOffline) {
            whtsappImageViewHolder.imgDownload!!.setImageResource(R.drawable.ic_delete)
            whtsappImageViewHolder.imgDownload.setTag(R.drawable.ic_delete)
        } else {
            whtsappImageViewHolder.imgDownload!!.setImageResource(R.drawable.ic_downloade)
            whtsappImageViewHolder.imgDownload.setTag(R.drawable.ic_downloade)
        }
        // mActionMode is static on the fragment, so starting or ending action mode only shows here
        // after a full rebind.
        if (FragmentWhtsappVideo.mActionMode != null) {
            whtsappImageViewHolder.liner_action!!.visibility = View.GONE
            whtsappImageViewHolder.liner_selection!!.visibility = View.VISIBLE
        } else {
            whtsappImageViewHolder.liner_action!!.visibility = View.VISIBLE
            whtsappImageViewHolder.liner_selection!!.visibility = View.GONE
        }
        if (selectedItems[i]) {
            whtsappImageViewHolder.imgcheck!!.setImageDrawable(
                mContext.resources.getDrawable(
                    R.drawable.wa_all_select
                )
            )
        } else {
            whtsappImageViewHolder.imgcheck!!.setImageDrawable(
                mContext.resources.getDrawable(
                    R.drawable.ic_select_all
                )
            )
        }
        // The listeners capture the position from this bind, hence the suppression on i; every
        // notify call rebinds the cell and replaces them.
        whtsappImageViewHolder.liner_selection!!.setOnClickListener(View.OnClickListener { view: View ->
            onSelectionClick(
                this,
                i,
                view
            )
        })
        whtsappImageViewHolder.roundedImgThumb.setOnClickListener(View.OnClickListener { view: View ->
            onThumbClick(
                this,
                i,
                view
            )
        })
        whtsappImageViewHolder.imgShare!!.setOnClickListener { view: View ->
            onShareClick(
                this,
                i,
                view
            )
        }
        whtsappImageViewHolder.imgDownload!!.setOnClickListener { view: View ->
            onDownloadClick(
                whtsappImageViewHolder,
                this,
                i,
                view
            )
        }
    }

    /**
     * Inflates with the parent for layout parameters but without attaching, as RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): WhtsappImageViewHolder {
        return WhtsappImageViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(
                    R.layout.whtasapp_image_list_item,
                    viewGroup as ViewGroup?,
                    false
                ) as ViewGroup
        )
    }
}
