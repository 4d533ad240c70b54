package app.calvabex.chat

import app.auth.model.ChatMessageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateAndInsert(
    private val callback: CalvabexChatRoomViewModel.EmptyDbCallback,
    private val existingItems: ArrayList<ChatMessageItem>,
    private val chatRoom: CalvabexChatRoomViewModel,
    private val newItems: ArrayList<ChatMessageItem>
) {


    /**
     * Suspends until the inserts and status updates finish on the IO dispatcher.
     */
    suspend fun run() {
        withContext(Dispatchers.IO){
             UpdateAndInsertTask(existingItems,chatRoom,newItems).run()
        }

    }
}
