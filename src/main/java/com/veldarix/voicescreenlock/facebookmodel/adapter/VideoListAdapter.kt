/*
 * Shows a list of videos, each row with a thumbnail loaded by Glide from the file path and a name.
 * Tapping the thumbnail opens FBPreviewActivity for that row, and tapping the profile area opens a
 * MoreOptionFragment bottom sheet that receives the adapter and its list. selectedPath and
 * selectedPosition are shared state: every bind overwrites them, and a thumbnail click sets them
 * again just before loadPreview reads them. getItemCount also switches FBLinkFragment's static
 * list and empty views, so the list size drives which one is visible.
 */
package com.veldarix.voicescreenlock.facebookmodel.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.RowDownloadItemBinding
import com.veldarix.voicescreenlock.facebookmodel.activity.FBPreviewActivity
import com.veldarix.voicescreenlock.facebookmodel.fragment.FBLinkFragment
import com.veldarix.voicescreenlock.facebookmodel.fragment.MoreOptionFragment
import com.veldarix.voicescreenlock.facebookmodel.model.ModelVideoFB
import com.veldarix.voicescreenlock.utils.Log
import com.bumptech.glide.Glide
import java.io.File

class VideoListAdapter(

    var context: Context,
    var fragment: Fragment,
    var arrayList: ArrayList<ModelVideoFB>
) :
    RecyclerView.Adapter<VideoListAdapter.ItemviewHolder>() {
    var inflater: LayoutInflater? = null
    var file: File? = null
    private var selectedPosition = 0
    private var selectedPath: String? = null

    /**
     * Turns milliseconds into m:ss, or h:mm:ss from one hour up, zero-padding seconds and, in the
     * hour form, minutes. For example, 75000 gives sec 75 and "1:15", and 3725000 gives min 62, so
     * hh 1 and mm 2, which yields "1:02:05".
     */
    fun getDuration(msec: Int): String {
        val sec = msec / 1000
        val ssec = sec % 60
        val min: Int = sec / 60
        if (min < 60) {
            if (ssec < 10) {
                return "$min:0$ssec"
            }
            return "$min:$ssec"
        } else {
            val hh = min / 60
            val mm = min % 60
            if (mm < 10) {
                if (ssec < 10) {
                    return "$hh:0$mm:0$ssec"
                }
                return "$hh:0$mm:$ssec"
            } else if (ssec < 10) {
                return "$hh:$mm:0$ssec"
            }
            return "$hh:$mm:$ssec"
        }
    }

    /**
     * The path goes under the "pos" extra and the index under "position". Both are read from the
     * shared fields, so callers must set them first.
     */
    private fun loadPreview() {
        val intent: Intent = Intent(fragment.context, FBPreviewActivity::class.java)
        intent.putExtra("pos", selectedPath)
        intent.putExtra("position", selectedPosition)
        fragment.startActivity(intent)
    }

    // Also switches the fragment between the video list and its empty-state view
    override fun getItemCount(): Int {
        // Both fragment views are nullable statics, so a view that is not set is simply skipped.
        if (arrayList.size > 0) {

            FBLinkFragment.rvFbVideo?.visibility = View.VISIBLE
            FBLinkFragment.fb_novideo?.visibility = View.GONE

        } else {

            FBLinkFragment.rvFbVideo?.visibility = View.GONE
            FBLinkFragment.fb_novideo?.visibility = View.VISIBLE
        }
        return arrayList.size
    }

    /**
     * pos must be a valid index, or removeAt throws IndexOutOfBoundsException before any notify
     * call.
     */
    fun refreshList(pos: Int) {
        arrayList.removeAt(pos)
        notifyItemChanged(pos)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemviewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fb_row_video_data_list, parent, false)
        return ItemviewHolder(view, arrayList)
    }

    override fun onBindViewHolder(holder: ItemviewHolder, position: Int) {
        holder.setdata(position)
    }


    inner class ItemviewHolder(itemView: View, arrayList: ArrayList<ModelVideoFB>) :
        RecyclerView.ViewHolder(itemView) {
        val binding: RowDownloadItemBinding = RowDownloadItemBinding.bind(itemView)

        @SuppressLint("ResourceAsColor")
        fun setdata(position: Int) {

            // This runs on every bind, so after scrolling these fields hold the last bound row,
            // not the tapped one.
            selectedPath = arrayList[position].path
            selectedPosition = position
            binding.tvUserName.setText(arrayList[position].name)

            Glide.with(fragment).asBitmap().load(
                Uri.fromFile(
                    File(
                        arrayList[position].path
                    )

                )
            ).centerCrop().into(binding.ivThumb)

            Log.i(">?>>>" + arrayList[position].date)

            // The click lambdas capture the position passed in at bind time.
            binding.rlVideoThumb.setOnClickListener {
                openPreview(this@VideoListAdapter, position, it)
            }
            binding.linUserProfile.setOnClickListener {
                openMoreOptions(position, this@VideoListAdapter, it)
            }
        }


        private fun openPreview(
            obj: VideoListAdapter, position: Int, v: View
        ) {
            // The shared fields are reset to the tapped row here because loadPreview reads them
            // instead of taking arguments.
            obj.selectedPath = obj.arrayList[position].path
            obj.selectedPosition = position

            Log.i("VideoList Adapter itemView onClick path ${obj.selectedPath}")
            try {
                // The counter goes up before the activity starts. Any exception from starting the
                // activity is caught and only printed.
                MyApplication.clickCount++
                obj.loadPreview()

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        private fun openMoreOptions(
            position: Int,
            obj: VideoListAdapter,
            v: View
        ) {

            val bottomSheetMoreOption: DialogFragment =
                MoreOptionFragment(
                    position, obj, obj.arrayList
                )
            // The adapter's context must be an AppCompatActivity, or this cast throws
            // ClassCastException.
            bottomSheetMoreOption.show(
                (obj.context as AppCompatActivity).supportFragmentManager,
                "bottemSheetMoreOption"
            )
        }

    }
}
