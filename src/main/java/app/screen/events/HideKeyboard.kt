/*
 * Keyboard signal whose isHide flag defaults to true; the class body is empty.
 */
package app.screen.events

data class HideKeyboard(val isHide: Boolean = true){
}
