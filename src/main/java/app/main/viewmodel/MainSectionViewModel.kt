/*
 * View model exposing a screen tag and label, value and count LiveData; each is lateinit, so
 * reading one before it is assigned throws.
 */
package app.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class MainSectionViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {
    lateinit var screenTag: String
    lateinit var labelData: MutableLiveData<String>
    lateinit var valueData: MutableLiveData<String>
    lateinit var countData: MutableLiveData<Int>
}
