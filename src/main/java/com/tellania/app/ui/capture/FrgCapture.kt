/*
 * Drives a camera screen that takes either a single picture or a timed video, depending on whether
 * the host ActMonCapture asked for "mp4". Button taps and back presses act through the view
 * model's camera type and the isRecording flag, which CaptureListener also reads and clears when
 * results arrive. In video mode a capture tap sets type 1 and starts a three-second countdown.
 * When the countdown ends, recording begins and a one-second Timer counts pendingCount down to
 * zero before stopping it. stopRecording is the shared reset used by the buttons, back, pause and
 * the timer.
 */
package com.tellania.app.ui.capture

import android.annotation.SuppressLint
import android.media.MediaActionSound
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import app.ui.base.BaseFragment
import com.tellania.app.R
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import app.ui.binding.CameraBinding
import app.util.Logger2
import app.util.WindowSize
import app.ui.camera.CaptureViewModel
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

class FrgCapture : BaseFragment() {
    /**
     * The timer runs on a background thread, so it updates pendingCount with postValue.
     */
    var captureTimer: Timer? = null
    var countDownTimer: CountDownTimer? = null
    var isRecording = false
    /**
     * Time in milliseconds of the last accepted camera switch, used to drop taps less than a
     * second apart.
     */
    var lastSwitchTime = 0L
    var isCountingDown = false

    @get:JvmName("getViewModelProperty")
    val viewModel: CaptureViewModel by lazy(LazyThreadSafetyMode.NONE) {
        i60.ViewModelResolver.a(this, CaptureViewModel::class) { h60.ViewModelOwner(viewModelStore, this) }
    }

    override fun getViewModel(): CaptureViewModel = viewModel

    override val binding: CameraBinding
        get() = super.binding as CameraBinding

    companion object {
        /**
         * Kept in the companion so the chosen facing outlives this fragment instance and is reused
         * by the next one.
         */
        var cameraFacing = Facing.FRONT
    }

    override fun onBindView(view: View) {
        when (view.id) {
            R.id.btnBack -> { requireActivity().finish() }
            R.id.camera_switch_button -> {
                // Ignore switch taps that come within a second of the previous one
                val now = System.currentTimeMillis()
                if (now - lastSwitchTime < 1000L) return
                lastSwitchTime = now

                cameraFacing = if (cameraFacing == Facing.FRONT) {
                    Facing.BACK
                } else {
                    Facing.FRONT
                }
                updatePreviewSize()
            }
            R.id.camera_capture_button -> {
                // Type 1 is set as the countdown starts, and the countdown's onFinish moves to
                // type 2 or 3. Taps during type 1 or 2 are ignored, and any other set type stops
                // recording.
                if (isVideoMode()) {
                    if (!viewModel.isCameraTypeSet()) {
                        viewModel.setCameraType(1)
                        viewModel.countdownSeconds.value = 3
                        isCountingDown = true
                        countDownTimer?.start()
                    }
                    else if (viewModel.cameraType.value == 2 || viewModel.cameraType.value == 1) {
                        return
                    }
                    else {
                        stopRecording()
                    }
                    return
                }
                else {
                    if (isRecording) {
                        return
                    }
                    // Set before the snapshot because onPictureTaken drops results while the flag
                    // is false; a second tap before the result is ignored.
                    isRecording = true
                    binding.cameraView.takePictureSnapshot()
                    viewModel.isFlashOn.value = true
                    MediaActionSound().play(MediaActionSound.SHUTTER_CLICK)
                    return
                }
            }
            R.id.btnCancel -> {
                // While canRecord() is true, cancel does nothing. Otherwise an active camera type
                // is stopped, and with no type set the activity closes.
                if (viewModel.canRecord()) {
                    return
                }
                isRecording = false
                if (viewModel.isCameraTypeSet()) {
                    stopRecording()
                    return
                }
                requireActivity().finish()
                return
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val cacheDir = requireContext().cacheDir
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        val captureDir = File(cacheDir, "capture_data")
        if (captureDir.exists()) {
            captureDir.deleteRecursively()
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Same rules as the cancel button.
                    if (viewModel.canRecord()) {
                        return
                    }
                    isRecording = false
                    if (viewModel.isCameraTypeSet()) {
                        stopRecording()
                        return
                    }
                    requireActivity().finish()
                }
            }
        )
        // Must be set before the isVideoMode calls below, which read this value and treat null as
        // picture mode.
        val useAlternate = (requireActivity() as? ActMonCapture)?.captureType == "mp4"
        viewModel.useAlternateFile.value = useAlternate
        val title = if (isVideoMode()) {
            requireContext().getString(R.string.capture_video_title)
        } else {
            requireContext().getString(R.string.capture_image_title)
        }
        viewModel.setTitle(title)
        viewModel.controlsVisible.value = true
        viewModel.setCameraType(0)
        if (isVideoMode()) {
            // Defaults to 300 when the host is not ActMonCapture; the same value later caps the
            // video length in seconds.
            val maxLegth = (requireActivity() as? ActMonCapture)?.maxLength ?: 300
            viewModel.maxLength.value = maxLegth
            val extraValue = (requireActivity() as? ActMonCapture)?.extraValue ?: 0
            viewModel.extraValue.value = extraValue
            var guideText = (requireActivity() as? ActMonCapture)?.captureParam ?: ""
            // An empty captureParam falls back to a guide text built from the formatted extraValue
            // and maxLength durations.
            if (guideText.isEmpty()) {
                guideText = viewModel.appContext.getString(R.string.capture_video_guide,
                    ActMonCapture.formatDuration(viewModel.appContext, viewModel.extraValue.value ?: 0),
                    ActMonCapture.formatDuration(viewModel.appContext, viewModel.maxLength.value ?: 0)
                )
            }
            viewModel.outputFileName.value = guideText
            // Three seconds in one-second ticks; it runs only when the capture button starts it.
            countDownTimer = object : CountDownTimer(3000, 1000) {
                override fun onFinish() {
                    isRecording = true
                    // A positive extraValue gives type 2, during which capture taps are ignored;
                    // otherwise type 3, where a tap stops recording.
                    if ((viewModel.extraValue.value ?: 0) > 0) {
                        viewModel.setCameraType(2)
                    }
                    else {
                        viewModel.setCameraType(3)
                    }
                    // The remaining seconds start from the limit and the timer below counts them down.
                    viewModel.pendingCount.value = viewModel.maxLength.value ?: 0
                    binding.cameraView.takeVideoSnapshot(ActMonCapture.createCaptureFile(requireContext()))
                    // The tick timer starts one second after the video begins and then fires every
                    // second. With maxLength 300 the count goes 300, 299 and down to 0, and the
                    // tick that reads 0 posts stopRecording to the main thread.
                    binding.cameraView.postDelayed({
                        captureTimer = Timer()
                        captureTimer?.schedule(
                            object : TimerTask() {
                                override fun run() {
                                    // If recording was stopped elsewhere, the task cancels itself
                                    // and clears the field.
                                    if (!isRecording) {
                                        cancel()
                                        captureTimer = null
                                        return
                                    }
                                    val currentStatus = viewModel.pendingCount.value ?: 0
                                    if (currentStatus == 0) {
                                        binding.cameraView.post { stopRecording() }
                                    } else {
                                        viewModel.pendingCount.postValue(currentStatus - 1)
                                    }
                                }
                            },
                            0,
                            1000
                        )
                    }, 1000)
                }
                override fun onTick(millisUntilFinished: Long) {
                    // Rounding maps a remaining time such as 1996 ms to 2, where whole-number
                    // division would give 1.
                    val seconds = (millisUntilFinished / 1000.0).roundToInt()
                    viewModel.countdownSeconds.value = seconds
                    if (isCountingDown && seconds == 1) {
                        isCountingDown = false
                        binding.flashIcon.postDelayed({
                        }, 500)
                    }
                }
            }
        }
        binding.cameraView.setLifecycleOwner(viewLifecycleOwner)
        binding.cameraView.addCameraListener(CaptureListener(this))
        binding.cameraView.facing = cameraFacing
        binding.cameraView.mode = if (isVideoMode()) {
            Mode.VIDEO
        } else {
            Mode.PICTURE
        }
        if (isVideoMode() && (viewModel.maxLength.value ?: 0) != 0) {
            // The limit is in seconds and the camera view takes milliseconds, so 300 becomes
            // 300000; a zero limit leaves the camera view's own setting.
            binding.cameraView.videoMaxDuration = (viewModel.maxLength.value ?: 0) * 1000
        }
        binding.cameraView.post {
            updatePreviewSize()
        }
    }

    override fun onPause() {
        binding.cameraView.close()
        // Clearing the flag first lets stopRecording reset the camera type to 0 even while type 3
        // is active.
        isRecording = false
        stopRecording()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.open()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.cameraView.destroy()
        viewModel.pendingCount.value = 0
        // Stopping both timers with the view keeps the tick task from reading pendingCount
        // afterwards.
        captureTimer?.cancel()
        captureTimer = null
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun updatePreviewSize() {
        // Uses the window width, or 0 when the fragment has no activity.
        val (width, height) = activity?.let { act ->
            val (screenWidth, screenHeight) = WindowSize.sizer.getWindowSize(act).let { it.width to it.height }
            Logger2.debug("FrgCapture", "Screen metrics: $screenWidth x $screenHeight")
            screenWidth to screenHeight
        } ?: (0 to 0)
        val finalWidth = Size(width, height).width
        // Preview height for a 4:3 aspect ratio
        val previewHeight = finalWidth * 4 / 3
        viewModel.previewHeight.value = previewHeight
        // Applies a facing changed by the switch button and skips re-setting an unchanged value.
        if (binding.cameraView.facing != cameraFacing) {
            binding.cameraView.facing = cameraFacing
        }
    }

    fun isVideoMode(): Boolean = viewModel.useAlternateFile.value ?: false

    override fun setTitleText(sendObject: String, visibility: Boolean) {}

    override fun getLayoutId(): Int = R.layout.fragment_capture

    override fun getWebContainer(): FrameLayout? = null

    /**
     * Shared reset for the timers, countdown and video, after which the controls reappear and the
     * countdown display returns to 3.
     */
    fun stopRecording() {
        viewModel.pendingCount.value = 0
        captureTimer?.cancel()
        captureTimer = null
        isCountingDown = false
        countDownTimer?.cancel()
        binding.cameraView.stopVideo()
        viewModel.controlsVisible.value = true
        viewModel.countdownSeconds.value = 3
        // With isRecording still true and type 3 active, the type is kept; every other case
        // returns it to 0.
        if (isRecording && viewModel.cameraType.value == 3) {
            return
        }
        viewModel.setCameraType(0)
    }
}
