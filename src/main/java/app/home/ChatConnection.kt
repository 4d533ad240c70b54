/*
 * Every caller shares one STOMP client held in a private top-level variable; startChat creates and
 * connects it, and sendUnreadMessageCount needs it to exist.
 */
package app.home

import app.api2.ApiManager
import app.net.stomp.StompClient
import app.util.Logger2
import com.tellania.app.web.WebkitCookieManagerProxy
import okhttp3.OkHttpClient

/*
 * The chat's STOMP connection, beside ChatManager (which the build compiles without the STOMP
 * client). Missing from the first commit, written from its caller, the keyword search screen: it
 * refreshes the unread count on a connected client and starts the chat otherwise. The socket path
 * and the destination are named after the members that use them.
 */

/** The chat server's STOMP socket, under the chat domain. */
private const val CHAT_SOCKET_PATH = "chat"

/** Where the unread message count is asked for. */
private const val UNREAD_MESSAGE_COUNT_DESTINATION = "/unread-message-count"

/**
 * Kept outside ChatManager because an extension property cannot have a backing field of its own.
 */
private var chatStompClient: StompClient? = null

/** The chat's STOMP client; null until the chat is started. */
var ChatManager.stompClient: StompClient?
    get() = chatStompClient
    set(value) {
        chatStompClient = value
    }

/**
 * Connects the chat's STOMP client to the chat server, with the app's cookies (the signed-in
 * session); the client is made on the first start and kept.
 */
fun ChatManager.startChat() {
    // The first call builds the client from the chat domain and CHAT_SOCKET_PATH through
    // ApiManager.resolve and stores it; later calls reuse it.
    val client = stompClient ?: StompClient(
        ApiManager.resolve(getChatDomain(), CHAT_SOCKET_PATH),
        OkHttpClient.Builder().cookieJar(WebkitCookieManagerProxy()).build()
    ).also { stompClient = it }
    // A client that reports itself connected is not connected again.
    if (!client.isConnected()) client.connect()
}

/** Asks the chat server for the signed-in member's unread message count; without a client, nothing is sent. */
fun ChatManager.sendUnreadMessageCount() {
    val client = stompClient ?: return
    // A null userId sends an empty string, and a failure is only logged.
    client.send(UNREAD_MESSAGE_COUNT_DESTINATION, userId ?: "")
        .subscribe({}, { Logger2.printError("unread message count :: $it") })
}
