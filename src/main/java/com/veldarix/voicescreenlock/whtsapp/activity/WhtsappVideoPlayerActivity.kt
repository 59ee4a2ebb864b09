/*
 * Shows a horizontally paged list of status videos and images from the shared companion list,
 * starting at the index passed in the launching intent. For the item currently in view it offers
 * save-or-delete and share actions. Each page change recomputes `file`, `uri` and `position` from
 * the visible item. refreshDownloadState then queries MediaStore for copies already saved under
 * DCIM/Voice Lock Saver to decide the button mode. Saving goes through
 * HelperWhtsappMethods.transfer, and deletion goes through DeleteFileXI with the activity-result
 * `launcher`. Either outcome reports RESULT_OK with keyName "100" to the caller.
 */
package com.veldarix.voicescreenlock.whtsapp.activity

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityWhtsappVideoPlayerBinding
import com.veldarix.voicescreenlock.utils.DeleteFileXI
import com.veldarix.voicescreenlock.whtsapp.adapter.AdapterWhtsappPlayVideo
import com.veldarix.voicescreenlock.whtsapp.fragments.FragmentWhtsappSaved
import com.veldarix.voicescreenlock.whtsapp.fragments.WhtsappImageFragment
import com.veldarix.voicescreenlock.whtsapp.model.WAImageModel
import com.veldarix.voicescreenlock.whtsapp.support.HelperWhtsappMethods

import java.io.File
import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.JvmField

class WhtsappVideoPlayerActivity : AppCompatActivity() {
    /**
     * Index into waImageModelArrayList of the item being acted on; set from the "position" extra
     * and then replaced on every scroll by the first visible item.
     */
    var position = 0
    /**
     * Path of the current item; its extension decides video versus image for the save, share and
     * lookup paths, so it must be set before any of them run.
     */
    var file: File? = null

    var videointent: Intent? = null
    var isFromHome: Boolean = false
    var uri: Uri? = null
    private var fromDownload = false

    /**
     * MediaStore URI of the saved copy of the current item; this is what the delete dialog hands
     * to deleteSavedCopy.
     */
    private var originalUri: Uri? = null
    lateinit var binding: ActivityWhtsappVideoPlayerBinding
    var modelhelps: HelperWhtsappMethods? = null
    var videoCreateUri: Uri? = null
    /**
     * Chooses the mode of the imgDelete button: false means the click saves the item, true means
     * it asks to delete the saved copy.
     */
    private var availableOffline = false
    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, as the result API requires; any intent-sender result started through it is routed
     * to onDeleteResult.
     */
    var launcher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
        onDeleteResult(
            this, result
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before init runs, because refreshDownloadState writes to
        // imgDelete and txtDelete.
        binding = ActivityWhtsappVideoPlayerBinding.inflate(layoutInflater)

        setContentView(binding.getRoot())


        val b1 = Bundle()
        // Logs a named load event with an empty Bundle before any state is read from the intent.
        MyApplication.getInstance().EventRegister("load_WhtsappVideoPlayerActivity", b1)
        init()
        addListener()
    }

    private fun addListener() {
        binding.imgBack.setOnClickListener { view: View? ->
            onBackPressed()
        }

        // One button with two modes chosen by availableOffline: copy the current item out (save),
        // or confirm and delete the saved copy.
        binding.imgDelete.setOnClickListener { view: View? ->
            try {
                if (!availableOffline) {
                    try {
                        // Suffix test on the lowercased path; for example "/x/a.MP4" becomes
                        // "/x/a.mp4" and counts as a video, and any other ending is treated as an
                        // image.
                        val isVideo = (file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("mp4")
                                || file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("mkv")
                                || file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("mov")
                                || file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("gif")
                                || file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("3gp")
                                || file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("avi")
                                || file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("flv"))

                        // Guards the index, since position can come from the intent or from the
                        // scroll listener and the shared list may be shorter.
                        if (!waImageModelArrayList.isEmpty() && position < waImageModelArrayList.size) {
                            val fileTosave = File(waImageModelArrayList[position].sOfflinePath)
                            // Copies the current file under the name of the model's sOfflinePath;
                            // a null return means nothing was saved, and the UI is left unchanged.
                            val savedUri = HelperWhtsappMethods(this).transfer(
                                File(file!!.absolutePath), isVideo, uri, fileTosave.getName()
                            )
                            if (savedUri != null) {
                                // On success the returned URI becomes the delete target and the
                                // item's content and original URIs, so a later delete or share in
                                // this session uses the saved copy.
                                videoCreateUri = savedUri
                                binding.imgDelete.setImageResource(R.drawable.ic_delete)
                                binding.imgDelete.setTag(R.drawable.ic_delete)
                                availableOffline = true
                                originalUri = savedUri

                                waImageModelArrayList[position].contentUri = savedUri
                                waImageModelArrayList[position].originalUri = savedUri

                                // Sets a RESULT_OK with keyName "100" so the caller can tell that
                                // something changed; the activity stays open.
                                val intent = Intent()
                                intent.putExtra("keyName", "100")
                                setResult(RESULT_OK, intent)
                                Toast.makeText(this, R.string.downlod_success, Toast.LENGTH_SHORT).show()
                                binding.txtDelete.setText(resources.getString(R.string.del_btn))

                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {

                    // Delete mode: nothing is removed until the positive button is pressed, and
                    // cancelling just dismisses the dialog.
                    val builder = AlertDialog.Builder(this, R.style.AppAlertDialog)
                    builder.setTitle(R.string.deletetitle)
                    builder.setMessage(resources.getString(R.string.deleteMessage_vdo))

                    builder.setPositiveButton(getString(R.string.delete_btn)) { di: DialogInterface?, ii: Int ->
                        try {
                            // Deletes the URI resolved for the current item, either by
                            // refreshDownloadState or by a save in this session.
                            deleteSavedCopy(originalUri)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    builder.setNegativeButton(getString(R.string.cancel_btn), null)
                    builder.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Sends the current item as a stream to one fixed target package, set through setPackage,
        // instead of through an open share.
        binding.imgSetStatus.setOnClickListener(object : View.OnClickListener {
            @SuppressLint("WrongConstant")
            override fun onClick(view: View) {
                try {
                    // The MIME type below is chosen by extension: ".mp4" and ".mkv" are matched
                    // case-sensitively, and the rest are matched on the lowercased path.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setPackage("com.whatsapp")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    val share = (file!!.absolutePath.endsWith(".mp4") || file!!.absolutePath.endsWith(".mkv") || file!!.absolutePath.lowercase(
                        Locale.getDefault()
                    ).endsWith("mov") || file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("gif") || file!!.absolutePath.lowercase(
                        Locale.getDefault()
                    ).endsWith("3gp") || file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("avi") || file!!.absolutePath.lowercase(
                        Locale.getDefault()
                    ).endsWith("flv")
                            )
                    val shareSubText: String?
                    if (share) {
                        intent.setType("video/*")
                        shareSubText = getString(R.string.share_vdo)
                    } else {
                        intent.setType("image/*")
                        shareSubText = getString(R.string.share_img)
                    }

                    // Adds a fixed promotional text built from the share string and this app's
                    // package name next to the media.
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        getString(R.string.share) + " https://play.google.com/store/apps/details?id=" + packageName
                    )

                    if (!waImageModelArrayList.isEmpty() && position < waImageModelArrayList.size) {
                        // From Q on, the item's contentUri is shared as it is; on older releases a
                        // file-path URI would have to be wrapped first.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            intent.putExtra(Intent.EXTRA_STREAM, waImageModelArrayList[position].contentUri)
                            startActivity(Intent.createChooser(intent, shareSubText))

                        } else {
                            // Before Q, an unsaved item is wrapped with FileProvider using the
                            // package name as authority, so a provider must be declared under that
                            // authority; a saved item reuses its MediaStore originalUri.
                            val fileUri: Uri =
                                if (!availableOffline) FileProvider.getUriForFile(this@WhtsappVideoPlayerActivity,
                                    packageName,
                                    File(waImageModelArrayList[position].contentUri.path)) else waImageModelArrayList[position].originalUri


                            intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            startActivity(Intent.createChooser(intent, getString(R.string.share)))
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in building or launching the share shows the whatsapp_na message
                    // and logs the stack trace.
                    Toast.makeText(applicationContext, R.string.whatsapp_na, Toast.LENGTH_SHORT).show()

                    e.printStackTrace()
                }
            }
        })

        // Same stream-and-MIME logic as imgSetStatus, but with no target package, so the system
        // chooser lists every matching app; failures are swallowed.
        binding.imgShareStatus.setOnClickListener { view: View? ->
            try {
                val intent = Intent(Intent.ACTION_SEND)

                val share = (file!!.absolutePath.endsWith(".mp4") || file!!.absolutePath.endsWith("mkv") || file!!.absolutePath.lowercase(
                    Locale.getDefault()
                ).endsWith("mov") || file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("gif") || file!!.absolutePath.lowercase(
                    Locale.getDefault()
                ).endsWith("3gp") || file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("avi") || file!!.absolutePath.lowercase(
                    Locale.getDefault()
                ).endsWith("flv")
                        )

                val shareSubText: String?

                if (share) {
                    intent.setType("video/*")
                    shareSubText = getString(R.string.share_vdo)
                } else {
                    intent.setType("image/*")
                    shareSubText = getString(R.string.share_img)
                }

                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.share) + " https://play.google.com/store/apps/details?id=" + packageName
                )

                if (!waImageModelArrayList.isEmpty() && position < waImageModelArrayList.size) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        intent.putExtra(Intent.EXTRA_STREAM, waImageModelArrayList[position].contentUri)
                        startActivity(Intent.createChooser(intent, shareSubText))
                    } else {

                        intent.putExtra(Intent.EXTRA_STREAM,
                            if (!availableOffline) FileProvider.getUriForFile(this@WhtsappVideoPlayerActivity,
                                packageName, File(waImageModelArrayList[position].contentUri.path)) else waImageModelArrayList[position].originalUri)
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(Intent.createChooser(intent, getString(R.string.share)))

                    }
                }
            } catch (e: Exception) { }
        }
    }

    /**
     * Reads the launch extras, then wires the pager. Callers must fill waImageModelArrayList
     * before starting this activity, because position indexes into it directly.
     */
    private fun init() {

        modelhelps = HelperWhtsappMethods(this)

        try {
            videointent = intent

            if (videointent != null) {
                // Only the presence of "isFromHome" matters, not its value.
                if (videointent!!.hasExtra("isFromHome")) {
                    isFromHome = true
                }
                // The "pos" extra carries a file path, not an index; a missing value throws on
                // path!! and lands in the catch below.
                val path = videointent!!.extras!!.getString("pos")
                file = File(path!!)

                val uriS = videointent!!.extras!!.getString("uri")
                uri = if (uriS != null) Uri.parse(uriS) else null

                // getInt returns 0 when "position" is absent, so the pager then starts on the
                // first item.
                position = videointent!!.extras!!.getInt("position")
                val offlinePaths = waImageModelArrayList[position].sOfflinePath

                // When opened from the saved list, the item is known to be saved already, so the
                // MediaStore lookup is skipped and the button starts in delete mode.
                if (videointent!!.hasExtra("isDownload")) {
                    availableOffline = true
                    fromDownload = true
                    originalUri = waImageModelArrayList[position].originalUri
                } else {
                    refreshDownloadState()
                }

            }

            binding.recyclerViewVideo.setLayoutManager(LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,
                false))
            // PagerSnapHelper makes the horizontal list settle on one item per fling, so the first
            // visible item is the one shown.
            val helper = PagerSnapHelper()
            helper.attachToRecyclerView(binding.recyclerViewVideo)
            binding.recyclerViewVideo.setAdapter(AdapterWhtsappPlayVideo(this, waImageModelArrayList))
            // Jumps straight to the launch index; onScrolled may then fire and reconcile the
            // fields with the visible item.
            binding.recyclerViewVideo.scrollToPosition(position)
            binding.recyclerViewVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = binding.recyclerViewVideo.getLayoutManager() as LinearLayoutManager?
                    position = layoutManager!!.findFirstVisibleItemPosition()
                    if (position != -1) {
                        // The page's sPath and contentUri replace the fields that the save, share
                        // and lookup paths read.
                        file = File(waImageModelArrayList[position].sPath)
                        uri = waImageModelArrayList[position].contentUri

                        if (intent != null) {
                            // Reads the activity's intent, so items opened from the saved list
                            // stay in delete mode on every page.
                            if (this@WhtsappVideoPlayerActivity.intent.hasExtra("isDownload")) {
                                availableOffline = true
                                originalUri = waImageModelArrayList[position].originalUri
                            } else {
                                refreshDownloadState()
                            }
                        }
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks DeleteFileXI to remove the URI. A true return means the delete finished at once, so the
     * caller is told and the screen closes; otherwise any confirmation started through the
     * launcher ends in onDeleteResult.
     */
    fun deleteSavedCopy(uri: Uri?) {
        if (DeleteFileXI.getInstance().with(this).deleteWhatsapp(launcher, uri)) {
            Toast.makeText(this, getString(R.string.deleteMessage_sucess), Toast.LENGTH_SHORT).show()
            val intent = Intent()
            intent.putExtra("keyName", "100")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Handles the result of a system delete confirmation; a non-OK result, such as the user
     * declining, leaves everything as it was.
     */
    private fun onDeleteResult(activity: WhtsappVideoPlayerActivity, result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            Toast.makeText(activity, activity.getString(R.string.deleteMessage_sucess), Toast.LENGTH_SHORT).show()
            val intent = Intent()
            intent.putExtra("keyName", "100")
            activity.setResult(RESULT_OK, intent)
            // finish only schedules the close, so the adapter refreshes below still run in this
            // call.
            activity.finish()
            try {
                // Refreshes the static adapters held by the saved and image fragments when they
                // exist, so their lists redraw after the delete.
                var adapterWhtsappSaved = FragmentWhtsappSaved.adapterWhtsappSaved
                if (adapterWhtsappSaved != null) adapterWhtsappSaved.notifyDataSetChanged()
                var adapterWhtsappImage = WhtsappImageFragment.adapterWhtsappImage
                if (adapterWhtsappImage != null) adapterWhtsappImage.notifyDataSetChanged()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Lists saved videos in the app's DCIM folder, newest first by DATE_ADDED. An entry is kept
     * only if its DATA path still exists on disk and ends in ".mp4".
     */
    fun getDownloadedStatus(): ArrayList<WAImageModel> {
        val videoList: ArrayList<WAImageModel> = ArrayList<WAImageModel>()

        val contentUri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q on, the explicit external volume collection is used; older releases only have
            // the fixed EXTERNAL_CONTENT_URI.
            contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        val projectionVideo = arrayOf<String?>(MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DURATION,
            MediaStore.Video.VideoColumns.DATE_TAKEN,
            MediaStore.Video.VideoColumns.DATE_ADDED,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.SIZE)

        val VideosourceSelection: String?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q on, files are matched by the relative_path column; older releases match on
            // the absolute _data path.
            VideosourceSelection = "relative_path like ? "
        } else {
            VideosourceSelection = "_data like ? "
        }

        // specify folder
        val videoselectionArg: String

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For example, this gives "%DCIM/Voice Lock Saver%", which matches a relative_path of
            // "DCIM/Voice Lock Saver/" through the LIKE wildcards.
            videoselectionArg = "%" + Environment.DIRECTORY_DCIM + "/Voice Lock Saver" + "%"
        } else {
            // Before Q, the full external storage root is prefixed, because _data holds absolute
            // paths.
            videoselectionArg =
                "%" + Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DCIM + "/Voice Lock Saver" + "%"
        }

        val videoselectionArgs = arrayOf<String?>(videoselectionArg)
        val Videosortorder = MediaStore.Video.VideoColumns.DATE_ADDED + " DESC"
        try {
            val cursor = contentResolver.query(contentUri,
                projectionVideo,
                VideosourceSelection,
                videoselectionArgs,
                Videosortorder)
            // use closes the cursor even if a row throws; a null cursor yields an empty list.
            cursor.use { cursor ->
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val videoId = cursor.getInt(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media._ID))

                        val filename = cursor
                            .getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))

                        val filePath = cursor
                            .getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))

                        // Builds the item URI by appending the row _ID to the external video
                        // collection; for _ID 42 this is that collection URI with "/42" on the
                        // end.
                        val itemUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            videoId.toLong())

                        // A bad row is logged and skipped, so one failure does not drop the rest
                        // of the list.
                        try {
                            val file = File(filePath)
                            if (file.exists()) {
                                if (filePath.endsWith(".mp4")) {
                                    val model = WAImageModel(filePath)
                                    model.originalUri = itemUri
                                    model.fileName = filename
                                    videoList.add(model)
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return videoList
    }

    /**
     * The image counterpart of getDownloadedStatus: same folder filter, order and existence check,
     * but queried on the Images collection and with no extension filter.
     */
    fun getDownloadedStatusImage(): ArrayList<WAImageModel> {
        val statusList: ArrayList<WAImageModel> = ArrayList<WAImageModel>()
        val contentUri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf<String?>(MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.SIZE)

        val sourceSelection: String?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sourceSelection = "relative_path like ? "
        } else {
            sourceSelection = "_data like ? "
        }

        // specify folder
        val selectionArg: String

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selectionArg = "%" + Environment.DIRECTORY_DCIM + "/Voice Lock Saver" + "%"
        } else {
            selectionArg =
                "%" + Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DCIM + "/Voice Lock Saver" + "%"
        }

        val selectionArgs = arrayOf<String?>(selectionArg)
        val sortOrder = MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"
        try {
            val cursor: Cursor? = contentResolver.query(contentUri, projection, sourceSelection, selectionArgs, sortOrder)

            cursor.use { cursor ->
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val imageId = cursor
                            .getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))

                        val filename = cursor
                            .getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))

                        val filePath = cursor
                            .getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))

                        // The content URI comes from the image collection plus the row _ID, and
                        // becomes originalUri for deletes and pre-Q shares.
                        val itemUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            imageId.toLong())
                        try {
                            val file = File(filePath)

                            if (file.exists()) {
                                val model = WAImageModel(filePath)
                                model.originalUri = itemUri
                                model.fileName = filename
                                statusList.add(model)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return statusList
    }

    /**
     * Syncs the current item and the button with what is saved on disk. It needs file, position
     * and binding to be set, and runs a MediaStore query on each call.
     */
    private fun refreshDownloadState() {

        var isVideo = ((file!!.absolutePath.endsWith(".mp4")
                || file!!.absolutePath.endsWith("mkv")
                || file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("mov")
                || file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("gif")
                || file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("3gp")
                || file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("avi")
                || file!!.absolutePath.lowercase(Locale.getDefault()).endsWith("flv")))

        // The extension of the current file picks which collection is searched, so an image is
        // never matched against saved videos.
        if (isVideo) {
            var getDownloadedStatus = getDownloadedStatus()
            run {
                var i = 0
                val size = getDownloadedStatus.size
                while (i < size) {
                    val filnameFromOffline = getDownloadedStatus[i].fileName
                    val filenameFromStatus = waImageModelArrayList[position].fileName
                    // A saved name matches when it contains the status name, so "abc.mp4" matches
                    // a saved "abc.mp4". The loop does not stop at a match, so the last match in
                    // the newest-first list, the oldest copy, sets originalUri.
                    if (filnameFromOffline.contains(filenameFromStatus)) {
                        waImageModelArrayList[position].isAvailOffline = true
                        waImageModelArrayList[position].originalUri = getDownloadedStatus[i].originalUri
                    }
                    i++
                }
            }
        } else {
            var getDownloadedStatusImage = getDownloadedStatusImage()
            var i = 0
            val size = getDownloadedStatusImage.size
            while (i < size) {
                val filnameFromOffline = getDownloadedStatusImage[i].fileName
                val filenameFromStatus = waImageModelArrayList[position].fileName
                if (filnameFromOffline.contains(filenameFromStatus)) {
                    waImageModelArrayList[position].isAvailOffline = true
                    waImageModelArrayList[position].originalUri = getDownloadedStatusImage[i].originalUri
                }
                i++
            }
        }

        // The button mode depends on whether the sOfflinePath file exists, not on the MediaStore
        // match above; the match only supplies originalUri.
        if (File(waImageModelArrayList[position].sOfflinePath).exists() == false) {
            binding.imgDelete.setImageResource(R.drawable.ic_downloade)
            binding.txtDelete.setText(resources.getString(R.string.down_btn))
            binding.imgDelete.setTag(R.drawable.ic_downloade)
            availableOffline = false

        } else {
            // The original URI found by the scan, or the one left from an earlier save, becomes
            // the delete target.
            originalUri = waImageModelArrayList[position].originalUri
            availableOffline = true
            binding.imgDelete.setImageResource(R.drawable.ic_delete)
            binding.txtDelete.setText(resources.getString(R.string.del_btn))
            binding.imgDelete.setTag(R.drawable.ic_delete)
        }
    }

    /**
     * Each back press, from the toolbar, the back button or imgBack, increments the shared click
     * counter before closing.
     */
    override fun onBackPressed() {
        MyApplication.clickCount++
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow takes the same path as back, so it is counted too; the item is
            // still passed on to super.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Static list shared between the launching screens and this activity; the pager adapter
         * and every index lookup here read it directly, and changes made here persist after the
         * activity finishes.
         */
        @JvmField
        var waImageModelArrayList: ArrayList<WAImageModel> = ArrayList<WAImageModel>()
    }
}
