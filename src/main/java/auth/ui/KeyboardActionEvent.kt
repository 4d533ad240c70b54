package auth.ui

/**
 * Event payload: the keyboard's action key was pressed in a login field (CancelAction kind 0).
 */
class KeyboardActionEvent
