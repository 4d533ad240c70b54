/*
 * Response model on top of ResultResponse that describes a talent for a chat: its number, title
 * and image, a seller flag, talent, person and trade status codes with messages, a trade number
 * and a list of item entries. equals and hashCode walk the same twelve declared fields in the same
 * order, so equal objects hash alike. toString prints them all. Inherited ResultResponse state is
 * never compared.
 */
package app.auth.model

import api.model.ResultResponse
import com.google.gson.annotations.SerializedName

class ChatTalentsInfoData : ResultResponse() {

    /**
     * When a key is missing, the initializer value stays: 0 for the two numbers and null for
     * everything else.
     */
    @SerializedName("talent_No")
    var talentNo : Int = 0

    @SerializedName("talent_Title")
    var talentTitle : String? = null

    @SerializedName("talent_Image")
    var talentImage : String? = null

    @SerializedName("isSeller")
    var isSeller : Boolean? = null

    @SerializedName("talent_Stat_Code")
    var talentStateCode : String? = null

    @SerializedName("talent_Stat_Message")
    var talentStateMessage : String? = null

    /**
     * Private, so the sub-message can be seen from outside only through toString, yet it still
     * affects equals and hashCode.
     */
    @SerializedName("talent_Stat_Sub_Message")
    private var talentStateSubMessage : String? = null

    @SerializedName("person_Stat_Code")
    var personStateCode : String? = null

    @SerializedName("person_Stat_Message")
    var personStateMessage : String? = null

    @SerializedName("trade_No")
    var tradeNo : Int = 0

    @SerializedName("trade_Stat_Code")
    var tradeStateCode : String? = null

    /**
     * Nullable list. In equals, a null list and an empty list count as different, and a null list
     * adds 0 to the hash.
     */
    @SerializedName("items")
    var items : ArrayList<ChatTalentInfoItem>? = null

    override fun equals(other: Any?): Boolean {
        when (other) {
            is ChatTalentsInfoData -> {

                if (talentNo != other.talentNo)                     return false
                if (talentTitle != other.talentTitle)               return false
                if (talentImage != other.talentImage)               return false
                if (isSeller != other.isSeller)                     return false
                if (talentStateCode != other.talentStateCode)       return false
                if (talentStateMessage != other.talentStateMessage) return false
                if (talentStateSubMessage != other.talentStateSubMessage) return false
                if (personStateCode != other.personStateCode)       return false
                if (personStateMessage != other.personStateMessage) return false
                if (tradeNo != other.tradeNo)                       return false
                if (tradeStateCode != other.tradeStateCode)         return false
                // ArrayList equality compares elements pairwise in order, so item order matters
                // and each element's own equals decides the result.
                if (items != other.items)                           return false
            }
            else -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starting from 0 makes the first step just talentNo's hash. Every later field multiplies
        // the running value by 31, with Int wraparound.
        var result = 0
        result = 31 * result + talentNo.hashCode()
        // A null field adds 0, so a null title and an empty title give the same hash, while equals
        // still tells them apart.
        result = 31 * result + (talentTitle?.hashCode() ?: 0)
        result = 31 * result + (talentImage?.hashCode() ?: 0)
        result = 31 * result + (isSeller?.hashCode() ?: 0)
        result = 31 * result + (talentStateCode?.hashCode() ?: 0)
        result = 31 * result + (talentStateMessage?.hashCode() ?: 0)
        result = 31 * result + (talentStateSubMessage?.hashCode() ?: 0)
        result = 31 * result + (personStateCode?.hashCode() ?: 0)
        result = 31 * result + (personStateMessage?.hashCode() ?: 0)
        result = 31 * result + tradeNo.hashCode()
        result = 31 * result + (tradeStateCode?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Every field is appended with a trailing ", ", and nulls print as "null".
        val builder = StringBuilder()
        builder.append("ChatTalentsInfoData(")
        builder.append("talentNo=").append(talentNo).append(", ")
        builder.append("talentTitle=").append(talentTitle).append(", ")
        builder.append("talentImage=").append(talentImage).append(", ")
        builder.append("isSeller=").append(isSeller).append(", ")
        builder.append("talentStateCode=").append(talentStateCode).append(", ")
        builder.append("talentStateMessage=").append(talentStateMessage).append(", ")
        builder.append("talentStateSubMessage=").append(talentStateSubMessage).append(", ")
        builder.append("personStateCode=").append(personStateCode).append(", ")
        builder.append("personStateMessage=").append(personStateMessage).append(", ")
        builder.append("tradeNo=").append(tradeNo).append(", ")
        builder.append("tradeStateCode=").append(tradeStateCode).append(", ")
        builder.append("items=").append(items).append(", ")
        // lastIndexOf(",") finds the comma written after items, so cutting there drops the final
        // ", " before ")" is added. For example, "X(a=1, " becomes "X(a=1)".
        return builder.toString().substring(0, builder.lastIndexOf(",")) + ")"
    }
}
