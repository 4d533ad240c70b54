/*
 * Gson model for an error response; statusCode can be read outside the class, while status type,
 * message and errors stay private with no accessors here.
 */
package api.model

import com.google.gson.annotations.SerializedName

open class ApiErrorResponse2 {

    @SerializedName("statusCode")
    var statusCode: Int = 0
        private set

    @SerializedName("statusType")
    private var statusType: String? = null

    @SerializedName("message")
    private var message: String? = null

    @SerializedName("errors")
    private var errors: ArrayList<String>? = null

}
