package app.search.model

import api.model.LegacyResultResponse
import app.audience.SelectableItem
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields. The keys "mItems", "items" and "recommendAreas" all fill items.
 */
class RecommendResponse : LegacyResultResponse() {
    // =============================================================================================
    // Variables
    // =============================================================================================
    @SerializedName(value = "mItems", alternate = ["items", "recommendAreas"])
    private var items: ArrayList<SelectableItem>? = null

    @SerializedName("dongItems")
    private var dongItems: ArrayList<SelectableItem>? = null

    @SerializedName("id_suit")
    private var idSuit: String? = null

    @SerializedName("suitableConditionExist")
    private var suitableConditionExist: Boolean? = null
    // =============================================================================================
    // Public Methods
    // =============================================================================================
    fun getDongItems(): ArrayList<SelectableItem> {
        // A list missing from the response comes back empty. The list is created once and kept, so
        // additions by callers persist.
        if (dongItems == null) {
            dongItems = ArrayList()
        }
        return dongItems!!
    }

    /**
     * An explicit id_suit wins. Without it, suitableConditionExist true gives "1", and false or
     * absent gives "0".
     */
    fun getIdSuit(): String {
        val idSuit = this.idSuit
        return if (idSuit != null) {
            idSuit
        } else if (suitableConditionExist != null && suitableConditionExist == true) {
            "1"
        } else {
            "0"
        }
    }

    fun getItems(): ArrayList<SelectableItem> {
        if (items == null) {
            items = ArrayList()
        }
        return items!!
    }
}
