/*
 * Asks the system media scanner to index one file as soon as an instance is constructed. The init
 * block opens a MediaScannerConnection and also starts a one-shot scanFile with the application
 * context, whose callback does nothing.
 */
package com.veldarix.voicescreenlock.insatgrammodel.support

import android.content.Context
import android.media.MediaScannerConnection
import android.media.MediaScannerConnection.MediaScannerConnectionClient
import android.net.Uri
import com.veldarix.voicescreenlock.MyApplication
import java.io.File

class MediaScanner(
    context: Context?,
    private val mediaFile: File
) : MediaScannerConnectionClient {

    private val connection: MediaScannerConnection

    init {
        connection = MediaScannerConnection(context, this)
        connection.connect()
        val filePath = mediaFile.toString()

        scanPath(filePath)
    }

    private fun scanPath(filePath: String) {
        MediaScannerConnection.scanFile(
            MyApplication.context, arrayOf<String>(
                filePath
            ), null
        ) { path, uri -> this.onScanFileDone(path, uri) }

    }

    private fun onScanFileDone(path: String?, uri: Uri?) {

    }

    /**
     * Runs once the connection opened in init is up, and scans the file's absolute path through
     * that connection.
     */
    override fun onMediaScannerConnected() {
        connection.scanFile(mediaFile.getAbsolutePath(), null)
    }

    /**
     * Closing the connection here ends the session after the file is scanned.
     */
    override fun onScanCompleted(path: String, uri: Uri?) {
        connection.disconnect()
    }
}
