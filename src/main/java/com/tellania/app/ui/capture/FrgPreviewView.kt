/*
 * Shows a captured photo or video named by the navigation arguments and, on confirmation, copies
 * the view model's output file to shared storage and returns that file's path to the calling
 * activity. onViewReady fills the shared view model from the arguments, and every later lifecycle
 * method reads the mode back through isVideoMode. In video mode an ExoPlayer is built in onStart
 * or onResume when none exists and released in onStop and onDestroy. The capture button checks the
 * file size, runs SaveMediaCoroutine on the IO dispatcher, then sets the result and finishes the
 * host.
 */
package com.tellania.app.ui.capture

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import com.tellania.app.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import app.ui.binding.MediaBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.capture.FrgPreviewViewArgs
import app.ui.capture.ToastUtil
import app.ui.camera.CaptureViewModel

class FrgPreviewView : BaseFragment() {
    /**
     * Null until initPlayer runs and again after releasePlayer; onStart and onResume test it so a
     * second player is never built over a live one.
     */
    private var videoPlayer: ExoPlayer? = null
    override fun getLayoutId(): Int = R.layout.fragment_capture_preview

    fun isVideoMode(): Boolean {
        // Before onViewReady sets the flag it is null, so the fragment reports image mode.
        return viewModel.useAlternateFile.value ?: false
    }

    private val previewArgs: FrgPreviewViewArgs by navArgs()
    @get:JvmName("getViewModelProperty")
    val viewModel: CaptureViewModel by viewModel()
    override fun getViewModel(): CaptureViewModel = viewModel
    override val binding: MediaBinding
        get() = super.binding as MediaBinding
    override fun setTitleText(sendObject: String, isSelect: Boolean) {}
    override fun onViewReady(view: View, savedInstanceStateBundle: Bundle?) {
        viewModel.loading.value = true
        // Any type other than "mp4" is treated as an image.
        viewModel.useAlternateFile.value = previewArgs.type == "mp4"
        viewModel.setTitle(if (isVideoMode()) getString(R.string.capture_video_title) else getString(R.string.capture_image_title))
        viewModel.previewHeight.value = previewArgs.previewHeight
        if (isVideoMode()) {
            // Videos go to alternateFileUri and images to primaryFileUri, so the layout can bind
            // each kind separately.
            viewModel.alternateFileUri.value = Uri.parse(previewArgs.filePath)
        }
        else {
            viewModel.primaryFileUri.value = Uri.parse(previewArgs.filePath)
        }
    }

    /**
     * The player is prepared but left paused, so playback only starts when btnPlay is pressed.
     */
    fun initPlayer() {
        val player = ExoPlayer.Builder(requireContext()).build()

        binding.playerView.setPlayer(player)

        val uri = Uri.parse(previewArgs.filePath)
        val mediaItem = MediaItem.fromUri(uri)
        player.setMediaItem(mediaItem)
        player.prepare()
        // Publish the duration once the player is ready
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    // Reads the duration through the field, not the local player, so 0 is
                    // published if the field is still null; the millisecond Long is narrowed to
                    // Int.
                    viewModel.videoDuration.value = (videoPlayer?.duration ?: 0L).toInt()
                }
            }
        })
        player.playWhenReady = false
        videoPlayer = player

        binding.playerView.controllerShowTimeoutMs = 3000
        binding.playerView.requestFocus()
    }

    private fun releasePlayer() {
        videoPlayer?.let {
            it.release()
        }
        videoPlayer = null
    }

    override fun onBindView(view: View) {
        // Clicks are ignored once loading is false, which happens when a save starts and in
        // onDestroy.
        if (viewModel.loading.value == false) return
        when (view.id) {
            R.id.btnBack -> {
                requireActivity().finish()
            }
            R.id.btnCancel -> {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigateUp()
            }
            R.id.btnPlay -> {
                viewModel.isAlternateEnabled.value = false
                // Each press restarts from the beginning rather than resuming.
                videoPlayer?.seekTo(0)
                videoPlayer?.playWhenReady = true
            }
            R.id.camera_capture_button -> {
                viewModel.getOutputFile()?.let {
                    // Size in MB, compared against the activity's limit
                    val size = it.length().toInt() / 1024 / 1024
                    // Hosts other than ActMonCapture get a fixed limit of 10.
                    val limit = if (requireActivity() is ActMonCapture) (requireActivity() as ActMonCapture).minLength else 10
                    if (size > limit) {
                        ToastUtil.show(requireContext(), getString(R.string.error_video2, limit.toString()))
                        // Returns from onBindView, so nothing is saved and the screen stays open.
                        return
                    }
                }
                GlobalScope.launch(Dispatchers.Main) {
                    // Setting loading false first blocks further clicks while the copy runs.
                    viewModel.loading.value = false
                    viewModel.isAlternateEnabled.value = true
                    withContext(Dispatchers.IO) {
                        SaveMediaCoroutine(this@FrgPreviewView)()
                    }
                    // The copy can outlast the fragment's attachment; if the activity is gone, no
                    // result is set.
                    val host = activity ?: return@launch
                    viewModel.getOutputFile()?.let {
                        // The "param" extra carries the view model's output file path, not the
                        // copy made by SaveMediaCoroutine.
                        host.setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("param", it.absolutePath)
                        })
                    }
                    host.finish()
                }
            }
        }
    }

    override fun onDestroy() {
        viewModel.loading.value = false
        if (isVideoMode()) releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        if (isVideoMode()) {
            // The safe cast yields null when the surface is not a GLSurfaceView, and the pause is
            // skipped.
            val view = (binding.playerView.videoSurfaceView as? GLSurfaceView)
            view?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isVideoMode()) {
            // onStart normally built the player already; this covers a resume with no player.
            if (videoPlayer == null) {
                initPlayer()
            }
            val view = (binding.playerView.videoSurfaceView as? GLSurfaceView)
            view?.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        if (isVideoMode() && videoPlayer == null) {
            initPlayer()
        }
    }

    override fun onStop() {
        if (isVideoMode()) {
            releasePlayer()
        }
        super.onStop()
    }

}
