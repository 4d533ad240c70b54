/*
 * Adds nothing to WebViewToolbarViewModel, so it provides only the base class's behaviour.
 */
package app.main.viewmodel

import android.app.Application
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class PassthroughViewModel(
    application: Application,
    apiManager: ApiManager,
) : WebViewToolbarViewModel(application, apiManager)
