/*
 * Holds one chat message record with its sender, group, sequence, status, type, text, creation
 * date and custom data, each given a default.
 */
package chat.dto

import java.util.Date

data class ChatRoomDto(
    val index: Int = 0,
    val currentMemberNo: String? = null,
    var messageSeq: String = "",
    val senderNo: String? = null,
    val groupId: String? = null,
    val senderSeq: String? = null,
    var messageStatus: Int = 0,
    val messageType: Int = 0,
    var message: String? = null,
    var createDate: Date? = null,
    var customData: String? = null
)
