/*
 * Keeps one selected index, where -1 means nothing is selected yet. A tap stores the new index,
 * rebinds the old and the new row so only the chosen one shows ivSelectore, then reports the index
 * to the listener. The row layout's premium, download and progress views are always hidden here.
 */
package com.veldarix.voicescreenlock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veldarix.voicescreenlock.databinding.RowPinStyleBinding

/**
 * The PIN button styles to choose from: each row shows one style drawable; the tapped one gets the
 * selection mark and is reported to the listener by its position.
 */
class ButtonStyleAdapter(
    private val context: Context,
    private val styles: Array<Int>,
    private val listener: OnStyleSelectedListener
) : RecyclerView.Adapter<ButtonStyleAdapter.StyleViewHolder>() {

    interface OnStyleSelectedListener {
        fun onStyleSelected(position: Int)
    }

    /**
     * Changes only through taps; the adapter has no way to set an initial selection.
     */
    private var selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        return StyleViewHolder(RowPinStyleBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        // Each entry in styles is a drawable resource id.
        holder.binding.ivTeamImage.setImageResource(styles[position])
        holder.binding.ivSelectore.visibility = if (position == selected) View.VISIBLE else View.GONE
        holder.binding.ivPremium.visibility = View.GONE
        holder.binding.ivDownLoad.visibility = View.GONE
        holder.binding.downloadProgress.visibility = View.GONE
        holder.itemView.setOnClickListener {
            val previous = selected
            // Read at click time rather than from the bound position, since rows can move after
            // binding. For example, with 2 selected, tapping row 5 rebinds rows 2 and 5 and
            // reports 5; tapping a row that is already selected rebinds it and reports it again.
            selected = holder.adapterPosition
            if (previous >= 0) {
                notifyItemChanged(previous)
            }
            notifyItemChanged(selected)
            listener.onStyleSelected(selected)
        }
    }

    override fun getItemCount(): Int = styles.size

    class StyleViewHolder(val binding: RowPinStyleBinding) : RecyclerView.ViewHolder(binding.root)
}
