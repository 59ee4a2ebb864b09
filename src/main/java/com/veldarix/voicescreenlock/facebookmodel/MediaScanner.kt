/*
 * Asks the Android media scanner to index one file as soon as an instance is created. Construction
 * connects a MediaScannerConnection and also submits the path through the static scanFile. Once
 * the connection is up, the file is scanned again through it. The first completed scan then
 * disconnects the connection.
 */
package com.veldarix.voicescreenlock.facebookmodel

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import com.veldarix.voicescreenlock.MyApplication
import java.io.File

class MediaScanner(context: Context?, private val file: File) :
    MediaScannerConnection.MediaScannerConnectionClient {

    private val connection = MediaScannerConnection(context, this)

    init {
        connection.connect()
        scanPath(file.toString())
    }

    private fun scanPath(path: String) {
        MediaScannerConnection.scanFile(
            MyApplication.context,
            arrayOf(path),
            null
        ) { scanPath, scannedUri -> onScanFinished(scanPath, scannedUri) }
    }

    override fun onMediaScannerConnected() {
        connection.scanFile(file.absolutePath, null)
    }

    override fun onScanCompleted(path: String, uri: Uri?) {
        connection.disconnect()
    }

    companion object {
        private fun onScanFinished(path: String?, scannedUri: Uri?) {}
    }
}
