/*
 * Exposes popup events to observers as read-only LiveData backed by a private MutableLiveData,
 * each event wrapped in ConsumableEvent; Dismiss is the only PopupEvent case.
 */
package app.web.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import app.util.ConsumableEvent

class EventViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {
    // =============================================================================================
    // Variables
    // =============================================================================================
    private val _events = MutableLiveData<ConsumableEvent<PopupEvent>>()
    val events: LiveData<ConsumableEvent<PopupEvent>> get() = _events

    /**
     * Being sealed, a when over PopupEvent that handles Dismiss needs no else branch.
     */
    sealed class PopupEvent {
        object Dismiss : PopupEvent()
    }
}
