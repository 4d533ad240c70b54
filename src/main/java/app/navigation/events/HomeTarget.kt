package app.navigation.events

/**
 * Posted to send the main screen back to its home; kept pending until the screen resumes.
 */
class HomeTarget
