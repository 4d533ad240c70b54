/*
 * Names a selected parent code by list type, type and code string.
 */
package app.screen.events

data class ParentCodeSelect(val listType:Int, val type:Int, val code:String)
