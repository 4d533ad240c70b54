package app.chat.data

import chat.dto.ChatMemberDto
import chat.dto.ChatRoomDto

interface ChatDao {
    fun insertRoom(data: ChatMemberDto)

    fun getMessages(userId: String): ArrayList<ChatRoomDto>

    fun updateMessage(userId: String, groupId: String, readStatus: String)

    /**
     * Scoped by groupId alone, unlike ChatMessageStore.deleteByKey, which also takes a userId.
     */
    fun deleteRoom(groupId: String)

}
