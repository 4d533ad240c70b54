/*
 * As a Callable, call checks the writer for an open socket and then sends the frame, returning
 * null on success.
 */
package bridge

import java.util.concurrent.Callable

/**
 * Missing from the first commit, written from its callers (the STOMP client's CONNECT frame and
 * heart-beat line): kind 0 writes frame through writer, and fails while no socket is open.
 */
class FrameWriteTask(
    private val kind: Int,
    private val writer: FrameWriter,
    private val frame: String,
) : Callable<Any?> {
    override fun call(): Any? {
        // Throws instead of sending when socket is null, so the frame is not written.
        if (writer.socket == null) {
            throw IllegalStateException("Not connected")
        }
        writer.send(frame)
        return null
    }
}
