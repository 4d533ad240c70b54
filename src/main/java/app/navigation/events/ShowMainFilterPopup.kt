/*
 * Carries a nullable section to focus and a nullable callback script.
 */
package app.navigation.events

data class ShowMainFilterPopup(val focusSection:String?, val callbackScript: String?) {
}
