/*
 * Copies the view model's output file into a Tellania folder under public Movies or Pictures,
 * chosen by the fragment's video mode, then asks the media scanner to index it. On API 29 and
 * later it inserts a MediaStore row with a relative path and writes through the content resolver;
 * earlier versions write a File in the external public directory. It blocks on IO and is run from
 * FrgPreviewView on Dispatchers.IO.
 */
package com.tellania.app.ui.capture

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

internal class SaveMediaCoroutine(
    val fragment: FrgPreviewView
) {
    /**
     * Returns null when no destination path was recorded, otherwise Unit after the scan request.
     */
    operator fun invoke(): Unit? {
        var finalPath: String? = null
        fragment.viewModel.getOutputFile()?.let { file ->
            val outputStream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                        put(MediaStore.MediaColumns.MIME_TYPE, if (fragment.isVideoMode()) "video/mp4" else "image/jpeg")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, (if (fragment.isVideoMode()) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES) + "/Tellania/")
                    }

                    // insert returns null on failure, leaving both the stream and finalPath null.
                    val uri = fragment.requireActivity().contentResolver.insert(if (fragment.isVideoMode()) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    uri?.let {
                        // On this branch finalPath is a content URI string; on older versions it
                        // is an absolute file path.
                        finalPath = uri.toString()
                        fragment.requireActivity().contentResolver.openOutputStream(it)
                    }
                } catch (e: IOException) {
                    null
                }
            } else {
                val targetDir = File(Environment.getExternalStoragePublicDirectory(if (fragment.isVideoMode()) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES).toString() + "/Tellania")
                if (!targetDir.exists()) {
                    // mkdir creates only the last level.
                    targetDir.mkdir()
                }
                val targetFile = File(targetDir, file.name)
                finalPath = targetFile.absolutePath
                FileOutputStream(targetFile)
            }
            // Copies in 1 KB chunks; with a null stream output?.write skips each chunk.
            FileInputStream(file).use { input ->
                outputStream.use { output ->
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = input.read(buffer)
                        // read returns -1 at end of stream.
                        if (read <= 0) break
                        output?.write(buffer, 0, read)
                    }
                }
                input.close()
            }
            outputStream?.close()
        }
        return finalPath?.let { savedPath ->
            try {
                val extension = if (fragment.isVideoMode()) "mp4" else "jpg"
                val mimeFilter = arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension))
                MediaScannerConnection.scanFile(fragment.requireContext(), arrayOf(savedPath), mimeFilter, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Unit
        }
    }
}
