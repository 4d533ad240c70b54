/*
 * Upload result holding a success flag, a result message, and the original and thumbnail images as
 * CustomItem values. equals and hashCode go through all four fields and rely on CustomItem's own
 * equals and hashCode for the two images.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

class ImageUploadData {
    @SerializedName("Success") var success : Boolean    = false
    /**
     * Private, so once deserialized the message is reachable only through toString, equals and
     * hashCode.
     */
    @SerializedName("ResultMessage") private var resultMessage : String?    = null
    @SerializedName("OriginImage") var originCustom : CustomItem?    = null
    @SerializedName("ThumbnailImage") var thumbnailCustom : CustomItem?    = null


    override fun equals(other: Any?): Boolean {
        when(other) {
            is ImageUploadData -> {
                if (success != other.success)                     return false
                if (resultMessage != other.resultMessage)         return false
                // Delegates to CustomItem.equals, so two images with the same id, URL, sizes and
                // thumbnail count as the same image.
                if (originCustom != other.originCustom)           return false
                if (thumbnailCustom != other.thumbnailCustom)     return false
            }
            else -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + success.hashCode()
        result = 31 * result + (resultMessage?.hashCode() ?: 0)
        // Null images add 0, so a result with neither image hashes from the flag and the message
        // alone.
        result = 31 * result + (originCustom?.hashCode() ?: 0)
        result = 31 * result + (thumbnailCustom?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageUploadData(success=$success, resultMessage=$resultMessage, originCustom=$originCustom, thumbnailCustom=$thumbnailCustom)"
    }


}
