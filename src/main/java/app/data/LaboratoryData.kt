/*
 * Gson model for a lab list: one show flag plus labs, each with its own show flag, label,
 * description and labItem; absent keys stay null.
 */
package app.data

import com.google.gson.annotations.SerializedName

data class LaboratoryData(
    @SerializedName("isShowLaboratory")
    val isShowLaboratory: Boolean? = null,
    @SerializedName("labList")
    val labList: List<Lab>? = null,
) {
    data class Lab(
        @SerializedName("isShow")
        val isShow: Boolean? = null,
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("desc")
        val desc: String? = null,
        @SerializedName("labItem")
        val labItem: String? = null
    )
}
