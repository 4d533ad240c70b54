/*
 * Runs UpdateGroupMemberTask on the IO dispatcher, then calls the refresh callback on the caller's
 * context; an exception from the task skips the callback.
 */
package app.calvabex.chat

import app.auth.model.ChatGroupMembersItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateGroupMember(
    private val callback: CalvabexChatRoomViewModel.MemberRefreshCallback,
    private val members: ArrayList<ChatGroupMembersItem>,
    private val chatRoom: CalvabexChatRoomViewModel
) {



    suspend fun run() {

        withContext(Dispatchers.IO){
            UpdateGroupMemberTask(members, chatRoom).run()
        }

        callback.onFinished()
    }
}
