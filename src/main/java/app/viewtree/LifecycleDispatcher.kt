/*
 * Keeps observer in the dispatcher's callbacks while the lifecycle is at or above state, running
 * the dispatcher's runnable after each change; states without a mapped event never add it.
 */
package app.viewtree

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleDispatcher constructor(
    private val dispatcher: CallbackRegistry,
    private val state: Lifecycle.State,
    private val observer: RegistryCallback
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val mDispatchRunnable = dispatcher.runnable
        val mOutstandingCallbacks = dispatcher.callbacks
        val targetState = when (state) {
            Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
            Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
            Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
            else -> null
        }
        when {
            event == targetState -> {
                mOutstandingCallbacks.add(observer)
                mDispatchRunnable.run()
            }

            // Checked before downFrom, so for CREATED, whose downFrom is ON_DESTROY, the observer
            // goes to dispatcher.remove instead. For STARTED, ON_START adds and ON_STOP removes.
            event == Lifecycle.Event.ON_DESTROY -> {
                dispatcher.remove(observer)
            }

            event == Lifecycle.Event.downFrom(state) -> {
                mOutstandingCallbacks.remove(observer)
                mDispatchRunnable.run()
            }
        }
    }
}
