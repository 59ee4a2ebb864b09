/*
 * The Instagram saver's list mode: a header row whose grid button switches to the grid
 * (AdapterInstaGridPost), then one row per downloaded post with its avatar, name, caption, a pager of
 * its media with dots, and buttons to delete the post (row and files), copy the caption, set the shown
 * photo as wallpaper, share the shown file and repost it to Instagram.
 */
package com.veldarix.voicescreenlock.insatgrammodel.adapter

import android.app.Activity
import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.AdapterInstaPostBinding
import com.veldarix.voicescreenlock.databinding.AdapterInstaPostHeaderBinding
import com.veldarix.voicescreenlock.insatgrammodel.databases.DataBaseHelper
import com.veldarix.voicescreenlock.insatgrammodel.model.ModelMedia
import com.veldarix.voicescreenlock.insatgrammodel.model.ModelPosts
import com.veldarix.voicescreenlock.insatgrammodel.support.MediaScanner
import java.io.File
import java.io.IOException

class AdapterInstaPost(private val mActivity: Activity, private val postModelArrayList: ArrayList<ModelPosts>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnModeChangeListener is called; until then, a tap on the header's grid
     * button does nothing.
     */
    private var onModeChange: OnModeChangeListener? = null

    fun setOnModeChangeListener(onModeChangeListener: OnModeChangeListener): AdapterInstaPost {
        onModeChange = onModeChangeListener
        // Returning the adapter lets the listener be set in the same expression that creates it.
        return this
    }

    interface OnModeChangeListener {
        fun onModeChange()
    }

    /**
     * One extra row for the header, so an empty post list still shows the header alone.
     */
    override fun getItemCount(): Int = postModelArrayList.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HEADER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            VHHeader(AdapterInstaPostHeaderBinding.inflate(inflater, parent, false))
        } else {
            VHItem(AdapterInstaPostBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VHHeader) {
            // The header binds no post data. It only sets the list button's background and wires
            // the grid button to the mode listener.
            holder.binding.lltList.setBackgroundResource(R.drawable.insta_circle_base_white_round)
            holder.binding.lltGrid.setOnClickListener { onModeChange?.onModeChange() }
            return
        }
        val binding = (holder as VHItem).binding
        // Rows sit one below their list index because of the header, so position 1 shows post 0.
        val post = postModelArrayList[position - 1]
        Glide.with(mActivity).load(post.s_profile_pic_url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(1000))).into(binding.ivUserProfile)
        binding.tvUserName.text = post.s_username
        binding.tvCaption.text = post.s_caption
        // Each bind gives the pager a new AdapterInstaMedia over this post's own media list, and
        // the dots follow that pager.
        binding.vwViewPager.adapter = AdapterInstaMedia(mActivity, post.modelMediaArrayList)
        binding.indicator.setViewPager(binding.vwViewPager)
        // Dots appear only for two or more media; a single photo or video hides them.
        binding.indicator.visibility = if (post.modelMediaArrayList.size > 1) View.VISIBLE else View.GONE

        binding.ivDelete.setOnClickListener { confirmDelete(post) }
        binding.imgCopy.setOnClickListener {
            MyApplication.clickCount = 1
            val clipboard = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("", post.s_caption))
            Toast.makeText(mActivity, mActivity.getString(R.string.caption_copied), Toast.LENGTH_SHORT).show()
        }
        binding.imgSetWallpaper.setOnClickListener {
            MyApplication.clickCount = 1
            // currentItem picks the media the pager is showing at tap time, not at bind time. The
            // share and repost buttons below do the same.
            setWallpaper(post.modelMediaArrayList[binding.vwViewPager.currentItem])
        }
        binding.ivShare.setOnClickListener {
            MyApplication.clickCount = 1
            sendFile(post.modelMediaArrayList[binding.vwViewPager.currentItem], null)
        }
        binding.ivRepostInsta.setOnClickListener {
            MyApplication.clickCount = 1
            sendFile(post.modelMediaArrayList[binding.vwViewPager.currentItem], "com.instagram.android")
        }
    }

    private fun confirmDelete(post: ModelPosts) {
        val builder = AlertDialog.Builder(mActivity, R.style.AppAlertDialog)
        builder.setTitle(R.string.delete_post_title)
        builder.setMessage(mActivity.getString(R.string.delete_post))
        builder.setPositiveButton(mActivity.getString(R.string.yes)) { _, _ ->
            val database = DataBaseHelper(mActivity).writableDatabase
            // The id is bound as an argument, not spliced into the SQL text. The database is
            // closed before the file work starts.
            database.execSQL("DELETE FROM posts WHERE id = ?", arrayOf<Any?>(post.s_id))
            database.close()
            for (media in post.modelMediaArrayList) {
                // Both the media file and its preview file are removed, skipping null or empty
                // paths, and each removed path is passed to MediaScanner.
                for (path in arrayOf(media.s_file_path, media.s_preview_file_path)) {
                    if (!path.isNullOrEmpty()) {
                        File(path).delete()
                        MediaScanner(mActivity, File(path))
                    }
                }
            }
            // ArrayList.remove matches by equals. notifyDataSetChanged then rebinds every row,
            // header included.
            postModelArrayList.remove(post)
            notifyDataSetChanged()
            Toast.makeText(mActivity, mActivity.getString(R.string.files_deleted), Toast.LENGTH_SHORT).show()
        }
        // A null listener makes No simply close the dialog, so nothing is deleted.
        builder.setNegativeButton(mActivity.getString(R.string.no), null)
        builder.show()
    }

    private fun setWallpaper(media: ModelMedia) {
        // Videos are refused with a toast; only photos reach WallpaperManager.
        if (media.isVideo) {
            Toast.makeText(mActivity, mActivity.getString(R.string.set_video_wallpaper), Toast.LENGTH_SHORT).show()
            return
        }
        val file = File(media.s_file_path ?: "")
        if (!file.exists()) {
            Toast.makeText(mActivity, mActivity.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show()
            return
        }
        try {
            // The photo is decoded from disk at full size and set as the system wallpaper. Only an
            // IOException is caught and shown as a failure toast.
            WallpaperManager.getInstance(mActivity).setBitmap(BitmapFactory.decodeFile(file.absolutePath))
            Toast.makeText(mActivity, mActivity.getString(R.string.wallpaper_changed), Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            Toast.makeText(mActivity, mActivity.getString(R.string.wallpaper_change_failed), Toast.LENGTH_SHORT).show()
        }
    }

    /** Sends the media's file with ACTION_SEND, to the given app when one is named. */
    private fun sendFile(media: ModelMedia, packageName: String?) {
        val file = File(media.s_file_path ?: "")
        if (!file.exists()) {
            Toast.makeText(mActivity, mActivity.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show()
            return
        }
        // The authority is the app's package name plus .provider, which must match a FileProvider
        // the app declares. The file must also lie in a path that provider shares, or
        // getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(mActivity, mActivity.packageName + ".provider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = if (media.isVideo) "video/*" else "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the receiving app open the content URI without a storage permission
        // of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            // With a package name the intent goes straight to that app; otherwise a chooser is
            // shown. Either way, an ActivityNotFoundException shows the instagram_not_found_msg
            // string.
            if (packageName != null) {
                intent.setPackage(packageName)
                mActivity.startActivity(intent)
            } else {
                mActivity.startActivity(Intent.createChooser(intent, mActivity.getString(R.string.share)))
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(mActivity, R.string.instagram_not_found_msg, Toast.LENGTH_SHORT).show()
        }
    }

    class VHHeader(val binding: AdapterInstaPostHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class VHItem(val binding: AdapterInstaPostBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * View types for getItemViewType; only position 0 gets TYPE_HEADER.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
