/*
 * Clear-selection signal whose result flag defaults to true when omitted.
 */
package app.screen.events

data class ChangeClearSelectCode(val result:Boolean = true)
