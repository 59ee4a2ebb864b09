/*
 * Backs a RecyclerView of lock-screen themes, where each row shows a rounded thumbnail, a
 * selection tick, a premium badge and a download icon. The icons are chosen from whether the
 * theme's zip or unzipped folder exists on disk, the subscription state, stored preferences and
 * the button styles saved in the database. A tap opens ThemePreviewActivity when the theme is
 * already on disk, starts a download, or shows a reward dialog that offers a rewarded ad or the
 * purchase screen. Downloads are written by PRDownloader into the zip cache, and unzipBundle then
 * expands them on a background thread before the preview is launched on the main thread. The
 * global MyApplication.IS_IMAGE_DOWNLOADING flag is set before each download and cleared on
 * completion or error, and the direct download branches check it first.
 */
package com.veldarix.voicescreenlock.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.funtion.RewardCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.activity.ProActivity
import com.veldarix.voicescreenlock.activity.ThemePreviewActivity
import com.veldarix.voicescreenlock.db.AllButtonStyles
import com.veldarix.voicescreenlock.db.DatabaseAdapter
import com.veldarix.voicescreenlock.model.ThemesData
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.AppFileUtils
import com.veldarix.voicescreenlock.utils.CircleProgressView
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.downloader.OnCancelListener
import com.downloader.OnDownloadListener
import com.downloader.OnPauseListener
import com.downloader.OnStartOrResumeListener
import com.downloader.PRDownloader

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * The context must be an Activity, because every navigation path casts it to Activity so it can
 * finish the current screen after starting the next one.
 */
class ThemeAdapter(val context: Context, mPinLockButtonStyle: ArrayList<ThemesData>) : RecyclerView.Adapter<ThemeAdapter.PinLockStyleHolder>() {

    /**
     * Holds the caller's list by reference rather than copying it, so positions and sizes always
     * follow that list.
     */
    private val themesData = mPinLockButtonStyle
    /**
     * View-type codes returned by getItemViewType. Only rows whose theme name is exactly "AD" get
     * AD_TYPE.
     */
    val NORMAL_TYPE = 1
    val AD_TYPE = 0
    /**
     * Recreated and reopened on every bind, so dbData always reflects the database as of the
     * latest bind.
     */
    var databaseAdapter: DatabaseAdapter? = null
    /**
     * Button styles read on each bind. Any theme whose name matches one of them has its premium
     * badge hidden.
     */
    lateinit var dbData: List<AllButtonStyles>
    /**
     * Palette for getRandomDrawbleColor. The same eight drawable instances are handed out on every
     * call.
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

    private var ePreferences: EPreferences? = null
    /**
     * Read once at construction with the string "null" as the default, and never refreshed
     * afterwards.
     */
    private var lockBgPath: String
    /**
     * Overwritten on every row tap from that item's is_Preimum using toInt(). For example, "1"
     * gives true, while "0" or null gives false. The value is then passed to the preview as
     * "isPremium".
     */
    var isPremium = false

    init {
        ePreferences = EPreferences.getInstance(context)
        lockBgPath = EPreferences.getInstance(context)!!.getPreferencesStr("key_lock_bg", "null")!!
    }

    interface onItemClickInterface {
        fun onItemClick(position: Int)
    }

    /**
     * Picks one of the eight shared drawables with a new Random on each call, so every colour is
     * equally likely.
     */
    fun getRandomDrawbleColor(): ColorDrawable {
        val random = Random()
        val idx = random.nextInt(colorDrawables.size)
        return colorDrawables[idx]
    }

    /**
     * Logs on every call, and RecyclerView calls this often during layout.
     */
    override fun getItemCount(): Int {
        Log.i("RecyclerViewLoadItem", "mPinLockButtonStyle.size: ${themesData.size}")
        return themesData.size
    }

    /**
     * The row is inflated unattached in onCreateViewHolder, so rootView is the row itself.
     */
    class PinLockStyleHolder(view: View?) : RecyclerView.ViewHolder(view!!.rootView) {
        lateinit var ivTeamImage: ImageView
        lateinit var ivPremium: ImageView
        lateinit var ivSelectore: ImageView
        lateinit var ivDownLoad: ImageView
        lateinit var circleProgressView: CircleProgressView

        /**
         * All five ids must exist in row_pin_style, or the lateinit fields stay unset.
         */
        init {
            ivTeamImage = itemView.findViewById(R.id.ivTeamImage)
            ivPremium = itemView.findViewById(R.id.ivPremium)
            ivDownLoad = itemView.findViewById<View>(R.id.ivDownLoad) as ImageView
            ivSelectore = itemView.findViewById<View>(R.id.ivSelectore) as ImageView
            circleProgressView = itemView.findViewById(R.id.downloadProgress)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The match is case-sensitive, since ignoreCase is false. "AD" becomes an ad row, but "Ad"
        // stays a normal theme.
        return if (themesData[position].theme_Name.equals("AD", false)) {
            AD_TYPE
        } else {
            NORMAL_TYPE
        }
    }

    override fun onBindViewHolder(holder: PinLockStyleHolder, position: Int) {
        Log.i("RecyclerViewLoadItem", "onBindViewHolder-->: $position")

        // Ad rows keep their inflated layout untouched and get no click listener.
        if (getItemViewType(position) == AD_TYPE) {
            return
        }

        var themeName: String?
        databaseAdapter = DatabaseAdapter(context)
        databaseAdapter!!.open()
        dbData = databaseAdapter!!.getAllButtonStyles()
        databaseAdapter!!.close()

        val requestOptions = RequestOptions().transforms(RoundedCorners(25))
        themeName = themesData[position].theme_Name
        val ePreferences = EPreferences.getInstance(context)
        // Compared ignoring case, with "" as the default. For example, a stored "Neon" marks a row
        // named "neon" as selected.
        if (ePreferences?.getPreferencesStr("selectthemename", "").equals(themeName, true)) {
            holder.ivSelectore.visibility = View.VISIBLE
        } else {
            holder.ivSelectore.visibility = View.GONE
        }
        // The big thumbnail loads with rounded corners. The same placeholder is shown both while
        // loading and on failure.
        Glide.with(context).load(themesData[position].thumnail_Big).apply(requestOptions).placeholder(R.drawable.place_holder_land)
            .error(R.drawable.place_holder_land).into(holder.ivTeamImage)

        // Subscribers never see the premium badge. The download icon is hidden when either the zip
        // or the unzipped folder already exists.
        if (MyApplication.isSubscription()) {
            holder.ivPremium.visibility = View.GONE
            if (File(themesData[position].zip_path!!).exists()) {
                holder.ivDownLoad.visibility = View.GONE
            } else if (File(themesData[position].unZip_path!!).exists()) {
                holder.ivDownLoad.visibility = View.GONE
            } else {
                holder.ivDownLoad.visibility = View.VISIBLE
            }
        } else {
            // Non-subscribers: an existing zip hides the badge. Otherwise a subscription flag of
            // "1" hides it and a reward_theme of "0" shows it. For any other reward_theme value,
            // the badge is left as it is.
            Log.e("POSSS_NAME", File(themesData[position].zip_path!!).exists().toString())
            Log.e("POSSS_NAME", File(themesData[position].zip_path!!).path)
            if (File(themesData[position].zip_path!!).exists()) {
                Log.e("POSSS_IS_PREE", position.toString() + "IF")
                holder.ivPremium.visibility = View.GONE
            } else {
                Log.e("POSSS_IS_PREE", position.toString() + "ELSE")

                if (AdSDKPref.getInstance(context).getString("voice_lock_sub_active", "0").equals("1")) {
                    holder.ivPremium.visibility = View.GONE
                } else if (AdSDKPref.getInstance(context).getString("reward_theme", "0").equals("0")) {
                    Log.d("ThemeAdapter", "onBindViewHolder: ")
                    holder.ivPremium.visibility = View.VISIBLE
                }
            }

        }

        // Runs last, so a stored button style with the same name (case-sensitive) hides the badge
        // whatever the branches above decided.
        dbData.forEach {
            if (it.buttonStyleName.equals(themeName)) {
                holder.ivPremium.visibility = View.GONE
            }
        }

        // The lambda captures the position from bind time, and every branch indexes themesData
        // with it.
        holder.itemView.setOnClickListener {
            MyApplication.getInstance()!!.EventRegister("lock_themes_click_template", Bundle())
            MyApplication.clickCount = MyApplication.clickCount + 1
            val is_button_Type = themesData[position].is_Preimum
            isPremium = is_button_Type != null && is_button_Type.toInt() == 1


            // Non-subscribers are checked in this order: unzipped folder, then zip file, then the
            // SDK subscription flag, then reward_theme "off". Anything else falls through to the
            // reward dialog.
            if (!MyApplication.isSubscription()) {
                // An existing theme is previewed straight away unless another download is running.
                // The activity is finished after the preview starts.
                if (File(themesData[position].unZip_path!!).exists()) {
                    if (!MyApplication.IS_IMAGE_DOWNLOADING) {
                        MyApplication.getInstance()!!.EventRegister("button_style_preview_template", Bundle())
                        val intent = Intent(context, ThemePreviewActivity::class.java)
                        intent.putExtra("theme_name", themesData[position].theme_Name)
                        intent.putExtra("isPremium", isPremium)
                        intent.putExtra("press_theme_color", themesData[position].press_text_color)
                        intent.putExtra("unpress_theme_color", themesData[position].unpress_text_color)
                        context.startActivity(intent)
                        (context as Activity).finish()
                    } else {
                        Toast.makeText(context, "Please wait while downloading complete", Toast.LENGTH_SHORT).show()
                    }
                } else if (File(themesData[position].zip_path!!).exists()) {
                    if (!MyApplication.IS_IMAGE_DOWNLOADING) {
                        MyApplication.getInstance()!!.EventRegister("button_style_preview_template", Bundle())
                        val intent = Intent(context, ThemePreviewActivity::class.java)
                        intent.putExtra("theme_name", themesData[position].theme_Name)
                        intent.putExtra("isPremium", isPremium)
                        intent.putExtra("press_theme_color", themesData[position].press_text_color)
                        intent.putExtra("unpress_theme_color", themesData[position].unpress_text_color)
                        context.startActivity(intent)
                        (context as Activity).finish()
                    } else {
                        Toast.makeText(context, "Please wait while downloading complete", Toast.LENGTH_SHORT).show()
                    }
                } else if (AdSDKPref.getInstance(context).getString("voice_lock_sub_active", "0").equals("1")) {
                    if (!MyApplication.IS_IMAGE_DOWNLOADING) {
                        if (FileUtils.isNetworkAvailable(context)) {
                            if (FileUtils.isNetworkAvailable(context)) {
                                MyApplication.clickCount = 0
                                holder.circleProgressView.progress = 0
                                holder.circleProgressView.visibility = View.VISIBLE
                                holder.ivDownLoad.visibility = View.GONE
                                holder.ivPremium.visibility = View.GONE
                                MyApplication.IS_IMAGE_DOWNLOADING = true
                                downloadThemes(position, holder, isPremium)
                            } else {
                                Toast.makeText(context, context.resources.getString(R.string.internet_not), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(context, context.resources.getString(R.string.internet_not), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, "Please wait while downloading complete", Toast.LENGTH_SHORT).show()
                    }
                } else if (AdSDKPref.getInstance(context).getString("reward_theme", "0").equals("off")) {
                    if (!MyApplication.IS_IMAGE_DOWNLOADING) {
                        if (FileUtils.isNetworkAvailable(context)) {
                            if (FileUtils.isNetworkAvailable(context)) {
                                MyApplication.clickCount = 0
                                holder.circleProgressView.progress = 0
                                holder.circleProgressView.visibility = View.VISIBLE
                                holder.ivDownLoad.visibility = View.GONE
                                holder.ivPremium.visibility = View.GONE
                                MyApplication.IS_IMAGE_DOWNLOADING = true
                                downloadThemes(position, holder, isPremium)
                            } else {
                                Toast.makeText(context, context.resources.getString(R.string.internet_not), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(context, context.resources.getString(R.string.internet_not), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, "Please wait while downloading complete", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Reached for reward_theme "0", "on" or any other value, so a reward earned
                    // for one theme does not unlock taps on the others.
                    setFakeIcon(holder, position)
                }
            } else if (File(themesData[position].unZip_path!!).exists()) {
                MyApplication.getInstance()!!.EventRegister("button_style_preview_template", Bundle())
                val intent = Intent(context, ThemePreviewActivity::class.java)
                intent.putExtra("theme_name", themesData[position].theme_Name)
                intent.putExtra("isPremium", isPremium)
                intent.putExtra("press_theme_color", themesData[position].press_text_color)
                intent.putExtra("unpress_theme_color", themesData[position].unpress_text_color)
                context.startActivity(intent)
                (context as Activity).finish()
            } else if (!MyApplication.IS_IMAGE_DOWNLOADING) {
                if (FileUtils.isNetworkAvailable(context)) {
                    holder.circleProgressView.progress = 0
                    holder.circleProgressView.visibility = View.VISIBLE
                    holder.ivDownLoad.visibility = View.GONE
                    holder.ivPremium.visibility = View.GONE
                    MyApplication.IS_IMAGE_DOWNLOADING = true
                    downloadThemes(position, holder, isPremium)
                }
            } else {
                Toast.makeText(context, context.resources.getString(R.string.internet_not), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Inflated with attachToRoot false, since RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PinLockStyleHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_pin_style, parent, false)
        return PinLockStyleHolder(view)
    }

    /**
     * Shows a non-cancelable dialog with three actions: close, watch a rewarded ad to download
     * this theme, or open the purchase screen.
     */
    private fun setFakeIcon(holder: PinLockStyleHolder, position: Int) {
        val rewardDialog = Dialog(context, R.style.AppAlertDialog)
        rewardDialog.setCancelable(false)
        rewardDialog.setContentView(R.layout.reward_dialog_layout)
        // The transparent window background lets the layout's own shape show. The window is set to
        // full width and content height.
        rewardDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rewardDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val pinLockPurchase = rewardDialog.findViewById<View>(R.id.rlPurchase) as RelativeLayout
        val pinLockWatch = rewardDialog.findViewById<View>(R.id.rlWatch) as RelativeLayout
        val pinLockClose = rewardDialog.findViewById<View>(R.id.ivClose) as ImageView
        pinLockClose.setOnClickListener(View.OnClickListener {
            rewardDialog.dismiss()
        })
        pinLockWatch.setOnClickListener(View.OnClickListener {
            // The tracker string is "AdClick" while the ad is up, and goes back to "main" on
            // reward or on close.
            ActivityTracker.setCurrentString("AdClick")
            QtonzAd.getInstance().initLoadAndShowRewardAds(
                context, MyApplication.Reward_Ad_Download, object : RewardCallback {
                    // Stores reward_theme as "on", prepares the row exactly like a direct
                    // download, and passes isPre as false whatever the item's premium field says.
                    override fun onRewardEarnedAndShowContinue() {
                        ActivityTracker.setCurrentString("main")
                        MyApplication.clickCount = 0
                        AdSDKPref.getInstance(context).setString("reward_theme", "on")
                        holder.ivPremium.visibility = View.GONE
                        holder.circleProgressView.progress = 0
                        holder.circleProgressView.visibility = View.VISIBLE
                        holder.ivDownLoad.visibility = View.GONE
                        MyApplication.IS_IMAGE_DOWNLOADING = true
                        downloadThemes(position, holder, false)
                    }

                    override fun onClose() {
                        ActivityTracker.setCurrentString("main")
                    }

                }
            )
            // The dialog is dismissed right after the ad is requested, without waiting for its
            // outcome.
            rewardDialog.dismiss()
        })
        pinLockPurchase.setOnClickListener {
            // Opens ProActivity with isFrome set to "theme", then finishes the current activity
            // before dismissing the dialog.
            val intent = Intent(context, ProActivity::class.java)
            intent.putExtra("isFrome", "theme")
            context.startActivity(intent)
            (context as Activity).finish()
            rewardDialog.dismiss()
        }
        rewardDialog.show()
    }

    /**
     * Saves the bundle as theme_Name + ".zip" in the zip cache path. onDownloadComplete then
     * unzips zip_path, so that field must point to this same file.
     */
    fun downloadThemes(position: Int, holder: PinLockStyleHolder, isPre: Boolean) {
        PRDownloader.download(themesData[position].theme_Bundle, AppFileUtils.getZipCachePath(context), themesData[position].theme_Name + ".zip").build()
            .setOnStartOrResumeListener(OnStartOrResumeListener {
                holder.ivDownLoad.visibility = View.GONE
                holder.itemView.isClickable = false
            }).setOnPauseListener(OnPauseListener {}).setOnCancelListener(OnCancelListener {}).setOnProgressListener { progress ->
                val Theme_download_progress = (progress.currentBytes * 100 / themesData[position].bundle_size!!).toInt()
                holder.circleProgressView.progress = Theme_download_progress
                Log.d("DownloadThemeBundle", "Theme_download_progress -> $Theme_download_progress")
            }.start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    // Unzipping runs on a fresh single-thread executor. The preview is launched
                    // back on the main looper once the archive has been expanded.
                    Executors.newSingleThreadExecutor().execute {
                        try {
                            // Expands into the shared asset unzip path, where the per-theme
                            // unZip_path existence checks look.
                            unzipBundle(File(themesData[position].zip_path!!), File(AppFileUtils.getAssetUnZipPath(context)!!))
                            val handler = Handler(Looper.getMainLooper())
                            handler.post {
                                MyApplication.getInstance()!!.EventRegister("button_style_preview_template", Bundle())
                                val intent = Intent(context, ThemePreviewActivity::class.java)
                                intent.putExtra("theme_name", themesData[position].theme_Name)
                                intent.putExtra("isPremium", isPre)
                                intent.putExtra("press_theme_color", themesData[position].press_text_color)
                                intent.putExtra("unpress_theme_color", themesData[position].unpress_text_color)
                                context.startActivity(intent)
                                (context as Activity).finish()
                            }
                        } catch (exception: Exception) {
                        }
                    }
                    // These lines run as soon as the unzip task is queued, without waiting for it.
                    // They clear the global flag and show the row as selected.
                    holder.circleProgressView.visibility = View.GONE
                    holder.itemView.isClickable = true
                    MyApplication.IS_IMAGE_DOWNLOADING = false
                    holder.ivSelectore.visibility = View.VISIBLE
                    holder.ivPremium.visibility = View.GONE
                    holder.ivDownLoad.visibility = View.GONE
                }

                // Restores the download icon and clickability and clears the global flag, so the
                // user can tap to retry.
                override fun onError(error: com.downloader.Error) {
                    holder.circleProgressView.visibility = View.GONE
                    holder.ivDownLoad.visibility = View.VISIBLE
                    holder.itemView.isClickable = true
                    MyApplication.IS_IMAGE_DOWNLOADING = false
                    Log.i("", "Unzip Erroe->>> $error")
                }
            })
    }


    /**
     * Streams each entry into targetDirectory, creating folders as needed. An IOException is
     * thrown if the archive cannot be opened or a folder cannot be created.
     */
    @Throws(IOException::class)
    fun unzipBundle(zipFile: File?, targetDirectory: File?) {
        val zis = ZipInputStream(
            BufferedInputStream(FileInputStream(zipFile))
        )
        try {
            var ze: ZipEntry?
            val buffer = ByteArray(8192)
            var count: Int
            // Assigns the next entry to ze and stops at null, when the archive has no more
            // entries.
            while (zis.nextEntry.also { ze = it } != null) {
                Log.d("Tag", "Folder Name=>" + ze!!.name)
                val file = File(targetDirectory, ze!!.name)
                // skip entries that would resolve outside the target directory
                if (targetDirectory != null && !file.canonicalPath.startsWith(targetDirectory.canonicalPath + File.separator)) continue
                // A directory entry needs its own path created, while a file entry needs its
                // parent.
                val dir = if (ze!!.isDirectory) file else file.parentFile
                // A failed mkdirs aborts the whole extraction. The outer finally still closes the
                // archive stream.
                if (!dir.isDirectory && !dir.mkdirs()) throw FileNotFoundException("Failed to ensure directory: " + dir.absolutePath)
                // Directory entries carry no data, so they go straight on to the next entry.
                if (ze!!.isDirectory) continue
                val fout = FileOutputStream(file)
                try {
                    // read returns -1 at the end of the current entry, not at the end of the
                    // archive, so each loop copies exactly one file.
                    while (zis.read(buffer).also { count = it } != -1) fout.write(buffer, 0, count)
                } catch (e: java.lang.Exception) {
                    Log.d("Tag", e.message!!)
                } finally {
                    fout.close()
                }
            }
        } finally {
            // Closing the ZipInputStream also closes the buffered and file streams beneath it.
            zis.close()
        }
    }

}
