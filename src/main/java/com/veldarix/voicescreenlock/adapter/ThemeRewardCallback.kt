/*
 * Handles rewarded-ad events for one theme row, identified by the adapter, its holder and the row
 * position. When the ad closes, fails to load or fails to show, the theme download starts if two
 * conditions hold: MyApplication.IS_IMAGE_DOWNLOADING is false and the network is available. The
 * flag is set to true before calling downloadThemes, so a second tap on a row does not start a
 * parallel download. Each event also records a string with ActivityTracker. The download is tied
 * to these events and not to the reward callback, which is empty.
 */
package com.veldarix.voicescreenlock.adapter

import android.util.Log
import android.view.View
import android.widget.Toast
import com.ads.qtonz.funtion.RewardCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.veldarix.voicescreenlock.utils.FileUtils
import com.google.android.gms.ads.rewarded.RewardItem

class ThemeRewardCallback(

    private val adapter: ThemeAdapter,
    private val holder: ThemeAdapter.PinLockStyleHolder,
    private val position: Int

) : RewardCallback {

    override fun onAdClicked() {
        ActivityTracker.setCurrentString("AdClick")
    }

    /**
     * A failed ad load still unlocks the download, so the user is not blocked when no ad is
     * available. This path also hides the premium badge.
     */
    override fun onAdFailedToLoad() {
        ActivityTracker.setCurrentString("AdClose")
        Log.d("RewardedVideo", "rewaredIntFailedToLoad")
        if (!MyApplication.IS_IMAGE_DOWNLOADING) {
            if (FileUtils.isNetworkAvailable(adapter.context)) {

                // The progress view is reset to 0 and shown in place of the download icon before
                // the download starts.
                holder.circleProgressView.progress = 0
                holder.circleProgressView.visibility = View.VISIBLE
                holder.ivDownLoad.visibility = View.GONE
                holder.ivPremium.visibility = View.GONE

                // The flag must be set before downloadThemes runs. Otherwise another row's
                // callback could pass the IS_IMAGE_DOWNLOADING check and start a second download.
                MyApplication.IS_IMAGE_DOWNLOADING = true

                adapter.downloadThemes(position, holder, adapter.isPremium)

            } else {
                Toast.makeText(
                    adapter.context,
                    adapter.context.resources.getString(R.string.internet_not),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(adapter.context, "Please wait while downloading complete", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * A closed ad starts the download whether or not a reward was earned.
     */
    override fun onRewardedAdClosed() {
        ActivityTracker.setCurrentString("AdClose")
        if (!MyApplication.IS_IMAGE_DOWNLOADING) {
            if (FileUtils.isNetworkAvailable(adapter.context)) {
                if (FileUtils.isNetworkAvailable(adapter.context)) {

                    // Only this path resets the shared click counter to 0. Unlike the failure
                    // paths, it leaves the premium badge visible.
                    MyApplication.clickCount = 0

                    holder.circleProgressView.progress = 0
                    holder.circleProgressView.visibility = View.VISIBLE
                    holder.ivDownLoad.visibility = View.GONE

                    MyApplication.IS_IMAGE_DOWNLOADING = true

                    adapter.downloadThemes(position, holder, adapter.isPremium)

                } else {
                    Toast.makeText(
                        adapter.context,
                        adapter.context.resources.getString(R.string.internet_not),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    adapter.context,
                    adapter.context.resources.getString(R.string.internet_not),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {

            Toast.makeText(
                adapter.context,
                "Please wait while downloading complete",
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    /**
     * Handled the same way as a load failure. The error code is not used.
     */
    override fun onRewardedAdFailedToShow(codeError: Int) {
        ActivityTracker.setCurrentString("AdClose")
        Log.d("RewardedVideo", "rewaredIntFailedToLoad")
        if (!MyApplication.IS_IMAGE_DOWNLOADING) {
            if (FileUtils.isNetworkAvailable(adapter.context)) {

                holder.circleProgressView.progress = 0
                holder.circleProgressView.visibility = View.VISIBLE
                holder.ivDownLoad.visibility = View.GONE
                holder.ivPremium.visibility = View.GONE

                MyApplication.IS_IMAGE_DOWNLOADING = true

                adapter.downloadThemes(position, holder, adapter.isPremium)

            } else {
                Toast.makeText(
                    adapter.context,
                    adapter.context.resources.getString(R.string.internet_not),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(adapter.context, "Please wait while downloading complete", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onUserEarnedReward(reward: RewardItem) {

    }

}
