/*
 * Holds a web screen's visibility flag, starting false, and its current URL, starting with no
 * value.
 */
package app.web.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class UrlViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {
    var visible = MutableLiveData<Boolean>(false)
    var currentUrl = MutableLiveData<String>()
}
