/*
 * Creates a CaptureViewModel for Koin from the scope's Application and ApiManager, then replaces
 * its LiveData holders with fresh ones, most carrying a start value.
 */
package app.di

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.camera.CaptureViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LiveDataViewModelFactory: (Scope, ParametersHolder) -> CaptureViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CaptureViewModel {
        val application: Application = scope.get()
        val apiManager: ApiManager = scope.get()
        // The holders are created per call, so instances built by separate calls never share these
        // LiveData objects.
        return CaptureViewModel(application, apiManager).apply {
            useAlternateFile = MutableLiveData(false)
            // The two Uri holders start empty and hold no value until something is posted to them.
            primaryFileUri = MutableLiveData<Uri>()
            isAlternateEnabled = MutableLiveData(true)
            alternateFileUri = MutableLiveData<Uri>()
            cameraOrientation = MutableLiveData(0)
            isRecording = MutableLiveData(true)
            isFlashOn = MutableLiveData(false)
            isPaused = MutableLiveData(true)
            elapsedSeconds = MutableLiveData(0)
            errorCode = MutableLiveData(0)
            outputFileName = MutableLiveData("")
            cameraType = MutableLiveData<Int>(0)
            maxSeconds = MutableLiveData(3)
            pendingCount = MutableLiveData(0)
        }
    }
}
