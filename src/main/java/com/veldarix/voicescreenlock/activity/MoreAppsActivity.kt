/*
 * Shows a list of other apps fetched from a remote API, leaving out the entry whose store link
 * points at this app's own package. onCreate inflates the layout and calls init, which checks the
 * network and either sends the request through loadMoreApps or shows the retry panel; the retry
 * button re-enters init. The Retrofit callback stores the raw list in moreAppsListTmp and hands
 * off to populateMoreApps, which filters it into moreAppsList and attaches the adapter. The
 * activity also applies a stored language code in attachBaseContext and switches app-resume
 * handling on or off in onResume from a stored flag.
 */
package com.veldarix.voicescreenlock.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.qtonz.admob.AppOpenManager
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.adapter.MoreAppsAdapter
import com.veldarix.voicescreenlock.databinding.ActivityMoreAppsBinding
import com.veldarix.voicescreenlock.model.MoreApps
import com.veldarix.voicescreenlock.model.MoreAppsResponse
import com.veldarix.voicescreenlock.retrofit.APIClient
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.dorletia.AdSDKPref
import com.veldarix.voicescreenlock.utils.EPreferences
import com.veldarix.voicescreenlock.utils.FileUtils
import retrofit2.Call
import java.util.Locale

class MoreAppsActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivityMoreAppsBinding
    /**
     * Filtered list given to the adapter; a new ArrayList is built on each populate.
     */
    var moreAppsList: MutableList<MoreApps>? = null
    /**
     * Raw list from the last response with a body, before filtering.
     */
    var moreAppsListTmp: List<MoreApps>? = null
    var moreAppsAdapter: MoreAppsAdapter? = null


    /**
     * Without a connection the loading view is hidden and only the retry panel shows, so no
     * request is sent.
     */
    private fun init() {
        if (FileUtils.isNetworkAvailable(this)) {
            binding.llRetry.visibility = View.GONE
            loadMoreApps()
        } else {
            binding.rlLoadingPager.visibility = View.GONE
            binding.llRetry.visibility = View.VISIBLE
        }
    }

    private fun addListener() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.btnRetry.setOnClickListener(this)
    }

    /* -------------------------------------------
         Load More Data From Api*/
    private fun loadMoreApps() {
        val apiResponce = APIClient.moreApps!!.create(APIClient.ApiInterface::class.java)
        // Retrofit delivers these callbacks on the main thread, so views are touched directly. A
        // response with a null body, such as an HTTP error, hides the loading view and shows the
        // retry panel.
        apiResponce.getbanner("52").enqueue(object : retrofit2.Callback<MoreAppsResponse> {
            override fun onResponse(
                call: Call<MoreAppsResponse>,
                response: retrofit2.Response<MoreAppsResponse>,
            ) {
                if (response.body() != null) {
                    moreAppsListTmp = response.body()!!.data
                    populateMoreApps()
                } else {
                    binding.rlLoadingPager.visibility = View.GONE
                    binding.llRetry.visibility = View.VISIBLE
                }
            }

            // The loading view is hidden and the retry panel appears here.
            override fun onFailure(call: Call<MoreAppsResponse>, t: Throwable) {
                binding.rlLoadingPager.visibility = View.GONE
                binding.llRetry.visibility = View.VISIBLE
            }
        })
    }

    private fun populateMoreApps() {
        try {
            var storeLink: String
            var appName: String
            var link: String
            var link_temp: String
            moreAppsList = ArrayList()
            for (i in moreAppsListTmp!!.indices) {
                link = moreAppsListTmp!![i].link!!
                storeLink = moreAppsListTmp!![i].link!!
                // The package name follows the last '=' of the store link
                link_temp = link.substring(storeLink.lastIndexOf("=") + 1)
                appName = link_temp
                // Only the entry matching this app's package is dropped; the others keep their
                // response order.
                if (applicationContext.packageName != appName) {
                    moreAppsList!!.add(moreAppsListTmp!![i])
                }
            }

            binding.rlLoadingPager.visibility = View.GONE
            moreAppsAdapter =
                MoreAppsAdapter(
                    this,
                    moreAppsList as ArrayList<MoreApps>,
                )
            binding.rvMoreApps.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.rvMoreApps.adapter = moreAppsAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reads LANGUAGE_CODE (default "en"), makes it the default locale and sets it on newBase's
     * resource configuration, all after super.attachBaseContext.
     */
    override fun attachBaseContext(newBase: Context) {
        val instance = EPreferences.getInstance(newBase)
        val preferencesStr = instance!!.getPreferencesStr(
            "LANGUAGE_CODE", "en"
        )
        val locale = Locale.forLanguageTag(preferencesStr!!.replace("-r", "-"))
        Locale.setDefault(locale)
        val config: Configuration = newBase.resources.configuration
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Shows the loading view again before init, so a retry that still finds no network hides it
     * once more.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRetry -> {
                binding.rlLoadingPager.visibility = View.VISIBLE
                binding.llRetry.visibility = View.GONE
                init()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityMoreAppsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MyApplication.getInstance().setAppRunning(true)
        MyApplication.getInstance().EventRegister("load_MoreAppsActivity", Bundle())
        init()
        addListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getInstance().setAppRunning(false)
    }

    override fun onResume() {
        super.onResume()
        ActivityTracker.setCurrentActivity(this)
        // A stored "1" for voice_lock_sub_active disables app resume handling; any other value,
        // including the default "0", enables it. The check runs on every resume, so a changed flag
        // applies when the user returns.
        if (AdSDKPref.getInstance(this@MoreAppsActivity)
                .getString("voice_lock_sub_active", "0") == "1"
        ) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
    }
}
