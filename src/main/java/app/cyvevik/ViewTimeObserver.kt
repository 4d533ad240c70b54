/*
 * Tracks how long a view stays at least half visible and fires enter and exit events through
 * ObserverEntryBase. Each visible check adds elapsed uptime. Entry fires on the first check at or
 * above the threshold, and exit fires only once no pixels intersect. reset clears all tracking so
 * the observer can be reused.
 */
package app.cyvevik

import android.os.SystemClock
import app.webview2.ReloadWebViewHandler
import java.util.concurrent.atomic.AtomicBoolean
import viewobserver.ObserverEntryBase
import viewobserver.ViewObserverEntry

internal class ViewTimeObserver(
  observerContextCallback: ReloadWebViewHandler,
) : ObserverEntryBase<ViewObserverEntry>(observerContextCallback) {
  private var inView = false
  override val fired: AtomicBoolean = AtomicBoolean(false)
  override var oldObserverEntry: ViewObserverEntry = ViewObserverEntry.EMPTY
  private var accumulatedMillis = 0L
  private val threshold = 1 - 0.5

  override fun isInvalidated(): Boolean = false

  override fun internalCheck(observerEntry: ViewObserverEntry) {
    val current = SystemClock.uptimeMillis()
    if (observerEntry.fractionIntersecting >= threshold) {
      // Long.MIN_VALUE marks that there is no earlier visible sample, so the first visible check
      // adds no time.
      if (previousTimeMillis != Long.MIN_VALUE) {
        accumulatedMillis += current - previousTimeMillis
      }
      if (!inView && accumulatedMillis >= 0) {
        inView = true
        fire(observerEntry)
        fired.set(true)
      }
      previousTimeMillis = current
    } else {
      // A fraction of 0.3 that still shows pixels keeps inView true and fires nothing, but the
      // accumulated time still restarts.
      if (inView && !observerEntry.hasIntersectingPixels()) {
        inView = false
        fire(observerEntry)
        fired.set(true)
      }
      accumulatedMillis = 0L
      previousTimeMillis = Long.MIN_VALUE
    }
  }

  override fun reset(trigger: Boolean) {
    super.reset(trigger)
    inView = false
    oldObserverEntry = ViewObserverEntry.EMPTY
    accumulatedMillis = 0L
    previousTimeMillis = Long.MIN_VALUE
  }
}
