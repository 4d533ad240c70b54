package action

import app.navigation.events.ShowMainAreaPopup
import app.navigation2.Navigator
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain

/**
 * A page of the main screen asks for the area selector: the area code search popup opens and hands
 * the page's callback script back with its result.
 */
class ShowMainAreaPopupHandler(private val activity: ActMain) : (ShowMainAreaPopup) -> Unit {
  override fun invoke(event: ShowMainAreaPopup) {
    Navigator.openCodeSearchPopup(
      activity, 10, activity.getString(R.string.area_spot_list),
      callbackScript = event.callbackScript ?: ""
    )
  }
}
