/*
 * View model that declares no members of its own; all its behavior comes from
 * WebViewToolbarViewModel.
 */
package app.tellania.albamonz

import android.app.Application
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class TellaniaZViewModel2(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {
}
