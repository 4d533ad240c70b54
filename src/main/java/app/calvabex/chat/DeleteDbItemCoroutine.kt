/*
 * Deletes one stored entry through the chat-member DAO on the IO dispatcher, keyed by the current
 * user id, the view model's group id and the given chat id.
 */
package app.calvabex.chat

import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteDbItemCoroutine(
    private val mMainViewModel: CalvabexChatRoomViewModel,
    private val mChatId: String
) {
    /**
     * There is no callback, so the caller learns the delete has finished only when this suspend
     * call returns.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val context = mMainViewModel.appContext
            CalvabexDatabase.provider.getInstance(context).getChatMemberDao().deleteByKey(
                mMainViewModel.resolveMyUserId(), mMainViewModel.groupId, mChatId
            )
        }
    }
}
