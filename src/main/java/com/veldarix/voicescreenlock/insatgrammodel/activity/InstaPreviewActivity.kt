/*
 * Shows one saved Instagram post full screen, with a swipeable pager of its photos and videos, the
 * owner's avatar and name, and the caption. onCreate rebuilds the post list from a JSON intent
 * extra, picks the post at the "pos" index, stores it in the companion field modelPosts, and wires
 * every button to it. The delete, copy, wallpaper, share, repost and profile buttons all read
 * modelPosts and, where media matters, the pager's current page. onPause and onResume stop and
 * restart video playback through the static video view held by AdapterInstaMedia, carrying the
 * playback position in stopPosition.
 */
package com.veldarix.voicescreenlock.insatgrammodel.activity

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager

import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.insatgrammodel.adapter.AdapterInstaMedia
import com.veldarix.voicescreenlock.insatgrammodel.databases.DataBaseHelper
import com.veldarix.voicescreenlock.insatgrammodel.model.ModelMedia
import com.veldarix.voicescreenlock.insatgrammodel.model.ModelPosts
import com.veldarix.voicescreenlock.insatgrammodel.support.MediaScanner
import com.veldarix.voicescreenlock.utils.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Locale
import java.util.Objects

class InstaPreviewActivity : AppCompatActivity() {
    private lateinit var pager: ViewPager
    private var userNameText: TextView? = null
    /**
     * True while the caption shows in full; the caption click listener flips it between the full
     * text and a three-line preview.
     */
    var captionExpanded = false

    var sqLiteDatabase: SQLiteDatabase? = null
    var imgCopy: ImageView? = null
    var imgDelete: ImageView? = null
    var imgSetWallpaper: ImageView? = null
    var imgShare: ImageView? = null
    var imgUserProfile: ImageView? = null
    var imgvRepostInsta: ImageView? = null
    var dotsIndicator: DotsIndicator? = null
    var txtCaption: TextView? = null
    /**
     * Index of the media page to open first, read from the "imgpos" extra; it must be a valid page
     * of the selected post.
     */
    var imgpos = 0
    /**
     * Posts parsed from the intent in onCreate. getList appends database rows to this same list
     * rather than replacing it.
     */
    var arrayList = ArrayList<ModelPosts>()
    /**
     * Playback position in milliseconds, saved in onPause and passed to seekTo in onResume so the
     * video continues where it left off.
     */
    var stopPosition = 0

    /**
     * Restarts the adapter's shared video view from stopPosition. It is called from onResume only
     * when that static view is non-null.
     */
    private fun resumeVideo() {
        AdapterInstaMedia.vvPreviewMedia?.seekTo(stopPosition)
        AdapterInstaMedia.vvPreviewMedia?.start()
        AdapterInstaMedia.video_Img?.setImageResource(R.drawable.vdo_pause)
    }

    var tvUseVideo: TextView? = null

    private fun pauseVideo() {
        stopPosition = AdapterInstaMedia.vvPreviewMedia?.currentPosition ?: 0
        AdapterInstaMedia.vvPreviewMedia?.pause()
        AdapterInstaMedia.video_Img?.setImageResource(R.drawable.vdo_pause)
    }

    /**
     * Hides the navigation bar in sticky immersive mode: a swipe from the edge shows the bars
     * briefly, and they hide again without the app doing anything.
     */
    fun FullScreencall() {
        val view = window.decorView
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    @SuppressLint("Range")
    fun getList() {
        val dataBaseHelper = DataBaseHelper(this)
        val database = dataBaseHelper.writableDatabase
        val cursor = database!!.rawQuery(
            "SELECT * FROM " + "posts" + " ORDER BY " + "time" + " " + "DESC",
            null
        )

        while (cursor.moveToNext()) {

            val modelPosts = ModelPosts()
            modelPosts.s_id = cursor.getString(cursor.getColumnIndex("id"))
            modelPosts.s_profile_pic_url = cursor.getString(cursor.getColumnIndex("profile_pic_url"))
            modelPosts.s_username = cursor.getString(cursor.getColumnIndex("username"))
            // A stored caption of "aGk=" decodes to the bytes of "hi". A null column value makes
            // Base64.decode throw, so every row needs a caption.
            modelPosts.s_caption = String(
                Base64.decode(
                    cursor.getString(cursor.getColumnIndex("caption")),
                    Base64.DEFAULT
                ), StandardCharsets.UTF_8
            )
            modelPosts.modelMediaArrayList = GsonBuilder().create()
                .fromJson<Any>(
                    cursor.getString(cursor.getColumnIndex("media")),
                    PreviewMediaListType().type
                ) as ArrayList<ModelMedia>
            arrayList.add(modelPosts)
        }
        // The cursor is closed once all rows are read. The database handle from the helper is not
        // closed here.
        cursor.close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Immersive mode is applied before setContentView, so the window starts without the
        // navigation bar.
        FullScreencall()
        setContentView(R.layout.activity_insta_preview)

        // Keeps this activity in the static context field, which the delete dialog later casts
        // back to InstaPreviewActivity.
        context = this
        val eventParam = Bundle()
        MyApplication.instance!!.EventRegister("load_InstaPreviewActivity", eventParam)
        // A missing "pos" extra defaults to 0. That index must exist in the parsed list, or the
        // lookup below throws IndexOutOfBoundsException.
        val pos = intent.getIntExtra("pos", 0)
        imgpos = intent.getIntExtra("imgpos", 0)
        val stringExtra = intent.getStringExtra("array")
        Log.i("InstaPreview oncreate pos $pos")
        Log.i("InstaPreview oncreate imgpos $imgpos")
        val type = ModelPostsListType().type
        // Gson rebuilds the full post list from the JSON string, although only the post at pos is
        // used afterwards.
        arrayList = Gson().fromJson(stringExtra, type)
        Log.i("InstaPreview oncreate array list size " + arrayList.size)
        // The chosen post goes into the companion field, so every click handler below reads the
        // same object.
        modelPosts = arrayList[pos]

        pager = findViewById<View>(R.id.vwViewPager) as ViewPager
        dotsIndicator = findViewById<View>(R.id.indicator) as DotsIndicator
        imgUserProfile = findViewById(R.id.ivUserProfile)
        imgDelete = findViewById(R.id.ivDelete)
        imgCopy = findViewById(R.id.imgCopy)
        imgSetWallpaper = findViewById(R.id.imgSetWallpaper)
        imgShare = findViewById(R.id.ivShare)
        userNameText = findViewById(R.id.tvUserName)
        txtCaption = findViewById(R.id.tvCaption)
        tvUseVideo = findViewById(R.id.txtUseVideo)
        imgvRepostInsta = findViewById(R.id.ivRepostInsta)
        val modelMediaList = modelPosts!!.modelMediaArrayList

        // The adapter gets the application context instead of this activity, along with the media
        // list of the chosen post.
        pager.adapter = AdapterInstaMedia(MyApplication.context, modelMediaList)

        pager.currentItem = imgpos
        // The dots indicator is attached after the adapter is set and the current item is chosen,
        // so it reads the page count and the starting page from the pager.
        dotsIndicator!!.setViewPager(pager)
        // A post with exactly one media item hides the dots, because a single page has nothing to
        // swipe to.
        if (modelPosts!!.modelMediaArrayList.size == 1) {
            dotsIndicator!!.visibility = View.GONE
        } else {
            dotsIndicator!!.visibility = View.VISIBLE
        }
        // The large corner radius makes Glide round the whole avatar instead of just its corners.
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(1000))
        Glide.with(this).load(modelPosts!!.s_profile_pic_url).apply(requestOptions).into(imgUserProfile!!)
        userNameText!!.text = modelPosts!!.s_username
        txtCaption!!.text = modelPosts!!.s_caption
        // Toggles between a three-line ellipsized preview and the full caption, with no limit on
        // lines, keeping captionExpanded in step.
        txtCaption!!.setOnClickListener { v: View ->
            if (captionExpanded) {
                txtCaption!!.maxLines = 3
                txtCaption!!.ellipsize = TextUtils.TruncateAt.END
                captionExpanded = false
            } else {
                txtCaption!!.maxLines = Int.MAX_VALUE
                txtCaption!!.ellipsize = null
                captionExpanded = true
            }
        }
        // Asks for confirmation, then removes the post's database row by id and deletes its files.
        // The id is passed as a bound argument, so any text in it is treated as a value, not as
        // SQL.
        imgDelete!!.setOnClickListener { v: View ->
            val builder = AlertDialog.Builder(context as InstaPreviewActivity)
            builder.setTitle(R.string.delete_post_title)
            builder.setMessage(resources.getString(R.string.delete_post))
            builder.setPositiveButton(getString(R.string.yes)) { dialogInterface: DialogInterface?, i: Int ->
                sqLiteDatabase = DataBaseHelper(
                    MyApplication.context
                ).writableDatabase
                val id = modelPosts!!.s_id
                sqLiteDatabase!!.execSQL("DELETE FROM posts WHERE id = ?", arrayOf<Any?>(id))
                sqLiteDatabase!!.close()
                // For each media item, the main file and the preview file are deleted separately.
                // Null or empty paths are skipped, so items with no preview still go through the
                // loop.
                for (k in modelPosts!!.modelMediaArrayList.indices) {
                    if (modelPosts!!.modelMediaArrayList[k].s_file_path != null && modelPosts!!.modelMediaArrayList[k].s_file_path != "") {
                        File(modelPosts!!.modelMediaArrayList[k].s_file_path).delete()
                        val mediaScanner = MediaScanner(
                            this@InstaPreviewActivity,
                            File(modelPosts!!.modelMediaArrayList[k].s_file_path)
                        )
                    }
                    if (modelPosts!!.modelMediaArrayList[k].s_preview_file_path != null && modelPosts!!.modelMediaArrayList[k].s_preview_file_path != "") {
                        File(modelPosts!!.modelMediaArrayList[k].s_preview_file_path).delete()
                        val mediaScanner2 = MediaScanner(
                            this@InstaPreviewActivity,
                            File(modelPosts!!.modelMediaArrayList[k].s_preview_file_path)
                        )
                    }
                }
                Toast.makeText(this@InstaPreviewActivity, getString(R.string.files_deleted), Toast.LENGTH_SHORT)
                    .show()
                // Leaves the screen once deletion is done. onBackPressed here also increments
                // MyApplication.clickCount before finishing.
                onBackPressed()
            }
            builder.setNegativeButton(getString(R.string.no), null)
            builder.show()
        }
        // Copies the decoded caption to the system clipboard as plain text with an empty label.
        imgCopy!!.setOnClickListener { v: View? ->
            MyApplication.clickCount = 1
            val clipboardManager = MyApplication.context
                .getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            Objects.requireNonNull(clipboardManager)
            val clipData = ClipData.newPlainText("", modelPosts!!.s_caption)
            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(this@InstaPreviewActivity, getString(R.string.caption_copied), Toast.LENGTH_SHORT).show()
        }
        // Only an image page can become the wallpaper. On a video page the handler shows a message
        // and never opens the dialog.
        imgSetWallpaper!!.setOnClickListener { v: View? ->
            MyApplication.clickCount = 1
            val modelMediaArrayList = modelPosts!!.modelMediaArrayList
            if (!modelMediaArrayList[pager.currentItem].isVideo) {
                val alertDialog = AlertDialog.Builder(this@InstaPreviewActivity, R.style.AppAlertDialog)
                alertDialog.setTitle(R.string.set_wallpaper_title)
                alertDialog.setMessage(resources.getString(R.string.set_wallpaper))
                alertDialog.setPositiveButton(getString(R.string.yes)) { dialogInterface: DialogInterface?, i: Int ->
                    val btmPath = modelPosts!!.modelMediaArrayList[pager.currentItem].s_file_path
                    val btmFile = File(btmPath)
                    val b = BitmapFactory.decodeFile(btmFile.absolutePath)
                    val wallpaperManager = WallpaperManager.getInstance(MyApplication.context)
                    // The wallpaper is set only when the file exists. An IOException from
                    // setBitmap shows the failure message instead of the success one.
                    if (btmFile.exists()) {
                        try {
                            wallpaperManager.setBitmap(b)
                            Toast.makeText(
                                MyApplication.context,
                                MyApplication.context.getString(R.string.wallpaper_changed),
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch (e: IOException) {
                            Toast.makeText(
                                MyApplication.context,
                                MyApplication.context.getString(R.string.wallpaper_change_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                            e.printStackTrace()
                        }
                    } else {
                        Toast.makeText(
                            MyApplication.context,
                            MyApplication.context.getString(R.string.file_not_exist),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                alertDialog.setNegativeButton(getString(R.string.no), null)
                alertDialog.show()
            } else {
                Toast.makeText(
                    MyApplication.context,
                    MyApplication.context.getString(R.string.set_video_wallpaper),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Shares the current page's file through the system share sheet. The file is exposed as a
        // content URI from this app's FileProvider, whose authority is the package name plus
        // ".provider".
        imgShare!!.setOnClickListener { v: View? ->
            MyApplication.clickCount = 1
            val modelMediaArrayList = modelPosts!!.modelMediaArrayList
            val filePath = modelMediaArrayList[pager.currentItem].s_file_path
            val file = File(filePath)
            if (file.exists()) {
                val uri = FileProvider.getUriForFile(
                    MyApplication.context,
                    MyApplication.context.packageName + ".provider",
                    file
                )
                // The share sheet is started from MyApplication.runningActivity. When that is
                // null, the tap does nothing.
                val runningActivity = MyApplication.runningActivity
                if (runningActivity != null) {
                    Objects.requireNonNull(runningActivity)
                    // The share intent carries the file stream, a promotional text made of the app
                    // name and its store listing, and the MIME type that the content resolver
                    // reports for the URI.
                    runningActivity.startActivity(
                        ShareCompat.IntentBuilder.from(runningActivity)
                            .setStream(uri).intent.setAction(Intent.ACTION_SEND)
                            .putExtra(
                                Intent.EXTRA_TEXT,
                                MyApplication.context.getString(R.string.app_name) +
                                        " Try it Now : https://play.google.com/store/apps/details?id=" + MyApplication.context
                                    .packageName
                            )
                            .setDataAndType(
                                uri,
                                MyApplication.runningActivity!!.contentResolver.getType(uri)
                            )
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            } else {
                Toast.makeText(
                    MyApplication.context,
                    MyApplication.context.getString(R.string.file_not_exist),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Sends the current page's file straight to the Instagram app. When the file is missing,
        // the tap does nothing.
        imgvRepostInsta!!.setOnClickListener { view: View? ->
            MyApplication.clickCount = 1
            val modelMediaArrayList = modelPosts!!.modelMediaArrayList
            val filePath = modelMediaArrayList[pager.currentItem].s_file_path
            val mediaFile = File(filePath)
            if (mediaFile.exists()) {
                val photoURI = FileProvider.getUriForFile(
                    MyApplication.context,
                    MyApplication.context.packageName + ".provider",
                    mediaFile
                )
                val path = mediaFile.absolutePath
                val mimeType: String =
                    if (path.endsWith(".mp4") || path.endsWith("mkv") || path.lowercase(Locale.ROOT)
                            .endsWith("mov")
                        || path.lowercase(Locale.ROOT).endsWith("gif") || path.lowercase(Locale.ROOT)
                            .endsWith("3gp")
                        || path.lowercase(Locale.ROOT).endsWith("avi") || path.lowercase(Locale.ROOT)
                            .endsWith("flv")
                    ) "video" else "image"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val uri = FileProvider.getUriForFile(
                        this@InstaPreviewActivity,
                        StringBuffer().append(this@InstaPreviewActivity.packageName + ".provider")
                            .toString(),
                        mediaFile
                    )
                    try {
                        val share = Intent(Intent.ACTION_SEND)
                        share.type = "$mimeType/*"
                        share.setPackage("com.instagram.android")
                        share.putExtra(Intent.EXTRA_STREAM, uri)
                        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        // If Instagram is not installed, the ActivityNotFoundException is caught
                        // and a message is shown instead.
                        this@InstaPreviewActivity.startActivity(share)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this@InstaPreviewActivity, R.string.instagram_not_found_msg, Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    val uri =
                        Uri.parse(StringBuffer().append("file://").append(mediaFile.absolutePath).toString())
                    try {
                        val share = Intent(Intent.ACTION_SEND)
                        share.type = "$mimeType/*"
                        share.setPackage("com.instagram.android")
                        share.putExtra(Intent.EXTRA_STREAM, uri)
                        this@InstaPreviewActivity.startActivity(share)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this@InstaPreviewActivity, R.string.instagram_not_found_msg, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
        // Tries to open the poster's profile in the Instagram app. When no activity can handle
        // that intent, the same profile opens through a plain VIEW intent, usually in a browser.
        imgUserProfile!!.setOnClickListener { v: View? ->
            val uri = Uri.parse("http://instagram.com/_u/" + modelPosts!!.s_username)
            val profileIntent = Intent(Intent.ACTION_VIEW, uri)
            profileIntent.setPackage("com.instagram.android")
            try {
                startActivity(profileIntent)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/" + modelPosts!!.s_username)
                    )
                )
            }
        }
        // The video button label is chosen only here, from the page shown at start. It reads "Edit
        // Video" for a video and "Create Video" for an image.
        val modelMediaArrayList = modelPosts!!.modelMediaArrayList
        if (modelMediaArrayList[pager.currentItem].isVideo) {
            tvUseVideo!!.text = "Edit Video"
        } else {
            tvUseVideo!!.text = "Create Video"
        }
    }

    /**
     * Static fields shared by the click handlers and readable from other classes. Each onCreate
     * overwrites them, so they refer to the most recently created preview; onDestroy clears context.
     */
    companion object {
        var modelPosts: ModelPosts? = null
        var context: Context? = null
    }

    override fun onBackPressed() {
        // Back navigation increments the shared click counter and finishes directly, without
        // calling the superclass method.
        MyApplication.clickCount++
        finish()
    }

    override fun onPause() {
        super.onPause()
        // The shared video view exists only after the adapter has created a video page. The null
        // check keeps image-only posts from calling pauseVideo.
        if (AdapterInstaMedia.vvPreviewMedia != null) {
            pauseVideo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes playback only when a video view was created, seeking to the position saved by
        // the last pause.
        if (AdapterInstaMedia.vvPreviewMedia != null) {
            resumeVideo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (context === this) {
            context = null
        }
    }
}
