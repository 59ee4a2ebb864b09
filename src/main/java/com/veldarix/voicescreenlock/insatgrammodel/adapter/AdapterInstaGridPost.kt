/*
 * Shows downloaded Instagram media in a RecyclerView with a header row at adapter position 0 and
 * one row for each entry of mediaModelArrayList after it, so a media index is the adapter position
 * minus one. Each media row is tied to its post by matching the media's s_postId to a post's s_id,
 * which supplies the avatar, user name, caption and the post index sent to the preview screen. The
 * header hands mode switching to an OnModeChangeListener, while each row's overflow menu deletes,
 * copies, shares or reposts through the companion's onMenuItemSelected. Item counting also toggles
 * static views on SaverInstaActivity, so those views must exist whenever the RecyclerView asks for
 * its count. Tapping a row sets the shared fields currentFilePath, imagePosition and
 * mediaPagePosition, then starts the preview activity.
 */
package com.veldarix.voicescreenlock.insatgrammodel.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.insatgrammodel.activity.InstaPreviewActivity
import com.veldarix.voicescreenlock.insatgrammodel.activity.SaverInstaActivity
import com.veldarix.voicescreenlock.insatgrammodel.databases.DataBaseHelper
import com.veldarix.voicescreenlock.insatgrammodel.model.ModelMedia
import com.veldarix.voicescreenlock.insatgrammodel.model.ModelPosts
import com.veldarix.voicescreenlock.insatgrammodel.support.MediaScanner
import com.veldarix.voicescreenlock.utils.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson

import java.io.File

/**
 * Both lists are held by reference and changed in place by the delete action, so any other holder
 * of the same list objects sees the removals.
 */
class AdapterInstaGridPost(
    var mActivity: Activity,
    var postModelArrayList: ArrayList<ModelPosts>,
    var mediaModelArrayList: ArrayList<ModelMedia>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned only inside the delete confirmation, where a writable database is opened, used for
     * one statement and closed straight away.
     */
    var sqLiteDatabase: SQLiteDatabase? = null
    /**
     * Overwritten on every bind of a media row, so when a row is tapped it may hold another row's
     * path; onGridImageClick recomputes it before openPreview reads it.
     */
    private var currentFilePath: String? = null
    // Media index of the most recently bound item
    private var position = 0
    /**
     * Index into postModelArrayList of the post that owns the tapped media, sent to the preview as
     * "pos".
     */
    private var imagePosition = 0
    // Page of the tapped media within its post
    private var mediaPagePosition = 0
    /**
     * Dereferenced with !! when the header's list control is tapped, so it must be set through
     * setOnModeChangeListener before that tap.
     */
    var onModeChange: OnModeChangeListener? = null

    /**
     * Position 0 is always the header, which is why every media lookup in this adapter subtracts
     * one.
     */
    private fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }

    /**
     * An ordinary method, not a constructor: it reassigns the three properties but does not notify
     * the RecyclerView, so the caller has to trigger a refresh.
     */
    fun AdapterInstaGridPost(
        mActivity: Activity,
        postModelArrayList: ArrayList<ModelPosts>,
        mediaModelArrayList: ArrayList<ModelMedia>
    ) {
        this.mActivity = mActivity
        this.postModelArrayList = postModelArrayList
        this.mediaModelArrayList = mediaModelArrayList
    }

    /**
     * Both branches return size plus one, so an empty list gives 1 and only the header is bound;
     * three media give a count of 4.
     */
    override fun getItemCount(): Int {
        Log.e("Media size", ">>>" + mediaModelArrayList.size)
        // One extra row for the header
        return if (mediaModelArrayList.isNotEmpty()) {
            // With media present the list and download area are shown and the help views are
            // hidden. The else branch does the reverse, and these changes repeat on every count
            // request.
            SaverInstaActivity.rv_Posts!!.visibility = View.VISIBLE
            SaverInstaActivity.recyclehelp!!.visibility = View.GONE
            SaverInstaActivity.llthowtouse!!.visibility = View.GONE
            SaverInstaActivity.lltdownload!!.visibility = View.VISIBLE
            mediaModelArrayList.size + 1
        } else {
            SaverInstaActivity.rv_Posts!!.visibility = View.GONE
            SaverInstaActivity.lltdownload!!.visibility = View.GONE
            SaverInstaActivity.recyclehelp!!.visibility = View.VISIBLE
            SaverInstaActivity.llthowtouse!!.visibility = View.VISIBLE
            mediaModelArrayList.size + 1
        }
    }

    /**
     * Maps position 0 to TYPE_HEADER and every later position to TYPE_ITEM, matching the two
     * branches of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) TYPE_HEADER else TYPE_ITEM
    }

    /**
     * The click lambdas below capture this bind's position, so they keep that value until the row
     * is bound again; the notifyDataSetChanged calls in the delete path force that rebind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        if (holder is VHHeader) {
            // Only the list control reacts to taps here; the grid control gets the white round
            // background on every bind and has no listener.
            holder.getLlt_list_Ll().setOnClickListener {
                onModeChange!!.onModeChange()
            }
            holder.getLlt_grid_Ll().setBackgroundResource(R.drawable.insta_circle_base_white_round)
        } else if (holder is VHItem) {
            // Converts the adapter position to a media index; for example, adapter position 3
            // reads mediaModelArrayList[2].
            val i = position - 1
            this.position = i
            // Videos show their preview image file, and photos show their own file.
            currentFilePath = if (mediaModelArrayList[i].isVideo) {
                mediaModelArrayList[i].s_preview_file_path
            } else {
                mediaModelArrayList[i].s_file_path
            }

            // A missing file goes to the else branch. It shows the failure layout and clears
            // images, text and listeners, so a recycled holder keeps nothing from its earlier row.
            if (File(currentFilePath).exists()) {
                // Disk and memory caches are skipped, so the image is read from the file on each
                // bind rather than from an earlier cached copy under the same path.
                Glide.with(mActivity).load(File(currentFilePath)).diskCacheStrategy(
                    DiskCacheStrategy.NONE
                ).skipMemoryCache(true).into(holder.getImgPreviewMedia())

                holder.getLltMediaFailed().visibility = View.GONE
                // Scans every post without stopping, so if several posts share the media's
                // s_postId the last one sets the avatar and name. If none match, the holder keeps
                // the avatar and name it showed before.
                val postModelArrayList2 = postModelArrayList
                var i2 = 0
                val size2 = postModelArrayList2.size
                while (i2 < size2) {
                    if (postModelArrayList2[i2].s_id == mediaModelArrayList[i].s_postId) {
                        Glide.with(mActivity).load(
                            postModelArrayList2[i2].s_profile_pic_url
                        ).apply(RequestOptions.bitmapTransform(RoundedCorners(1000))).into(
                            holder.getIvUserProfile()
                        )
                        holder.getTvUserName().text = postModelArrayList2[i2].s_username
                    }
                    i2++
                }
                // The play badge is shown only for videos.
                if (mediaModelArrayList[i].isVideo) {
                    holder.getImg_video().visibility = View.VISIBLE
                } else {
                    holder.getImg_video().visibility = View.GONE
                }
                // A new PopupMenu is built on each tap. The handler passes both the media index i
                // and the adapter position, and onMenuItemSelected uses one or the other depending
                // on the action.
                holder.getIvMore().setOnClickListener {
                    val popup = PopupMenu(mActivity, holder.getIvMore())
                    val inflater = popup.menuInflater
                    inflater.inflate(R.menu.instagram_popup_menu, popup.menu)

                    // onMenuItemSelected always returns true, so every item click counts as
                    // consumed.
                    popup.setOnMenuItemClickListener { item ->
                        onMenuItemSelected(this, i, position, it, item)
                    }
                    popup.show()
                }

                // Passes the adapter position; onGridImageClick subtracts one itself.
                holder.getImgPreviewMedia().setOnClickListener {
                    onGridImageClick(this, position, it)
                }
            } else {
                // Clearing the Glide requests stops a load still pending from an earlier bind from
                // landing on this recycled holder.
                Glide.with(mActivity).clear(holder.getImgPreviewMedia())
                Glide.with(mActivity).clear(holder.getIvUserProfile())
                holder.getLltMediaFailed().visibility = View.VISIBLE
                holder.getTvUserName().text = ""
                holder.getImg_video().visibility = View.GONE
                holder.getIvMore().setOnClickListener(null)
                holder.getImgPreviewMedia().setOnClickListener(null)
            }
        }
    }

    /**
     * Any view type other than the two from getItemViewType throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                VHItem(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_insta_grid_post, parent, false)
                )
            }
            TYPE_HEADER -> {
                return VHHeader(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_insta_header_post_grid_, parent, false)
                )
            }
            else -> throw RuntimeException("There is no type that matches the type $viewType!")
        }
    }


    /**
     * Reads the fields set by onGridImageClick, so it must run after them. All posts are
     * serialized to JSON with Gson and passed as "array"; "pos" selects the post, "imgpos" the
     * media page within it, and "s_path" carries the file shown in the grid.
     */
    private fun openPreview() {
        val intent = Intent(mActivity, InstaPreviewActivity::class.java)
        val gson = Gson()
        val json: String = gson.toJson(postModelArrayList)
        intent.putExtra("s_path", currentFilePath)
        intent.putExtra("pos", imagePosition)
        intent.putExtra("imgpos", mediaPagePosition)
        intent.putExtra("array", json)
        mActivity.startActivity(intent)
    }

    /**
     * Returns the adapter itself so the call can be chained.
     */
    fun setOnModeChangeListener(onModeChangeListener: OnModeChangeListener?): AdapterInstaGridPost? {
        this.onModeChange = onModeChangeListener
        return this
    }

    /**
     * Called when the header's list control is tapped.
     */
    interface OnModeChangeListener {
        fun onModeChange()
    }

    /**
     * Holds the header's grid and list controls and their icons. The setters only replace the
     * cached view references and do not touch the layout.
     */
    class VHHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var lltGrid: LinearLayout = itemView.findViewById(R.id.lltGrid)
        private var lltList: LinearLayout = itemView.findViewById(R.id.lltList)
        private var ivGrid: ImageView = itemView.findViewById(R.id.ivGrid)
        private var ivList: ImageView = itemView.findViewById(R.id.ivList)

        fun getLlt_grid_Ll(): LinearLayout {
            return lltGrid
        }

        fun setLlt_grid_Ll(llt_grid_Ll: LinearLayout) {
            lltGrid = llt_grid_Ll
        }

        fun getIv_grid_img(): ImageView {
            return ivGrid
        }

        fun setIv_grid_img(iv_grid_img: ImageView) {
            ivGrid = iv_grid_img
        }

        fun getIv_list_img(): ImageView {
            return ivList
        }

        fun setIv_list_img(iv_list_img: ImageView) {
            ivList = iv_list_img
        }

        fun getLlt_list_Ll(): LinearLayout {
            return lltList
        }

        fun setLlt_list_Ll(llt_list_Ll: LinearLayout) {
            lltList = llt_list_Ll
        }
    }

    /**
     * Caches the views of one media row. As in the header, the setters only swap the cached
     * references.
     */
    class VHItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var ivPreviewMedia: ImageView = itemView.findViewById(R.id.ivPreviewMedia)
        private var ivVideo: ImageView = itemView.findViewById(R.id.ivVideo)
        private var lltMediaFailed: LinearLayout = itemView.findViewById(R.id.lltMediaFailed)
        private var ivUserProfile: ImageView = itemView.findViewById(R.id.ivUserProfile)
        private var tvUserName: TextView = itemView.findViewById(R.id.tvUserName)
        private var ivMore: ImageView = itemView.findViewById(R.id.ivMore)

        fun getImgPreviewMedia(): ImageView {
            return ivPreviewMedia
        }

        fun setImgPreviewMedia(ivPreviewMedia: ImageView) {
            this.ivPreviewMedia = ivPreviewMedia
        }

        fun getImg_video(): ImageView {
            return ivVideo
        }

        fun setImg_video(ivVideo: ImageView) {
            this.ivVideo = ivVideo
        }

        fun getLltMediaFailed(): LinearLayout {
            return lltMediaFailed
        }

        fun setLltMediaFailed(lltMediaFailed: LinearLayout) {
            this.lltMediaFailed = lltMediaFailed
        }

        fun getIvUserProfile(): ImageView {
            return this.ivUserProfile
        }

        fun setIvUserProfile(ivUserProfile: ImageView) {
            this.ivUserProfile = ivUserProfile
        }

        fun getTvUserName(): TextView {
            return this.tvUserName
        }

        fun setTvUserName(tvUserName: TextView) {
            this.tvUserName = tvUserName
        }

        fun getIvMore(): ImageView {
            return this.ivMore
        }

        fun setIvMore(ivMore: ImageView) {
            this.ivMore = ivMore
        }
    }

    /**
     * These helpers take the adapter explicitly and reach its private fields, which a companion
     * object is allowed to do.
     */
    companion object {

        /**
         * Returned by getItemViewType and dispatched on in onCreateViewHolder.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        /**
         * i is the adapter position, so the media sits at i - 1. For each post whose s_id matches
         * that media's s_postId, it records the post index and the media's page within that post,
         * then opens the preview.
         */
        private fun onGridImageClick(adapter: AdapterInstaGridPost, i: Int, it: View) {
            var i2 = 0
            val size = adapter.postModelArrayList.size
            while (i2 < size) {
                if (adapter.postModelArrayList[i2].s_id == adapter.mediaModelArrayList[i - 1].s_postId) {
                    adapter.imagePosition = i2
                    // indexOfFirst gives -1 when the media's s_id is not in the post's own media
                    // list; coerceAtLeast(0) turns that into page 0.
                    adapter.mediaPagePosition = adapter.postModelArrayList[i2].modelMediaArrayList
                        .indexOfFirst { it.s_id == adapter.mediaModelArrayList[i - 1].s_id }.coerceAtLeast(0)
                    // Recomputed here because currentFilePath holds the path of whichever row was
                    // bound last, not the tapped one.
                    adapter.currentFilePath = adapter.mediaModelArrayList[i - 1]
                        .let { m -> if (m.isVideo) m.s_preview_file_path else m.s_file_path }
                    // Exceptions from serializing the posts or starting the activity are printed
                    // and swallowed, so a failure there does not crash the screen.
                    try {
                        adapter.openPreview()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                i2++
            }
        }

        /**
         * i is the media index and i2 the adapter position, so i2 - 1 equals i. Delete looks up
         * the media by i2 - 1; the other actions use i.
         */
        private fun onMenuItemSelected(
            adapter: AdapterInstaGridPost,
            i: Int,
            i2: Int,
            it: View,
            item: MenuItem
        ): Boolean {
            // A confirmation dialog is built for each post matching the media's s_postId. Nothing
            // changes until Yes is pressed.
            if (item.itemId == R.id.menu_delete) {
                val size = adapter.postModelArrayList.size
                for (i4 in 0 until size) {
                    if (adapter.postModelArrayList[i4].s_id == adapter.mediaModelArrayList[i2 - 1].s_postId) {
                        val builder = AlertDialog.Builder(
                            adapter.mActivity,
                            R.style.AppAlertDialog
                        )
                        builder.setTitle(R.string.delete_post_title)
                        builder.setMessage(
                            adapter.mActivity.resources
                                .getString(R.string.delete_post)
                        )
                        builder.setPositiveButton(
                            "" + adapter.mActivity.getString(
                                R.string.yes
                            )
                        ) { dialog, which ->
                            adapter.sqLiteDatabase =
                                DataBaseHelper(adapter.mActivity)
                                    .writableDatabase
                            // The post's s_id is bound as the statement's parameter rather than
                            // pasted into the SQL text.
                            adapter.sqLiteDatabase!!.execSQL(
                                "DELETE FROM posts WHERE id = ?",
                                arrayOf<Any?>(adapter.postModelArrayList[i4].s_id)
                            )
                            adapter.sqLiteDatabase!!.close()
                            // The tapped media is removed first. removeAll below then takes out
                            // whatever entries of the post's own media list are still present.
                            adapter.mediaModelArrayList.removeAt(i)
                            adapter.notifyDataSetChanged()

                            // Deletes each of the post's main and preview files, skipping null or
                            // empty paths, and builds a MediaScanner for each deleted path.
                            var i5 = 0
                            val size2 =
                                adapter.postModelArrayList[i4].modelMediaArrayList.size
                            while (i5 < size2) {
                                if (adapter.postModelArrayList[i4].modelMediaArrayList[i5].s_file_path != null && adapter.postModelArrayList[i4].modelMediaArrayList[i5].s_file_path != "") {
                                    File(adapter.postModelArrayList[i4].modelMediaArrayList[i5].s_file_path)
                                        .delete()
                                    MediaScanner(
                                        adapter.mActivity,
                                        File(adapter.postModelArrayList[i4].modelMediaArrayList[i5].s_file_path)
                                    )
                                }
                                if (adapter.postModelArrayList[i4].modelMediaArrayList[i5].s_preview_file_path != null && adapter.postModelArrayList[i4].modelMediaArrayList[i5].s_preview_file_path != "") {
                                    File(adapter.postModelArrayList[i4].modelMediaArrayList[i5].s_preview_file_path)
                                        .delete()
                                    MediaScanner(
                                        adapter.mActivity,
                                        File(adapter.postModelArrayList[i4].modelMediaArrayList[i5].s_preview_file_path)
                                    )
                                }
                                i5++
                            }
                            Toast.makeText(
                                adapter.mActivity,
                                adapter.mActivity.getString(R.string.files_deleted),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Removes the post's media from the media list, then the post itself.
                            // The second notifyDataSetChanged redraws without them and refreshes
                            // the item count.
                            adapter.mediaModelArrayList.removeAll(
                                adapter.postModelArrayList[i4].modelMediaArrayList
                            )
                            adapter.postModelArrayList.removeAt(i4)
                            adapter.notifyDataSetChanged()
                        }
                        // The No button has no listener, so it only dismisses the dialog. Its
                        // label comes from MyApplication.runningActivity, which must be non-null
                        // here.
                        builder.setNegativeButton(
                            "" + MyApplication.runningActivity!!.getString(
                                android.R.string.no
                            ), null
                        )
                        builder.show()
                    }
                }
            } else if (item.itemId == R.id.menu_copy_caption) {
                // clickCount is set to 1 before copy, share and repost, but not before delete.
                MyApplication.clickCount = 1
                // Copies the caption of every matching post. With several matches, the clipboard
                // ends with the last caption and a toast shows for each one.
                for (i5 in adapter.postModelArrayList.indices) {
                    if (adapter.postModelArrayList[i5].s_id == adapter.mediaModelArrayList[i].s_postId) {
                        val clipboard = adapter.mActivity.getSystemService(
                            Context.CLIPBOARD_SERVICE
                        ) as ClipboardManager
                        // The clip label is empty; only the caption text is used.
                        val clip = ClipData.newPlainText(
                            "",
                            adapter.postModelArrayList[i5].s_caption
                        )
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(
                            adapter.mActivity, adapter.mActivity
                                .getString(R.string.caption_copied), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else if (item.itemId == R.id.menu_share) {
                MyApplication.clickCount = 1
                // Shares the main file even for videos, not the preview image. If the file is
                // missing, nothing happens.
                val file = File(adapter.mediaModelArrayList[i].s_file_path)
                if (file.exists()) {
                    // The authority, the package name plus ".provider", must match a FileProvider
                    // declared by the app, or getUriForFile throws.
                    val videoURI =
                        FileProvider.getUriForFile(
                            adapter.mActivity,
                            MyApplication.context.packageName + ".provider", file
                        )
                    // The ShareCompat intent is given the SEND action and the content URI with the
                    // MIME type reported by the content resolver. The new-task flag lets the share
                    // target start in its own task.
                    adapter.mActivity.startActivity(
                        ShareCompat.IntentBuilder.from(adapter.mActivity)
                            .setStream(videoURI).intent
                            .setAction(Intent.ACTION_SEND)
                            .setDataAndType(
                                videoURI,
                                adapter.mActivity.contentResolver.getType(videoURI)
                            )
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            } else if (item.itemId == R.id.menu_repost) {
                MyApplication.clickCount = 1
                val f: File
                val path: String
                // Both branches read the same s_file_path and differ only in the log tag. A null
                // path becomes the text "null" through toString, and the exists check below then
                // decides whether anything is shared.
                if (adapter.mediaModelArrayList[i].isVideo) {
                    path = adapter.mediaModelArrayList[i].s_file_path.toString()
                    Log.e("INSTATYAPE_V", "|.$path")
                } else {
                    path = adapter.mediaModelArrayList[i].s_file_path.toString()
                    Log.e("INSTATYAPE_I", "|.$path")
                }
                f = File(path)
                if (f.exists()) {
                    val videoURI =
                        FileProvider.getUriForFile(
                            adapter.mActivity,
                            MyApplication.context.packageName + ".provider", f
                        )
                    // Chooses the MIME family from the lowercased path ending. "clip.MOV" ends
                    // with "mov" and gives "video", "a.gif" also gives "video", and "photo.jpg"
                    // falls through to "image". Only ".mp4" is checked with its dot; the other
                    // endings match without one.
                    val a = f.absolutePath
                    val string =
                        if (a.lowercase().endsWith(".mp4") || a.lowercase().endsWith("mkv") || a.lowercase()
                                .endsWith("mov") || a.lowercase().endsWith("gif") || a.lowercase()
                                .endsWith("3gp") || a.lowercase()
                                .endsWith("avi") || a.lowercase().endsWith("flv")
                        ) {
                            "video"
                        } else {
                            "image"
                        }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val videoURI2 =
                            FileProvider.getUriForFile(
                                adapter.mActivity, StringBuffer().append(
                                    adapter.mActivity
                                        .packageName + ".provider"
                                ).toString(), f
                            )
                        try {
                            val share = Intent(Intent.ACTION_SEND)
                            share.type = "$string/*"
                            // Limiting the intent to the Instagram package makes the system open
                            // that app directly or throw ActivityNotFoundException, which is
                            // caught and reported with a toast.
                            share.setPackage("com.instagram.android")
                            share.putExtra(Intent.EXTRA_STREAM, videoURI2)
                            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            adapter.mActivity.startActivity(share)
                        } catch (e2: ActivityNotFoundException) {
                            Toast.makeText(
                                adapter.mActivity,
                                R.string.instagram_not_found_msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // Older releases can still share a plain file URI
                        val fileUri = Uri.parse(
                            StringBuffer().append("file://")
                                .append(f.absolutePath).toString()
                        )
                        // Builds the same intent with the file URI, but this path does not add the
                        // new-task flag.
                        try {
                            val share2 = Intent(Intent.ACTION_SEND)
                            share2.type = "$string/*"
                            share2.setPackage("com.instagram.android")
                            share2.putExtra(Intent.EXTRA_STREAM, fileUri)
                            adapter.mActivity.startActivity(share2)
                        } catch (e3: ActivityNotFoundException) {
                            Toast.makeText(
                                adapter.mActivity,
                                R.string.instagram_not_found_msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            // Returns true for every menu item, including ones that match none of the branches.
            return true
        }
    }
}
