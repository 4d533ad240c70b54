/*
 * Gson-mapped response holding one id string read from the JSON id key.
 */
package app.api

import com.google.gson.annotations.SerializedName

data class ResponseVerificationsPhoneConfirm(
    @SerializedName("id")
    var id: String
)
