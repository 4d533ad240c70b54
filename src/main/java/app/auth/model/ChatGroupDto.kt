/*
 * Describes one chat group as Gson fills it from JSON: its id, sequence number, last message,
 * dates and member list, each null when its key is missing. Equality and hashing cover all six
 * fields. The member list is compared element by element through ChatGroupMembersItem.equals, so
 * the order of members counts.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

class ChatGroupDto {
    @SerializedName("groupId") var groupId: String? = null

    @SerializedName("chatGroupSeq") var chatGroupSeq: Int? = null
    @SerializedName("lastMessage") var lastMessage: String? = null
    @SerializedName("lastMessageDate") var lastMessageDate: String? = null
    @SerializedName("createDate") var createDate: String? = null
    @SerializedName("chatGroupMembers") var chatGroupMembers: ArrayList<ChatGroupMembersItem>? = null

    override fun toString(): String {
        return "ChatGroupDto(groupId=$groupId, chatGroupSeq=$chatGroupSeq, lastMessage=$lastMessage, lastMessageDate=$lastMessageDate, createDate=$createDate, chatGroupMembers=$chatGroupMembers)"
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0. With
        // only chatGroupSeq = 2 set, the steps give 2, 62, 1922, 59582 and 1847042.
        var result = groupId?.hashCode() ?: 0
        result = 31 * result + (chatGroupSeq?.hashCode() ?: 0)
        result = 31 * result + (lastMessage?.hashCode() ?: 0)
        result = 31 * result + (lastMessageDate?.hashCode() ?: 0)
        result = 31 * result + (createDate?.hashCode() ?: 0)
        result = 31 * result + (chatGroupMembers?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatGroupDto) return false

        if (groupId != other.groupId) return false
        if (chatGroupSeq != other.chatGroupSeq) return false
        if (lastMessage != other.lastMessage) return false
        if (lastMessageDate != other.lastMessageDate) return false
        if (createDate != other.createDate) return false
        if (chatGroupMembers != other.chatGroupMembers) return false

        return true
    }
}
