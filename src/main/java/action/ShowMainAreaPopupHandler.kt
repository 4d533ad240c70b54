/*
 * Each event builds a fresh ScriptViewCallback from the activity and the event and runs it at
 * once, so nothing is kept between popups.
 */
package action

import app.home.ScriptViewCallback
import app.navigation.events.ShowMainAreaPopup
import com.tellania.app.ui.main.ActMain

/**
 * A page of the main screen asks for the area selector: ScriptViewCallback composes the area sheet
 * over the main screen with the page's callback script.
 */
class ShowMainAreaPopupHandler(private val activity: ActMain) : (ShowMainAreaPopup) -> Unit {
  override fun invoke(event: ShowMainAreaPopup) {
    ScriptViewCallback(activity, event).invoke()
  }
}
