/*
 * Both members delegate to EventBus, so posts and listeners under either name meet; @JvmStatic
 * gives Java static access.
 */
package app.chatroom

import app.search2.EventBus

/** The chat screens' name for the app's event bus (app.search2.EventBus): the same subject. */
object ChatRoomEvents {
    @JvmStatic
    val events get() = EventBus.eventSubject

    @JvmStatic
    fun <T : Any> listen(eventType: Class<T>) = EventBus.listen(eventType)
}

/** A chat room was left; id is the room's group id. */
data class LeaveChatRoom(val id: String)

/** A chat room must close; groupId names the room. */
data class FinishChatRoom(val groupId: String)

/** A new chat message was pushed. */
class NewChatPush
