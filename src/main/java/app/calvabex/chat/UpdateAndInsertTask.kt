package app.calvabex.chat

import app.auth.model.ChatMessageItem
import chat.dto.ChatRoomDto
import com.tellania.app.roomdb.calvabex.CalvabexDatabase

class UpdateAndInsertTask(
    private val existingItems: ArrayList<ChatMessageItem>,
    private val chatRoom: CalvabexChatRoomViewModel,
    private val newItems: ArrayList<ChatMessageItem>
) {

    /**
     * existingItems is changed in place. Stored entries are removed, so the caller's list ends up
     * holding only what was inserted.
     */
    fun run() {
        // With no existing items, the query and insert are skipped, but newItems are still saved.
        if ( existingItems.isNotEmpty() ) {

            val allMessages = CalvabexDatabase.getInstance(chatRoom.getAppContext()).chatMemberDao
                .queryByRoom(chatRoom.resolveMyUserId(), chatRoom.groupId)

            // 이미 저장된 메시지는 삽입 대상에서 제외
            for (message in allMessages) {
                // Matching is by id against messageSeq, and each stored row removes only the first
                // match. For example, two items with id 5 and one stored row 5 leave one item 5 to
                // insert.
                val match = existingItems.find { it.id == message.messageSeq }
                if (match != null) {
                    existingItems.remove(match)
                }
            }

            CalvabexDatabase.getInstance(chatRoom.getAppContext()).chatMemberDao
                .insertAll(
                    existingItems.map { item ->
                        ChatRoomDto(
                            senderId = chatRoom.resolveMyUserId(),
                            messageSeq = item.id,
                            senderNo = item.senderNo,
                            groupId = chatRoom.groupId,
                            senderSeq = item.senderSeq,
                            messageStatus = item.state,
                            messageType = item.type,
                            message = item.text,
                            createDate = item.date,
                            customData = item.customData,
                            chatStatus = 1
                        )
                    }
                )
        }

        // 기존 메시지의 상태와 날짜 갱신
        newItems.forEach { item ->
            CalvabexDatabase.getInstance(chatRoom.getAppContext()).chatMemberDao
                .saveRecord(
                    chatRoom.resolveMyUserId(),
                    chatRoom.groupId,
                    item.id,
                    item.state,
                    item.date,
                )
        }

    }
}
