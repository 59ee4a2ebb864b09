/*
 * Binds a list of ModelHelp entries into RecyclerView rows. Each row shows the entry's simage,
 * loaded through Glide with rounded corners, plus its shelp and detailshelp strings. The
 * constructor list is kept by reference and its size drives getItemCount, so changes to it need a
 * matching notify call before they appear.
 */
package com.veldarix.voicescreenlock.twitter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.whtsapp.model.ModelHelp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class AdapterTwitterHelps(private val modelHelpArrayList: ArrayList<ModelHelp>) :
        RecyclerView.Adapter<AdapterTwitterHelps.MyViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the
        // layout must contain ivHelp, tvHelp and txthelpdetails for the holder lookups to succeed.
        return MyViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_insta_help, viewGroup, false))
    }

    override fun onBindViewHolder(myViewHolder: MyViewHolder, i: Int) {
        val modelHelp = modelHelpArrayList[i]
        // RoundedCorners(15) rounds each corner of the loaded bitmap by 15 pixels; the request is
        // tied to the application instance rather than to the row's view.
        val requestOptions = RequestOptions().transforms(RoundedCorners(15))
        Glide.with(MyApplication.instance).load(modelHelp.simage).apply(requestOptions).into(myViewHolder.help_Img)
        myViewHolder.help_txt.text = modelHelp.shelp
        myViewHolder.txthelpdetails.text = modelHelp.detailshelp
    }

    override fun getItemCount(): Int {
        return modelHelpArrayList.size
    }

    /**
     * Looks up the three views once at creation, so each bind only sets their content.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var help_Img: ImageView
        var help_txt: TextView
        var txthelpdetails:TextView

        init {
            help_Img = view.findViewById(R.id.ivHelp)
            help_txt = view.findViewById(R.id.tvHelp)
            txthelpdetails=view.findViewById(R.id.txthelpdetails)
        }

    }
}
