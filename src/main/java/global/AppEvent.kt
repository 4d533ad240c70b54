package global

/**
 * An app-wide event for the main screen, posted on app.search2.EventBus.
 */
data class AppEvent(val name: String = "", val param: String = "")
