/*
 * Gson model for result responses whose keys differ in prefix and case; the alternates map
 * mResultCode, ResultCode or resultCode onto one property.
 */
package api.model

import com.google.gson.annotations.SerializedName

open class LegacyResultResponse {

    @SerializedName(value = "mResultCode", alternate = ["ResultCode", "resultCode"])
    var resultCode: Int = 0
        private set

    @SerializedName("ErrorMessage")
    private var errorMessage: String? = null

    @SerializedName(value = "mResultMessage", alternate = ["ResultMessage", "resultMessage"])
    var resultMessage: String = ""
        private set

}
