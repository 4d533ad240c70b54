package app.web.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class UrlViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {
    /**
     * Both must be assigned before first read, or lateinit access throws.
     */
    lateinit var visible: MutableLiveData<Boolean>
    lateinit var currentUrl: MutableLiveData<String>
}
