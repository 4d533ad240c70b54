/*
 * Adds nothing of its own; it passes the application and ApiManager to WebViewToolbarViewModel.
 */
package app.calvabex.chat

import android.app.Application
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class CalvabexPlaceholderViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager)
