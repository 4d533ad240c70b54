/*
 * Modal settings arrive as strings, and shouldShow is true only when isOn is exactly "1".
 */
package app.search2

data class ShowHideWebViewModal(
    val isOn: String,
    val headerType: String,
    val hex: String,
    val opacity: String,
    val url: String
)
{
    val shouldShow: Boolean
        get() = isOn == "1"
}
