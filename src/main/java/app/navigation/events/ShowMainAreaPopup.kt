/*
 * Carries a nullable callback script string for an area popup request.
 */
package app.navigation.events

data class ShowMainAreaPopup(val callbackScript:String?) {
}
