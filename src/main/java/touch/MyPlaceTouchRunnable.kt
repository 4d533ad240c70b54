/*
 * When run, writes the captured down time into the fragment's lastTouchTime, replacing any earlier
 * value.
 */
package touch

import app.interest.MapFragment

/**
 * Records the time of a touch that went down on the map page while its my-place panel was shown.
 */
class MyPlaceTouchRunnable(private val downTime: Long, private val fragment: MapFragment) : Runnable {
  override fun run() {
    fragment.lastTouchTime = downTime
  }
}
