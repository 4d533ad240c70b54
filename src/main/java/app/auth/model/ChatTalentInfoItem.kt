/*
 * Holds a talent's code, name, active type and optional confirm action on top of ResultResponse.
 * The name comes from the constructor, while code starts as "NONE" and activeType as 0 until JSON
 * or callers overwrite them. Equality and hash cover all four fields, and action is compared
 * through ConfirmActionItem's own equals.
 */
package app.auth.model

import api.model.ResultResponse
import com.google.gson.annotations.SerializedName

/**
 * 탤런트 정보 DTO
 */
class ChatTalentInfoItem(name: String?): ResultResponse() {
    @SerializedName("code") var code = "NONE"
    @SerializedName("name") var name:String? = name
    @SerializedName("activeType") var activeType = 0
    @SerializedName("action") var action: ConfirmActionItem? = null

    override fun hashCode(): Int {
        // Objects.hashCode returns 0 for a null code.
        var result = java.util.Objects.hashCode(code)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + activeType
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatTalentInfoItem) return false

        if (code != other.code) return false
        if (name != other.name) return false
        if (activeType != other.activeType) return false
        if (action != other.action) return false

        return true
    }

    override fun toString(): String {
        return "ChatTalentInfoItem(code=$code, name=$name, activeType=$activeType, action=$action)"
    }
}
