/*
 * Navigation state for a web screen: canGoBack and loaded flags, both starting false, and a stream
 * of WebEvent values. updateBackState reads the WebView's history to set canGoBack, and onEvent
 * wraps each event in ConsumableEvent for observers of events.
 */
package app.web.viewmodel

import android.app.Application
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import app.util.ConsumableEvent

class WebNavViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {
    // =============================================================================================
    // Variables
    // =============================================================================================
    private val _events = MutableLiveData<ConsumableEvent<WebEvent>>()
    val events: LiveData<ConsumableEvent<WebEvent>> get() = _events

    val canGoBack = MutableLiveData(false)

    val loaded = MutableLiveData(false)

    // =============================================================================================
    // Public Methods
    // =============================================================================================
    fun updateBackState(webView: WebView) {
        // A history of one entry or none always gives false; with two or more, WebView.canGoBack
        // decides, so sitting on the first of 3 entries still gives false.
        if (webView.copyBackForwardList().size > 1) {
            canGoBack.value = webView.canGoBack()
        } else {
            canGoBack.value = false
        }
    }

    /** Posts a navigation event for the screen to run. */
    fun onEvent(event: WebEvent) {
        // Setting value must happen on the main thread.
        _events.value = ConsumableEvent(event)
    }

    sealed class WebEvent {
        data class MoveUrl(var url: String) : WebEvent()
    }
}
