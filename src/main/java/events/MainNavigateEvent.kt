package events

/**
 * Asks the main screen to go back to its home, optionally moving the home to a menu page.
 */
data class MainNavigateEvent(val menu: String? = null)
