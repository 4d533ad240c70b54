/*
 * Registers a FlowCallback bound to this producer on the tracker's sidecar adapter with an
 * immediate executor. It then suspends in awaitClose until the channel closes, at which point
 * WindowLayoutSupplier runs.
 */
package app.windowlayout

import android.app.Activity
import executor.ImmediateExecutor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<WindowLayoutInfo>.windowLayoutInfoFlow(
    tracker: Tracker,
    activity: Activity,
) {
    val callback: FlowCallback = FlowCallback(this)
    tracker.sidecarAdapter.initialize(
        activity,
        ImmediateExecutor(),
        callback,
    )
    awaitClose(WindowLayoutSupplier(0, tracker, callback))
}
