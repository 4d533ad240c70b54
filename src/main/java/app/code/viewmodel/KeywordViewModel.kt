package app.code.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class KeywordViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {

    /**
     * The picker's entries and its preselected entry; both start with no value.
     */
    val keywordArray: MutableLiveData<Array<String?>?> = MutableLiveData()
    val keyword: MutableLiveData<String?> = MutableLiveData()

}
