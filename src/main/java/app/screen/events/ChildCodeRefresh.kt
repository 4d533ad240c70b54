/*
 * Asks for a refresh identified only by an Int tab position.
 */
package app.screen.events

data class ChildCodeRefresh(val tabPosition:Int)
