/*
 * Holds one chat member's group id, number, sequence, name and image plus an index. Equality and
 * hashing use all six properties, and a custom toString prints them with index first.
 */
package chat.dto

data class
ChatMemberDto(
    var groupId: String? = null,
    var memberNo: String? = null,
    var memberSeq: String? = null,
    var memberName: String? = null,
    var memberImage: String? = null,
    val index: Int = 0,
) {
    // Compared, hashed and printed with index first, unlike the constructor order
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMemberDto) return false
        // All six fields must match for equality, and a null field equals only a null field.
        if (index != other.index) return false
        if (groupId != other.groupId) return false
        if (memberNo != other.memberNo) return false
        if (memberSeq != other.memberSeq) return false
        if (memberName != other.memberName) return false
        if (memberImage != other.memberImage) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31 starting from index, and a null field adds 0. With
        // index 2 and all fields null, the hash is 2 × 31^5 = 57258302.
        var result = index.hashCode()
        result = result * 31 + (groupId?.hashCode() ?: 0)
        result = result * 31 + (memberNo?.hashCode() ?: 0)
        result = result * 31 + (memberSeq?.hashCode() ?: 0)
        result = result * 31 + (memberName?.hashCode() ?: 0)
        result = result * 31 + (memberImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CalvabexChatMemberDto(index=$index, groupId=$groupId, memberNo=$memberNo, memberSeq=$memberSeq, " +
            "memberName=$memberName, memberImage=$memberImage)"
}
