package app.calvabex.chat

import android.app.Application
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

/**
 * Adds no members; all behaviour comes from WebViewToolbarViewModel.
 */
@c10.e_2
class ChatRoomStateViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application,apiManager) {

}
