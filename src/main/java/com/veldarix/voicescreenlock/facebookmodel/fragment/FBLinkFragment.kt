/*
 * Lets the user paste or type a Facebook link and start a download for it, shows a short help
 * list, and lists the videos already saved in a folder on external storage in a two-column grid.
 * onCreateView stores the host activity in the shared companion context and binds the views.
 * setupUi then builds the help list, the dialogs and the save folder, loads the grid once, and
 * wires the download button. onResume reloads the grid and may fill the field from the clipboard.
 * Views, the folder, the video list and its adapter live in the companion object, so every
 * instance shares the ones bound most recently.
 */
package com.veldarix.voicescreenlock.facebookmodel.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.facebookmodel.activity.FBMainActivity
import com.veldarix.voicescreenlock.facebookmodel.adapter.AdapterWtsHelps
import com.veldarix.voicescreenlock.facebookmodel.adapter.VideoListAdapter
import com.veldarix.voicescreenlock.facebookmodel.model.ModelVideoFB
import com.veldarix.voicescreenlock.facebookmodel.utils.FbVideoDownloader
import com.veldarix.voicescreenlock.utils.RequestHandler
import com.veldarix.voicescreenlock.whtsapp.model.ModelHelp
import org.json.JSONArray
import org.json.JSONException
import java.io.File
import kotlin.jvm.JvmStatic

class FBLinkFragment : Fragment() {

    /**
     * These view fields stay null until initViews runs from onCreateView, so every method that
     * dereferences them with !! must run after that.
     */
    var rv_helps: RecyclerView? = null
    var rtDownload: RelativeLayout? = null
    var arrayList: ArrayList<ModelHelp>? = null
    var adapterWtsHelps: AdapterWtsHelps? = null
    var imgDown: ImageView? = null
    /**
     * Built in setupUi as an untitled dialog that cannot be cancelled, then handed to each
     * FbVideoDownloader started from the download button.
     */
    var ddialog: Dialog? = null
    var progressDialog: ProgressDialog? = null
    /**
     * Fills both the instance view fields and the companion ones (editText, rvFbVideo,
     * fb_novideo), so the companion fields always point into the view inflated last.
     */
    private fun initViews(v:View) {
        editText = v.findViewById(R.id.et_search)
        rvFbVideo = v.findViewById(R.id.rvFbVideo)
        fb_novideo = v.findViewById(R.id.fb_novideo)
        rv_helps = v.findViewById(R.id.rv_helps)
        rtDownload = v.findViewById(R.id.rtDownload)
        imgDown = v.findViewById(R.id.imgDown)

    }

    /**
     * Holds the last URL copied in from the clipboard. Its starting text never equals a URL, so
     * the first Facebook link found is always pasted.
     */
    var lastItemDownloaded: String = "last item downloaded"

    // Puts a copied Facebook link from the clipboard into the search field
    private fun checkClipboard() {
        val clipboard =
            FBLinkFragment.context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only plain-text clips are read, and only the first item of the clip is used.
        if (clipboard.hasPrimaryClip() && clipboard.primaryClipDescription!!
                .hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
        ) {
            val item = clipboard.primaryClip!!.getItemAt(0)
            val pasteData: CharSequence = item?.text.toString()
            // matches() must cover the whole string, so the clip must start with the prefix.
            // Because (.*) does not cross line breaks, a clip that spans several lines is ignored.
            if (Regex("https://www.facebook.com/(.*)").matches(pasteData)) {
                // Strips leading and trailing whitespace and control characters that the regex let
                // through, for example a trailing newline.
                val url = pasteData.trim { it <= ' ' }.toString()
                // Keeps the same clip from being pasted again on every resume after the user has
                // cleared or edited the field.
                if (lastItemDownloaded != url) {
                    lastItemDownloaded = url
                    editText!!.setText(url)
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private fun setupUi() {
        loadHelpItems()
        // Both branches give the button the same background, icon and white tint, so the button
        // looks the same whether or not the field has text.
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            @SuppressLint("UseCompatLoadingForDrawables")
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    rtDownload!!.setBackgroundResource(R.drawable.insata_circle)
                    imgDown!!.setImageDrawable(FBLinkFragment.context!!.resources.getDrawable(R.drawable.ic_downloade))
                    imgDown!!.imageTintList =
                        ColorStateList.valueOf(FBLinkFragment.context!!.resources.getColor(R.color.white))
                } else {
                    rtDownload!!.setBackgroundResource(R.drawable.insata_circle)
                    imgDown!!.setImageDrawable(FBLinkFragment.context!!.resources.getDrawable(R.drawable.ic_downloade))
                    imgDown!!.imageTintList =
                        ColorStateList.valueOf(FBLinkFragment.context!!.resources.getColor(R.color.white))
                }
            }
        })
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setMessage("Fetching video....")
        progressDialog!!.setCancelable(false)
        progressDialog!!.isIndeterminate = true

        ddialog = Dialog(context!!)
        ddialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        ddialog!!.setCancelable(false)
        ddialog!!.setContentView(R.layout.dialog_view_download_fb)
        // Builds the path from the external storage root, MyApplication.APP_FOLDER and
        // MyApplication.FB_FOLDER. It must be set before loadSavedVideos below, which dereferences
        // mydir with !!.
        mydir =
            File("${Environment.getExternalStorageDirectory()}${File.separator}${MyApplication.APP_FOLDER}${File.separator}${MyApplication.FB_FOLDER}${File.separator}")
        if (!mydir!!.exists()) {
            mydir!!.mkdirs()
        }

        loadSavedVideos()

        rtDownload!!.setOnClickListener {
            // Checks in order: an empty field is rejected, a link containing "story" goes to the
            // other pager page, and only after that are the network and link prefix checked.
            if (editText!!.text.toString() == "") {
                editText!!.error = "Empty Value Not Allowed"
            } else {
                // The test is a plain substring match anywhere in the text, so any link containing
                // "story" is handed to FBHomeFragment and the pager moves to page 1. The field is
                // then cleared.
                if (editText!!.text.toString().contains("story")) {
                    FBHomeFragment.getUrlfromUrlDownload(editText!!.text.toString())
                    FBMainActivity.vpViewPager!!.currentItem = 1
                    editText!!.setText("")
                } else {
                    if (!RequestHandler.isNetworkConnected(this@FBLinkFragment.activity!!)) {
                        Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show()
                    } else {
                        try {
                            val array =
                                JSONArray("[\n\"https://www.facebook.com/\",\n\"https://fb.watch/\"\n]")
                            for (i in 0 until array.length()) {
                                val label = array.getString(i)
                                val regexp = "$label(.*)"
                                if (editText!!.text.toString().matches(regexp.toRegex())) {
                                    FbVideoDownloader(
                                        this@FBLinkFragment.context!!,
                                        editText!!.text.toString(),
                                        ddialog!!
                                    ).DownloadVideo()
                                    // Leaves the listener after the first matching prefix, so only
                                    // one download starts and the "Invalid link" toast below is
                                    // skipped.
                                    return@setOnClickListener
                                }
                            }
                            Toast.makeText(activity, "Invalid link", Toast.LENGTH_SHORT).show()
                        } catch (e: JSONException) {
                            Toast.makeText(activity, "Something is wrong", Toast.LENGTH_SHORT)
                                .show()
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the help list from scratch on each call, using two fixed entries that share one
     * image and are shown in a vertical list.
     */
    fun loadHelpItems() {
        arrayList = ArrayList<ModelHelp>()
        rv_helps!!.setHasFixedSize(true)
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(FBLinkFragment.context)
        rv_helps!!.layoutManager = layoutManager
        arrayList!!.add(
            ModelHelp(
                getString(R.string.facebook_help_details1),
                R.drawable.facebbok_help_one,
                getString(R.string.facebook_help1)
            )
        )
        arrayList!!.add(
            ModelHelp(
                getString(R.string.facebook_help_details2),
                R.drawable.facebbok_help_one,
                getString(R.string.facebook_help2)
            )
        )
        adapterWtsHelps = AdapterWtsHelps(arrayList!!)
        rv_helps!!.adapter = adapterWtsHelps
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records this fragment as the one returned by getInstance, so that call returns whichever
        // instance ran onCreate last.
        instance = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_link, container, false)
        // Must come before setupUi and checkClipboard, which read the shared context through !!.
        FBLinkFragment.context = activity
        initViews(view)
        setupUi()
        return view
    }

    override fun onResume() {
        super.onResume()
        loadSavedVideos()
        try {
            // Exceptions from reading the clipboard are caught and printed, so they never stop
            // onResume.
            checkClipboard()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call reloads the whole folder and replaces the layout manager and adapter, so files
     * added or removed since the last call show up. An empty result hides the grid and shows the
     * no-video view.
     */
    fun loadSavedVideos() {
        modelVideoFBArrayList = ArrayList<ModelVideoFB>()
        modelVideoFBArrayList!!.clear()
        val userVideos: ArrayList<ModelVideoFB>? = loadVideos(mydir!!)
        modelVideoFBArrayList = userVideos
        // loadVideos always returns a list, possibly empty, so this size check does not fail on an
        // empty folder.
        if((modelVideoFBArrayList as ArrayList<ModelVideoFB>).size > 0) {
            rvFbVideo!!.visibility = View.VISIBLE
            fb_novideo!!.visibility = View.GONE
        } else {
            rvFbVideo!!.visibility = View.GONE
            fb_novideo!!.visibility = View.VISIBLE
        }

        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(FBLinkFragment.context, 2)
        rvFbVideo!!.layoutManager = layoutManager
        rvFbVideo!!.setHasFixedSize(true)
        // The adapter receives this fragment along with the freshly loaded list.
        dataVideoAdapter = VideoListAdapter(
            FBLinkFragment.context!!,
            this,
            modelVideoFBArrayList!!
        )
        rvFbVideo!!.adapter = dataVideoAdapter
        dataVideoAdapter!!.notifyDataSetChanged()
    }

    companion object {
        /**
         * Set to the host activity in onCreateView and shared by every instance. The clipboard
         * check, the text watcher and both lists read it through !!.
         */
        var context: Context? = null
        private var instance: FBLinkFragment? = null
        @JvmStatic
        fun getInstance(): FBLinkFragment? {
            return instance
        }

        /**
         * The list the grid adapter shows. Each call to loadSavedVideos replaces it with a new
         * list.
         */
        var modelVideoFBArrayList: ArrayList<ModelVideoFB>? = null
        var videos: ArrayList<ModelVideoFB>? = null
        var mydir: File? = null
        @JvmField
        var dataVideoAdapter: VideoListAdapter? = null
        var fb_novideo: LinearLayout? = null
        var rvFbVideo: RecyclerView? = null

        @SuppressLint("StaticFieldLeak")
        @JvmField
        public var editText: EditText? = null

        /**
         * Stores the given position under the "position" key in the new fragment's arguments.
         */
        fun newInstance(position: Int): FBLinkFragment {
            val fragmentFirst = FBLinkFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragmentFirst.arguments = args
            return fragmentFirst
        }

        fun newInstance(): FBLinkFragment {
            val fragmentFirst = FBLinkFragment()
            val args = Bundle()
            fragmentFirst.arguments = args
            return fragmentFirst
        }

        /**
         * Lists only the direct entries of the folder, with no recursion. listFiles returns null
         * when the folder is missing or unreadable, and the result is then an empty list. The
         * extension test is case-sensitive, so "clip.MP4" is skipped. The result is also stored in
         * the shared videos field.
         */
        private fun loadVideos(mydir: File): ArrayList<ModelVideoFB>? {
            videos = ArrayList<ModelVideoFB>()
            val fileArray = mydir.listFiles()
            if (fileArray != null) {
                for (i in fileArray.indices) {
                    val file = fileArray[i]
                    val filepath = file.path
                    if (filepath.endsWith(".mp4") || filepath.endsWith(".3gp") || filepath.endsWith(".ogg") || filepath.endsWith(
                            ".wmv"
                        ) || filepath.endsWith(".webm") || filepath.endsWith(".flv") || filepath.endsWith(
                            ".mkv"
                        ) || filepath.endsWith(".avi") || filepath.endsWith(".mpeg") || filepath.endsWith(
                            ".vob"))
                            {
                        val modelVideo = ModelVideoFB()
                        modelVideo.name = file.name
                        modelVideo.path = file.path
                        (videos as ArrayList<ModelVideoFB>).add(modelVideo)
                    }
                }
            }
            return videos
        }
    }
}
