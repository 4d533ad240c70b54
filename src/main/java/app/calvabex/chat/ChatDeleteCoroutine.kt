package app.calvabex.chat

import app.recent.LoginPreferences
import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChatDeleteCoroutine(
    private val viewModel: FrgCalvabexChatListViewModel,
    private val roomId: String,
) {
    /**
     * Runs on the IO dispatcher. The room row is deleted first. If that throws, the room's
     * messages for the current member remain.
     */
    suspend fun delete() {
        withContext(Dispatchers.IO) {
            val context = viewModel.getAppContext()
            CalvabexDatabase.getInstance(context).chatRoomDao().deleteRoom(roomId)
            CalvabexDatabase.getInstance(viewModel.getAppContext()).chatMessageDao()
                .deleteMessages(LoginPreferences.getMemberNo(viewModel.getAppContext()), roomId)
        }
    }
}
