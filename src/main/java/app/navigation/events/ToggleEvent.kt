package app.navigation.events

/**
 * Missing from the first commit, written from its poster (ToggleHandler): posted when a toggle is
 * switched on; it carries nothing.
 */
class ToggleEvent
