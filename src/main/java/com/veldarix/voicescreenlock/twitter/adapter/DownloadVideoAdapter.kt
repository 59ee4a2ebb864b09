/*
 * Lists downloaded posts in a RecyclerView. Each row shows the first media item's thumbnail, the
 * poster's profile picture and name, a marker when the post has several media items and a marker
 * when the first item is a video. Tapping a row stores selectedPos and opens
 * DownloadMediaDetailActivity with that post. Tapping the profile area stores moreOptionPos and
 * hands the post to the OnDownloadOptionInterface callback. removeDownloadItem later deletes the
 * row at moreOptionPos, so it depends on an earlier profile-area tap.
 */
package com.veldarix.voicescreenlock.twitter.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.RowDownloadItemBinding
import com.veldarix.voicescreenlock.twitter.activity.DownloadMediaDetailActivity
import com.veldarix.voicescreenlock.twitter.model.MediaItemDataModel
import com.veldarix.voicescreenlock.twitter.model.PostDownloadDataModel
import com.veldarix.voicescreenlock.twitter.utils.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class DownloadVideoAdapter(
    private val context: Context,
    var postDownloadDataModelList: MutableList<PostDownloadDataModel>,
    private val onDownloadOptionInterface: OnDownloadOptionInterface
) :
    RecyclerView.Adapter<DownloadVideoAdapter.DownloadVideoViewHolder>() {
    private val glide: RequestManager
    /**
     * Holds whichever post was bound last; every onBindViewHolder call overwrites it.
     */
    var postDownloadDataModel: PostDownloadDataModel? = null
    private val utils: Utils
    /**
     * Stays -1 until a profile area is tapped, then holds that row's bound position.
     */
    private var moreOptionPos = -1
    var selectedPos = 0

    init {
        glide = Glide.with(context)
        utils = Utils()
    }

    override fun getItemCount(): Int {
        return postDownloadDataModelList.size
    }

    fun loadPreview() {
        // Puts the post under key POST_DOWNLOAD_MODEL inside a bundle stored under key BUNDLE, so
        // the detail activity has to read both keys.
        val intent = Intent(
            context,
            DownloadMediaDetailActivity::class.java
        )
        val bundle = Bundle()
        bundle.putParcelable(
            "POST_DOWNLOAD_MODEL",
            postDownloadDataModelList[selectedPos]
        )
        intent.putExtra("BUNDLE", bundle)
        context.startActivity(intent)
    }

    fun removeDownloadItem() {
        // notifyItemRemoved animates out only this row; the rows from it on are bound again so
        // their listeners take their new positions.
        postDownloadDataModelList.removeAt(moreOptionPos)
        notifyItemRemoved(moreOptionPos)
        notifyItemRangeChanged(moreOptionPos, postDownloadDataModelList.size - moreOptionPos)
    }

    override fun onBindViewHolder(holder: DownloadVideoViewHolder, @SuppressLint("RecyclerView") position: Int) {
        postDownloadDataModel = postDownloadDataModelList[position]
        // Reads index 0, so every post needs at least one media item; the thumbnail comes from
        // that item's videoImageUri.
        glide.load((postDownloadDataModel!!.mediaItemDataModelList[0] as MediaItemDataModel).videoImageUri)
            .into(holder.binding.ivThumb)
        glide.load(
            postDownloadDataModel!!.userProfilePicUrl
        ).into(holder.binding.ivProfilePicUrl)
        holder.binding.tvUserName.text = postDownloadDataModel!!.userProfileName
        holder.binding.linUserProfile.setOnClickListener { view ->
            moreOptionPos = position
            onDownloadOptionInterface.onMoreOptionSelect(position, postDownloadDataModelList[position])
        }
        // For example, a post with 2 media items shows ivMultiple, and a post with 1 hides it with
        // GONE.
        if (postDownloadDataModel!!.mediaItemDataModelList.size > 1) {
            holder.binding.ivMultiple.setVisibility(View.VISIBLE)
        } else {
            holder.binding.ivMultiple.setVisibility(View.GONE)
        }
        try {
            // isVideo on the first item's savePath picks the video marker; if it throws, the
            // exception is printed and ivVideo keeps whatever visibility the recycled view already
            // had.
            if (utils.isVideo((postDownloadDataModel!!.mediaItemDataModelList[0] as MediaItemDataModel).savePath)) {
                holder.binding.ivVideo.setVisibility(View.VISIBLE)
            } else {
                holder.binding.ivVideo.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.itemView.setOnClickListener { view ->
            MyApplication.clickCount++
            try {
                // Stores this row as selectedPos before loadPreview reads it; a failure while
                // starting the activity is caught and printed.
                selectedPos = position
                loadPreview()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadVideoViewHolder {
        return DownloadVideoViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.row_download_item, parent, false)
        )
    }

    class DownloadVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RowDownloadItemBinding

        init {
            // Binds the generated row_download_item binding to the view that onCreateViewHolder
            // already inflated.
            binding = RowDownloadItemBinding.bind(itemView)
        }
    }

    /**
     * Implemented by the host to react to a tapped profile area; it receives the row position and
     * the post.
     */
    interface OnDownloadOptionInterface {
        fun onMoreOptionSelect(position: Int, postDownloadDataModel: PostDownloadDataModel?)
    }
}
