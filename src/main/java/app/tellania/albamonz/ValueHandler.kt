package app.tellania.albamonz

/** The lambda that ActionDispatcher's kinds 0 and 4 hand a value to. */
typealias ValueHandler = (Any?) -> Any?
