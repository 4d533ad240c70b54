/*
 * Runs UpdateAndInsertTask on the IO dispatcher and suspends the caller until it returns. It then
 * calls the callback on the caller's context, and an exception from the task skips the callback.
 */
package app.calvabex.chat

import app.auth.model.ChatMessageItem
import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateAndInsert(
    private val callback: CalvabexDatabase.Callback2,
    private val existingItems: ArrayList<ChatMessageItem>,
    private val chatRoom: CalvabexChatRoomViewModel,
    private val newItems: ArrayList<ChatMessageItem>
) {


    suspend fun run() {
        withContext(Dispatchers.IO){
             UpdateAndInsertTask(existingItems,chatRoom,newItems).run()
        }
        callback.onFinished()

    }
}
