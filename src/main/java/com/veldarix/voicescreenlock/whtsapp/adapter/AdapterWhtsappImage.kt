/*
 * Shows status images in a RecyclerView grid and wires each row's select, open, share and
 * save/delete controls. Glide loads the thumbnails. Selected rows are kept in a SparseBooleanArray
 * keyed by adapter position, and toggling goes through the fragment's onListItemSelect. The static
 * WhtsappImageFragment.mActionMode decides whether a row shows its action buttons or its check
 * overlay. Saving copies the file with HelperWhtsappMethods, and deleting resolves a MediaStore
 * URI with getImageContentUri and passes it to DeleteFileXI; both flip the item's isAvailOffline
 * flag and rebind the row.
 */
package com.veldarix.voicescreenlock.whtsapp.adapter

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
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
import com.veldarix.voicescreenlock.whtsapp.fragments.WhtsappImageFragment
import com.veldarix.voicescreenlock.whtsapp.model.WAImageModel
import com.veldarix.voicescreenlock.whtsapp.support.HelperWhtsappMethods
import com.veldarix.voicescreenlock.whtsapp.viewholder.WhtsappImageViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.util.ArrayList

/**
 * The items list may be null, and getItemCount then reports 0, but every other member dereferences
 * it with !!, so a list must be supplied before rows are bound or clicked.
 */
class AdapterWhtsappImage(
    private val context: Context,
    private val items: ArrayList<WAImageModel>?,
    private val fragment: WhtsappImageFragment // To access onListItemSelect()
) : RecyclerView.Adapter<WhtsappImageViewHolder>() {

    /**
     * Keys are adapter positions, not item identities, so after updateData a stored key can point
     * at a different image unless removeSelection is called.
     */
    private var selectedItems = SparseBooleanArray()
    /**
     * This is the highest position setAnimation has already animated; starting at -1 lets position
     * 0 animate.
     */
    protected var mLastPosition = -1

    /**
     * Throws if items is null or the position is out of range.
     */
    fun getItem(position: Int): WAImageModel = items!![position]

    override fun getItemCount(): Int = items?.size ?: 0


    // -------------------------------------------------------------
    // BIND VIEW HOLDER
    // -------------------------------------------------------------
    override fun onBindViewHolder(holder: WhtsappImageViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Load image
        val requestOptions = RequestOptions()
        // centerCrop fills the thumbnail bounds and crops whatever overflows, so images of any
        // aspect ratio fill the cell.
        requestOptions.centerCrop()
        Glide.with(context)
            .load(items!![position].sPath)
            .apply(requestOptions)
            .into(holder.roundedImgThumb)

        // Download icon
        if (items!![position].isAvailOffline) {
            // The tag mirrors the drawable because onDownloadClick reads the button's state from
            // this tag rather than from the model, so the icon and tag must always be set
            // together.
            holder.imgDownload.setImageResource(R.drawable.ic_delete)
            holder.imgDownload.tag = R.drawable.ic_delete
        } else {
            holder.imgDownload.setImageResource(R.drawable.ic_downloade)
            holder.imgDownload.tag = R.drawable.ic_downloade
        }

        // ActionMode
        if (WhtsappImageFragment.mActionMode != null) {
            // While action mode is active, the per-row buttons are hidden and the selection
            // overlay is shown; the selection methods call notifyDataSetChanged, which rebinds
            // every row and applies the switch.
            holder.liner_action.visibility = View.GONE
            holder.liner_selection.visibility = View.VISIBLE
        } else {
            holder.liner_action.visibility = View.VISIBLE
            holder.liner_selection.visibility = View.GONE
        }

        // Selection icon
        if (selectedItems[position]) {
            // A key missing from the SparseBooleanArray reads as false, so any row never selected
            // gets ic_select_all.
            holder.imgcheck.setImageDrawable(context.resources.getDrawable(R.drawable.wa_all_select))
        } else {
            holder.imgcheck.setImageDrawable(context.resources.getDrawable(R.drawable.ic_select_all))
        }

        // -------------------------------------------------------------
        // ROW CLICK
        // -------------------------------------------------------------
        holder.liner_selection.setOnClickListener { onSelectClick(position, it) }

        // -------------------------------------------------------------
        // THUMBNAIL CLICK
        // -------------------------------------------------------------
        holder.roundedImgThumb.setOnClickListener { onThumbClick(position, it) }

        // -------------------------------------------------------------
        // SHARE CLICK
        // -------------------------------------------------------------
        holder.imgShare.setOnClickListener { onShareClick(position, it) }

        // -------------------------------------------------------------
        // DOWNLOAD CLICK
        // -------------------------------------------------------------
        holder.imgDownload.setOnClickListener { onDownloadClick(holder, position, it) }
    }

    // -------------------------------------------------------------
    // ROW SELECT
    // -------------------------------------------------------------
    private fun onSelectClick(position: Int, v: View) {
        // This shared counter in MyApplication is bumped on each select, thumbnail and share tap.
        MyApplication.clickCount++
        fragment.onListItemSelect(position)
    }

    // -------------------------------------------------------------
    // THUMBNAIL PRESSED
    // -------------------------------------------------------------
    private fun onThumbClick(position: Int, v: View) {
        MyApplication.clickCount++
        if (WhtsappImageFragment.mActionMode != null) {
            // In action mode, a thumbnail tap toggles selection instead of opening the viewer.
            fragment.onListItemSelect(position)
        } else {
            Log.e("TAGCLICK", "ivThumb ivThumb")
            val sPath = getItem(position).sPath
            try {
                // The whole list is handed over through a static field, so the viewer works on
                // this same instance and sees later in-place changes from updateData.
                WhtsappVideoPlayerActivity.waImageModelArrayList = items!!
                val intent = Intent(context, WhtsappVideoPlayerActivity::class.java)
                // The "pos" extra carries the file path, "uri" the content URI string, and
                // "position" the index into the shared list.
                intent.putExtra("pos", sPath)
                intent.putExtra("uri", items!![position]!!.contentUri.toString())
                intent.putExtra("position", position)
                // The fragment starts the viewer so that it receives the result under request code
                // 101.
                fragment.startActivityForResult(intent, 101)
            } catch (ignored: Exception) {
            }
        }
    }

    // -------------------------------------------------------------
    // SHARE
    // -------------------------------------------------------------
    private fun onShareClick(position: Int, v: View) {
        MyApplication.clickCount++
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "image/*"
            // The share text is the share string followed by a store-listing link built from this
            // app's package name.
            share.putExtra(
                Intent.EXTRA_TEXT,
                context.getString(R.string.share) +
                        " https://play.google.com/store/apps/details?id=" +
                        context.packageName
            )
            share.putExtra(Intent.EXTRA_STREAM, items!![position].contentUri)
            context.startActivity(Intent.createChooser(share, context.getString(R.string.share_img)))
        } else {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "image/*"
            sharingIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                context.getString(R.string.app_name)
            )
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                context.getString(R.string.share) +
                        " https://play.google.com/store/apps/details?id=" +
                        context.packageName
            )
            // On older versions, the path component of contentUri is used as a filesystem path and
            // wrapped in a FileProvider URI whose authority is the package name.
            sharingIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    context,
                    context.packageName,
                    File(items!![position]!!.contentUri.path)
                )
            )
            // This read grant lets the app chosen in the chooser open the FileProvider URI.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(
                Intent.createChooser(sharingIntent, context.getString(R.string.share))
            )
        }
    }

    // -------------------------------------------------------------
    // DOWNLOAD CLICK
    // -------------------------------------------------------------
    private fun onDownloadClick(holder: WhtsappImageViewHolder, position: Int, v: View) {
        // The tag chooses the action: ic_delete means a saved copy exists, so a tap offers
        // deletion; any other tag saves the image.
        if (holder.imgDownload.tag == R.drawable.ic_delete) {
            val sOfflinePath = items!![position]!!.sOfflinePath
            // When the saved copy is gone from disk, only a toast is shown and no dialog opens.
            if (!File(sOfflinePath).exists()) {
                Toast.makeText(context, R.string.no_video_available, Toast.LENGTH_SHORT).show()
                return
            }

            val alertDialog = AlertDialog.Builder(context, R.style.AppAlertDialog)
            alertDialog.setTitle(R.string.deletetitle)
            alertDialog.setMessage(context.resources.getString(R.string.deleteMessage_vdo))
            alertDialog.setPositiveButton(context.getString(R.string.delete_btn)) { dialog, _ ->
                try {
                    // The saved file's path becomes a MediaStore URI; getImageContentUri may
                    // insert a new row if none exists yet.
                    val uri = getImageContentUri(context, File(items!![position]!!.sOfflinePath))
                    // Deletion goes through the host activity's launcher. If the context is not a
                    // WhtsappStatusMainActivity, the cast throws, and the catch below skips the
                    // state change.
                    DeleteFileXI.getInstance().with(context).delete((context as WhtsappStatusMainActivity).launcher, uri)
                    Toast.makeText(context, R.string.delete_success, Toast.LENGTH_SHORT).show()
                    // The model, icon, tag and row are updated as soon as the delete call returns,
                    // and then the activity refreshes its lists.
                    items!![position]!!.isAvailOffline = false
                    holder.imgDownload.setImageResource(R.drawable.ic_downloade)
                    holder.imgDownload.tag = R.drawable.ic_downloade
                    notifyItemChanged(position)
                    (context as WhtsappStatusMainActivity).refreshAll()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            alertDialog.setNegativeButton(context.getString(R.string.cancel_btn), null)
            alertDialog.show()
        } else {
            // This copies the file at sPath under the item's fileName. The toast and the state
            // change follow the call directly, since nothing from transfer is read here.
            HelperWhtsappMethods(context).transfer(
                File(items!![position]!!.sPath),
                false,
                Uri.parse(items!![position]!!.sPath),
                items!![position]!!.fileName
            )
            Toast.makeText(context, R.string.downlod_success, Toast.LENGTH_SHORT).show()
            items!![position]!!.isAvailOffline = true
            holder.imgDownload.setImageResource(R.drawable.ic_delete)
            holder.imgDownload.tag = R.drawable.ic_delete
            notifyItemChanged(position)
        }
    }

    // -------------------------------------------------------------
    // Utility methods
    // -------------------------------------------------------------
    fun getImageContentUri(context: Context, file: File): Uri? {
        // The MediaStore row is matched on its DATA column equal to this absolute path.
        val filePath = file.absolutePath
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + " = ? ",
            arrayOf(filePath), null
        )
        // There are three outcomes. If a matching row is found, for example id 42, the result is
        // EXTERNAL_CONTENT_URI with /42 appended. If there is no row and no file, the result is
        // null. If there is no row but the file exists, a new row holding only the path is
        // inserted and insert's result is returned.
        return when {
            cursor != null && cursor.moveToFirst() -> {
                val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                val baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // Each branch closes the cursor itself before returning.
                cursor.close()
                Uri.withAppendedPath(baseUri, "$id")
            }
            !file.exists() -> {
                cursor?.close()
                null
            }
            else -> {
                cursor?.close()
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, filePath)
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )
            }
        }
    }

    /**
     * The contents are replaced in place, so every holder of this list reference sees the new
     * items; the selection is left as it was.
     */
    fun updateData(viewModels: ArrayList<WAImageModel>?) {
        items!!.clear()
        items!!.addAll(viewModels!!)
        notifyDataSetChanged()
    }

    // -------------------------------------------------------------
    // SELECTION METHODS
    // -------------------------------------------------------------
    val selectedCount: Int get() = selectedItems.size()

    /**
     * This is the live array, not a copy, and removeSelection replaces the instance, so a
     * reference taken earlier goes stale after that.
     */
    val selectedIds: SparseBooleanArray get() = selectedItems

    /**
     * A fresh array clears every selection at once, and the full rebind refreshes every check
     * icon.
     */
    fun removeSelection() {
        selectedItems = SparseBooleanArray()
        notifyDataSetChanged()
    }

    fun selectView(position: Int, value: Boolean) {
        // A false value deletes the key, so selectedCount counts only selected positions.
        if (value) selectedItems.put(position, value) else selectedItems.delete(position)
        notifyDataSetChanged()
    }

    /**
     * For example, if position 3 is unselected it reads as false, so this calls selectView(3,
     * true).
     */
    fun toggleSelection(position: Int) = selectView(position, !selectedItems[position])

    fun selectAll() {}

    /**
     * The view is inflated against the parent for layout params but not attached, because the
     * RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): WhtsappImageViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.whtasapp_image_list_item, viewGroup, false)
        // The layout's root must be a ViewGroup, or this cast throws.
        return WhtsappImageViewHolder(view as ViewGroup)
    }

    /**
     * The view scales from 0 to full size around its center over 400 ms, only for positions beyond
     * mLastPosition. For example, once 0 to 5 have run, rebinding 3 does nothing and binding 6
     * animates and sets mLastPosition to 6.
     */
    protected fun setAnimation(viewToAnimate: View, position: Int) {
        // Scale in rows that appear for the first time
        if (position > mLastPosition) {
            val anim: Animation = ScaleAnimation(
                0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            anim.duration = 400
            viewToAnimate.startAnimation(anim)
            mLastPosition = position
        }
    }

}
