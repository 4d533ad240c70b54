/*
 * Removes a chat room from the local database. On the IO dispatcher it deletes the room row by id,
 * then deletes the current member's entries for that room.
 */
package app.calvabex.chat

import app.recent.LoginPreferences
import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChatDeleteCoroutine(
    private val viewModel: CalvabexChatViewModel,
    private val roomId: String,
) {
    /**
     * withContext suspends the caller until both deletes finish, and an exception from either one
     * reaches the caller.
     */
    suspend fun delete() {
        withContext(Dispatchers.IO) {
            val context = viewModel.appContext
            CalvabexDatabase.provider.getInstance(context).getChatRoomDao().deleteRoom(roomId)
            CalvabexDatabase.provider.getInstance(viewModel.appContext).getChatMemberDao()
                .deleteByMemberGroup(LoginPreferences.getMemberNo(viewModel.appContext), roomId)
        }
    }
}
