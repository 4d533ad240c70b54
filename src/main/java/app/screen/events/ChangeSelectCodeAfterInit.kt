/*
 * Signal carrying an isInit flag that defaults to true when omitted.
 */
package app.screen.events

data class ChangeSelectCodeAfterInit(val isInit:Boolean = true)
