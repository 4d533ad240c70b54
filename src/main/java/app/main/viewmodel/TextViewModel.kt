/*
 * Extends WebViewToolbarViewModel with one observable text value, which starts as an empty string.
 */
package app.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class TextViewModel(
    application: Application,
    apiManager: ApiManager,
) : WebViewToolbarViewModel(application, apiManager) {
    val text = MutableLiveData<String>("")
}
