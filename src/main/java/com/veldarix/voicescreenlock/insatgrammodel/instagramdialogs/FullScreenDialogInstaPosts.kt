/*
 * Shows one saved post in a full-screen dialog: its media in a swipeable pager with page dots, the
 * poster's avatar and name, and a caption that expands on tap. It also offers actions to delete
 * the post, copy the caption, set the current image as wallpaper, share the current file, or open
 * the poster's profile. The caller must assign modelPosts before the view is created. onCreateView
 * looks up the views, then hands off to FullScreenDialogInstagra, which binds the data and
 * attaches every click handler. Deleting removes the database row and the media files, reports the
 * post's media list through OnPostDeleteListener, and then dismisses.
 */
package com.veldarix.voicescreenlock.insatgrammodel.instagramdialogs

import android.app.FragmentTransaction
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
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

class FullScreenDialogInstaPosts : DialogFragment() {
    /**
     * Must be set before a delete is confirmed, because the confirm handler dereferences it with
     * !! and would throw after the row and files are already gone.
     */
    var postDeleteListener: OnPostDeleteListener? = null
    /**
     * Assigned only inside the delete handler and closed in the same handler's finally block, so
     * outside a delete it refers to a closed database or is null.
     */
    var sqLiteDatabase: SQLiteDatabase? = null
    var modelPosts: ModelPosts? = null
    /**
     * Records the caption's current state: false means the next tap expands it, and true means the
     * next tap collapses it to three lines.
     */
    var captionExpanded = false
    /**
     * Its currentItem decides which media entry the wallpaper and share actions act on, read at
     * the moment of the click.
     */
    var pager : ViewPager? = null
    private var profileImage: ImageView? = null
    var txt_Caption : TextView? = null
    private var dotsIndicator: DotsIndicator? = null
    private var txtUserName: TextView? = null
    private var deleteButton: ImageView? = null
    private var copyButton: ImageView? = null
    private var setWallpaperButton: ImageView? = null
    private var shareButton: ImageView? = null


    /**
     * Must run only after onCreateView has filled the view fields, since each one is dereferenced
     * with !!. The context argument is used only for the Glide avatar load; the adapter and the
     * toasts use MyApplication.context.
     */
    fun FullScreenDialogInstagra(context: Context, postModel: ModelPosts?){
        modelPosts = postModel
        pager!!.adapter = AdapterInstaMedia(MyApplication.context, modelPosts!!.modelMediaArrayList)
        dotsIndicator!!.setViewPager(pager!!)
        // The dots are hidden only for exactly one media item; two or more items, or an empty
        // list, leave them visible.
        if(modelPosts!!.modelMediaArrayList.size == 1){
            dotsIndicator!!.visibility = View.GONE
        }
        else{
            dotsIndicator!!.visibility = View.VISIBLE
        }

        // A radius of 1000 px rounds the avatar into a full circle for any image view up to 2000
        // px across.
        Glide.with(context).load(modelPosts!!.s_profile_pic_url).apply(RequestOptions.bitmapTransform(
            RoundedCorners(1000)
        )).into(profileImage!!)
        txtUserName!!.text = modelPosts!!.s_username
        txt_Caption!!.text = modelPosts!!.s_caption
        // Toggle between the truncated and the full caption
        txt_Caption!!.setOnClickListener {
            // The collapsed state caps the caption at three lines with a trailing ellipsis, and
            // the expanded state removes both the cap and the ellipsis.
            if(captionExpanded == true){
                txt_Caption!!.maxLines = 3
                txt_Caption!!.ellipsize = TextUtils.TruncateAt.END
                captionExpanded = false
            }
            else{
                txt_Caption!!.maxLines = Integer.MAX_VALUE
                txt_Caption!!.ellipsize = null
                captionExpanded = true
            }
        }


        // Nothing is removed until the user confirms; choosing "no" only closes the alert.
        deleteButton!!.setOnClickListener {
            val alertDialog = AlertDialog.Builder(requireContext(), R.style.AppAlertDialog)
            alertDialog.setTitle(R.string.delete_post_title)
            alertDialog.setMessage(requireActivity().resources.getString(R.string.delete_post))
            alertDialog.setPositiveButton(
                requireActivity().getString(R.string.yes)
            ) { dialog, which ->
                val dataBaseHelper = DataBaseHelper(
                    MyApplication.context
                )
                // A fresh helper and database are opened for each delete. The finally block closes
                // both even if execSQL throws, and in that case the file removal and the listener
                // call are skipped.
                sqLiteDatabase = dataBaseHelper.writableDatabase
                try {
                    // The post id is passed as a bound argument rather than joined into the SQL
                    // text.
                    sqLiteDatabase!!.execSQL("DELETE FROM posts WHERE id = ?", arrayOf<Any?>(modelPosts!!.s_id))
                } finally {
                    sqLiteDatabase!!.close()
                    dataBaseHelper.close()
                }
                // Remove the stored media and preview files of the post
                for(i in 0 until modelPosts!!.modelMediaArrayList.size){
                    // Null and empty paths are both skipped. The result of delete() is ignored, so
                    // a file that is already missing does not stop the rest of the loop.
                    if(modelPosts!!.modelMediaArrayList[i].s_file_path != null){
                        if(modelPosts!!.modelMediaArrayList[i].s_file_path != ""){
                            File(modelPosts!!.modelMediaArrayList[i].s_file_path).delete()
                        }
                    }
                    if(modelPosts!!.modelMediaArrayList[i].s_preview_file_path != null){
                        if(modelPosts!!.modelMediaArrayList[i].s_preview_file_path != ""){
                            File(modelPosts!!.modelMediaArrayList[i].s_preview_file_path).delete()
                        }
                    }
                }

                Toast.makeText(requireActivity(), requireActivity().getString(R.string.files_deleted), Toast.LENGTH_SHORT).show()
                // The listener receives the same media list whose files were just deleted, so any
                // paths it reads no longer point to existing files.
                postDeleteListener!!.onPostDelete(modelPosts!!.modelMediaArrayList)
                dismiss()
            }
            alertDialog.setNegativeButton(
                requireActivity().getString(
                R.string.no
                ),null)
            alertDialog.show()
        }

        // The caption is copied as plain text with an empty clip label. requireNonNull throws if
        // the clipboard service is unavailable.
        copyButton!!.setOnClickListener {
            val clipboard =
                Objects.requireNonNull<Any>(
                    MyApplication.context.getSystemService(
                        Context.CLIPBOARD_SERVICE
                    )
                ) as ClipboardManager
            val clip = ClipData.newPlainText("", modelPosts!!.s_caption)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireActivity(), requireActivity().getString(R.string.caption_copied), Toast.LENGTH_SHORT).show()
        }

        setWallpaperButton!!.setOnClickListener {
            // Video entries are refused with a toast, and only image entries reach the
            // confirmation alert.
            if (modelPosts!!.modelMediaArrayList.get(pager!!.currentItem).isVideo) {
                Toast.makeText(MyApplication.context, MyApplication.context.getString(R.string.set_video_wallpaper), Toast.LENGTH_SHORT)
                    .show()
            } else {
                val alertDialog =
                    AlertDialog.Builder(requireActivity(), R.style.AppAlertDialog)
                alertDialog.setTitle(R.string.set_wallpaper_title)
                alertDialog.setMessage(requireActivity().resources.getString(R.string.set_wallpaper))
                alertDialog.setPositiveButton(
                    requireActivity().getString(R.string.yes)
                ) { dialog, which ->
                    val filePath = modelPosts!!.modelMediaArrayList.get(pager!!.currentItem).s_file_path
                    // The page index is read again when "yes" is pressed. decodeFile returns null
                    // for a missing or unreadable file, but that bitmap is only used after the
                    // existence check passes.
                    val imgFile = File(filePath)
                    val bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
                    val wallpaperManager =
                        WallpaperManager.getInstance(MyApplication.context)
                    if (imgFile.exists()) {
                        try {
                            // An IOException from the wallpaper service is caught and turned into
                            // a failure toast, so the dialog stays open either way.
                            wallpaperManager.setBitmap(bitmap)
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
                        Toast.makeText(MyApplication.context, MyApplication.context.getString(R.string.file_not_exist), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                alertDialog.setNegativeButton(requireActivity().getString(R.string.no), null)
                alertDialog.show()
            }
        }

        shareButton!!.setOnClickListener {
            // Sharing sends the stored file of whichever pager page is showing, whether it is an
            // image or a video.
            val filePath = modelPosts!!.modelMediaArrayList.get(pager!!.currentItem).s_file_path
            val imgFile = File(filePath)
            if (imgFile.exists()) {
                // getUriForFile needs a FileProvider registered under the authority packageName +
                // ".provider" whose paths cover this file; otherwise it throws instead of reaching
                // the else branch.
                val uri =
                    FileProvider.getUriForFile(
                        MyApplication.context,
                        MyApplication.context.packageName + ".provider",
                        imgFile
                    )
                // The MIME type comes from the content resolver for the provider URI, and
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the file without
                // storage access.
                requireActivity().startActivity(
                    ShareCompat.IntentBuilder
                        .from(requireActivity())
                        .setStream(uri)
                        .getIntent()
                        .setAction(Intent.ACTION_SEND)
                        .setDataAndType(uri, requireActivity().contentResolver.getType(uri))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
            } else {
                Toast.makeText(MyApplication.context, MyApplication.context.getString(R.string.file_not_exist), Toast.LENGTH_SHORT)
                    .show()
            }

        }

        // Open the profile in the Instagram app, falling back to any viewer
        profileImage!!.setOnClickListener {
            // The first attempt is pinned to the Instagram package, so it fails with
            // ActivityNotFoundException when that app is not installed.
            val uri = Uri.parse("http://instagram.com/_u/" + modelPosts!!.s_username)
            val profileIntent = Intent(Intent.ACTION_VIEW, uri)
            profileIntent.setPackage("com.instagram.android")
            try {
                requireActivity().startActivity(profileIntent)
            } catch (e: ActivityNotFoundException) {
                // The fallback is a plain web URL with no package set. It is not wrapped in a try
                // block, so a device with no handler for it will still throw.
                requireActivity().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/" + modelPosts!!.s_username)
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is returned to the framework, and every view field below is looked up
        // from it before any data is bound.
        var cv = inflater.inflate(R.layout.dialog_view_instagram_post, container, false)
        pager = cv.findViewById<View>(R.id.vwViewPager) as ViewPager
        dotsIndicator = cv.findViewById<View>(R.id.indicator) as DotsIndicator
        profileImage = cv.findViewById<View>(R.id.ivUserProfile) as ImageView
        deleteButton = cv.findViewById<View>(R.id.ivDelete) as ImageView
        copyButton = cv.findViewById<View>(R.id.imgCopy) as ImageView
        setWallpaperButton = cv.findViewById<View>(R.id.imgSetWallpaper) as ImageView
        shareButton = cv.findViewById<View>(R.id.ivShare) as ImageView
        txtUserName = cv.findViewById<View>(R.id.tvUserName) as TextView
        txt_Caption = cv.findViewById<View>(R.id.tvCaption) as TextView

        // Re-created by the system (e.g. on rotation) without its post: close
        if (modelPosts == null) dismiss() else FullScreenDialogInstagra(requireContext(), modelPosts)
        // When the dialog dismisses itself, the inflated view is still returned, with its fields
        // looked up but no data bound.
        return cv
    }



    /**
     * Returns this so the setter can be chained onto newInstance() before the dialog is shown.
     */
    fun setPostDeleteListener(onPostDeleteListener: OnPostDeleteListener?): FullScreenDialogInstaPosts {
        postDeleteListener = onPostDeleteListener
        return this
    }
    /**
     * Called once per confirmed delete, after the database row and the files have been removed and
     * before the dialog dismisses.
     */
    interface OnPostDeleteListener {
        fun onPostDelete(modelMediaList: ArrayList<ModelMedia>)
    }

    fun show(ft: FragmentTransaction?, dialog: String?) {
    }

    companion object {
        /**
         * Takes no arguments, so the caller must assign modelPosts on the returned instance before
         * showing it; otherwise onCreateView dismisses the dialog at once.
         */
        fun newInstance(): FullScreenDialogInstaPosts {
            return FullScreenDialogInstaPosts()
        }
    }
}
