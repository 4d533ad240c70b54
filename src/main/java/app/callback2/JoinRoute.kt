/*
 * These strings are the navigation keys themselves, so changing one here without the same change
 * where the graph is registered makes navigation to that step fail.
 */
package app.callback2

/**
 * The five routes of the sign-up flow; JoinNavHostBuilder registers the same strings and
 * JoinActivity starts at ID (member sign-up) or NAME (social sign-up).
 */
object JoinRoute {
    const val NAME = "name_input"
    const val ID = "id_input"
    const val EMAIL = "email_input"
    const val PASSWORD = "password_input"
    const val PHONE = "phone_verification"
}
