/*
 * Image entry with an id, a URL, pixel width and height, and a thumbnail URL, read from the JSON
 * keys in the annotations. All five fields drive equals, hashCode and toString alike. An entry can
 * be built empty or from an id alone.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

class CustomItem{
    constructor()
    /**
     * Property initializers run before this body, so id is first null and is then replaced. The
     * other fields keep their defaults.
     */
    constructor(id:String?) {
        this.id = id
    }

    @SerializedName("id") var id : String? = null
    @SerializedName("Url") var url : String? = null
    /**
     * Width and height stay 0 when their keys are absent from the JSON.
     */
    @SerializedName("Width") var width : Int = 0
    @SerializedName("Height") var height : Int = 0
    @SerializedName("thumbUrl") var thumbUrl : String? = null

    override fun equals(other: Any?): Boolean {
        when(other) {
            is CustomItem -> {
                if (id != other.id)           return false
                if (url != other.url)         return false
                if (width != other.width)     return false
                if (height != other.height)   return false
                if (thumbUrl != other.thumbUrl)     return false
            }
            else -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // The usual 31-based fold: a null id or URL adds 0, and the two sizes add their Int values
        // directly.
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + (thumbUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("CustomItem(")
        builder.append("id=").append(id).append(", ")
        builder.append("url=").append(url).append(", ")
        builder.append("width=").append(width).append(", ")
        builder.append("height=").append(height).append(", ")
        builder.append("thumbUrl=").append(thumbUrl).append(", ")
        // Trimming at the last comma removes the trailing ", " after thumbUrl, so
        // "...thumbUrl=null, " ends as "...thumbUrl=null)".
        return builder.toString().substring(0, builder.lastIndexOf(",")) + ")"
    }


}
