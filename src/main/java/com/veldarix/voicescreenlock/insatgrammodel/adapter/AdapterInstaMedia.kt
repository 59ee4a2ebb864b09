/*
 * Pages of one post's media for a ViewPager: each page shows the downloaded photo, or a video's
 * preview image with a play button that plays the downloaded video in place. The video view that
 * plays, and its play button, are kept in the companion so the preview screen can pause and resume it.
 */
package com.veldarix.voicescreenlock.insatgrammodel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.databinding.AdapterInstaMediaBinding
import com.veldarix.voicescreenlock.insatgrammodel.model.ModelMedia
import java.io.File

class AdapterInstaMedia(private val context: Context, private val modelMediaArrayList: ArrayList<ModelMedia>) : PagerAdapter() {

    override fun getCount(): Int = modelMediaArrayList.size

    /**
     * instantiateItem returns the page's root view as its key, so a page matches only its own view
     * by identity.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = AdapterInstaMediaBinding.inflate(LayoutInflater.from(context), container, false)
        val media = modelMediaArrayList[position]
        // A video page shows its preview image and a photo page shows its file. A null path or a
        // file not on disk shows the failure layout instead.
        val imagePath = if (media.isVideo) media.s_preview_file_path else media.s_file_path
        if (imagePath != null && File(imagePath).exists()) {
            Glide.with(context).load(File(imagePath)).into(binding.ivPreviewMedia)
            binding.lltMediaFailed.visibility = View.GONE
        } else {
            binding.lltMediaFailed.visibility = View.VISIBLE
        }
        binding.ivVideo.visibility = if (media.isVideo) View.VISIBLE else View.GONE
        binding.ivVideo.setImageResource(R.drawable.vdo_play)
        binding.ivVideo.setOnClickListener { playOrPause(binding, media) }
        container.addView(binding.root)
        return binding.root
    }

    private fun playOrPause(binding: AdapterInstaMediaBinding, media: ModelMedia) {
        val playing = vvPreviewMedia
        // The playing VideoView lives in the companion, shared by every adapter. If it sits in
        // this page's root, a tap toggles pause and resume instead of building a new view.
        if (playing != null && playing.parent === binding.root) {
            if (playing.isPlaying) {
                playing.pause()
                binding.ivVideo.setImageResource(R.drawable.vdo_play)
            } else {
                playing.start()
                binding.ivVideo.setImageResource(R.drawable.vdo_pause)
            }
            return
        }
        // Any video on another page, or in another post's pager, is stopped first, so at most one
        // VideoView is tracked. With no downloaded file path, the tap then ends with nothing
        // playing.
        stopPlaying()
        val path = media.s_file_path ?: return
        val videoView = VideoView(context)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        // Index 0 draws the video beneath the page's other children, keeping the play button above
        // it. INVISIBLE hides the preview image but keeps its space.
        binding.root.addView(videoView, 0, params)
        binding.ivPreviewMedia.visibility = View.INVISIBLE
        videoView.setVideoPath(path)
        // On completion only the icon resets. The view stays tracked, so the next tap takes the
        // toggle branch and calls start() again.
        videoView.setOnCompletionListener { binding.ivVideo.setImageResource(R.drawable.vdo_play) }
        videoView.start()
        binding.ivVideo.setImageResource(R.drawable.vdo_pause)
        vvPreviewMedia = videoView
        video_Img = binding.ivVideo
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val page = `object` as View
        // Playback is stopped only when the page being destroyed holds the tracked video, so
        // paging away from it releases the player.
        if (vvPreviewMedia?.parent === page) {
            stopPlaying()
        }
        container.removeView(page)
    }

    companion object {
        @JvmField
        var vvPreviewMedia: VideoView? = null

        @JvmField
        var video_Img: ImageView? = null

        private fun stopPlaying() {
            // Removes the tracked video from its page, shows that page's preview image again,
            // restores the play icon and clears both fields. With nothing tracked, it returns at
            // once.
            val playing = vvPreviewMedia ?: return
            playing.stopPlayback()
            (playing.parent as? ViewGroup)?.let { parent ->
                parent.removeView(playing)
                parent.findViewById<View>(R.id.ivPreviewMedia)?.visibility = View.VISIBLE
            }
            video_Img?.setImageResource(R.drawable.vdo_play)
            vvPreviewMedia = null
            video_Img = null
        }
    }
}
