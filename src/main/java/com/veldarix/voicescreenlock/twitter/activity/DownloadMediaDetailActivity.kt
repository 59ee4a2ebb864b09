/*
 * Shows the media items of one downloaded post as swipeable pages, with a "current/total" counter
 * and buttons to copy the caption, repost it to the app named by R.string.twit_pkg, or share it
 * generally. The post arrives as a parcelable inside the intent's "BUNDLE" extra. onCreate stores
 * it in downloadData, and every later step reads that field. So loadIntentData must run before
 * init, setupAdapter, addListener and any click.
 */
package com.veldarix.voicescreenlock.twitter.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.ActivityDownloadMediaDetailBinding
import com.veldarix.voicescreenlock.twitter.adapter.DownloadMediaViewpagerAdapter
import com.veldarix.voicescreenlock.twitter.model.PostDownloadDataModel
import com.veldarix.voicescreenlock.twitter.utils.Utility

class DownloadMediaDetailActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityDownloadMediaDetailBinding
    /**
     * Set only by loadIntentData. Every other method dereferences it with !!, so the screen needs
     * the "POST_DOWNLOAD_MODEL" parcelable to be present in the bundle.
     */
    private var downloadData: PostDownloadDataModel? = null
    /**
     * One-based position over the item count, for example "2/3" on the second of three pages.
     */
    private var pageCounterText: String? = null

    private fun addListener() {

        binding.ivBack.setOnClickListener(this)

        binding.ivCopy.setOnClickListener(this)

        binding.ivViewInTwt.setOnClickListener(this)

        binding.ivRepost.setOnClickListener(this)

        binding.ivShare.setOnClickListener(this)

        binding.vpDownloadMedia.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // ViewPager2 positions are zero-based, so position 1 in a list of 4 shows "2/4".
                pageCounterText = "${position + 1}/${downloadData!!.mediaItemDataModelList.size}"
                binding.tvTotalAndCurrentMedia.text = pageCounterText
            }
        })

    }

    private fun loadIntentData() {

        val bundle = intent.getBundleExtra("BUNDLE")
        if (bundle != null) {
            downloadData = bundle.getParcelable("POST_DOWNLOAD_MODEL")
        }
    }

    private fun setupAdapter() {
        DownloadMediaViewpagerAdapter(this, downloadData!!).also { binding.vpDownloadMedia.adapter = it }
    }

    private fun init() {

        // The counter row is shown only when there is more than one item. With a single item it
        // stays hidden, although the page callback still updates its text.
        if (downloadData!!.mediaItemDataModelList.size > 1) {
            binding.linMediaItemCount.visibility = View.VISIBLE
            pageCounterText = "1/${downloadData!!.mediaItemDataModelList.size}"
            binding.tvTotalAndCurrentMedia.text = pageCounterText
        } else {
            binding.linMediaItemCount.visibility = View.GONE
        }

    }

    override fun onBackPressed() {
        MyApplication.clickCount++
        finish()
    }



    /**
     * Views are matched by identity against the binding's views. A clicked view with no matching
     * branch does nothing.
     */
    override fun onClick(view: View) {
        if (view === binding.ivBack) {
            // Going through onBackPressed means the back icon also increments clickCount before
            // finishing.
            onBackPressed()
        } else if (view === binding.ivCopy) {
            MyApplication.clickCount = 1
            Utility.copyTextToClipBoard(this, downloadData!!.captionText)
        } else if (view === binding.ivViewInTwt) {
            Utility.openUrlInTwitter(this, "https://twitter.com/" + downloadData!!.userScreenName + "/status/" + downloadData!!.id)
        } else if (view === binding.ivRepost) {
            MyApplication.clickCount = 1
            // Several items go through the multi-item share, and one item is shared by its uri.
            // The single-item path reads index 0, so it relies on the list being non-empty.
            if (downloadData!!.mediaItemDataModelList.size > 1) {
                Utility.shareMultipleImages(this, downloadData!!.mediaItemDataModelList, downloadData!!.captionText, resources.getString(R.string.twit_pkg))
            } else {
                Utility.shareImageOrVideoToTweet(
                    this,
                    downloadData!!.mediaItemDataModelList[0].videoImageUri,
                    downloadData!!.captionText, resources.getString(R.string.twit_pkg)
                )
            }
        } else if (view === binding.ivShare) {
            MyApplication.clickCount = 1
            if (downloadData!!.mediaItemDataModelList.size > 1) {
                Utility.shareMultipleImages(this, downloadData!!.mediaItemDataModelList, downloadData!!.captionText)
            } else {
                Utility.shareImageOrVideo(
                    this,
                    downloadData!!.mediaItemDataModelList[0].videoImageUri,
                    downloadData!!.captionText
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)


        binding = ActivityDownloadMediaDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MyApplication.getInstance().EventRegister("load_DownloadMediaDetailActivity", Bundle())
        // The intent data must be loaded first, because init and setupAdapter read downloadData
        // right away.
        loadIntentData()
        init()
        setupAdapter()
        addListener()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {


        super.onResume()
    }
}
