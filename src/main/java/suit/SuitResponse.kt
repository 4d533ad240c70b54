/*
 * Gson-mapped response that adds a suit number, a count and two nullable SelectableItem lists to
 * the legacy result fields. Equality and hashing use only these four fields; inherited fields play
 * no part.
 */
package suit

import api.model.LegacyResultResponse
import app.audience.SelectableItem
import com.google.gson.annotations.SerializedName

class SuitResponse : LegacyResultResponse() {

    /**
     * Keys missing from the JSON keep these defaults of 0 or null.
     */
    @SerializedName("suit_no")
    val suitNo: Int = 0

    @SerializedName("count")
    val count: Int = 0

    @SerializedName("type_apps")
    val typeApps: ArrayList<SelectableItem>? = null

    @SerializedName("type_ids")
    val typeIds: ArrayList<SelectableItem>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuitResponse) return false
        if (suitNo != other.suitNo) return false
        if (count != other.count) return false
        // List equality compares element by element through SelectableItem's equals, and two null
        // lists are equal.
        if (typeApps != other.typeApps) return false
        return typeIds == other.typeIds
    }

    override fun hashCode(): Int {
        var result = suitNo
        result = 31 * result + count
        result = 31 * result + (typeApps?.hashCode() ?: 0)
        result = 31 * result + (typeIds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SuitResponse(suitNo=$suitNo, count=$count, typeApp=$typeApps, typeIds=$typeIds)"
    }
}
