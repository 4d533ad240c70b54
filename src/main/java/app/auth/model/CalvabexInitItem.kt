/*
 * Holds one initialization entry: a position, a URL, and a popup URL with its title, plus a group
 * id. Each field is filled from the JSON key in its annotation, and all five fields drive equals,
 * hashCode and toString.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

class CalvabexInitItem (
    @SerializedName("position")
    var position:Int = 1,
    @SerializedName("url")
    var url:String = "",
    @SerializedName("popup_url")
    var popupUrl:String = "",
    @SerializedName("popup_title")
    var popupTitle:String = "")
{
    /**
     * Declared in the body, so groupId cannot be passed to the constructor, yet it still takes
     * part in equality and hashing.
     */
    @SerializedName("groupId")
    var groupId : String = ""

    override fun equals(other: Any?): Boolean {
        when(other) {
            is CalvabexInitItem -> {
                if (position != other.position)   return false
                if (url != other.url)         return false
                if (popupUrl != other.popupUrl)         return false
                if (popupTitle != other.popupTitle)         return false
                if (groupId != other.groupId)         return false
            }
            else -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in as 31 * result + hash, and Int overflow wraps around. With the
        // defaults (position 1, empty strings hashing to 0) the steps give 1, 31, 961, 29791 and
        // 923521.
        var result = 0
        result = 31 * result + position.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + popupUrl.hashCode()
        result = 31 * result + popupTitle.hashCode()
        result = 31 * result + groupId.hashCode()

        return result
    }

    override fun toString(): String {
        return "CalvabexInitItem(position=$position, url=$url, popupUrl=$popupUrl, popupTitle=$popupTitle, groupId=$groupId)"

    }


}
