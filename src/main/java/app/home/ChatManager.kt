package app.home

/**
 * The chat connection's shared state, missing from the first commit and written from its callers
 * (only the members the compiled code calls so far): the signed-in chat user, which
 * LoginPreferences clears on logout.
 */
object ChatManager {
    var userId: String? = null
}
