/*
 * Turns an Instagram post, reel or TV link into files in the app's Instagram folder and lists the
 * saved posts from a local SQLite table. A link typed into the field, or taken from the clipboard,
 * goes to getPostInfo. getPostInfo fetches JSON through APIClient.serverUrl and parses it into the
 * shared currentPost and its ModelMedia items. downloadFile then fetches each item with
 * PRDownloader, and saveDownloadedPost writes the post row when the position passes the last item.
 * refreshPosts and loadSavedPosts rebuild postList and the static modelMediaArrayList that both
 * adapters read. bindViews must run before init and every other method, because they dereference
 * its views with !!.
 */
package com.veldarix.voicescreenlock.insatgrammodel.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.activity.SocialDownloaderActivity
import com.veldarix.voicescreenlock.twitter.adapter.AdapterTwitterHelps
import com.veldarix.voicescreenlock.retrofit.APIClient
import com.veldarix.voicescreenlock.insatgrammodel.adapter.AdapterInstaGridPost
import com.veldarix.voicescreenlock.insatgrammodel.adapter.AdapterInstaPost
import com.veldarix.voicescreenlock.insatgrammodel.databases.DataBaseHelper
import com.veldarix.voicescreenlock.insatgrammodel.instagramdialogs.DialogInstaDownloadProgress
import com.veldarix.voicescreenlock.insatgrammodel.instagramdialogs.DialogInstaProgress
import com.veldarix.voicescreenlock.insatgrammodel.instagramdialogs.DialogInstagDownload
import com.veldarix.voicescreenlock.insatgrammodel.model.ModelMedia
import com.veldarix.voicescreenlock.insatgrammodel.model.ModelPosts
import com.veldarix.voicescreenlock.insatgrammodel.support.ServiceClipBoard
import com.veldarix.voicescreenlock.whtsapp.model.ModelHelp
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.downloader.Progress
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.TextHttpResponseHandler
import cz.msebera.android.httpclient.Header
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.nio.charset.StandardCharsets
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SaverInstaActivity : AppCompatActivity() {
    /**
     * One client serves every getPostInfo request; the activity does not cancel requests on pause
     * or destroy.
     */
    private val httpClient = AsyncHttpClient()
    var imgDown: ImageView? = null
    var txtHelp: TextView? = null
    var txtSettings: TextView? = null
    var txtHome: TextView? = null
    var vwDownload: View? = null
    var vwSetting: View? = null
    var vwhelp: View? = null
    /**
     * Holds the trimmed link last handled, so checkClipboardLink fills the field only when the
     * clipboard holds a different link. The starting text is not a URL, so it never equals a
     * copied link.
     */
    var lastItemDownloaded = "last item downloaded"
    /**
     * Set in onResume before loadSavedPosts reads it. Its path matches the one getFolderPath
     * builds, but this one does not create the folder.
     */
    var instaPath: String? = null
    /**
     * Created and shown in onSuccess before downloadFile runs. The progress listener dereferences
     * it with !!, so it must exist before any download starts.
     */
    var dialogInstaDownloadProgress: DialogInstaDownloadProgress? = null
    var editPostLink: EditText? = null

    private lateinit var instagramIcon: ImageView
    private lateinit var downloadButton: RelativeLayout
    private var homeTab: RelativeLayout? = null
    private var settingsTab: RelativeLayout? = null
    private var helpButton: RelativeLayout? = null
    private var backPressed = false
    /**
     * One instance is reused for every fetch. onSuccess overwrites its fields one by one, so a key
     * missing from a response leaves that field as the previous post set it.
     */
    private var currentPost = ModelPosts()
    private var progressDialog: DialogInstaProgress? = null
    private var downloadDialog: DialogInstagDownload? = null
    private var postAdapter: AdapterInstaPost? = null
    /**
     * Rebuilt by loadSavedPosts and refreshPosts. Adapters made in changeAdapter hold this list
     * object.
     */
    private var postList = ArrayList<ModelPosts>()
    /**
     * Opened from a new DataBaseHelper for each read or write and closed at the end of that
     * method.
     */
    private var database: SQLiteDatabase? = null
    /**
     * 0 selects the linear AdapterInstaPost list. Any other value selects the 3-column
     * AdapterInstaGridPost grid, which init picks at start.
     */
    private var adapterMode = 0
    private var clipboardManager: ClipboardManager? = null
    private val helpItems = ArrayList<ModelHelp>()
    private var helpAdapter: AdapterTwitterHelps? = null

    companion object {
        @JvmField
        var rv_Posts: RecyclerView? = null
        var adapterInstaGridPost: AdapterInstaGridPost? = null

        @JvmField
        var recyclehelp: RecyclerView? = null
        var llt_no_media: LinearLayout? = null

        @JvmField
        var lltdownload: LinearLayout? = null

        @JvmField
        var llthowtouse: LinearLayout? = null

        /**
         * Every post's media in postList order, flattened. The grid adapter receives this list,
         * and refreshPosts clears and refills it.
         */
        var modelMediaArrayList = ArrayList<ModelMedia>()

        /**
         * Returns false at the first permission not granted. It returns true when context is null
         * or no permissions are passed. Each entry must be non-null, because of the !!.
         */
        fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
            if (context != null) {
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission!!) != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
            return true
        }
    }


    /**
     * Finishing after the start takes this screen off the back stack, so leaving never returns
     * here.
     */
    private fun openSocialDownloader() {
        val intent = Intent(this, SocialDownloaderActivity::class.java)
        startActivity(intent)
        finish()
    }


    /**
     * The order matters: the locale and window flags are set before setContentView, views are
     * bound before init, and PRDownloader is initialised before a clipboard link from the service
     * can start a download.
     */
    @RequiresApi(19)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the VM policy with one that has no detections, so VM checks such as file URI
        // exposure no longer apply to the process.
        val policy = StrictMode.VmPolicy.Builder().build()
        StrictMode.setVmPolicy(policy)
        clipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        setTheme(R.style.InstaAppTheme)
        val res = this.resources
        val dm = res.displayMetrics
        val conf = res.configuration
        // The language is always "en". The "-r" replacement would turn a resource-style tag such
        // as "pt-rBR" into "pt-BR", but "en" passes through unchanged. English resources are
        // applied before layout inflation.
        var s = "en"
        var language = s.lowercase(Locale.ROOT)
        conf.setLocale(Locale.forLanguageTag(language.replace("-r", "-")))
        res.updateConfiguration(conf, dm)

        FullScreencall()
        setContentView(R.layout.activity_saver_insta)
        MyApplication.instance!!.EventRegister("load_SaverInstaActivity", Bundle())
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        bindViews()

        init()
        // A missing preference reads as true, so ServiceClipBoard runs until the user turns auto
        // download off.
        if (sharedPref.getBoolean("auto_download", true)) {
            startAutoDownloadService()
        } else {
            stopAutoDownloadService()
        }
        // With its database enabled, PRDownloader keeps download records between runs.
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .build()
        PRDownloader.initialize(applicationContext, config)
        val extras = intent.extras
        if (extras != null) {
            // An intent from ServiceClipBoard marked from_service downloads the copied link at
            // once instead of only filling the field.
            if (extras.getBoolean("from_service", false)) {
                if (sharedPref.getBoolean("auto_download", true)) {
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    if (clipboard.hasPrimaryClip() && clipboard.primaryClipDescription!!.hasMimeType(
                            MIMETYPE_TEXT_PLAIN
                        )
                    ) {
                        val item = clipboard.primaryClip!!.getItemAt(0)
                        val str = item?.text.toString()
                        val instagramPatternPost =
                            ("https://www.instagram.com/p/(.*)").toRegex()
                        if (instagramPatternPost.matches(str)) {
                            try {
                                getPostInfo(getUrlWithoutParameters(str.trim { it <= ' ' }))
                                // Recorded after the request starts, so the onResume clipboard
                                // check does not put the same link back into the field.
                                lastItemDownloaded = str.trim { it <= ' ' }
                            } catch (ignore: Exception) {
                                ignore.printStackTrace()
                            }
                        }
                    }
                }
            }
        }

        // The toolbar back icon takes the same path as the system back key.
        val ivBack = findViewById<View>(R.id.ivBack)
        ivBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Builds the two-item help list, starts in grid mode and marks the download tab as selected.
     * changeAdapter(1) also reads the posts table through refreshPosts.
     */
    private fun init() {
        recyclehelp!!.layoutManager = LinearLayoutManager(this)
        helpItems.clear()
        helpItems.add(
            ModelHelp(
                "", R.drawable.img_info_one, getString(R.string.help1)
            )
        )
        helpItems.add(
            ModelHelp(
                "", R.drawable.img_info_two, getString(R.string.help2)
            )
        )
        helpAdapter = AdapterTwitterHelps(helpItems)
        recyclehelp!!.setAdapter(helpAdapter)
        changeAdapter(1)
        deactivateTabs()
        vwDownload!!.setBackgroundColor(resources.getColor(R.color.tab_txt_enable))
        txtHome!!.setTextColor(
            ContextCompat.getColor(applicationContext, R.color.tab_txt_enable)
        )
        // Reapplies the current adapterMode, which builds a new adapter and reloads posts from the
        // database.
        homeTab!!.setOnClickListener {
            MyApplication.clickCount++
            deactivateTabs()
            vwDownload!!.setBackgroundColor(resources.getColor(R.color.tab_txt_enable))
            txtHome!!.setTextColor(
                ContextCompat.getColor(applicationContext, R.color.tab_txt_enable)
            )
            changeAdapter(adapterMode)
        }

        instagramIcon.setOnClickListener {
            // Returns null when the Instagram app is not installed; in that case the site opens in
            // a browser instead.
            val appIntent = packageManager.getLaunchIntentForPackage("com.instagram.android")
            if (appIntent == null) {
                val webIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/"))
                startActivity(webIntent)
            } else {
                startActivity(appIntent)
            }
        }

        // Only recolours the tab and gives rv_Posts a linear layout manager; the adapter it shows
        // stays the same.
        settingsTab!!.setOnClickListener {
            MyApplication.clickCount++

            deactivateTabs()
            vwSetting!!.setBackgroundColor(resources.getColor(R.color.Home_colorTab))
            txtSettings!!.setTextColor(
                ContextCompat.getColor(applicationContext, R.color.Home_colorTab)
            )
            rv_Posts!!.layoutManager = LinearLayoutManager(this)
        }
        // Refills helpItems in place. helpAdapter was built on this same list, so putting it into
        // rv_Posts shows the two help entries.
        helpButton!!.setOnClickListener {
            MyApplication.clickCount++

            deactivateTabs()
            vwhelp!!.setBackgroundColor(resources.getColor(R.color.tab_txt_enable))
            txtHelp!!.setTextColor(
                ContextCompat.getColor(applicationContext, R.color.tab_txt_enable)
            )
            rv_Posts!!.layoutManager = LinearLayoutManager(this)
            helpItems.clear()
            helpItems.add(
                ModelHelp(
                    "", R.drawable.img_info_one, getString(R.string.help1)
                )
            )
            helpItems.add(
                ModelHelp(
                    "", R.drawable.img_info_two, getString(R.string.help2)
                )
            )
            rv_Posts!!.adapter = helpAdapter!!
        }
        // An empty field only shows the invalid-link toast. A link with illegal URI characters,
        // such as a space, throws URISyntaxException in getUrlWithoutParameters and gets the same
        // toast. Other exceptions are only logged.
        downloadButton!!.setOnClickListener {
            MyApplication.clickCount++

            try {
                if (editPostLink!!.text.toString().length == 0) {
                    urlNotValid()
                } else getPostInfo(getUrlWithoutParameters(editPostLink!!.text.toString()))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                urlNotValid()
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }

        // Only the button background depends on the text. Both branches set the same icon and
        // white tint.
        editPostLink!!.addTextChangedListener(object : TextWatcher {
            @SuppressLint("UseCompatLoadingForDrawables")
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {

                    downloadButton.setBackgroundResource(R.drawable.background_download_btn_active)
                    imgDown!!.setImageDrawable(
                        applicationContext.resources
                            .getDrawable(R.drawable.instagram_download)
                    )
                    imgDown!!.imageTintList = ColorStateList.valueOf(
                        applicationContext.resources.getColor(R.color.white)
                    )
                } else {
                    downloadButton.setBackgroundResource(R.drawable.insata_circle)
                    imgDown!!.setImageDrawable(
                        applicationContext.resources
                            .getDrawable(R.drawable.instagram_download)
                    )
                    imgDown!!.imageTintList = ColorStateList.valueOf(
                        applicationContext.resources.getColor(R.color.white)
                    )
                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int,
                count: Int
            ) {
            }
        })
    }

    /**
     * Also fills the companion's static views, so they point at this instance. rtdownload (home
     * tab) and rtDownload (download button) are different ids.
     */
    private fun bindViews() {
        imgDown = findViewById(R.id.imgDown)
        homeTab = findViewById(R.id.rtdownload)
        settingsTab = findViewById(R.id.rtSettings)
        helpButton = findViewById(R.id.rthelp)
        downloadButton = findViewById<RelativeLayout>(R.id.rtDownload)
        txtHome = findViewById(R.id.tvHome)
        txtSettings = findViewById(R.id.tvSettings)
        txtHelp = findViewById(R.id.tvHelp)
        editPostLink = findViewById(R.id.etPostlink)
        rv_Posts = findViewById(R.id.rlvPosts)
        llt_no_media = findViewById(R.id.noMedia)
        instagramIcon = findViewById(R.id.ivInstagram)
        vwDownload = findViewById(R.id.vw_download)
        vwSetting = findViewById(R.id.vw_setting)
        vwhelp = findViewById(R.id.vwHelp)
        recyclehelp = findViewById(R.id.rlhelps)
        llthowtouse = findViewById(R.id.liner_how_to_us)
        lltdownload = findViewById(R.id.liner_download)
    }

    /**
     * Does not call super. Leaving always goes through openSocialDownloader, which finishes this
     * activity.
     */
    override fun onBackPressed() {
        MyApplication.clickCount++
        openSocialDownloader()
        backPressed = true
    }

    /**
     * Starts ServiceClipBoard; onCreate calls this or stopAutoDownloadService according to the
     * auto_download preference.
     */
    fun startAutoDownloadService() {
        val intent = Intent(this@SaverInstaActivity, ServiceClipBoard::class.java)
        startService(intent)
    }

    fun stopAutoDownloadService() {
        val intent = Intent(this@SaverInstaActivity, ServiceClipBoard::class.java)
        stopService(intent)
    }

    /**
     * For request code 1, only the first grant result is examined, however many permissions were
     * asked for. If it was denied, the activity finishes.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            if (grantResults.isNotEmpty()) {
                for (permission in permissions) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Dialogs are dismissed before super.onDestroy so their windows do not outlive the activity.
     */
    override fun onDestroy() {
        dismissProgressDialog()
        dismissDownloadProgressDialog()
        super.onDestroy()
    }


    @RequiresApi(19)
    override fun onResume() {
        super.onResume()
        // No clipboard check while the fetch dialog is showing, so a link is not put into the
        // field during a request.
        if (progressDialog == null || !progressDialog!!.isShowing) {
            try {
                checkClipboardLink()
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }
        val folder_main = MyApplication.APP_FOLDER
        val f = MyApplication.INSTA_FOLDER
        // External storage root, then the app folder, then the Instagram folder; loadSavedPosts
        // checks this folder's contents.
        instaPath = Environment.getExternalStorageDirectory().toString() + "/" + folder_main + "/" + f
        com.veldarix.voicescreenlock.utils.Log.i("SaverInstaActivty onResume", instaPath!!)
        // Asks the media scanner to index the folder path so downloaded files reach the gallery.
        scanMediaFile(instaPath!!)
        try {
            loadSavedPosts()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // MyApplication.runningActivity holds this instance from the time it is resumed.
        MyApplication.runningActivity = this
    }


    /**
     * Rebuilds the help list, then reads every saved post newest first. It removes rows whenever
     * the download folder exists but holds no files. It ends with changeAdapter, whose
     * refreshPosts reads the table again. The lists filled here are therefore replaced at once by
     * the pruned contents.
     */
    @SuppressLint("Range")
    @RequiresApi(19)
    fun loadSavedPosts() {
        recyclehelp!!.layoutManager = LinearLayoutManager(this)
        helpItems.clear()
        helpItems.add(
            ModelHelp(
                "", R.drawable.img_info_one, getString(R.string.help1)
            )
        )
        helpItems.add(
            ModelHelp(
                "", R.drawable.img_info_two, getString(R.string.help2)
            )
        )
        helpAdapter = AdapterTwitterHelps(helpItems)
        recyclehelp!!.adapter = helpAdapter
        helpAdapter!!.notifyDataSetChanged()
        // New list objects are assigned here, not cleared in place. Adapters built earlier keep
        // the old lists until changeAdapter below makes new ones.
        modelMediaArrayList = ArrayList()
        postList = ArrayList<ModelPosts>()
        postList.clear()
        modelMediaArrayList.clear()
        database = DataBaseHelper(this).writableDatabase


        var cursor: Cursor? = null
        cursor = database!!.rawQuery("SELECT * FROM posts ORDER BY time DESC", null)
        while (cursor.moveToNext()) {
            val pm = ModelPosts()
            pm.s_id = cursor.getString(cursor.getColumnIndex("id"))
            pm.s_profile_pic_url = cursor.getString(cursor.getColumnIndex("profile_pic_url"))
            pm.s_username = cursor.getString(cursor.getColumnIndex("username"))
            // Captions are stored Base64-encoded by saveDownloadedPost and decoded back to UTF-8
            // text here.
            val capData = Base64.decode(
                cursor.getString(cursor.getColumnIndex("caption")), Base64.DEFAULT
            )
            pm.s_caption = String(capData, StandardCharsets.UTF_8)
            val gson = GsonBuilder().create()
            pm.modelMediaArrayList = gson.fromJson(
                    cursor.getString(cursor.getColumnIndex("media")), SavedPostMediaListType().type
                )
            // An empty download folder means the saved posts are gone, so the entry is dropped
            val files = File(instaPath).listFiles()
            // listFiles returns null when the folder does not exist or cannot be read; rows are
            // then kept. The same folder is checked for every row, so an empty folder deletes all
            // of them. The last row read decides which views stay visible. With no rows,
            // visibility is left as it was.
            if (files != null && files.isEmpty()) {
                com.veldarix.voicescreenlock.utils.Log.i("SaverInstaActivty loadDing", instaPath + "no file")
                database = DataBaseHelper(MyApplication.context).writableDatabase
                val s_id = pm.s_id
                database!!.execSQL("DELETE FROM posts WHERE id = ?", arrayOf<Any?>(s_id))
                rv_Posts!!.visibility = View.GONE
                lltdownload!!.visibility = View.GONE
                recyclehelp!!.visibility = View.VISIBLE
                llthowtouse!!.visibility = View.VISIBLE
            } else {
                com.veldarix.voicescreenlock.utils.Log.i("SaverInstaActivty loadDing", instaPath + "has file")
                postList.add(pm)
                modelMediaArrayList.addAll(pm.modelMediaArrayList)
                rv_Posts!!.visibility = View.VISIBLE
                recyclehelp!!.visibility = View.GONE
                llthowtouse!!.visibility = View.GONE
                lltdownload!!.visibility = View.VISIBLE
            }
        }
        cursor.close()
        database!!.close()
        // changeAdapter builds a new adapter for the current mode over the new lists before the
        // matching notify below.
        changeAdapter(adapterMode)
        if (adapterMode == 0) {
            postAdapter!!.notifyDataSetChanged()
        } else {
            adapterInstaGridPost!!.notifyDataSetChanged()
        }
    }

    /**
     * Fills the field with a copied post, reel or TV link, but does not fetch it. Setting the text
     * fires the TextWatcher, which restyles the download button. The link is trimmed before it is
     * compared and stored.
     */
    private fun checkClipboardLink() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard.hasPrimaryClip() && clipboard.primaryClipDescription?.hasMimeType(
                MIMETYPE_TEXT_PLAIN
            ) == true
        ) {
            val item = clipboard.primaryClip!!.getItemAt(0)
            val sharedLink = item?.text.toString()
            val instagramPatternPost =
                ("https://www.instagram.com/p/(.*)").toRegex()
            val instagramPatternReel = ("https://www.instagram.com/reel/(.*)").toRegex()
            val instagramPatternTV = ("https://www.instagram.com/tv/(.*)").toRegex()
            if (instagramPatternPost.matches(sharedLink) || instagramPatternReel.matches(
                    sharedLink
                ) || instagramPatternTV.matches(sharedLink)
            ) {
                if (lastItemDownloaded != sharedLink.trim { it <= ' ' }) {
                    lastItemDownloaded = sharedLink.trim { it <= ' ' }
                    editPostLink!!.setText(sharedLink.trim { it <= ' ' })
                }
            }
        }
    }


    /**
     * Same row decoding as loadSavedPosts but with no folder check. The lists are cleared and
     * refilled in place, so adapters holding them see the new rows. The adapter for the current
     * adapterMode must already exist, because it is notified with !!.
     */
    private fun refreshPosts() {
        postList.clear()
        modelMediaArrayList.clear()
        database = DataBaseHelper(this).writableDatabase
        val c = database!!.rawQuery("SELECT * FROM posts ORDER BY time DESC", null)
        while (c.moveToNext()) {
            val pm = ModelPosts()
            pm.s_id = c.getString(c.getColumnIndex("id"))
            pm.s_profile_pic_url = c.getString(c.getColumnIndex("profile_pic_url"))
            pm.s_username = c.getString(c.getColumnIndex("username"))
            val capData = Base64.decode(
                c.getString(c.getColumnIndex("caption")), Base64.DEFAULT
            )
            pm.s_caption = String(capData, StandardCharsets.UTF_8)
            val gson = GsonBuilder().create()
            pm.modelMediaArrayList = gson.fromJson(
                    c.getString(c.getColumnIndex("media")), DownloadedPostMediaListType().type
                )
            postList.add(pm)
            modelMediaArrayList.addAll(pm.modelMediaArrayList)
        }
        c.close()
        database!!.close()
        if (adapterMode == 0) postAdapter!!.notifyDataSetChanged() else adapterInstaGridPost!!.notifyDataSetChanged()
    }

    /**
     * Clearing the field also fires the TextWatcher, which returns the button to its inactive
     * background.
     */
    fun urlNotValid() {
        Toast.makeText(this, getString(R.string.invalid_post_link), Toast.LENGTH_SHORT).show()
        editPostLink!!.setText("")
    }

    /**
     * Sticky immersive mode hides the navigation bar; a swipe shows it for a moment.
     */
    fun FullScreencall() {
        val v = this.window.decorView
        v.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Each adapter's mode-change callback calls this with the other mode, so the list and grid
     * toggle back and forth. Both branches record adapterMode, reload from the database and scroll
     * to the top.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun changeAdapter(mode: Int) {
        if (mode == 0) {
            rv_Posts!!.layoutManager = LinearLayoutManager(this)
            postAdapter = AdapterInstaPost(this, postList)
                .setOnModeChangeListener(object : AdapterInstaPost.OnModeChangeListener {
                    override fun onModeChange() {
                        changeAdapter(1)
                    }
                })
            rv_Posts!!.adapter = postAdapter
            adapterMode = 0
            refreshPosts()
            rv_Posts!!.smoothScrollToPosition(0)
        } else {
            val layoutManager = GridLayoutManager(this, 3)
            layoutManager.spanSizeLookup = HeaderSpanSizeLookup()
            rv_Posts!!.layoutManager = layoutManager
            // refreshPosts below clears and rebuilds this same list, so the grid ends up with the
            // media of the rows it reads.
            for (i in postList.indices) modelMediaArrayList.addAll(postList[i].modelMediaArrayList)
            adapterInstaGridPost =
                AdapterInstaGridPost(this, postList, modelMediaArrayList).setOnModeChangeListener(
                    object : AdapterInstaGridPost.OnModeChangeListener {
                        override fun onModeChange() {
                            changeAdapter(0)
                        }
                    })

            rv_Posts!!.adapter = adapterInstaGridPost
            adapterMode = 1
            refreshPosts()
            rv_Posts!!.smoothScrollToPosition(0)
        }
    }

    /**
     * Resets all three tab indicators and labels to unselected colours. Callers then colour the
     * chosen tab.
     */
    fun deactivateTabs() {
        vwDownload!!.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.tab_txt_disable
            )
        )
        vwSetting!!.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.Home_color_Unselected
            )
        )
        vwhelp!!.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.tab_txt_disable
            )
        )
        txtHome!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.home_color))
        txtSettings!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.home_color))
        txtHelp!!.setTextColor(ContextCompat.getColor(applicationContext, R.color.home_color))
    }

    private fun isNetworkAvailable(): Boolean {
        val manager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network; that case counts as offline.
        val networkInfo = manager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Takes a full post URL without its query, despite the parameter's name. With no network it
     * only shows a toast and sends no request.
     */
    fun getPostInfo(shortcode: String) {
        if (!isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
            return
        }
        val url = if (shortcode.endsWith("/")) "$shortcode?__a=1" else "$shortcode/?__a=1"
        // A new dialog is made for each call, and dismissProgressDialog closes the newest one. It
        // is not shown if the activity is finishing.
        progressDialog = DialogInstaProgress(this)
        if (!isFinishing) progressDialog!!.show()
        // The indexing brackets call AsyncHttpClient.get(url, handler). The handler below gets the
        // response body as text.
        httpClient[APIClient.serverUrl(url), object : TextHttpResponseHandler() {
            // A body containing the page_not_found text means the post exists but cannot be read,
            // so the private-page toast is shown. A null body or any other failure gets the
            // invalid-link toast.
            override fun onFailure(i: Int, headers: Array<Header>?, s: String?, throwable: Throwable) {
                dismissProgressDialog()
                val pageNotFoundString = getString(R.string.page_not_found)
                if (s?.contains(pageNotFoundString) != true) urlNotValid() else Toast.makeText(
                    this@SaverInstaActivity,
                    getString(R.string.private_page),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            @RequiresApi(19)
            override fun onSuccess(i: Int, headers: Array<Header>, s: String) {
                var rootObject: JSONObject? = null
                var jsonObject: JSONObject? = null
                var ownerObject: JSONObject? = null
                try {
                    rootObject = JSONObject(s)
                } catch (e: Throwable) {
                    Toast.makeText(
                        this@SaverInstaActivity,
                        getString(R.string.private_page),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                if (rootObject != null) {
                    try {
                        jsonObject = rootObject.getJSONObject("graphql").getJSONObject("shortcode_media")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        urlNotValid()
                    }
                }
                if (jsonObject != null) {
                    try {
                        ownerObject = jsonObject.getJSONObject("owner")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    try {
                        currentPost.s_id = jsonObject.getString("id")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    try {
                        currentPost.s_profile_pic_url = ownerObject!!.getString("profile_pic_url")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    try {
                        currentPost.s_username = ownerObject!!.getString("username")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    var captionArray: JSONArray? = null
                    try {
                        captionArray =
                            jsonObject.getJSONObject("edge_media_to_caption").getJSONArray("edges")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The caption is the text of the first edge in edge_media_to_caption; an empty
                    // edges array gives an empty caption.
                    if (captionArray!!.length() > 0) {
                        try {
                            captionArray.getJSONObject(0).getJSONObject("node").getString("text")
                            currentPost.s_caption = captionArray.getJSONObject(0).getJSONObject("node").getString("text")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else currentPost.s_caption = ""

                    val modelMedia = ArrayList<ModelMedia>()
                    // edge_sidecar_to_children marks a multi-item post: one ModelMedia per child
                    // node. Otherwise the post itself becomes the single item.
                    if (jsonObject.has("edge_sidecar_to_children")) {
                        var mediaJsonArray: JSONArray? = null
                        try {
                            mediaJsonArray =
                                jsonObject.getJSONObject("edge_sidecar_to_children").getJSONArray("edges")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        for (p in 0 until mediaJsonArray!!.length()) {
                            var jsonObject_media: JSONObject? = null
                            try {
                                jsonObject_media = mediaJsonArray.getJSONObject(p).getJSONObject("node")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            var res: JSONArray? = null
                            try {
                                res = jsonObject_media!!.getJSONArray("display_resources")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            val md = ModelMedia()
                            try {
                                md.s_id = jsonObject_media!!.getString("id")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            try {
                                md.s_username = ownerObject!!.getString("username")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            try {
                                md.s_profile_pic_url = ownerObject!!.getString("profile_pic_url")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            try {
                                md.s_postId = jsonObject.getString("id")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            try {
                                md.isVideo = jsonObject_media!!.getBoolean("is_video")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            try {
                                // The first entry of display_resources becomes the display URL and
                                // the last becomes the photo URL. With three entries, for example,
                                // index 0 and index 2 are used.
                                md.s_display_url = res!!.getJSONObject(0).getString("src")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            if (md.isVideo) {
                                try {
                                    md.s_video_url = jsonObject_media!!.getString("video_url")
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            } else {
                                try {
                                    md.s_photo_url = res!!.getJSONObject(res.length() - 1).getString("src")
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            md.isSelected = false
                            modelMedia.add(md)
                            // The field is cleared and the media built so far is logged once for
                            // each child.
                            editPostLink!!.text.clear()
                            val gson = Gson()
                            val mediaJson = gson.toJson(modelMedia)
                            Log.e("SSS", ">>>>>$mediaJson")
                        }
                    } else {
                        // In this branch, username and profile picture are not copied onto the
                        // ModelMedia item; the item's id and post id are both the post's id.
                        var res: JSONArray? = null
                        try {
                            res = jsonObject.getJSONArray("display_resources")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        val md = ModelMedia()
                        try {
                            md.s_id = jsonObject.getString("id")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        try {
                            md.s_postId = jsonObject.getString("id")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        try {
                            md.isVideo = jsonObject.getBoolean("is_video")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        try {
                            md.s_display_url = res!!.getJSONObject(0).getString("src")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        if (md.isVideo) {
                            try {
                                md.s_video_url = jsonObject.getString("video_url")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                md.s_photo_url = res!!.getJSONObject(res.length() - 1).getString("src")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        md.isSelected = false
                        modelMedia.add(md)
                    }
                    // Empties the field and replaces the clipboard with an empty clip, so the next
                    // checkClipboardLink finds no link to offer again.
                    currentPost.modelMediaArrayList = modelMedia
                    editPostLink!!.text.clear()
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
                    dialogInstaDownloadProgress = DialogInstaDownloadProgress(this@SaverInstaActivity)
                    if (!isFinishing) dialogInstaDownloadProgress!!.show()
                    // Starts with the first item, no pending preview image and zero finished
                    // files. The calls that follow go through PostMediaDownloadListener, which
                    // receives these values.
                    downloadFile(currentPost, 0, false, 0)
                } else {
                    urlNotValid()
                }
                // Runs after the download dialog is up, so one of the two dialogs is on screen
                // throughout.
                dismissProgressDialog()
            }
        }]
    }

    /**
     * Downloads the item at the given position. The isImageDownloadRequired flag picks a video's
     * preview image instead of its video file. Once the position passes the last index, the post
     * is saved instead. With an empty media list, position 0 is greater than -1, so the post is
     * saved at once.
     */
    @RequiresApi(19)
    fun downloadFile(
        postModel: ModelPosts,
        modelMediaPositionToDownload: Int,
        isImageDownloadRequired: Boolean,
        completedDownloads: Int
    ) {
        if (modelMediaPositionToDownload > postModel.modelMediaArrayList!!.size - 1) {
            saveDownloadedPost(postModel)
            return
        }
        // Videos count twice: the video itself and its preview image
        var totalDownloadSize = 0
        for (p in postModel.modelMediaArrayList!!.indices) {
            if (postModel.modelMediaArrayList!![p].isVideo) totalDownloadSize += 2 else totalDownloadSize += 1
        }
        if (dialogInstaDownloadProgress != null && dialogInstaDownloadProgress!!.isShowing) {
            val string = getString(R.string.downloading_files)
            dialogInstaDownloadProgress!!.setMessage("$string ${completedDownloads + 1}/$totalDownloadSize")
                .show()
            dialogInstaDownloadProgress!!.setProgress(0)
        }
        var url = ""
        var fileName = ""
        // A photo is saved as <s_id>.jpg from s_photo_url. A video with a pending preview is saved
        // as <s_id>-preview.jpg from s_display_url. Otherwise the video is saved as <s_id>.mp4
        // from s_video_url.
        if (!postModel.modelMediaArrayList!![modelMediaPositionToDownload].isVideo) {
            url = "${postModel.modelMediaArrayList!![modelMediaPositionToDownload].s_photo_url}"
            fileName = postModel.modelMediaArrayList!![modelMediaPositionToDownload].s_id + ".jpg"
        } else if (isImageDownloadRequired) {
            url = "${postModel.modelMediaArrayList!![modelMediaPositionToDownload].s_display_url}"
            fileName = postModel.modelMediaArrayList!![modelMediaPositionToDownload].s_id + "-preview.jpg"
        } else {
            url = "${postModel.modelMediaArrayList!![modelMediaPositionToDownload].s_video_url}"
            fileName = postModel.modelMediaArrayList!![modelMediaPositionToDownload].s_id + ".mp4"
        }

        PRDownloader.download(url, getFolderPath(), fileName)
            .build()
            .setOnStartOrResumeListener { }
            .setOnProgressListener { progress: Progress ->
                val progressPercent = progress.currentBytes * 100 / progress.totalBytes
                dialogInstaDownloadProgress!!.setProgress(progressPercent.toInt())
            }
            .start(PostMediaDownloadListener(
                isImageDownloadRequired, postModel, modelMediaPositionToDownload,
                this@SaverInstaActivity, fileName, completedDownloads
            ))
    }

    /**
     * Returns the existing folder, or creates it with its parents. If creation fails, it shows a
     * toast and returns null.
     */
    fun getFolderPath(): String? {
        val folder_main = MyApplication.APP_FOLDER
        val f = MyApplication.INSTA_FOLDER
        val folder = File(
            Environment.getExternalStorageDirectory().toString() + "/" + folder_main + "/" + f
        )
        if (folder.exists()) return folder.absolutePath
        return if (folder.mkdirs()) {
            folder.absolutePath
        } else {
            Toast.makeText(
                MyApplication.context, MyApplication.context.getString(R.string.create_folder_failed),
                Toast.LENGTH_SHORT
            ).show()
            null
        }
    }

    private fun scanMediaFile(path: String) {
        // Scans the folder path; the completion callback does nothing.
        MediaScannerConnection.scanFile(this, arrayOf(path), null) { path, uri -> }
    }


    /**
     * Writes the finished post: media as a Gson JSON array, caption as Base64 of its UTF-8 bytes,
     * and time as the current millis in text. OR REPLACE overwrites any row that clashes on a
     * unique or primary key. The dialog is closed before the list is reloaded.
     */
    private fun saveDownloadedPost(postModel: ModelPosts) {
        val gson = GsonBuilder().create()
        val media = gson.toJsonTree(postModel.modelMediaArrayList).asJsonArray
        val capBytes = postModel.s_caption?.toByteArray(StandardCharsets.UTF_8)
        database = DataBaseHelper(this).writableDatabase
        val id = postModel.s_id
        val profile_pic_url = postModel.s_profile_pic_url
        val username = postModel.s_username
        val caption = Base64.encodeToString(capBytes, Base64.DEFAULT)
        val mediaStr = media.toString()
        val time = System.currentTimeMillis()
        database!!.execSQL(
            "INSERT or replace INTO posts (id, profile_pic_url, username, caption, media, time) " + "VALUES(?,?,?,?,?,?)",
            arrayOf<Any?>(id, profile_pic_url, username, caption, mediaStr, time.toString())
        )
        database!!.close()
        dismissDownloadProgressDialog()
        refreshPosts()
        rv_Posts!!.smoothScrollToPosition(0)
    }

    fun getUrlWithoutParameters(url: String?): String {
        val uri = URI(url)
        return URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
    }

    override fun onPause() {
        super.onPause()
        // Closes the download dialog when the activity leaves the foreground; the progress dialogs
        // are handled in onDestroy.
        if (downloadDialog != null && downloadDialog!!.isShowing) downloadDialog!!.dismiss()
    }

    /**
     * Checks for null and isShowing, so it can be called before the dialog exists or after it has
     * closed.
     */
    fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
    }

    /**
     * Same guard as dismissProgressDialog. It is called on destroy and when a post has been saved.
     */
    fun dismissDownloadProgressDialog() {
        if (dialogInstaDownloadProgress != null && dialogInstaDownloadProgress!!.isShowing) dialogInstaDownloadProgress!!.dismiss()
    }
}
