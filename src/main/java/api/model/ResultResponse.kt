/*
 * Gson model for a result response with exact camelCase keys; its properties are read-only outside
 * the class.
 */
package api.model

import com.google.gson.annotations.SerializedName

open class ResultResponse {

    @SerializedName("resultCode")
    var resultCode: Int = 0
        private set

    @SerializedName("errorMessage")
    var errorMessage: String? = null
        private set

    @SerializedName("resultMessage")
    var resultMessage: String = ""
        private set

}
