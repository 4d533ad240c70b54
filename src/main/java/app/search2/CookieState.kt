/*
 * A process-wide flag, static to Java, that starts false in each new process.
 */
package app.search2

/**
 * Whether the web cookie setup has run in this process.
 */
object CookieState {
    @JvmStatic
    var isInitialized = false
}
