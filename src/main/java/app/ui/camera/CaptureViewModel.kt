/*
 * Holds a recording screen's state as LiveData. The lateinit fields are set from outside and must
 * be assigned before any method here reads them; the others start with defaults. Methods resolve
 * the chosen output file, gate recording and set the camera type.
 */
package app.ui.camera

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import app.util.Logger2
import androidx.annotation.Keep as ExposedApi
import r4.FileUriResolver
import java.io.File

@ExposedApi
class CaptureViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {

    lateinit var cameraType: MutableLiveData<Int>
    lateinit var maxSeconds: MutableLiveData<Int>
    lateinit var elapsedSeconds: MutableLiveData<Int>
    lateinit var isRecording: MutableLiveData<Boolean>
    lateinit var isPaused: MutableLiveData<Boolean>
    lateinit var isFlashOn: MutableLiveData<Boolean>
    lateinit var isAlternateEnabled: MutableLiveData<Boolean>
    lateinit var useAlternateFile: MutableLiveData<Boolean>
    lateinit var primaryFileUri: MutableLiveData<Uri>
    lateinit var alternateFileUri: MutableLiveData<Uri>
    lateinit var outputFileName: MutableLiveData<String>
    lateinit var errorCode: MutableLiveData<Int>
    lateinit var cameraOrientation: MutableLiveData<Int>
    lateinit var pendingCount: MutableLiveData<Int>
    val previewHeight = MutableLiveData(0)
    val controlsVisible = MutableLiveData(true)
    val maxLength = MutableLiveData(300)
    val extraValue = MutableLiveData(0)
    val countdownSeconds = MutableLiveData(3)
    val videoDuration = MutableLiveData(0)

    /**
     * Picks alternateFileUri only when useAlternateFile is true, with null counting as false;
     * returns null when the picked URI is unset.
     */
    fun getOutputFile(): File? {
        return if (useAlternateFile.value == true) {
            alternateFileUri.value?.let { FileUriResolver.resolve(it) }
        } else {
            primaryFileUri.value?.let { FileUriResolver.resolve(it) }
        }
    }

    /**
     * A null pendingCount counts as 0; e.g. camera type 3 with 2 pending gives false.
     */
    fun canRecord(): Boolean =
        (cameraType.value == 2 ||
         cameraType.value == 3) &&
        (pendingCount.value ?: 0) <= 1

    /**
     * A null cameraType counts as set, since only an explicit 0 gives false.
     */
    fun isCameraTypeSet(): Boolean = cameraType.value != 0

    /**
     * Uses the value setter, so this must be called on the main thread.
     */
    fun setCameraType(type: Int) {
        Logger2.printDebug("ActMonCaptureViewModel cameraRecodeType: $type")
        cameraType.value = type
    }
}
