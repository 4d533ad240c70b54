/*
 * Forwards menuId and url to startMenuById; an event built without a url sends an empty string.
 */
package home

import com.tellania.app.ui.main.ActMain
import events.MainActionEvent

class MainActionEventHandler(private val activity: ActMain) : (MainActionEvent) -> Unit {
  override fun invoke(event: MainActionEvent) {
    activity.startMenuById(event.menuId, event.url)
  }
}
