/*
 * The dialog of a post before its download (layout dialog_view_instagram_download): avatar, name,
 * caption, media pager with dots, select-all and download.
 */
package com.veldarix.voicescreenlock.insatgrammodel.instagramdialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import com.veldarix.voicescreenlock.databinding.DialogViewInstagramDownloadBinding

class DialogInstagDownload(context: Context) : Dialog(context) {
    val binding: DialogViewInstagramDownloadBinding = DialogViewInstagramDownloadBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
    }
}
