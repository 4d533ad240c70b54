/*
 * Gson-mapped prompt holding message text plus primary and secondary button labels, both
 * defaulting empty.
 */
package app.model

import com.google.gson.annotations.SerializedName

class ButtonPrompt(
    text: String = "",
) {
    @SerializedName("ptvBtn")
    var primaryButton: String = ""

    @SerializedName("ntvBtn")
    var secondaryButton: String = ""

    @SerializedName("text")
    val text: String = text
}
