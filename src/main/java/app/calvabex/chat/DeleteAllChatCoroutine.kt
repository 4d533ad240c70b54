/*
 * Deletes a chat group's stored data on the IO dispatcher, first through the chat-room DAO by
 * group id and then through the chat-member DAO by the current user id and group id, and then
 * signals the callback.
 */
package app.calvabex.chat

import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAllChatCoroutine(private val callback: CalvabexDatabase.Callback2, private val mMainViewModel: CalvabexChatRoomViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val context = mMainViewModel.appContext
            CalvabexDatabase.provider.getInstance(context).getChatRoomDao().deleteRoom(mMainViewModel.groupId)
            CalvabexDatabase.provider.getInstance(mMainViewModel.appContext).getChatMemberDao().deleteByMemberGroup(mMainViewModel.resolveMyUserId(), mMainViewModel.groupId)
        }
        // This runs only after withContext returns, so onFinished fires on the caller's dispatcher
        // once both deletes have finished; if either delete throws, the callback is never reached.
        callback.onFinished()
    }
}
