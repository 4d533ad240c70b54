/*
 * Extends WebViewToolbarViewModel with one string that is read from resources once, when the view
 * model is constructed.
 */
package viewmodel

import android.app.Application
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R

class NewUserViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {

    val goMainText : String = getApplication<Application>().getString(R.string.new_user_go_main)

}
