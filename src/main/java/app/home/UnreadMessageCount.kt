/*
 * Holds an unread message count as a nullable string.
 */
package app.home

data class UnreadMessageCount(
    val count: String?,
)
