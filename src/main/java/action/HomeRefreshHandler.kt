/*
 * Only records the event and raises hasPendingResume, the flag the menu-number handler sets as
 * well. A second refresh arriving before the resume replaces the first.
 */
package action

import app.navigation.events.HomeRefreshEvent
import com.tellania.app.ui.main.ActMain

/**
 * Keeps a home refresh for the main screen until it resumes, where onResume replays it.
 */
class HomeRefreshHandler(private val activity: ActMain) : (HomeRefreshEvent) -> Unit {
  override fun invoke(event: HomeRefreshEvent) {
    activity.hasPendingResume = true
    activity.pendingRefresh = event
  }
}
