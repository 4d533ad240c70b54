/*
 * Declares storage operations for ChatRoomDto records: queries by room and user or by user, group
 * and message id, a status-and-date update, bulk and single writes, and deletes by user and group
 * or by the full key.
 */
package app.chat.data

import chat.dto.ChatRoomDto
import java.util.Date

interface ChatMessageStore {
    fun queryByRoom(roomId: String, userId: String): ArrayList<ChatRoomDto>

    fun findMessages(userId: String, groupId: String, messageId: String): ArrayList<ChatRoomDto>

    fun updateStatus(userId: String, groupId: String, messageId: String, messageStatus: Int, createDate: Date)

    fun insertAll(list: ArrayList<ChatRoomDto>)

    fun updateItem(item: ChatRoomDto)

    fun deleteByMemberGroup(userId: String, groupId: String)

    fun deleteByKey(userId: String, groupId: String, messageId: String)

    fun upsertItem(item: ChatRoomDto)
}
