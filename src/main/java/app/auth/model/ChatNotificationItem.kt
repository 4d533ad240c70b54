package app.auth.model

/**
 * 채팅 DTO
 */
data class ChatNotificationItem(
    val groupId: String? = null, // 톡방 id
    val hiddenMemberIds: Nothing? = null,
    val message: String? = null,
    val isHidden: Boolean? = false,
    val customData: String? = null,
    val messageType: String? = "Text" // 메시지 타입
)
