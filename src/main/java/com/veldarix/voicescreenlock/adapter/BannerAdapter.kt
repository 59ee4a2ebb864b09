/*
 * Builds each slider page in code rather than from a layout: a FrameLayout holding a full-size
 * picture with a label pinned to its top-end corner. onBindViewHolder fills these from the
 * HomeSliderData at that position, using sliderBanner as a drawable resource id, type as the label
 * text and bannerClickUrl as the package name handed to openStorePage.
 */
package com.veldarix.voicescreenlock.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.smarteist.autoimageslider.SliderViewAdapter
import com.veldarix.voicescreenlock.model.HomeSliderData

/**
 * The home screen's banner slider: each page shows a banner picture with its small label, and a
 * tap opens the advertised app's store page (by its package name).
 */
class BannerAdapter(private val context: Context, private val banners: List<HomeSliderData>) :
    SliderViewAdapter<BannerAdapter.BannerViewHolder>() {

    /**
     * An empty list gives a slider with no pages.
     */
    override fun getCount(): Int = banners.size

    override fun onCreateViewHolder(parent: ViewGroup): BannerViewHolder {
        val root = FrameLayout(parent.context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val image = ImageView(parent.context)
        // FIT_XY stretches the picture to the page size and ignores its aspect ratio.
        image.scaleType = ImageView.ScaleType.FIT_XY
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val label = TextView(parent.context)
        label.setTextColor(Color.WHITE)
        // Alpha 128 of 255 is a half-transparent black strip, which keeps the white text readable
        // over any picture.
        label.setBackgroundColor(Color.argb(128, 0, 0, 0))
        // These padding values are raw pixels, not dp.
        label.setPadding(8, 2, 8, 2)
        root.addView(label, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        return BannerViewHolder(root, image, label)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = banners[position]
        holder.image.setImageResource(banner.sliderBanner)
        holder.label.text = banner.type
        // The listener is set again on every bind because holders are reused; the lambda holds
        // this page's banner.
        holder.itemView.setOnClickListener { openStorePage(banner.bannerClickUrl) }
    }

    /**
     * Tries the market: scheme first; if no app on the device handles it,
     * ActivityNotFoundException falls through to the web store URL for the same package.
     */
    private fun openStorePage(packageName: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    class BannerViewHolder(itemView: View, val image: ImageView, val label: TextView) :
        SliderViewAdapter.ViewHolder(itemView)
}
