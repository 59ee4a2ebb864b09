/*
 * Shows help entries in a RecyclerView, each row an image loaded with Glide and a text, both taken
 * from the ModelHelp at that position in the constructor list. The item count and each bound image
 * are logged as they are read.
 */
package com.veldarix.voicescreenlock.facebookmodel.adapter

import android.util.Log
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

class AdapterWtsHelps(private val modelHelpArrayList: ArrayList<ModelHelp>) :
    RecyclerView.Adapter<AdapterWtsHelps.MyViewHolder>() {

    override fun getItemCount(): Int {
        Log.e("EEEEEEE", "==> " + modelHelpArrayList.size)
        return modelHelpArrayList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val requestOptions = RequestOptions().transforms(RoundedCorners(15))
        val modelHelp: ModelHelp = modelHelpArrayList[position]

        Log.e("EEEEEEE", "==> " + modelHelp.simage)

        // Glide is tied to the application context, so these loads follow the application's
        // lifecycle rather than the hosting activity's.
        Glide.with(MyApplication.context)
            .load(modelHelp.simage).into(holder.help_Img)

        holder.help_txt.text = modelHelp.detailshelp
    }

    /**
     * Passing the parent with attachToRoot false gives the row the RecyclerView's layout params
     * while leaving the attaching to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = layoutInflater.inflate(R.layout.adapter_insta_help, parent, false)
        return MyViewHolder(view)
    }

    /**
     * The row views are looked up once per holder, so binding only sets content.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var help_Img: ImageView = view.findViewById(R.id.ivHelp)
        var help_txt: TextView = view.findViewById(R.id.tvHelp)
        var txthelpdetails: TextView = view.findViewById(R.id.txthelpdetails)

    }
}
