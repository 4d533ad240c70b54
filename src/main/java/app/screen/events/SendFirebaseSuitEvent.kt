/*
 * Carries a single event name string, compared by value as a data class.
 */
package app.screen.events

data class SendFirebaseSuitEvent(val event:String)
