/*
 * Binds a list of game entries to rows, showing each entry's thumbnail and name. Glide loads the
 * thumbnail over a randomly picked color placeholder. Tapping a row opens the entry's link in a
 * Chrome custom tab whose toolbar and navigation bar use the app background color.
 * onCreateViewHolder inflates game_zop_item into MyViewHolder, and onBindViewHolder fills it from
 * the list at that position. Failures while binding or launching are caught and only printed.
 */
package com.veldarix.voicescreenlock.game.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.game.model.GameZopModel
import com.veldarix.voicescreenlock.game.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList
import java.util.Random

class GameZopAdapter(private val mContext: Context, private val arrGames: ArrayList<GameZopModel>, fromHome: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The eight placeholder colors, filled once in the init block and read by randomDrawbleColor.
     */
    private val colorDrawables: Array<ColorDrawable>
    var isFromHome = true


    /**
     * Picks again on every read: nextInt(8) gives 0 to 7, so any of the eight may come back and
     * neighbouring rows can share a color.
     */
    val randomDrawbleColor: ColorDrawable
        get() {
            val nextInt: Int = Random().nextInt(colorDrawables.size)
            return colorDrawables[nextInt]
        }

    override fun getItemCount(): Int {
        return arrGames.size
    }

    /**
     * The cast, image load and listener setup share one try, so a failure on one row is printed
     * and may leave that row partly bound.
     */
    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        try {
            val myViewHolder = holder1 as MyViewHolder
            val gameZopModel = arrGames[position]

            Glide.with(mContext).load(gameZopModel.thumb).apply(RequestOptions().placeholder(randomDrawbleColor)).into(
                    myViewHolder.ivThumb)
            myViewHolder.tvName.text = gameZopModel.themeName

            // The listener captures this position's model, so a recycled view that is bound again
            // gets the new entry's link.
            myViewHolder.itemView.setOnClickListener { launchThemeUrl(gameZopModel, this, it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.game_zop_item, parent, false))
    }

    /**
     * Returns the position itself, so every row is its own view type, while onCreateViewHolder
     * ignores the type and always builds MyViewHolder.
     */
    override fun getItemViewType(i: Int): Int {
        return i
    }

    inner class Holder(v: View?, type: Int) : RecyclerView.ViewHolder(v!!) {
        private val container: LinearLayout? = null

        init {
            if (container!!.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams = container.layoutParams
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        Utils.dpToPx(6), Utils.dpToPx(6), Utils.dpToPx(6), Utils.dpToPx(6))
                container.requestLayout()
            }
        }

    }

    private fun launchThemeUrl(gameZopModel: GameZopModel, gameZopAdapter: GameZopAdapter, view: View): Unit {
        try {
            val themeInfo: String? = gameZopModel.themeInfo

            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(gameZopAdapter.mContext, R.color.app_bg_color))
            builder.setNavigationBarColor(ContextCompat.getColor(gameZopAdapter.mContext, R.color.app_bg_color))
            val build = builder.build()
            // Pins the tab to Chrome, so a device without it makes launchUrl throw, and the catch
            // below prints that.
            build.intent.setPackage("com.android.chrome")
            build.launchUrl(gameZopAdapter.mContext, Uri.parse(themeInfo))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivThumb: ImageView = itemView.findViewById(R.id.ivThumb)
        var tvName: TextView = itemView.findViewById(R.id.tvName)
    }

    init {
        colorDrawables = arrayOf(
                ColorDrawable(Color.parseColor("#9ACCCD")), ColorDrawable(Color.parseColor("#8FD8A0")), ColorDrawable(Color.parseColor("#CBD890")), ColorDrawable(Color.parseColor("#DACC8F")), ColorDrawable(Color.parseColor("#D9A790")), ColorDrawable(Color.parseColor("#D18FD9")), ColorDrawable(Color.parseColor("#FF6772")), ColorDrawable(Color.parseColor("#DDFB5C"))
        )
        this.isFromHome = fromHome
    }
}
