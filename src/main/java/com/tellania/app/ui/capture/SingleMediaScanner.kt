/*
 * Adds one file to the media store. The constructor connects, the connected callback scans the
 * file, and the completion callback disconnects.
 */
package com.tellania.app.ui.capture

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

/**
 * Hands one file to the media scanner as soon as it is created, and disconnects once it is done.
 */
class SingleMediaScanner(context: Context, private val file: File) : MediaScannerConnection.MediaScannerConnectionClient {
    private val connection = MediaScannerConnection(context, this)

    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        // A null MIME type leaves the scanner to infer the type from the file's extension.
        connection.scanFile(file.absolutePath, null)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        connection.disconnect()
    }
}
