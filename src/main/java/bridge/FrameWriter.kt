/*
 * Subclasses own the socket and implement connect, close and send; they report through emitEvent
 * and emitMessage, which push onto the two PublishSubjects that subscribers observe.
 */
package bridge

import app.frames.StompEvent
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Missing from the first commit, written from its subclass (WebSocketClient) and callers (the
 * STOMP client's writer, DataLoadHandler): a connection that frames are written to. connect opens
 * it, close closes it, send writes one frame; the socket events and the text messages it receives
 * are published on events and messages.
 */
abstract class FrameWriter {
    /**
     * A PublishSubject replays nothing, so a subscriber sees only events emitted after it
     * subscribes.
     */
    @JvmField
    val events: PublishSubject<StompEvent> = PublishSubject.create()

    @JvmField
    val messages: PublishSubject<String> = PublishSubject.create()

    /** The open socket, or null while none is open. */
    abstract val socket: Any?

    abstract fun connect()

    abstract fun close()

    abstract fun send(msg: String)

    fun emitEvent(event: StompEvent) {
        events.onNext(event)
    }

    fun emitMessage(text: String) {
        messages.onNext(text)
    }
}
