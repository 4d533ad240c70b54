/*
 * Holds two lateinit LiveData fields and no logic. Reading either one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package app.code.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class KeywordViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {

    lateinit var keywordArray: MutableLiveData<Array<String?>?>
    lateinit var keyword: MutableLiveData<String?>

}
