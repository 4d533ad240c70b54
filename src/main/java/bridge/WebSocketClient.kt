/*
 * FrameWriter backed by a WebSocket opened through HttpClient. connect builds a request from url
 * plus the headers map, then opens the socket with an inner listener. The listener turns open,
 * close and failure into StompEvents and every incoming frame into a string message. webSocket
 * holds the live connection: connect sets it and onClosed or onFailure clears it. headers must be
 * filled before connect, since they are read only there.
 */
package bridge

import bytes.MessageBytes

import app.frames.StompEvent

import http.HttpClient
import http.HttpRequest
import http.HttpResponse
import http.SocketHandle
import http.SocketListener

import ui.recycler.SocketConnection

import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet

class WebSocketClient(
    @JvmField val url: String,
    @JvmField val client: HttpClient,
) : FrameWriter() {
    @JvmField
    var webSocket: SocketConnection? = null
    @JvmField
    val headers: MutableMap<String, String> = HashMap()

    override val socket: Any?
        get() = this.webSocket

    override fun connect() {
        val builder = HttpRequest.Builder()
        builder.url(url)
        for ((key, value) in headers) {
            builder.addHeader(key, value)
        }
        val request = builder.build()
        val emitter = WebSocketEmitter()
        webSocket = client.openWebSocket(request, emitter)
    }

    private inner class WebSocketEmitter : SocketListener() {
        override fun onOpen(ws: SocketHandle, resp: HttpResponse) {
            val event = StompEvent(StompEvent.StompEventType.OPENED)
            // The handshake headers are collected but not passed on with the event.
            val hdrs = TreeMap<String, String?>()
            val responseHeaders = resp.headers
            // The case-insensitive set merges names that differ only in case, so "Content-Type"
            // and "content-type" become one key.
            val names = TreeSet(String.CASE_INSENSITIVE_ORDER)
            for (i in 0 until responseHeaders.size()) {
                names.add(responseHeaders.name(i))
            }
            for (k in Collections.unmodifiableSet(names)) {
                hdrs[k] = responseHeaders.get(k)
            }
            this@WebSocketClient.emitEvent(event)
        }

        override fun onMessage(ws: SocketHandle, text: String) {
            this@WebSocketClient.emitMessage(text)
        }

        override fun onMessage(ws: SocketHandle, bytes: MessageBytes) {
            // Binary frames are decoded as UTF-8, so listeners only ever receive strings.
            this@WebSocketClient.emitMessage(bytes.utf8())
        }

        override fun onClosing(ws: SocketHandle, code: Int, reason: String) {
            // Answers the peer's close with the same code and reason.
            ws.close(code, reason)
        }

        override fun onClosed(ws: SocketHandle, code: Int, reason: String) {
            webSocket = null
            this@WebSocketClient.emitEvent(StompEvent(StompEvent.StompEventType.CLOSED))
        }

        override fun onFailure(ws: SocketHandle, t: Throwable, resp: HttpResponse?) {
            // The error event is emitted before CLOSED, so listeners always see the failure first.
            val ev = StompEvent(Exception(t))
            this@WebSocketClient.emitEvent(ev)
            webSocket = null
            this@WebSocketClient.emitEvent(StompEvent(StompEvent.StompEventType.CLOSED))
        }
    }

    override fun close() {
        val socket = webSocket
        if (socket != null) {
            // 1000 is the WebSocket normal-closure code. When no socket is open this does nothing.
            socket.close(1000, "")
        }
    }

    override fun send(msg: String) {
        // Throws NullPointerException if called before connect or after the socket closed.
        webSocket!!.send(msg)
    }
}
