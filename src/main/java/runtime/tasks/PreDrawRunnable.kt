/*
 * Runs one of two tasks by kind. Kind 0 stores a gauge reading, the same as in DispatchRunnable.
 * Any other kind adds the given function as an observer entry to an ObserverList while holding its
 * lock, then dispatches to the entries.
 */
package runtime.tasks

import app.cyvevik.ObserverList
import com.google.firebase.perf.session.gauges.GaugeCollector
import com.google.firebase.perf.util.Timer

class PreDrawRunnable(
	val kind: Int,
	val target: Any,
	val argument: Any,
) : Runnable {
	override fun run() {
		when (kind) {
			0 -> {
				val collector = target as GaugeCollector
				val reading = collector.collectReading(argument as Timer)
				if (reading != null) {
					collector.readings.add(reading)
				}
			}
			else -> {
				with(target as ObserverList) {
					@Suppress("UNCHECKED_CAST")
					val currentObserverEntry = argument as Function2<Any?, Any?, Any?>

					synchronized(
						lock,
					) {
						// The pending flag is cleared first, whatever the state.
						pending = false
						// In any state other than 3, no entry is added.
						if (currentState == 3) {
							val view = this.view.get()
							if (view != null) {
								addEntry(ObserverList.Entry(currentObserverEntry, view, this))
								// With skipOnResume set, all entries are dispatched. Otherwise
								// only pending ones are, and only if any exist.
								if (skipOnResume) {
									dispatchAll(true)
								} else if (entries.isNotEmpty()) {
									dispatchPending(true)
								}
							} else {
								// The view is gone, so the pre-draw listener is detached.
								observerRef.get()?.let {
									if (it.isAlive) {
										it.removeOnPreDrawListener(preDrawListener)
									}
								}
								observerRef.clear()
							}
						}
					}
				}
			}
		}
	}
}
