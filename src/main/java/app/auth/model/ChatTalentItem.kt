/*
 * Holds a talent's number, title and the group ids it belongs to. The title comes from the
 * constructor, and the number starts at -1 until it is set. Equality and hash cover all three
 * fields.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

/**
 * 탤런트 DTO
 */
class ChatTalentItem(talentTitle: String) {
    @SerializedName("talent_No") var talentNo = -1
    @SerializedName("talent_Title") var talentTitle = talentTitle
    @SerializedName("groupIDs") var groupIds: ArrayList<String>? = null

    override fun hashCode(): Int {
        // With talentNo -1, title "A" and no groups, the steps give -1, 34 and 1054.
        var result = talentNo
        result = 31 * result + java.util.Objects.hashCode(talentTitle)
        result = 31 * result + (groupIds?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatTalentItem) return false

        if (talentNo != other.talentNo) return false
        if (talentTitle != other.talentTitle) return false
        if (groupIds != other.groupIds) return false

        return true
    }

    override fun toString(): String {
        return "ChatTalentItem(talentNo=$talentNo, talentTitle=$talentTitle, groupIDs=$groupIds)"
    }
}
