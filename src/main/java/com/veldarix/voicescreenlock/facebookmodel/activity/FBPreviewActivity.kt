/*
 * Plays one media file full screen, taken from a path in the launching intent, and lets the user
 * share it, send it to one fixed app, or delete it. onCreate binds the views and starts playback
 * at once. A play/pause overlay icon is shown and then hidden by delayed handler posts, while
 * onPause and onResume save and restore the playback offset through stopPosition. Deletion goes
 * through a confirm dialog, turns the file into a MediaStore content URI and passes it with
 * launcher to DeleteFileXI. The context field is set in onCreate, and launcher's callback and
 * shareVideo both depend on it.
 */
package com.veldarix.voicescreenlock.facebookmodel.activity

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import android.widget.VideoView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.facebookmodel.fragment.FBLinkFragment
import com.veldarix.voicescreenlock.utils.DeleteFileXI
import com.veldarix.voicescreenlock.utils.Log
import com.veldarix.voicescreenlock.whtsapp.fragments.FragmentWhtsappSaved

import java.io.File

class FBPreviewActivity : AppCompatActivity() {
    var videoview: VideoView? = null
    var file: File? = null
    /**
     * Index read from the "position" extra; deleteFile hands it back to the caller under the key
     * "pos" so the caller can update its list.
     */
    var position : Int = 0
    /**
     * Registered while the activity is being constructed, since the AndroidX result API needs
     * registration before the activity reaches STARTED. The callback shows a toast only on
     * RESULT_OK and ignores every other result.
     */
    var launcher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult<IntentSenderRequest, ActivityResult>(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                Toast.makeText(context!!, getString(R.string.deleteMessage_sucess), Toast.LENGTH_SHORT).show()
            }
        }

    var imgShareStatus: ImageView? = null
    var imgSetStatus: ImageView? = null
    var imgDelete: ImageView? = null
    var context: Context? = null
    var video_Img: ImageView? = null
    /**
     * Playback offset in milliseconds, saved by pausePlayback and restored by resumePlayback. It
     * starts at 0, so the first resume seeks to the beginning.
     */
    var stopPosition = 0

    /**
     * Sticky immersive mode hides the navigation bar; a swipe brings the bar back for a moment and
     * it hides again. onCreate calls this before setContentView.
     */
    fun FullScreencall() {
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Deletes the file on disk if it exists, then returns RESULT_OK with the position. finish()
     * does not stop the method, so the saved-list adapter refresh below still runs afterwards. Any
     * exception from that refresh is caught and printed.
     */
    fun deleteFile(file: File) {
        if (file.exists()) {
            file.delete()
            Toast.makeText(applicationContext, R.string.delete_success, Toast.LENGTH_SHORT).show()
        }
        val mIntent = Intent()
        mIntent.putExtra("pos", position)
        setResult(RESULT_OK, mIntent)
        finish()
        try {
            if (FBLinkFragment.modelVideoFBArrayList != null) {
                val mAdapter: RecyclerView.Adapter<*>? = FragmentWhtsappSaved.adapterWhtsappSaved
                mAdapter?.notifyDataSetChanged()
            }
            val mAdapter: RecyclerView.Adapter<*>? = FragmentWhtsappSaved.adapterWhtsappSaved
            mAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the images row whose DATA column equals the absolute path and appends its id to the
     * images base URI; for example, id 42 gives .../images/media/42. If no row matches and the
     * file exists, it returns null. If the file is missing, it inserts a row with that path and
     * returns the URI from insert.
     */
    fun getImageContentUri(context: Context, imageFile: File): Uri? {
        val filePath = imageFile.absolutePath
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ",
            arrayOf(filePath),
            null
        )
        // A null cursor and an empty result both go to the else branch.
        return if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
            val baseUri = Uri.parse("content://media/external/images/media")
            cursor.close()
            Uri.withAppendedPath(baseUri, "" + id)
        } else {
            cursor?.close()
            if (imageFile.exists()) {
                null
            } else {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, filePath)
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }
        }
    }

    /**
     * Works like getImageContentUri against the video table, with one difference: when no row
     * matches but the file exists, the file is deleted on disk here and null is returned.
     */
    fun getVideoContentUri(context: Context, imageFile: File): Uri? {
        val filePath = imageFile.absolutePath
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Video.Media._ID),
            MediaStore.Video.Media.DATA + "=? ",
            arrayOf(filePath),
            null
        )
        return if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
            val baseUri = Uri.parse("content://media/external/video/media")
            cursor.close()
            Uri.withAppendedPath(baseUri, "" + id)
        } else {
            cursor?.close()
            if (imageFile.exists()) {
                imageFile.delete()
                null
            } else {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, filePath)
                context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            }
        }
    }

    /**
     * Every back press adds one to the shared click counter before the activity closes.
     */
    override fun onBackPressed() {
        MyApplication.clickCount++
        closeActivity()
    }

    /**
     * The order matters: context is set before bindViews, and bindViews must run before
     * setupPlayer, which dereferences every view with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FullScreencall()
        setContentView(R.layout.activity_fb_preview)
        MyApplication.getInstance()!!.EventRegister("load_FBPreviewActivity", Bundle())

        context = this
        bindViews()
        setupPlayer()
    }

    private fun bindViews() {
        videoview = findViewById(R.id.videoview)
        imgShareStatus = findViewById(R.id.imgShareStatus)
        imgDelete = findViewById(R.id.imgDelete)
        imgSetStatus = findViewById(R.id.imgSetStatus)
        video_Img = findViewById(R.id.ivVideo)
    }

    private fun setupPlayer() {
        // "pos" holds a file path string, while "position" holds the int index. If the extras or
        // the "pos" string are missing, a NullPointerException is thrown.
        var pos = intent.extras!!.getString("pos")
        file = File(pos!!)
        position =
            intent.extras!!.getInt("position")
        videoview!!.setVideoPath(file.toString())
        // The overlay shows the pause icon because playback starts immediately.
        video_Img!!.visibility = View.VISIBLE
        video_Img!!.setImageResource(R.drawable.vdo_pause)
        videoview!!.start()
        videoview!!.setOnCompletionListener { onVideoCompletion(this, it) }
        videoview!!.setOnTouchListener { v, event -> onVideoTouch(this, v, event) }
        video_Img!!.setOnClickListener { togglePlayback(this, it) }
        // Hides the overlay 5 seconds after start; Handler() binds to the main looper because
        // onCreate runs on it.
        Handler().postDelayed({ hideOverlayOnStart(this) }, 5000)
        imgShareStatus!!.setOnClickListener { shareMedia(this, it) }
        imgSetStatus!!.setOnClickListener { setAsStatus(this, it) }
        imgDelete!!.setOnClickListener { showDeleteDialog(this, it) }
    }

    private fun onVideoCompletion(activity: FBPreviewActivity, mp: MediaPlayer?) {
        activity.video_Img?.visibility = View.VISIBLE
        activity.video_Img?.setImageResource(R.drawable.vdo_play)
    }

    /**
     * Each touch flips the overlay's visibility and posts another hide after 5 seconds. Earlier
     * posts are not removed, so any pending one may hide the overlay first. Returning false leaves
     * the touch event unconsumed.
     */
    private fun onVideoTouch(activity: FBPreviewActivity, v: View?, event: MotionEvent?): Boolean {
        if (activity.video_Img!!.visibility == View.GONE) {
            activity.video_Img!!.visibility = View.VISIBLE
        } else {
            activity.video_Img!!.visibility = View.GONE
        }
        Handler().postDelayed({ hideOverlayAfterTouch(activity) }, 5000)
        return false
    }

    /**
     * The icon shows what the next tap will do: the play icon while paused, the pause icon while
     * playing.
     */
    private fun togglePlayback(activity: FBPreviewActivity, v: View?) {
        if (activity.videoview!!.isPlaying) {
            Log.i("FBPreviewActivity init","Image")
            activity.videoview!!.pause()
            activity.video_Img!!.setImageResource(R.drawable.vdo_play)
        } else {
            Log.i("FBPreviewActivity init","Start")
            activity.videoview!!.start()
            activity.video_Img!!.setImageResource(R.drawable.vdo_pause)
        }
        Handler().postDelayed({ hideOverlay(activity) }, 5000)
    }

    private fun hideOverlay(activity: FBPreviewActivity) {
        activity.video_Img!!.visibility = View.GONE
    }

    private fun hideOverlayOnStart(activity: FBPreviewActivity) {
        activity.video_Img!!.visibility = View.GONE
    }

    private fun hideOverlayAfterTouch(activity: FBPreviewActivity) {
        activity.video_Img!!.visibility = View.GONE
    }

    /**
     * The positive button runs onDeleteConfirmed; the negative button only dismisses the dialog.
     */
    private fun showDeleteDialog(activity: FBPreviewActivity, v: View?) {
        val builder = AlertDialog.Builder(activity, R.style.AppAlertDialog)
        builder.setTitle(R.string.deletetitle)
        builder.setMessage(activity.getString(R.string.deleteMessage_vdo))
        builder.setPositiveButton(R.string.delete_btn) { dialog, which ->
            onDeleteConfirmed(
                activity,
                dialog,
                which
            )
        }
        builder.setNegativeButton(R.string.cancel_btn) { dialog, which ->
            onDeleteCancelled(
                dialog,
                which
            )
        }
        builder.show()
    }

    /**
     * If the file no longer exists, the only effect is that the dialog is dismissed. For example,
     * "clip.mkv" and "clip.MP4" both count as video, since the extension checks ignore
     * case. The toast and closeActivity run as soon as delete() returns; they do
     * not wait for launcher's callback.
     */
    private fun onDeleteConfirmed(activity: FBPreviewActivity, dialog: DialogInterface, which: Int) {
        if (activity.file!!.exists()) {
            // All extensions are matched in lower case
            val isVideo = activity.file!!.absolutePath.lowercase().endsWith(".mp4")
                    || activity.file!!.absolutePath.lowercase().endsWith("mkv")
                    || activity.file!!.absolutePath.lowercase().endsWith("mov")
                    || activity.file!!.absolutePath.lowercase().endsWith("gif")
                    || activity.file!!.absolutePath.lowercase().endsWith("3gp")
                    || activity.file!!.absolutePath.lowercase().endsWith("avi")
                    || activity.file!!.absolutePath.lowercase().endsWith("flv")
            // Any name that matches none of the checks, such as a ".jpg", is resolved through the
            // images table.
            if (!isVideo) {
                try {
                    DeleteFileXI.getInstance().with(activity)
                        .delete(activity.launcher, activity.getImageContentUri(activity, activity.file!!))
                    Toast.makeText(activity, R.string.delete_success, Toast.LENGTH_SHORT).show()
                    activity.closeActivity()
                } catch (e: Exception) {
                    activity.closeActivity()
                    android.util.Log.i("DeleteFileXI->", e.message.toString())
                    e.printStackTrace()
                }
            } else {
                try {
                    DeleteFileXI.getInstance().with(activity)
                        .delete(activity.launcher, activity.getVideoContentUri(activity, activity.file!!))
                    Toast.makeText(activity, R.string.delete_success, Toast.LENGTH_SHORT).show()
                    activity.closeActivity()
                } catch (e: Exception) {
                    activity.closeActivity()
                    android.util.Log.i("DeleteFileXI->", e.message.toString())
                    e.printStackTrace()
                }
            }
        }
        // The dialog is dismissed whether or not a delete was attempted.
        dialog.dismiss()
    }

    private fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Sets the click counter to 1. Only files classed as video are shared, and any other file
     * returns silently. FileProvider.getUriForFile throws IllegalArgumentException when the path
     * is outside the provider's configured paths for authority packageName + ".provider".
     */
    private fun shareMedia(activity: FBPreviewActivity, v: View?) {
        MyApplication.clickCount = 1
        val mFile = activity.file!!
        if (!mFile.exists()) {
            Toast.makeText(activity, R.string.no_video_available, Toast.LENGTH_SHORT).show()
            return
        }
        val isVideo = mFile.absolutePath.endsWith(".mp4")
                || mFile.absolutePath.endsWith("mkv")
                || mFile.absolutePath.lowercase().endsWith("mov")
                || mFile.absolutePath.lowercase().endsWith("gif")
                || mFile.absolutePath.lowercase().endsWith("3gp")
                || mFile.absolutePath.lowercase().endsWith("avi")
                || mFile.absolutePath.lowercase().endsWith("flv")
        if (!isVideo) return
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = if (isVideo) "video/*" else "image/*"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            activity.getString(R.string.share_text) + " https://play.google.com/store/apps/details?id=" + activity.packageName
        )
        val stringBuffer = StringBuffer().append(activity.packageName + ".provider")
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(activity, stringBuffer.toString(), File(mFile.absolutePath))
        )
        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_img)))
    }

    /**
     * Sends the current file through shareVideo, which targets one app.
     */
    private fun setAsStatus(activity: FBPreviewActivity, v: View?) {
        MyApplication.clickCount = 1
        val mFile = activity.file
        activity.shareVideo(mFile!!.absolutePath)
    }

    /**
     * Saves the position and shows the play icon, so that onResume can continue from the same
     * point.
     */
    override fun onPause() {
        super.onPause()
        if (videoview != null) {
            pausePlayback()
        }
    }

    private fun closeActivity() {
        finish()
    }

    private fun pausePlayback() {
        stopPosition = videoview!!.currentPosition
        videoview!!.pause()
        video_Img!!.setImageResource(R.drawable.vdo_play)
    }

    /**
     * This also runs on first launch, seeking to stopPosition 0 after setupPlayer has already
     * started the video.
     */
    override fun onResume() {
        super.onResume()
        if (videoview != null) {
            resumePlayback()
        }
    }

    private fun resumePlayback() {
        video_Img!!.setImageResource(R.drawable.vdo_pause)
        videoview!!.seekTo(stopPosition)
        videoview!!.start()
    }

    fun shareVideo(selectedImagePath: String?) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"
        share.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                context!!,
                StringBuffer().append(packageName + ".provider").toString(),
                File(selectedImagePath!!)
            )
        )
        share.putExtra(
            Intent.EXTRA_TEXT,
            context!!.getString(R.string.app_name) + " Try it Now : https://play.google.com/store/apps/details?id=" + context!!.packageName
        )
        share.setPackage("com.facebook.katana")
        context!!.startActivity(share)
    }
}
