/*
 * Builds the chat room's message list from the local database on the calling thread. It first
 * replaces chatRoom.memberList with the rows from getChatRoomDao().getMessages, then reads this
 * user's stored messages for the room through getChatMemberDao().queryByRoom. Each message becomes
 * a ChatMessageItem appended to loadedItems. memberList is set before the loop runs findMemberById
 * for each sender.
 */
package app.calvabex.chat

import app.auth.model.ChatMessageItem
import app.recent.LoginPreferences
import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class LocalDataLoader(
    private val chatRoom: CalvabexChatRoomViewModel,
    private val loadedItems: CopyOnWriteArrayList<ChatMessageItem>
) {
    fun run() {
            // 그룹의 멤버 목록 조회
            val messages = CalvabexDatabase.provider.getInstance(chatRoom.appContext).getChatRoomDao().getMessages(chatRoom.groupId)
            // 메모리에 멤버 정보 보관
            chatRoom.memberList = ArrayList(messages)

            // 모든 메시지 정보를 한번에 조회
            val allMessages = CalvabexDatabase.provider.getInstance(chatRoom.appContext).getChatMemberDao()
                .queryByRoom(LoginPreferences.getMemberNo(chatRoom.appContext), chatRoom.groupId)

            for (message in allMessages) {
                // A null senderSeq is looked up as "0", while the item built below keeps an empty
                // senderSeq.
                val memberId = message.senderSeq ?: "0"

                // 메모리에 저장된 멤버에서 이름과 아바타 정보 찾기
                val member = chatRoom.findMemberById(memberId)

                val item = ChatMessageItem().apply {
                    this.id = message.messageSeq
                    this.state = message.messageStatus
                    // With no matching member, icon and senderName become empty strings rather
                    // than null.
                    this.icon = member?.memberImage ?: ""
                    // A missing createDate becomes the time of loading.
                    this.date = message.createDate ?: Date()
                    this.customData = message.customData ?: ""
                    this.senderNo = message.senderNo ?: ""
                    this.senderName = member?.memberName ?: ""
                    this.senderSeq = message.senderSeq ?: ""
                    this.text = message.message ?: ""
                    this.type = message.messageType
                }

                loadedItems.add(item)
            }

    }
}
