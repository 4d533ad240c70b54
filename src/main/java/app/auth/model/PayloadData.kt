/*
 * Chat payload model covering a group id, message type, text and custom data, plus sequence
 * numbers for messages, senders, members and read ranges. It also carries unread counters,
 * group-change values, and two nested lists of PayloadData for message status and message batches.
 * Seven fields come from the constructor and the rest are set afterwards or by deserialization.
 * equals and hashCode cover all twenty-four fields in one order, and the nested lists recurse into
 * each element's own methods, so comparing a batch walks every nested payload.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor. The private
 * parameters can be supplied here but not read from outside the class.
 */
class PayloadData (
    @SerializedName("groupId")
    var groupId : String? = null,

    @SerializedName("messageType")
    var messageType : String? = null,

    @SerializedName("message")
    var message : String? = null,

    @SerializedName("customData")
    var customData : String? = null,

    @SerializedName("newMessageSeq")
    private var newMessageSeq : Int? = null,

    @SerializedName("referenceMessageSeq")
    private var referenceMessageSeq : Int? = null,

    @SerializedName("directionType")
    private var directionType : String? = null
){
    /**
     * Body properties cannot be passed to the constructor; each starts as null or false.
     */
    @SerializedName("senderSeq")
    var senderSeq : Int? = null

    @SerializedName("messageSeq")
    var messageSeq : Int? = null

    @SerializedName("senderType")
    var senderType : String? = null

    /**
     * Non-null with a false default, unlike the nullable isMoreMessages. A missing key therefore
     * reads as false here but as null there.
     */
    @SerializedName("isHidden")
    private var isHidden : Boolean = false

    @SerializedName("createDate")
    var createDate : String? = null

    @SerializedName("unReadMessageMemberCount")
    var unReadMessageMemberCount : Int? = null

    /**
     * Self-referencing list: each element is a full PayloadData with its own nested lists.
     */
    @SerializedName("messageStatus")
    private var messageStatus : ArrayList<PayloadData>? = null

    @SerializedName("memberSeq")
    var memberSeq : Int? = null

    @SerializedName("requestedDirectionType")
    private var requestedDirectionType : String? = null

    @SerializedName("startReadMessageSeq")
    private var startReadMessageSeq : Int? = null

    @SerializedName("lastReadMessageSeq")
    private var lastReadMessageSeq : Int? = null

    /**
     * This count is separate from unReadMessageMemberCount, and the two are compared and hashed
     * independently.
     */
    @SerializedName("unReadMessageCount")
    var unReadMessageCount : Int? = null

    @SerializedName("isMoreMessages")
    private var isMoreMessages : Boolean? = null

    @SerializedName("messages")
    var messages : ArrayList<PayloadData>? = null

    @SerializedName("isUnReadMessage")
    private var isUnReadMessage : Boolean = false

    /**
     * Uses a different JSON key from groupChangedType. This private capitalized property appears
     * only in equals, hashCode and toString.
     */
    @SerializedName("groupChangedTypeValue")
    private var GroupChangedTypeValue : String? = null

    @SerializedName("groupChangedType")
    var groupChangedType : String? = null

    override fun equals(other: Any?): Boolean {
        when(other) {
            is PayloadData -> {
                // Checks run in declaration order and return false at the first mismatch.
                if (groupId != other.groupId)                   return false
                if (messageType != other.messageType)           return false
                if (message != other.message)                   return false
                if (customData != other.customData)             return false
                if (newMessageSeq != other.newMessageSeq)       return false
                if (referenceMessageSeq != other.referenceMessageSeq)   return false
                if (directionType != other.directionType)       return false
                if (senderSeq != other.senderSeq)               return false
                if (messageSeq != other.messageSeq)             return false
                if (senderType != other.senderType)             return false
                // The primitive flags compare by value. For the nullable Integer and Boolean
                // fields, null differs from any value, including 0 or false.
                if (isHidden != other.isHidden)                 return false
                if (createDate != other.createDate)             return false
                if (unReadMessageMemberCount != other.unReadMessageMemberCount) return false
                // List equality recurses element by element through PayloadData.equals, so nested
                // order matters.
                if (messageStatus != other.messageStatus)       return false
                if (memberSeq != other.memberSeq)               return false
                if (requestedDirectionType != other.requestedDirectionType) return false
                if (startReadMessageSeq != other.startReadMessageSeq) return false
                if (lastReadMessageSeq != other.lastReadMessageSeq) return false
                if (unReadMessageCount != other.unReadMessageCount) return false
                if (isMoreMessages != other.isMoreMessages)     return false
                if (messages != other.messages)                 return false
                if (isUnReadMessage != other.isUnReadMessage)   return false
                if (GroupChangedTypeValue != other.GroupChangedTypeValue)   return false
                if (groupChangedType != other.groupChangedType) return false
            }
            else -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Same fold as the other models: start at 0, multiply by 31 for each field with Int
        // wraparound, and add 0 for any null.
        var result = 0
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (messageType?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (customData?.hashCode() ?: 0)
        result = 31 * result + (newMessageSeq?.hashCode() ?: 0)
        result = 31 * result + (referenceMessageSeq?.hashCode() ?: 0)
        result = 31 * result + (directionType?.hashCode() ?: 0)
        result = 31 * result + (senderSeq?.hashCode() ?: 0)
        result = 31 * result + (messageSeq?.hashCode() ?: 0)
        result = 31 * result + (senderType?.hashCode() ?: 0)
        result = 31 * result + isHidden.hashCode()
        result = 31 * result + (createDate?.hashCode() ?: 0)
        result = 31 * result + (unReadMessageMemberCount?.hashCode() ?: 0)
        result = 31 * result + (messageStatus?.hashCode() ?: 0)
        result = 31 * result + (memberSeq?.hashCode() ?: 0)
        result = 31 * result + (requestedDirectionType?.hashCode() ?: 0)
        result = 31 * result + (startReadMessageSeq?.hashCode() ?: 0)
        result = 31 * result + (lastReadMessageSeq?.hashCode() ?: 0)
        result = 31 * result + (unReadMessageCount?.hashCode() ?: 0)
        result = 31 * result + (isMoreMessages?.hashCode() ?: 0)
        // Hashing messages recurses into the hash of every nested payload, so the cost grows with
        // the batch size.
        result = 31 * result + (messages?.hashCode() ?: 0)
        result = 31 * result + isUnReadMessage.hashCode()
        result = 31 * result + (GroupChangedTypeValue?.hashCode() ?: 0)
        result = 31 * result + (groupChangedType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Private fields are printed as well, making this the only outside view of them. Nested
        // lists print through each element's toString.
        return "PayloadData(groupId=$groupId, messageType=$messageType, message=$message, customData=$customData, " +
            "newMessageSeq=$newMessageSeq, referenceMessageSeq=$referenceMessageSeq, directionType=$directionType, " +
            "senderSeq=$senderSeq, messageSeq=$messageSeq, senderType=$senderType, isHidden=$isHidden, " +
            "createDate=$createDate, unReadMessageMemberCount=$unReadMessageMemberCount, " +
            "messageStatus=$messageStatus, memberSeq=$memberSeq, requestedDirectionType=$requestedDirectionType, " +
            "startReadMessageSeq=$startReadMessageSeq, lastReadMessageSeq=$lastReadMessageSeq, " +
            "unReadMessageCount=$unReadMessageCount, isMoreMessages=$isMoreMessages, messages=$messages, " +
            "isUnReadMessage=$isUnReadMessage, GroupChangedTypeValue=$GroupChangedTypeValue, " +
            "groupChangedType=$groupChangedType)"
    }
    
}
