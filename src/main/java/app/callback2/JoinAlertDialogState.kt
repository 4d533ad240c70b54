/*
 * Holds the title and message of one alert dialog. Two instances are equal when both texts match,
 * so a StateFlow holding one skips re-emitting an identical dialog.
 */
package app.callback2

class JoinAlertDialogState(
    val title: String, val message: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is JoinAlertDialogState) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 times the title hash plus the message hash, which keeps it consistent
        // with equals.
        val titleHash = title.hashCode() * 31
        return message.hashCode() + titleHash
    }

    override fun toString(): String {
        return "JoinAlertDialogState(title=" + title + ", message=" + message + ")"
    }

}
