/*
 * Callback interface that is handed ItemTargets.TargetItem events through onEvent.
 */
package app.compose.lazy

internal interface Listener {
    fun onEvent(event: ItemTargets.TargetItem)
}
