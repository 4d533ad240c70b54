/*
 * A process-wide object whose fields any caller may change; the chat domain is derived from
 * ApiManager on every call, not stored.
 */
package app.home

import app.api2.ApiManager

/**
 * The chat connection's shared state, missing from the first commit and written from its callers
 * (only the members the compiled code calls so far): the signed-in chat user, which
 * LoginPreferences clears on logout, and the chat server's address.
 */
object ChatManager {
    /**
     * While null, sendUnreadMessageCount sends an empty string instead.
     */
    var userId: String? = null

    /** Whether a chat connection is being made; a failed attempt clears it (DispatchingLambda kind 1). */
    @JvmStatic
    var connecting = false

    /** The chat server's address, as ApiManager derives it for the chat services. */
    fun getChatDomain(): String = ApiManager.domain("chat-api")
}
