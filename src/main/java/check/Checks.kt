package check

/**
 * Throws an [IllegalStateException] with the specified [message].
 */
internal fun fail(message: String): Nothing = throw IllegalStateException(message)
