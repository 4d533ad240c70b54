/*
 * Runs WithdrawalStatusTask for one member on the IO dispatcher and invokes no callback afterward.
 */
package app.calvabex.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateWithdrawalStatus(
    private val chatRoom: CalvabexChatRoomViewModel,
    private val userId: String
) {


    suspend fun run() {
        withContext(Dispatchers.IO){
            WithdrawalStatusTask(chatRoom,userId).run()
        }
    }
}
