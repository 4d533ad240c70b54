/*
 * Writes the event to pendingActionEvent and raises hasPendingResume; a later number arriving
 * before the resume overwrites the earlier one, so only the last is kept.
 */
package action

import app.navigation.events.MainSelectMenuNumber
import com.tellania.app.ui.main.ActMain

/**
 * Keeps a menu number for the main screen until it resumes, where onResume opens the menu.
 */
class MainSelectMenuNumberHandler(private val activity: ActMain) : (MainSelectMenuNumber) -> Unit {
  override fun invoke(event: MainSelectMenuNumber) {
    activity.hasPendingResume = true
    activity.pendingActionEvent = event
  }
}
