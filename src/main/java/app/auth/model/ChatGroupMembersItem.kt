/*
 * Describes one member of a chat group: sequence, id, unread count, read position, leave state,
 * dates and a nested profile. Gson fills every field by reflection, private ones included, but
 * only memberSeq, memberId, unReadMessageCount and memberProfile can be read from outside. All
 * eight fields take part in toString, equals and hashCode, so two entries for the same member
 * differ as soon as any count or date differs.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

class ChatGroupMembersItem {

    @SerializedName("memberSeq") var memberSeq = 0
    @SerializedName("memberId") var memberId: String? = null
    @SerializedName("unReadMessageCount") var unReadMessageCount = 0

    /**
     * These private fields are read only by this class's equality, hashing and toString.
     */
    @SerializedName("lastReadChatMessageSeq") private var lastReadChatMessageSeq = 0
    @SerializedName("isLeaved") private var isLeaved = false
    @SerializedName("leavedDate") private var leavedDate: String? = null
    @SerializedName("joinDate") private var joinDate: String? = null
    @SerializedName("memberProfile") var memberProfile: ChatGroupMemberProfileItem? = null
    override fun toString(): String {
        return "ChatGroupMembersItem(memberSeq=$memberSeq, memberId=$memberId, unReadMessageCount=$unReadMessageCount, lastReadChatMessageSeq=$lastReadChatMessageSeq, isLeaved=$isLeaved, leavedDate=$leavedDate, joinDate=$joinDate, memberProfile=$memberProfile)"
    }

    override fun hashCode(): Int {
        // Int fields are added directly, and the arithmetic wraps on overflow. isLeaved adds
        // Boolean.hashCode, and memberProfile adds its own combined hash, or 0 when it is absent.
        var result = memberSeq
        result = 31 * result + (memberId?.hashCode() ?: 0)
        result = 31 * result + unReadMessageCount
        result = 31 * result + lastReadChatMessageSeq
        result = 31 * result + isLeaved.hashCode()
        result = 31 * result + (leavedDate?.hashCode() ?: 0)
        result = 31 * result + (joinDate?.hashCode() ?: 0)
        result = 31 * result + (memberProfile?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatGroupMembersItem) return false

        if (memberSeq != other.memberSeq) return false
        if (memberId != other.memberId) return false
        if (unReadMessageCount != other.unReadMessageCount) return false
        if (lastReadChatMessageSeq != other.lastReadChatMessageSeq) return false
        if (isLeaved != other.isLeaved) return false
        if (leavedDate != other.leavedDate) return false
        if (joinDate != other.joinDate) return false
        if (memberProfile != other.memberProfile) return false

        return true
    }
}
