package app.di

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.camera.CaptureViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the capture view model and gives every LiveData field its starting value; defaults
 * include front camera, preview visible, flash off and a limit of 3.
 */
class LiveDataViewModelFactory: (Scope, ParametersHolder) -> CaptureViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): CaptureViewModel {
        val application: Application = scope.get()
        val apiManager: ApiManager = scope.get()
        // Fields are assigned inside apply, before the instance is returned, so the caller
        // receives them already set.
        return CaptureViewModel(application, apiManager).apply {
            useAlternateFile = MutableLiveData(false)
            primaryFileUri = MutableLiveData<String?>(null)
            isAlternateEnabled = MutableLiveData(true)
            alternateFileUri = MutableLiveData<String?>(null)
            zoomLevel = MutableLiveData(0)
            isFrontCamera = MutableLiveData(true)
            isFlashOn = MutableLiveData(false)
            isPreviewVisible = MutableLiveData(true)
            recordSeconds = MutableLiveData(0)
            captureCount = MutableLiveData(0)
            outputPath = MutableLiveData("")
            cameraType = MutableLiveData<Int>(0)
            maxCount = MutableLiveData(3)
            pendingCount = MutableLiveData(0)
        }
    }
}
