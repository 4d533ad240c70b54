/*
 * Immutable event holding a login flag and a string payload.
 */
package app.search2

data class LoginEvent(
    val isLogin: Boolean,
    val sendObject: String
)
