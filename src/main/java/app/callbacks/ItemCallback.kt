package app.callbacks

/** The lambda that app.tellania.albamonz.ActionDispatcher's default kind hands a value to. */
typealias ItemCallback = (Any?) -> Any?
