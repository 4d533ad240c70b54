/*
 * Bindable list item mapped from JSON. The folder code, name and favourite flag are private and
 * read through getters, which turn a null code or name into an empty string. The banner, distance,
 * url, count and companyId strings are public.
 */
package quaremex

import base.BaseListItem
import com.google.gson.annotations.SerializedName

class InterestCorpItem : BaseListItem() {

    @SerializedName(value = "mCode", alternate = ["code", "folderIndex"]) private var folderCode: String? = null

    @SerializedName(value = "mName", alternate = ["name", "folderName"]) private var folderName: String? = null

    @SerializedName(value = "mFav", alternate = ["isFav", "fav"]) private var fav: Boolean = false

    @SerializedName("banner") var banner: String = ""

    @SerializedName("distance") var distance: String = ""

    @SerializedName("url") var url: String = ""

    @SerializedName("count") var count: String = "0"

    @SerializedName("companyId") var companyId: String = ""


    fun getFolderCode() = folderCode ?: ""

    fun getName(): String {
        return folderName ?: ""
    }

    fun getFav(): Boolean {
        return fav
    }

    /**
     * The flag is stored before the change notification, so observers that read getFav see the new
     * value.
     */
    fun setFav(fav: Boolean) {
        this.fav = fav
        // 23 is the binding id of the fav property
        notifyPropertyChanged(23)
    }
}
