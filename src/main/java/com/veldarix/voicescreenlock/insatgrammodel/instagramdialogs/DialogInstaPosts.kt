/*
 * Shows one saved post in a cancelable dialog: a swipeable pager of its media with page dots, the
 * poster's name and rounded profile picture, and a caption that expands and collapses on tap. The
 * buttons act either on the whole post or on the media item the pager currently shows. Delete asks
 * yes/no, removes the post's database row and its media and preview files, then tells the
 * OnPostDeleteListener. Copy puts the caption on the clipboard, wallpaper sets the shown image as
 * the device wallpaper, and share sends the shown file through a FileProvider URI. Tapping the
 * profile picture opens the poster's profile in the Instagram app, or in a browser when that app
 * is missing.
 */
package com.veldarix.voicescreenlock.insatgrammodel.instagramdialogs

import android.app.Activity
import android.app.Dialog
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.insatgrammodel.adapter.AdapterInstaMedia
import com.veldarix.voicescreenlock.insatgrammodel.databases.DataBaseHelper
import com.veldarix.voicescreenlock.insatgrammodel.model.ModelMedia
import com.veldarix.voicescreenlock.insatgrammodel.model.ModelPosts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Objects

/**
 * mContext has to be an Activity, because the share handler and the browser fallback cast it and
 * any other Context throws ClassCastException there.
 */
class DialogInstaPosts(val mContext: Context, var modelPosts: ModelPosts) : Dialog(mContext) {
    private val profileImage: ImageView
    private val deleteButton: ImageView
    private val copyButton: ImageView
    private val wallpaperButton: ImageView
    private val shareButton: ImageView
    private val userName: TextView
    var txt_Caption: TextView
    private val indicator: DotsIndicator
    var pager: ViewPager
    /**
     * Called with the post's media list after a confirmed delete; the delete handler reads it with
     * !!, so it must be set before the user confirms a delete.
     */
    var postDeleteListener: OnPostDeleteListener? = null
    /**
     * Starts false, so the first tap on the caption expands it; each later tap flips it.
     */
    var captionExpanded: Boolean = false

    /**
     * Holds the writable database opened by the delete handler, which closes it right after the
     * DELETE.
     */
    var sqLiteDatabase: SQLiteDatabase? = null

    // Chainable setter; its JVM name differs from the property setter's to avoid a clash
    @JvmName("setPostDeleteListenerChained")
    fun setPostDeleteListener(postDeleteListener: OnPostDeleteListener?): DialogInstaPosts {
        this.postDeleteListener = postDeleteListener
        return this
    }

    interface OnPostDeleteListener {
        fun onPostDelete(arrayList: ArrayList<ModelMedia>)
    }


    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_view_instagram_post)
        setCancelable(true)

        pager = findViewById(R.id.vwViewPager)
        indicator = findViewById(R.id.indicator)
        profileImage = findViewById(R.id.ivUserProfile)
        deleteButton = findViewById(R.id.ivDelete)
        copyButton = findViewById(R.id.imgCopy)
        wallpaperButton = findViewById(R.id.imgSetWallpaper)
        shareButton = findViewById(R.id.ivShare)
        userName = findViewById(R.id.tvUserName)
        txt_Caption = findViewById(R.id.tvCaption)


        // The adapter gets the application context and the same list object that onPostDelete
        // later receives.
        val adapterInstaMedia = AdapterInstaMedia(MyApplication.context, (modelPosts.modelMediaArrayList))
        pager.adapter = adapterInstaMedia
        indicator.setViewPager(pager)

        // Dots are hidden only when the list holds exactly one item; with two or more items, or
        // with none, they stay visible.
        if (modelPosts.modelMediaArrayList.size == 1) indicator.visibility = View.GONE else indicator.visibility = View.VISIBLE

        Glide.with(context)
                .load(modelPosts.s_profile_pic_url)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(1000)))
                .into(profileImage)

        userName.text = modelPosts.s_username

        txt_Caption.text = modelPosts.s_caption


        // Collapsed means at most 3 lines ending in an ellipsis; expanded lifts the line limit and
        // removes the ellipsis.
        txt_Caption.setOnClickListener { view: View? ->
            if (captionExpanded) {
                txt_Caption.maxLines = 3
                txt_Caption.ellipsize = TextUtils.TruncateAt.END
                captionExpanded = false
            } else {
                txt_Caption.maxLines = Int.MAX_VALUE
                txt_Caption.ellipsize = null
                captionExpanded = true
            }
        }


        // Nothing is deleted until the user taps yes; no only closes the prompt and leaves the
        // post dialog open.
        deleteButton.setOnClickListener { view: View? ->
            val dialogDelete = AlertDialog.Builder(mContext, R.style.AppAlertDialog)
            dialogDelete.setTitle(R.string.delete_post_title)
                    .setMessage(mContext.resources.getString(R.string.delete_post))
                    .setPositiveButton(mContext.getString(R.string.yes)) { di: DialogInterface?, i: Int ->
                        val dataBaseHelper = DataBaseHelper(MyApplication.context)
                        sqLiteDatabase = dataBaseHelper.writableDatabase
                        val deleteId = modelPosts.s_id
                        // The ? placeholder binds deleteId as an argument rather than writing it
                        // into the SQL text.
                        sqLiteDatabase!!.execSQL("DELETE FROM posts WHERE id = ?", arrayOf<Any?>(deleteId))
                        sqLiteDatabase!!.close()

                        // Each item's main file and preview file are deleted only when that path
                        // is non-null and non-empty; for example, two items, one with an empty
                        // preview path, make three delete calls.
                        for (i1 in 0 until (modelPosts.modelMediaArrayList.size)) {
                            if ((modelPosts.modelMediaArrayList[i1]).s_file_path != null && (modelPosts.modelMediaArrayList[i1]).s_file_path != "")
                            {
                                File((modelPosts.modelMediaArrayList[i1]).s_file_path!!).delete()
                            }
                            if ((modelPosts.modelMediaArrayList[i1]).s_preview_file_path != null && ( modelPosts.modelMediaArrayList[i1]).s_preview_file_path != "")
                            {
                                File((modelPosts.modelMediaArrayList[i1]).s_preview_file_path!!).delete()
                            }

                        }
                        Toast.makeText(mContext, mContext.getString(R.string.files_deleted), Toast.LENGTH_SHORT).show()
                        // The listener receives the list whose paths were just passed to
                        // File.delete.
                        postDeleteListener!!.onPostDelete((modelPosts.modelMediaArrayList))
                        dismiss()
                    }
                    .setNegativeButton(mContext.getString(R.string.no), null)
                    .show()
        }
        copyButton.setOnClickListener {
            // requireNonNull throws NullPointerException if the system returns no clipboard
            // service.
            val clipboard = Objects.requireNonNull(
                MyApplication.context.
                    getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
            val clip = ClipData.newPlainText("", modelPosts.s_caption)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(mContext, mContext.getString(R.string.caption_copied), Toast.LENGTH_SHORT).show()
        }
        wallpaperButton.setOnClickListener {

            // currentItem selects the item on screen; videos are refused with a toast, and only
            // images reach the confirm prompt.
            if (modelPosts.modelMediaArrayList[pager.currentItem].isVideo) {
                Toast.makeText(MyApplication.context, MyApplication.context.getString(R.string.set_video_wallpaper), Toast.LENGTH_SHORT).show()
            } else {
                val dialogWallpaper = AlertDialog.Builder(mContext, R.style.AppAlertDialog)
                dialogWallpaper.setTitle(R.string.set_wallpaper_title).setMessage(mContext.resources.getString(R.string.set_wallpaper)).setPositiveButton(mContext.getString(R.string.yes)) { di: DialogInterface?, i: Int ->
                    val file = File(modelPosts.modelMediaArrayList[pager.currentItem].s_file_path!!)
                    val wallpaper = BitmapFactory.decodeFile(file.absolutePath)
                    val myWallpaperManager = WallpaperManager.getInstance(MyApplication.context)
                    // Only an existing file is applied; an IOException from setBitmap shows the
                    // failure toast instead of the success one.
                    if (file.exists()) {
                        try {
                            myWallpaperManager.setBitmap(wallpaper)
                            Toast.makeText(MyApplication.context, MyApplication.context.getString(R.string.wallpaper_changed), Toast.LENGTH_SHORT).show()
                        } catch (e: IOException) {
                            Toast.makeText(MyApplication.context, MyApplication.context.getString(R.string.wallpaper_change_failed), Toast.LENGTH_SHORT).show()
                            e.printStackTrace()
                        }
                    } else {
                        Toast.makeText(MyApplication.context, MyApplication.context.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show()
                    }
                }.setNegativeButton(mContext.getString(R.string.no), null).show()
            }
        }

        shareButton.setOnClickListener { view: View? ->
            val shareFile = File(modelPosts.modelMediaArrayList[pager.currentItem].s_file_path!!)
            if (shareFile.exists()) {
                // The authority is the package name plus .provider, and it has to match a
                // FileProvider declared for this app, or getUriForFile throws
                // IllegalArgumentException.
                val contentUri = FileProvider.getUriForFile(MyApplication.context, MyApplication.context.packageName + ".provider", shareFile)
                (this@DialogInstaPosts.mContext as Activity). startActivity(
                    ShareCompat.IntentBuilder.from((this@DialogInstaPosts.mContext as Activity))
                            .setStream(contentUri)
                            .intent
                            .setAction(Intent.ACTION_SEND)
                            .setDataAndType(contentUri, this@DialogInstaPosts.mContext.contentResolver.getType(contentUri))
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            } else {
                Toast.makeText(MyApplication.context, MyApplication.context.getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show()
            }
        }

        profileImage.setOnClickListener { view: View? ->
            val user = modelPosts.s_username
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/$user"))
            // setPackage limits the intent to that one app, so if it isn't installed startActivity
            // throws ActivityNotFoundException and the catch runs.
            intent.setPackage("com.instagram.android")
            try {
                mContext.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Instagram app missing: open the profile in a browser instead
                (mContext as Activity).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/$user")))
            }
        }

    }
}
