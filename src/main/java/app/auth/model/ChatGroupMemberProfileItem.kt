/*
 * Holds a group member's profile image URI, name and comment as read from JSON. An instance sits
 * in ChatGroupMembersItem.memberProfile, so its hash and equality feed into that class's own.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

class ChatGroupMemberProfileItem {
    @SerializedName("profileImageUri") var profileImageUri: String? = null
    @SerializedName("profileName") var profileName: String? = null
    /**
     * The field is private with no accessor, so outside code cannot read it. Gson still fills it
     * by reflection, and it counts in toString, equals and hashCode.
     */
    @SerializedName("profileComment") private var profileComment: String? = null
    override fun toString(): String {
        return "ChatGroupMemberProfileItem(profileImageUri=$profileImageUri, profileName=$profileName, profileComment=$profileComment)"
    }

    override fun hashCode(): Int {
        var result = profileImageUri?.hashCode() ?: 0
        result = 31 * result + (profileName?.hashCode() ?: 0)
        result = 31 * result + (profileComment?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatGroupMemberProfileItem) return false

        if (profileImageUri != other.profileImageUri) return false
        if (profileName != other.profileName) return false
        if (profileComment != other.profileComment) return false

        return true
    }
}
