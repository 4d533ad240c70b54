/*
 * Marks a member who has left. Each cached memberList entry whose memberSeq equals userId gets the
 * exit-user string as its name and PROFILE_NONE as its image, and the same values are written to
 * the database.
 */
package app.calvabex.chat

import com.tellania.app.R
import com.tellania.app.roomdb.calvabex.CalvabexDatabase

class WithdrawalStatusTask(
    private val chatRoom: CalvabexChatRoomViewModel,
    private val userId: String
) {
    fun run() {
        // A null memberList leaves both the cache and the database unchanged.
        chatRoom.memberList?.run {
            this.forEach {
                if (it.memberSeq == userId) {
                    // 탈퇴한 회원 정보 처리
                    it.memberName = chatRoom.appContext.getString(R.string.gig_exit_user)
                    it.memberImage = "PROFILE_NONE"

                    // DB 정보 업데이트
                    CalvabexDatabase.provider.getInstance(chatRoom.appContext).getChatRoomDao().updateMessage(it.memberSeq ?: "", it.memberName ?: "", it.memberImage ?: "")
                }
            }
        }


    }
}
