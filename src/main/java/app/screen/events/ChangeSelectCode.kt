/*
 * Reports one code's selection change: its type, code string, selected state and isThis flag.
 */
package app.screen.events

data class ChangeSelectCode(val isThis:Boolean,val type:Int,val code:String,val isSelected:Boolean)
