/*
 * Requests selection of a MenuItem2; isAfterMove defaults to true when omitted.
 */
package app.navigation.events

import app.menu.MenuItem2

data class MainSelectMenu(val menuItem:MenuItem2,
                          val isAfterMove:Boolean = true)
