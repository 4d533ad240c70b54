package app.calvabex.chat

import app.result.JobCallback
import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAllChatCoroutine(private val callback: JobCallback, private val mMainViewModel: CalvabexChatRoomViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            val context = mMainViewModel.getAppContext()
            CalvabexDatabase.provider.getInstance(context).getChatRoomDao().deleteRoom(mMainViewModel.mGroupId)
            CalvabexDatabase.provider.getInstance(mMainViewModel.getAppContext()).getChatMemberDao().deleteByKey(mMainViewModel.resolveMyUserId(), mMainViewModel.mGroupId)
        }
        // Runs only after both deletions finish, back on the caller's context, because withContext
        // suspends until the IO block returns.
        callback.onResult()
    }
}
