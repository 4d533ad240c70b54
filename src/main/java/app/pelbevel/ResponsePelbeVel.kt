/*
 * Gson model of a response with a state type, label text, send URL and success flag, all nullable
 * and defaulting to null.
 */
package app.pelbevel

import com.google.gson.annotations.SerializedName

data class ResponsePelbeVel(
        @SerializedName("pelbeVelStateType")
        val pelbeVelStateType: String? = null,
        @SerializedName("labelContext")
        val labelContext: String? = null,
        @SerializedName("sendUrl")
        val sendUrl: String? =null,
        @SerializedName("success")
        val success: Boolean? = null)
