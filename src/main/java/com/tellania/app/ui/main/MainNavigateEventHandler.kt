/*
 * Forwards each main navigation event's menu to ActMain.moveMain.
 */
package com.tellania.app.ui.main

import events.MainNavigateEvent

class MainNavigateEventHandler(private val activity: ActMain) : (MainNavigateEvent) -> Unit {
  override fun invoke(event: MainNavigateEvent) {
    activity.moveMain(event.menu)
  }
}
