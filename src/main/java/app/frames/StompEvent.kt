/*
 * JvmOverloads adds a Java constructor that takes only a type; the exception constructor always
 * sets ERROR.
 */
package app.frames

/**
 * Missing from the first commit, written from its callers: an event of the STOMP connection. The
 * order of the types matters (EventConsumer switches on the ordinal: 0 opened, 1 closed, 2 error).
 * An event built from an exception is an error.
 */
class StompEvent @JvmOverloads constructor(@JvmField val type: StompEventType, @JvmField val exception: Exception? = null) {
    constructor(exception: Exception) : this(StompEventType.ERROR, exception)

    /**
     * FAILED_SERVER_HEARTBEAT has ordinal 3; appending new types keeps the existing ordinals in
     * place.
     */
    enum class StompEventType { OPENED, CLOSED, ERROR, FAILED_SERVER_HEARTBEAT }
}
