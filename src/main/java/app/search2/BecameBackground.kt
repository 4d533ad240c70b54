package app.search2

/**
 * Posted when the app's last activity goes to the background.
 */
class BecameBackground
