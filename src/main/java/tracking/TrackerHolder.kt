/*
 * Pairs a Tracker with its own LockedCache of settings, made per instance.
 */
package tracking

import app.flow.LockedCache
import app.windowlayout.Tracker
import app.windowlayout.WindowInfoTrackerProvider

class TrackerHolder(val tracker: Tracker) : WindowInfoTrackerProvider {
    val settings: LockedCache = LockedCache()
}
