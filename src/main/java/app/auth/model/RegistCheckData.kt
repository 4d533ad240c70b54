/*
 * A Gson-parsed response extending ResultResponse, adding a private status code that defaults to
 * zero and an optional action.
 */
package app.auth.model

import api.model.ResultResponse

import com.google.gson.annotations.SerializedName

data class RegistCheckData(
    @SerializedName("certStatusCode")
    private val certStatusCode : Int = 0,
    @SerializedName("action")
    val action: ConfirmActionItem? = null
): ResultResponse()
