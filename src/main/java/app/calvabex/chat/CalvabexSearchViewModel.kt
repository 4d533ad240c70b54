package app.calvabex.chat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class CalvabexSearchViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {
    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var textLiveData: MutableLiveData<String>

    /** The confirm dialog's progress bar shows while this is false; the dialog never loads. */
    val hideProgress = MutableLiveData(true)
}
