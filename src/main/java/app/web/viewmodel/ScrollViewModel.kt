package app.web.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class ScrollViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {
    /**
     * All three must be assigned before first read from Kotlin, or lateinit access throws.
     */
    lateinit var progressData: MutableLiveData<Int>
    lateinit var visible: MutableLiveData<Boolean>
    lateinit var scrollY: MutableLiveData<Int>
}
