/*
 * Declares a view model that adds no members to WebViewToolbarViewModel.
 */
package viewmodel

import android.app.Application
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class SignUpViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager)
