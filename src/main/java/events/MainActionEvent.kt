package events

/**
 * Asks the main screen to open a menu by its number, optionally with another url.
 */
data class MainActionEvent(val menuId: Int, val url: String = "")
