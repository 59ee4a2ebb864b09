/*
 * Shows wallpaper thumbnails in a RecyclerView and routes each tap to a preview, a download or a
 * reward dialog. Each bind sets three things on the row: the selection marker, from the saved
 * wallpaper name; the lock badge, from the subscription and reward flags and the stored
 * wallpapers; and the thumbnail, through Glide. A tap on a downloaded image opens
 * WallpaperPreviewActivity. Otherwise a subscription or a reward_theme value of "off" starts a
 * PRDownloader download, and any other state opens the reward dialog.
 * MyApplication.IS_IMAGE_DOWNLOADING is set before a download starts and cleared when it finishes
 * or fails, so only one download runs at a time.
 */
package com.veldarix.voicescreenlock.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ads.qtonz.ads.QtonzAd
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.activity.ProActivity
import com.veldarix.voicescreenlock.activity.WallpaperPreviewActivity
import com.veldarix.voicescreenlock.db.AllWallpaper
import com.veldarix.voicescreenlock.db.DatabaseAdapter
import com.veldarix.voicescreenlock.fragment.ThemeBottomSheetDialog
import com.veldarix.voicescreenlock.model.ImageData
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.CircleProgressView
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.FileUtils
import com.veldarix.voicescreenlock.utils.SaveJsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import java.util.Random

/**
 * cnt is cast to Activity to finish it after starting the next screen, and to AppCompatActivity
 * for the bottom sheet, so it must be such an activity. actvityCheck is passed on to the preview
 * as an extra without being read here.
 */
class WallpaperAdapter(var cnt: Context, var data: List<ImageData>, var actvityCheck: Int) : RecyclerView.Adapter<WallpaperAdapter.FrameViewHolder>() {
    /**
     * Set from the tapped item's is_premium on each click and read when the preview intent is
     * built. Because it belongs to the adapter, a finished download sends the value from the most
     * recent click.
     */
    var isPremium = false
    /**
     * Returned by getItemViewType for every row whose img_name is not exactly "AD".
     */
    val NORMAL_TYPE = 1
    val AD_TYPE = 0
    /**
     * Reloaded from the database on every bind; any stored wallpaperName equal to the row's
     * img_name hides that row's lock badge.
     */
    lateinit var dbData: List<AllWallpaper>
    /**
     * Replaced with a new instance on every bind, opened only while the list is read.
     */
    var databaseAdapter: DatabaseAdapter? = null
    /**
     * randomDrawbleColor picks one of these eight entries.
     */
    private val colorDrawables = arrayOf(
        ColorDrawable(Color.parseColor("#9ACCCD")),
        ColorDrawable(Color.parseColor("#8FD8A0")),
        ColorDrawable(Color.parseColor("#CBD890")),
        ColorDrawable(Color.parseColor("#DACC8F")),
        ColorDrawable(Color.parseColor("#D9A790")),
        ColorDrawable(Color.parseColor("#D18FD9")),
        ColorDrawable(Color.parseColor("#FF6772")),
        ColorDrawable(Color.parseColor("#DDFB5C"))
    )

    /**
     * Callers show the progress ring and set IS_IMAGE_DOWNLOADING to true before calling. The file
     * is saved as img_name plus ".jpg" in the directory from SaveJsonUtils, and both outcomes
     * reset the flag.
     */
    fun downloadImage(onlineThemeModel: ImageData, holder: FrameViewHolder) {
        PRDownloader.download(onlineThemeModel.img_full_url, SaveJsonUtils.getAssetImageRootDirStory(cnt), onlineThemeModel.img_name + ".jpg")
            .build()
            .setOnStartOrResumeListener { }
            .setOnPauseListener { }
            .setOnCancelListener { }
            .setOnProgressListener { progress ->
                val progressPercent = progress.currentBytes * 100 / progress.totalBytes
                holder.ivPremium.visibility = View.GONE
                holder.circleProgressView.setProgress(progressPercent.toInt())
            }
            .start(object : OnDownloadListener {
                // Marks the model as offline and refreshes the whole list, then opens the preview
                // with img_sdcard_path and finishes the host activity. Unlike the tap path, no
                // "Isfrom" extra is added.
                override fun onDownloadComplete() {
                    MyApplication.IS_IMAGE_DOWNLOADING = false
                    holder.circleProgressView.visibility = View.GONE
                    // Once set, later taps on this item go straight to the preview branch, and the
                    // offline check in bind hides its badge.
                    onlineThemeModel.isAvailableOffline = true
                    holder.ivPremium.visibility = View.GONE
                    holder.ivDownLoad.visibility = View.GONE
                    notifyDataSetChanged()

                    val intent = Intent(cnt, WallpaperPreviewActivity::class.java)
                    intent.putExtra("ImgPath", onlineThemeModel.img_sdcard_path)
                    intent.putExtra("ImgName", onlineThemeModel.img_name)
                    intent.putExtra("isPremium", isPremium)
                    intent.putExtra("actvityCheck", actvityCheck)
                    cnt.startActivity(intent)
                    (cnt as Activity).finish()

                }

                // Clearing the flag lets a new tap start another download. Showing ivDownLoad
                // again is the only place in this file that makes it visible.
                override fun onError(error: com.downloader.Error) {
                    Toast.makeText(cnt, "Something went wrong please try again", Toast.LENGTH_SHORT).show()
                    Log.d("ThemeDownloader", "onError: " + error.serverErrorMessage)
                    MyApplication.IS_IMAGE_DOWNLOADING = false
                    holder.circleProgressView.visibility = View.GONE
                    holder.ivDownLoad.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Because the dialog cannot be cancelled, only the close icon, the watch option or the
     * purchase option dismiss it.
     */
    private fun showRewardDialog(holder: FrameViewHolder, onlineThemeModel: ImageData) {
        val dialog = Dialog(cnt, R.style.AppAlertDialog)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.reward_dialog_layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val llFirst = dialog.findViewById<RelativeLayout>(R.id.rlWatch)
        val llSecond = dialog.findViewById<RelativeLayout>(R.id.rlPurchase)
        val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener { view: View? ->
            dialog.dismiss()
        }
        // Records "AdClick" and asks QtonzAd for a rewarded ad, passing WallpaperRewardCallback
        // this adapter, the row holder and the model. The dialog is dismissed right away, before
        // any ad result comes back.
        llFirst.setOnClickListener {
            ActivityTracker.setCurrentString("AdClick")
            QtonzAd.getInstance().initLoadAndShowRewardAds(
                cnt,
                MyApplication.Reward_Ad_Download,
                WallpaperRewardCallback(this@WallpaperAdapter, holder, onlineThemeModel)
            )
            dialog.dismiss()
        }
        // Opens ProActivity with isFrome set to "theme" and finishes the host, so the wallpaper
        // list is not kept behind it.
        llSecond.setOnClickListener {
            val intent = Intent(cnt, ProActivity::class.java)
            intent.putExtra("isFrome", "theme")
            cnt.startActivity(intent)
            (cnt as Activity).finish()
            dialog.dismiss()
        }
        dialog.show()
    }

    val randomDrawbleColor: ColorDrawable
        get() {
            // A new Random on each access picks a uniform index from 0 to 7.
            val index = Random().nextInt(colorDrawables.size)
            return colorDrawables[index]
        }

    fun showBottomSheetExitDialog(path: String?, uri: Uri?) {

        // Requires cnt to be an AppCompatActivity; the sheet is added under the tag
        // "ExitBottomSheet".
        ThemeBottomSheetDialog.getInstance(path, uri).show((cnt as AppCompatActivity).supportFragmentManager, "ExitBottomSheet")
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // The comparison is case-sensitive, so a name of "ad" or "Ad" is treated as a normal row.
        return if (data[position].img_name.equals("AD", ignoreCase = false)) AD_TYPE else NORMAL_TYPE
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FrameViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // AD rows bind nothing, so their inflated wallpaper layout keeps its default or recycled
        // state.
        if (getItemViewType(position) == AD_TYPE) {
            return
        } else {
            val data = data[position]
            databaseAdapter = DatabaseAdapter(cnt)
            databaseAdapter!!.open()
            dbData = databaseAdapter!!.allWallpaper!!
            databaseAdapter!!.close()
            val ePreferences = EPreferences.getInstance(cnt)
            // The saved "selectWallname" is compared ignoring case. If EPreferences returns null,
            // the nullable equals is false against a non-null name, so the marker is hidden.
            if ((ePreferences?.getPreferencesStr("selectWallname", ""))
                    .equals(this.data[position].img_name, ignoreCase = true)
            ) {
                holder.ivSelectore.visibility = View.VISIBLE
            } else {
                holder.ivSelectore.visibility = View.GONE
            }
            // Reset on every bind; a recycled row never keeps a download icon from an earlier
            // error.
            holder.ivDownLoad.visibility = View.GONE
            // Badge rule: hidden when the subscription flag is "1", hidden when the image is
            // offline, and shown only when reward_theme is "0". Any other reward_theme value
            // leaves the badge as the recycled view had it, until the database check below.
            if (AdSDKPref.getInstance(cnt).getString("voice_lock_sub_active", "0").equals("1")) {
                Log.e("SUB_ACTIVE_ICON", AdSDKPref.getInstance(cnt).getString("voice_lock_sub_active", "0"))
                holder.ivPremium.visibility = View.GONE
            } else {
                if (data.isAvailableOffline) {
                    holder.ivPremium.visibility = View.GONE
                } else {
                    if (AdSDKPref.getInstance(MyApplication.context).getString("reward_theme", "0").equals("0")) {
                        Log.d("ThemeAdapter", "onBindViewHolder: ")
                        holder.ivPremium.visibility = View.VISIBLE
                    }
                }
            }

            // Order of checks on a tap: an offline image opens the preview unless a download is
            // running, a subscription downloads, a reward_theme of "off" downloads, and anything
            // else shows the reward dialog.
            holder.itemView.setOnClickListener { view: View? ->
                isPremium = data.is_premium == 1
                if (data.isAvailableOffline) {
                    if (!MyApplication.IS_IMAGE_DOWNLOADING) {
                        Log.d("TagPath", this.data[position].img_sdcard_path)
                        val intent = Intent(cnt, WallpaperPreviewActivity::class.java)
                        intent.putExtra("ImgPath", this.data[position].img_sdcard_path)
                        intent.putExtra("ImgName", this.data[position].img_name)
                        intent.putExtra("isPremium", isPremium)
                        intent.putExtra("actvityCheck", actvityCheck)
                        intent.putExtra("Isfrom","fromTheme")
                        cnt.startActivity(intent)
                        (cnt as Activity).finish()
                    } else {
                        Toast.makeText(cnt, "Please wait while downloading complete", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Log.e("SUB_ACTIVE_CLICK", AdSDKPref.getInstance(cnt).getString("voice_lock_sub_active", "0"))
                    // Subscribers download without the dialog, and only while no other download is
                    // running and the network is available.
                    if (AdSDKPref.getInstance(cnt).getString("voice_lock_sub_active", "0").equals("1")) {
                        if (!MyApplication.IS_IMAGE_DOWNLOADING) {
                            if (FileUtils.isNetworkAvailable(cnt)) {
                                holder.ivDownLoad.visibility = View.GONE
                                holder.ivPremium.visibility = View.GONE
                                holder.circleProgressView.visibility = View.VISIBLE
                                holder.circleProgressView.setProgress(0)
                                // Set before downloadImage so a second tap during the download
                                // falls into the wait toast branch.
                                MyApplication.IS_IMAGE_DOWNLOADING = true
                                downloadImage(data, holder)
                            } else {
                                Toast.makeText(cnt, cnt.resources.getString(R.string.internet_not), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(cnt, "Please wait while downloading complete", Toast.LENGTH_SHORT).show()
                        }
                        return@setOnClickListener
                    }
                    // This is compared to "off", while bind compares to "0". With "0" or any other
                    // value, the tap falls through to the reward dialog.
                    if (AdSDKPref.getInstance(cnt).getString("reward_theme", "0").equals("off")) {
                        Log.e("SUB_ACTIVEelse if", AdSDKPref.getInstance(cnt).getString("voice_lock_sub_active", "0"))
                        if (!MyApplication.IS_IMAGE_DOWNLOADING) {
                            if (FileUtils.isNetworkAvailable(cnt)) {
                                holder.ivDownLoad.visibility = View.GONE
                                holder.ivPremium.visibility = View.GONE
                                holder.circleProgressView.visibility = View.VISIBLE
                                holder.circleProgressView.setProgress(0)
                                MyApplication.IS_IMAGE_DOWNLOADING = true
                                downloadImage(data, holder)
                            } else {
                                Toast.makeText(cnt, cnt.resources.getString(R.string.internet_not), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(cnt, "Please wait while downloading complete", Toast.LENGTH_SHORT).show()
                        }
                        return@setOnClickListener
                    }
                    showRewardDialog(holder, data)
                }
            }
            val wallPaperPath = this.data[position].thumbnail_img
            // Runs after the flag checks, so a matching stored wallpaper always hides the badge,
            // whatever was decided above. The name match is case-sensitive.
            for (j in dbData.indices) {
                if (dbData[j].wallpaperName.equals(data.img_name)) {
                    holder.ivPremium.visibility = View.GONE
                }
            }
            // Center-crops first and then rounds the corners with a radius of 25 pixels. The
            // placeholder shows until the thumbnail loads.
            val requestOptions = RequestOptions().transforms(CenterCrop(), RoundedCorners(25))
            Glide.with(cnt).load(wallPaperPath).apply(requestOptions).placeholder(R.drawable.place_holder_potrialt).into(holder.ivHorizontalFrame)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder {
        // Both view types inflate the same row layout; only binding differs.
        val v = LayoutInflater.from(cnt).inflate(R.layout.row_wallpaper_horizontal_category_list, parent, false)
        return FrameViewHolder(v)
    }



    /**
     * The inflated view has no parent because of attachToRoot false, so rootView is that view
     * itself. A null view throws here.
     */
    inner class FrameViewHolder(view: View?) : RecyclerView.ViewHolder(view?.rootView!!) {
        lateinit var ivHorizontalFrame: ImageView
        lateinit var ivDownLoad: ImageView
        lateinit var ivSelectore: ImageView
        lateinit var ivPremium: ImageView
        lateinit var circleProgressView: CircleProgressView

        /**
         * All five views are looked up once per holder, so a missing id in the row layout throws
         * on first access, not when binding.
         */
        init {
            ivHorizontalFrame = itemView.findViewById(R.id.ivHorizontalFrame)
            ivDownLoad = itemView.findViewById(R.id.ivDownLoad)
            ivSelectore = itemView.findViewById(R.id.ivSelectore)
            ivPremium = itemView.findViewById(R.id.ivPremium)
            circleProgressView = itemView.findViewById(R.id.downloadProgress)

        }
    }
}
