/*
 * Ends one download in a post's chain. On success it saves the folder path plus fileName as the
 * media's preview or file path, passes a full file to MediaScanner and asks the activity for the
 * next download with count plus one. On error it shows a toast and closes the progress dialog,
 * requesting nothing more.
 */
package com.veldarix.voicescreenlock.insatgrammodel.activity

import android.widget.Toast
import com.veldarix.voicescreenlock.R
import com.veldarix.voicescreenlock.insatgrammodel.model.ModelPosts
import com.veldarix.voicescreenlock.insatgrammodel.support.MediaScanner
import com.downloader.Error
import com.downloader.OnDownloadListener
import java.io.File

class PostMediaDownloadListener internal constructor(private val isPreview: Boolean, private val posts: ModelPosts, private val index: Int, private val activity: SaverInstaActivity, private val fileName: String, private val count: Int) : OnDownloadListener {
    override fun onDownloadComplete() {
        if (isPreview) {
            posts.modelMediaArrayList[index].s_preview_file_path = activity.getFolderPath() + "/" + fileName
        } else {
            posts.modelMediaArrayList[index].s_file_path = activity.getFolderPath() + "/" + fileName
            MediaScanner(activity, File(activity.getFolderPath() + "/" + fileName))
        }
        // A video's file is followed by its preview at the same index; otherwise the index moves
        // on. Photo then video runs (0,false), (1,false), (1,true), (2,false).
        if (posts.modelMediaArrayList[index].isVideo && !isPreview) {
            activity.downloadFile(posts, index, true, count + 1)
        } else {
            activity.downloadFile(posts, index + 1, false, count + 1)
        }

    }

    override fun onError(error: Error) {
        Toast.makeText(activity, activity.getString(R.string.download_files_failed), Toast.LENGTH_SHORT).show()
        activity.dismissDownloadProgressDialog()
    }

}
