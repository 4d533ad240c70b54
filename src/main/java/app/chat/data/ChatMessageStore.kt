package app.chat.data

import chat.dto.ChatRoomDto
import java.util.Date

interface ChatMessageStore {
    fun queryByRoom(roomId: String, userId: String): ArrayList<ChatRoomDto>

    fun findMessages(userId: String, groupId: String, messageId: String): ArrayList<ChatRoomDto>

    fun updateStatus(userId: String, groupId: String, messageId: String)

    fun insertAll(list: ArrayList<ChatRoomDto>)

    fun insertItem(item: ChatRoomDto)

    /**
     * DeleteAllChatCoroutine calls this with the current user's id and group, after the room
     * deletion.
     */
    fun deleteByKey(userId: String, groupId: String)

    fun upsertItem(item: ChatRoomDto)

    fun saveRecord(roomId: String, userId: String, messageId: String, readCount: Int, readAt: Date)
}
