package app.navigation.events

import app.menu.MenuItem

/**
 * If isAfterMove is not passed, it defaults to true.
 */
data class MainSelectMenu(val menuItem:MenuItem,
                          val isAfterMove:Boolean = true)
