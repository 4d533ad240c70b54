package app.navigation.events

/**
 * Posted after the home layout changes, so the main screen refreshes its home.
 */
class HomeRefreshEvent
