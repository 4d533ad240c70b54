/*
 * Relays camera events from the camera view to the FrgCapture fragment that registers it, and
 * reads and clears that fragment's isRecording flag. A picture result is written to a new capture
 * file and handed to the preview screen. A video result is returned to the calling activity as its
 * result. A camera error discards cached capture data and closes the activity.
 */
package com.tellania.app.ui.capture

import android.app.Activity
import android.content.Intent
import android.media.MediaActionSound
import android.net.Uri
import androidx.navigation.Navigation
import app.ui.capture.ActionCameraToPreview
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import java.io.File
import app.util.Logger2

class CaptureListener(val fragment: FrgCapture) : CameraListener() {
    override fun onCameraError(exception: CameraException) {
        // Clearing the flag first makes any later picture or video callback return early.
        fragment.isRecording = false
        val cacheDir = fragment.requireContext().cacheDir
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // This is the same capture_data cache folder that FrgCapture empties when its view is
        // ready.
        val captureDir = File(cacheDir, "capture_data")
        if (captureDir.exists()) {
            captureDir.deleteRecursively()
        }
        fragment.requireActivity().runOnUiThread {
            fragment.requireActivity().finish()
        }
    }

    override fun onPictureTaken(result: PictureResult) {
        // The capture button sets the flag just before taking the snapshot, so results that arrive
        // while it is false are dropped.
        if (!fragment.isRecording) return
        val context = fragment.requireContext()
        val pictureFile = ActMonCapture.createCaptureFile(context)
        result.toFile(pictureFile) { file ->
            SingleMediaScanner(context.applicationContext, file!!)
            // The preview shows the picture; saving it happens there.
            if (fragment.isAdded) {
                // isAdded guards requireView, which throws once the fragment is detached; the type
                // falls back to "jpg" when the host is not ActMonCapture.
                val type = (fragment.activity as? ActMonCapture)?.captureType ?: "jpg"
                Navigation.findNavController(fragment.requireView()).navigate(
                    ActionCameraToPreview(type, Uri.fromFile(file).toString(), fragment.getViewModel().previewHeight.value ?: 0)
                )
            }
        }
    }

    override fun onVideoTaken(result: VideoResult) {
        if (!fragment.isRecording) return
        MediaActionSound().play(MediaActionSound.STOP_VIDEO_RECORDING)
        val videoFile = result.file
        val outputAlbumFile = videoFile.toURI()
        Logger2.debug("FrgCapture", "Photo capture succeeded: $outputAlbumFile")
        fragment.requireActivity().runOnUiThread {
            fragment.requireActivity().run {
                // The video file's URI string becomes the data of the RESULT_OK intent returned to
                // the caller.
                setResult(Activity.RESULT_OK, Intent().setData(Uri.parse(outputAlbumFile.toString())))
                finish()
            }
        }
        fragment.isRecording = false
    }
}
