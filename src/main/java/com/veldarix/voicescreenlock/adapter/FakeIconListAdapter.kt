/*
 * Shows icon-and-label items as a single-choice list, marking one row with a selected background
 * and a radio-on image. Until a row is tapped, the marks come from each item's isSelected flag.
 * After a tap, selectedPosition alone decides which row is marked. A tap also increments the
 * shared MyApplication.clickCount and passes the row position to the listener.
 */
package com.veldarix.voicescreenlock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.model.FakeIconItemModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class FakeIconListAdapter(
    private val context: Context,
    fakeIconItemModelList: List<FakeIconItemModel>,
    private val onItemClickInterfaces: onItemClickInterface
) :
    RecyclerView.Adapter<FakeIconListAdapter.MyViewHolder>() {

    val NORMAL_TYPE = 1
    val AD_TYPE = 0

    override fun getItemViewType(position: Int): Int {

        // The comparison is case-sensitive because ignoreCase is false, so only a label of exactly
        // "AD" yields AD_TYPE. Both types inflate the same item layout in onCreateViewHolder.
        val isAdTag = fakeIconItemList[position].label.equals("AD", false)

        return if (isAdTag)
            AD_TYPE
        else
            NORMAL_TYPE

    }

    /**
     * The view passed in must be non-null. The holder is built on that view's rootView, and the
     * four child views are looked up once here.
     */
    inner class MyViewHolder(view: View?) : RecyclerView.ViewHolder(view!!.rootView) {
        var ivIcon: ImageView = view!!.findViewById(R.id.ivIcon)
        var tvLabel: TextView = view!!.findViewById(R.id.tvLabel)
        var ivIsChecked: ImageView = view!!.findViewById(R.id.ivIsChecked)
        var rltSelectore: RelativeLayout = view!!.findViewById(R.id.rltSelectore)
    }

    private val fakeIconItemList = fakeIconItemModelList
    /**
     * -1 means no row has been tapped yet. While it stays -1, onBindViewHolder marks rows from the
     * model's isSelected flags.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int {
        return fakeIconItemList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val fakeIconItem = fakeIconItemList[position]
        // For example, after row 3 is tapped, selectedPosition is 3. Row 3 then takes the position
        // branch and every other row takes the else branch, whatever its isSelected flag says. The
        // flags only matter while the value is -1.
        when (selectedPosition) {
            -1 -> {
                if (fakeIconItem.isSelected) {
                    holder.rltSelectore.isSelected = true
                    holder.ivIsChecked.setImageDrawable(context.resources.getDrawable(R.drawable.btn_radio_on))
                } else {
                    holder.rltSelectore.isSelected = false
                    holder.ivIsChecked.setImageDrawable(context.resources.getDrawable(R.drawable.btn_radio_off))
                }
            }
            position -> {
                holder.rltSelectore.isSelected = true
                holder.ivIsChecked.setImageDrawable(context.resources.getDrawable(R.drawable.btn_radio_on))
            }
            else -> {

                holder.rltSelectore.isSelected = false
                holder.ivIsChecked.setImageDrawable(context.resources.getDrawable(R.drawable.btn_radio_off))
            }
        }

        // The icon is center-cropped and then given rounded corners with a radius of 25 pixels.
        val requestOptions = RequestOptions()
            .transforms(CenterCrop(), RoundedCorners(25))

        Glide.with(context)
            .load(fakeIconItem.icon)
            .apply(requestOptions)
            .into(holder.ivIcon)

        holder.tvLabel.text = fakeIconItem.label

        // The listener captures the position from bind time. It sets selectedPosition, but rows
        // show the new mark only when they are bound again.
        holder.itemView.setOnClickListener {

            MyApplication.clickCount++

            selectedPosition = position

            onItemClickInterfaces.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.layout_fake_icon_item, parent, false)
        return MyViewHolder(itemView)

    }

    interface onItemClickInterface {
        fun onItemClick(position: Int)
    }

}
