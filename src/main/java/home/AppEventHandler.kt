/*
 * Each event overwrites the activity's lastAppEvent, so only the newest one is kept.
 */
package home

import com.tellania.app.ui.main.ActMain
import global.AppEvent

/**
 * Keeps the last app event on the main screen.
 */
class AppEventHandler(private val activity: ActMain) : (AppEvent) -> Unit {
  override fun invoke(event: AppEvent) {
    activity.lastAppEvent = event
  }
}
