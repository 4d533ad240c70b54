package app.calvabex.chat

import app.auth.model.ChatMessageItem
import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitAllLocalData(
    private val chatRoom: CalvabexChatRoomViewModel,
    private val onFinished: CalvabexDatabase.Callback2
) {

    suspend fun run() {
        // 로컬 DB에서 메시지 목록을 스레드 안전하게 로딩
        val loadedItems = CopyOnWriteArrayList<ChatMessageItem>()

        // IO Dispatcher에서 DB 작업 수행 (Main Thread 블로킹 방지)
        withContext(Dispatchers.IO) {
            LocalDataLoader(chatRoom, loadedItems).run()
        }

        // An empty local store also resets pendingCount to zero; a non-empty one leaves
        // pendingCount as it was.
        if (loadedItems.size == 0) {
            chatRoom.pendingCount = 0
        }
        // The list and unread count change only after the IO block has returned.
        chatRoom.messageList.value = loadedItems
        chatRoom.setUnreadCount(0)

        onFinished.onFinished()
    }
}
