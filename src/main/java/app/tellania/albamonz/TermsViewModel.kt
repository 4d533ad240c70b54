package app.tellania.albamonz

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import observable.ObservableField

class TermsViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {

    val termsText = ObservableField<String>().also {
        // Holds the terms page URL from ApiManager, set once at construction.
        it.set(ApiManager.buildUrl("service-center/terms/short"))
    }

    /** Whether the terms page has loaded; the agree dialog shows its progress bar until then. */
    @JvmField
    val loaded = MutableLiveData<Boolean>()

}
