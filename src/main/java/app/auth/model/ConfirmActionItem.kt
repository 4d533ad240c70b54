/*
 * Describes a confirm action: a type code, a target URL, dialog title, message and button labels,
 * popup details, cancel and positive flags, and an optional member profile. Equality, hashing and
 * text form use only type, url, title, message, button, cancelButton and popupTitle. popupUrl,
 * isCancellable, isPositive and profile take no part in any of the three.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

class ConfirmActionItem {
    @SerializedName("type") var type : Int    = 0
    @SerializedName("url") var url : String?  = null
    @SerializedName("title") var title : String?  = null
    @SerializedName("message") var message : String?  = null
    @SerializedName("button") var button : String?  = null
    @SerializedName("cancelButton") var cancelButton : String?  = null
    @SerializedName("popupTitle") var popupTitle : String?  = null
    @SerializedName("popupUrl") var popupUrl : String?  = null
    /**
     * Defaults to true, so an item whose JSON lacks the key stays cancellable, while isPositive
     * stays false.
     */
    @SerializedName("isCancellable") var isCancellable : Boolean = true
    @SerializedName("isPositive") var isPositive : Boolean = false
    @SerializedName("profile") var profile : ChatGroupMemberProfileItem? = null

    override fun equals(other: Any?): Boolean {
        when(other) {
            is ConfirmActionItem -> {

                // Checks stop at the first mismatch. Two items that differ only in popupUrl, the
                // flags or the profile compare equal.
                if (type != other.type)                   return false
                if (url != other.url)                     return false
                if (title != other.title)                 return false
                if (message != other.message)             return false
                if (button != other.button)               return false
                if (cancelButton != other.cancelButton)   return false
                if (popupTitle != other.popupTitle)       return false
            }
            else -> return false
        }
        return true
    }

    /**
     * The hash uses the same seven fields as equals, in the same order, so equal items always get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + type.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (cancelButton?.hashCode() ?: 0)
        result = 31 * result + (popupTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Like equals, this leaves out popupUrl, the two flags and the profile.
        return "ConfirmActionItem(type=$type, url=$url, title=$title, message=$message, button=$button, cancelButton=$cancelButton, popupTitle=$popupTitle)"
    }
}
