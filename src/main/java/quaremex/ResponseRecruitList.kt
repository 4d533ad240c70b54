/*
 * Gson fills these fields from the response; a key the response lacks keeps the default set here:
 * 0, null or an empty list.
 */
package quaremex

import com.google.gson.annotations.SerializedName

/**
 * The job posts of the requested gi numbers (recruit/api/RecruitList_new), as the map's recruit
 * list dialog reads them: Code 200 on success, Message otherwise.
 */
class ResponseRecruitList {
    @SerializedName("Code")
    var Code: Int = 0

    @SerializedName("Message")
    var Message: String? = null

    @SerializedName("recruitList")
    var recruitList: ArrayList<QuareMexPinDetailItem> = ArrayList()
}
