/*
 * Writes a room's messages to the local table behind getChatMemberDao. Items in existingItems are
 * candidates for insertion: any whose id is already stored for this user and room is dropped, and
 * the rest are inserted as ChatRoomDto rows. Each item in newItems then has its status and date
 * updated by id, with a null date written as the current time. The DAO calls block, so callers run
 * this off the main thread, as UpdateAndInsert does.
 */
package app.calvabex.chat

import app.auth.model.ChatMessageItem
import chat.dto.ChatRoomDto
import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import java.util.Date

class UpdateAndInsertTask(
    private val existingItems: ArrayList<ChatMessageItem>,
    private val chatRoom: CalvabexChatRoomViewModel,
    private val newItems: ArrayList<ChatMessageItem>
) {

    fun run() {
        // An empty existingItems skips the query and insert, but the status updates below still
        // run.
        if ( existingItems.isNotEmpty() ) {

            val allMessages = CalvabexDatabase.provider.getInstance(chatRoom.appContext).getChatMemberDao()
                .queryByRoom(chatRoom.resolveMyUserId(), chatRoom.groupId)

            // 이미 저장된 메시지는 삽입 대상에서 제외
            for (message in allMessages) {
                // Only the first candidate with a stored id is removed per stored row. For
                // example, candidates [5, 5, 7] with stored 5 leave [5, 7], so one copy of 5 is
                // still inserted.
                val match = existingItems.find { it.id == message.messageSeq }
                if (match != null) {
                    // Removes from the caller's own list, so after run the caller holds only the
                    // items that were inserted.
                    existingItems.remove(match)
                }
            }

            // Called even when every candidate was pruned, with an empty list.
            CalvabexDatabase.provider.getInstance(chatRoom.appContext).getChatMemberDao()
                .insertAll(
                    ArrayList(existingItems.map { item ->
                        ChatRoomDto(
                            currentMemberNo = chatRoom.resolveMyUserId(),
                            messageSeq = item.id,
                            senderNo = item.senderNo,
                            groupId = chatRoom.groupId,
                            senderSeq = item.senderSeq,
                            messageStatus = item.state,
                            messageType = item.type,
                            message = item.text,
                            createDate = item.date,
                            customData = item.customData
                        )
                    })
                )
        }

        // 기존 메시지의 상태와 날짜 갱신
        newItems.forEach { item ->
            CalvabexDatabase.provider.getInstance(chatRoom.appContext).getChatMemberDao()
                .updateStatus(
                    chatRoom.resolveMyUserId(),
                    chatRoom.groupId,
                    item.id,
                    item.state,
                    item.date ?: Date(),
                )
        }

    }
}
