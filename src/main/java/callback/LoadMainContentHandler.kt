/*
 * invoke takes the content through consume(), and a null event or null content does nothing;
 * otherwise the kind of navigation picks the Navigator call.
 */
package callback

import app.login.LoginAfterMoveMenu
import app.login.LoginMoveData
import app.navigation2.Navigator
import app.util.ConsumableEvent
import com.tellania.app.ui.main.ActMain
import home.HomeViewModel

/**
 * Carries out a navigation of the home view model once: a logged-out (or corp type 2) user logs
 * in first and then moves to the page, everyone else gets the page as a popup.
 */
class LoadMainContentHandler(private val activity: ActMain) : (ConsumableEvent<HomeViewModel.NavigationEvent>?) -> Unit {
  override fun invoke(event: ConsumableEvent<HomeViewModel.NavigationEvent>?) {
    when (val content = event?.consume()) {
      is HomeViewModel.NavigationEvent.MoveLogin -> {
        // Builds login move data whose after-login menu carries afterUrl, with a null afterUrl
        // becoming an empty string; the other fields are fixed values.
        val moveData = LoginMoveData(LoginAfterMoveMenu(0, 0, false, null, content.afterUrl ?: ""), null)
        Navigator.openLogin(activity, moveData = moveData)
      }
      is HomeViewModel.NavigationEvent.OpenPopup -> Navigator.openWebPopup(activity, url = content.url)
      null -> {}
    }
  }
}
