package animation2

/** The lambda that app.tellania.albamonz.WebViewTitleDispatcher's kind 0 hands a value to. */
typealias StateCallback = (Any?) -> Any?
