/*
 * Recommendation results read by Gson on top of LegacyResultResponse: a list of selectable items,
 * a list of dong items and a suit id. The list getters never return null, since a missing list is
 * created empty on first read and kept in its field, so later reads and any changes a caller makes
 * share that one list.
 */
package app.search.model

import api.model.LegacyResultResponse
import app.audience.SelectableItem
import com.google.gson.annotations.SerializedName

/**
 * The items list is filled from whichever of mItems, items or recommendAreas appears in the JSON.
 */
class RecommendResponse : LegacyResultResponse() {
    // =============================================================================================
    // Variables
    // =============================================================================================
    @SerializedName(value = "mItems", alternate = ["items", "recommendAreas"])
    private var mItems: ArrayList<SelectableItem>? = null

    @SerializedName("dongItems")
    private var dongItems: ArrayList<SelectableItem>? = null

    @SerializedName("id_suit")
    private var mIdSuit: String? = null

    @SerializedName("suitableConditionExist")
    private var suitableConditionExist: Boolean? = null

    // Kotlin callers read and write these as properties, as they would Java getters and setters.
    val items: ArrayList<SelectableItem>
        @JvmName("items") get() = getItems()
    val idSuit: String
        @JvmName("idSuit") get() = getIdSuit()

    // =============================================================================================
    // Public Methods
    // =============================================================================================
    fun getDongItems(): ArrayList<SelectableItem> {
        if (dongItems == null) {
            dongItems = ArrayList()
        }
        return dongItems!!
    }

    /**
     * id_suit wins when present; otherwise the result is "1" only when suitableConditionExist is
     * true, and "0" when it is false or absent.
     */
    fun getIdSuit(): String {
        val mIdSuit = this.mIdSuit
        return if (mIdSuit != null) {
            mIdSuit
        } else if (suitableConditionExist != null && suitableConditionExist == true) {
            "1"
        } else {
            "0"
        }
    }

    fun getItems(): ArrayList<SelectableItem> {
        if (mItems == null) {
            mItems = ArrayList()
        }
        return mItems!!
    }
}
