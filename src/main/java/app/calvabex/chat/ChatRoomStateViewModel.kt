package app.calvabex.chat

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

/**
 * The chat login screen's model: WebViewToolbarViewModel's behaviour and the loaded flag its
 * binding reads.
 */
@c10.e_2
class ChatRoomStateViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application,apiManager) {
    /**
     * The screen's buttons take taps and its progress bar hides while this is true; nothing here
     * loads first.
     */
    @JvmField
    val loaded = MutableLiveData(true)
}
