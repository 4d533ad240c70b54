/*
 * Declares insert, per-user query, read-status update and per-group delete operations for
 * ChatMemberDto records.
 */
package app.chat.data

import chat.dto.ChatMemberDto

interface ChatDao {
    fun insertRoom(data: ChatMemberDto)

    fun getMessages(userId: String): ArrayList<ChatMemberDto>

    fun updateMessage(userId: String, groupId: String, readStatus: String)

    fun deleteRoom(groupId: String)

}
