package events

/**
 * Missing from the first commit, written from its callers: a dismiss, with the packed offset it
 * happened at (SplashDialogBinding kind 0 builds it from CommandScheme.offsetValue; the dismiss
 * handlers of BackgroundStateHandler and DispatchAdapter only take it).
 */
class DismissEvent(@JvmField val offsetValue: Long)
