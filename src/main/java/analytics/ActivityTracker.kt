/*
 * Each start replaces the weak reference, so only the latest activity is held, and the collector
 * may clear it.
 */
package analytics

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Remembers the screen that was started last, without keeping it alive.
 */
object ActivityTracker {
  private var current: WeakReference<Activity>? = null

  @JvmStatic
  fun start(activity: Activity) {
    current = WeakReference(activity)
  }
}
