/*
 * Starts a wallpaper download once the rewarded ad for that row finishes. A load failure, a show
 * failure and the ad being closed all take the same path; onUserEarnedReward does nothing, so the
 * download does not wait for a reward to be granted. MyApplication.IS_IMAGE_DOWNLOADING works as a
 * process-wide single-download flag: it is set here right before adapter.downloadImage, and while
 * it is true every path only shows a wait toast. This class sets the flag but never clears it.
 */
package com.veldarix.voicescreenlock.adapter

import android.view.View
import android.widget.Toast
import com.ads.qtonz.funtion.RewardCallback
import com.veldarix.voicescreenlock.MyApplication
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.model.ImageData
import com.veldarix.voicescreenlock.utils.ActivityTracker
import com.veldarix.voicescreenlock.utils.FileUtils
import com.google.android.gms.ads.rewarded.RewardItem

class WallpaperRewardCallback internal constructor(
    private val adapter: WallpaperAdapter,
    private val holder: WallpaperAdapter.FrameViewHolder,
    private val data: ImageData
) : RewardCallback {

    /**
     * Left empty; the download starts from the close or failure callbacks instead.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {}

    override fun onAdFailedToLoad() {
        // Records "AdClose" even though no ad was shown, the same as after a real close.
        ActivityTracker.setCurrentString("AdClose")

        // While another download is running, this one is not queued; the user only gets a toast.
        if (!MyApplication.IS_IMAGE_DOWNLOADING) {
            // adapter.cnt supplies the context for both the network check and the toasts.
            if (FileUtils.isNetworkAvailable(adapter.cnt)) {
                // Swaps the download and premium icons for the progress ring, reset to 0 so a
                // value from an earlier download does not show.
                holder.ivDownLoad.visibility = View.GONE
                holder.ivPremium.visibility = View.GONE
                holder.circleProgressView.visibility = View.VISIBLE
                holder.circleProgressView.progress = 0
                // Set before downloadImage so any other tap or callback that arrives during the
                // download is refused.
                MyApplication.IS_IMAGE_DOWNLOADING = true

                adapter.downloadImage(data, holder)
            } else {
                // Without a network nothing changes: the flag stays clear and the row keeps its
                // icons, so the user can try again.
                Toast.makeText(
                    adapter.cnt,
                    adapter.cnt.resources.getString(R.string.internet_not),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                adapter.cnt,
                "Please wait while downloading complete",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onAdClicked() {
        // A click only records "AdClick"; the download still waits for the close callback.
        ActivityTracker.setCurrentString("AdClick")
    }

    override fun onRewardedAdClosed() {
        ActivityTracker.setCurrentString("AdClose")

        if (!MyApplication.IS_IMAGE_DOWNLOADING) {
            if (FileUtils.isNetworkAvailable(adapter.cnt)) {
                // Only the close path resets clickCount to 0; the two failure paths leave it
                // unchanged.
                MyApplication.clickCount = 0
                holder.ivDownLoad.visibility = View.GONE
                holder.ivPremium.visibility = View.GONE
                holder.circleProgressView.visibility = View.VISIBLE
                holder.circleProgressView.progress = 0
                MyApplication.IS_IMAGE_DOWNLOADING = true

                adapter.downloadImage(data, holder)
            } else {
                Toast.makeText(
                    adapter.cnt,
                    adapter.cnt.resources.getString(R.string.internet_not),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                adapter.cnt,
                "Please wait while downloading complete",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The error code is ignored; any failure to show starts the download the same way a close
     * does.
     */
    override fun onRewardedAdFailedToShow(codeError: Int) {
        ActivityTracker.setCurrentString("AdClose")

        if (!MyApplication.IS_IMAGE_DOWNLOADING) {
            if (FileUtils.isNetworkAvailable(adapter.cnt)) {
                holder.ivDownLoad.visibility = View.GONE
                holder.ivPremium.visibility = View.GONE
                holder.circleProgressView.visibility = View.VISIBLE
                holder.circleProgressView.progress = 0
                MyApplication.IS_IMAGE_DOWNLOADING = true

                adapter.downloadImage(data, holder)
            } else {
                Toast.makeText(
                    adapter.cnt,
                    adapter.cnt.resources.getString(R.string.internet_not),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // Same fixed wait message as the other two paths.
            Toast.makeText(
                adapter.cnt,
                "Please wait while downloading complete",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
