/*
 * Shows a list of banner images loaded with Glide from each item's imgUrl. Tapping a banner tries
 * to open the item's link with an ACTION_VIEW intent. If no installed activity can handle the
 * link, the user sees a short toast instead and the app does not crash.
 */
package com.veldarix.voicescreenlock.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.model.MoreApps
import com.bumptech.glide.Glide

class MoreAppsAdapter(private val cnt: Context, moreAppsList: List<MoreApps>) :
    RecyclerView.Adapter<MoreAppsAdapter.MyViewHolder>() {

    var moreAppsList: List<MoreApps> = moreAppsList

    override fun getItemCount(): Int {
        return this.moreAppsList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgBanner: ImageView = itemView.findViewById(R.id.imgBanner)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val moreApps = moreAppsList[position]

        Glide.with(cnt).load(moreApps.imgUrl).into(holder.imgBanner)

        holder.itemView.setOnClickListener {

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(moreApps.link))
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when cnt is not an Activity
            // context. CLEAR_TASK also clears any existing task of the activity that handles the
            // link.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            try {
                cnt.startActivity(
                    intent
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(cnt, cnt.getString(R.string.google_play_msg), Toast.LENGTH_SHORT).show()

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(cnt).inflate(R.layout.raw_more_apps, parent, false)
        return MyViewHolder(view)
    }

}
