/*
 * Gson wrapper holding a nullable content list of WorkPreferenceItem entries.
 */
package model

import com.google.gson.annotations.SerializedName

data class ResponseWorkPreferences(
    @SerializedName("content") val content: List<WorkPreferenceItem>?
)
