/*
 * Extends WebViewToolbarViewModel with one lateinit Boolean LiveData; something must assign it
 * before the first read, or access throws.
 */
package app.calvabex.chat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

@c10.e_2
class ChatRoomFlagViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {

    lateinit var enabledLiveData : MutableLiveData<Boolean>
}
