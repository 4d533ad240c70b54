/*
 * Defines an abstract observer with attach and background hooks, plus helpers. One helper
 * registers observer contexts in an ObserverList under its lock, and another measures how much of
 * a view is on screen. createEntry gives detached, hidden or backgrounded views an unattached,
 * empty entry. Attached views with zero size or no visible part get an attached entry without a
 * rectangle.
 */
package viewobserver

import android.graphics.Rect
import android.view.View
import app.cyvevik.BackgroundState
import app.cyvevik.ObserverList
import app.toolkit.ContextUtils

abstract class ViewObserver {
    abstract fun onAttachChanged()

    abstract fun onBackgroundChanged(inBackground: Boolean)

    object ViewObserverUtil {
        fun addObserver(
            list: ObserverList,
            observerContext: ObserverEntryBase,
        ) {
            // Adds are made under the list's lock, so other code synchronizing on the same lock
            // sees the list whole.
            synchronized(list.lock) {
                list.observerContexts.add(observerContext)
            }
        }

        // With ignoreBackground the entry is never in background; otherwise inBackground is the
        // negation of BackgroundState.isForeground.
        fun createEntry(
            view: View,
            ignoreBackground: Boolean,
        ): DefaultViewObserverEntry =
            (if (ignoreBackground) false else !BackgroundState.isForeground).let { inBackground ->
                if (view.isAttachedToWindow && view.isShown && !inBackground) {
                    // Assigned inside the condition below, which is why the next lines use rect!!.
                    val rect: Rect?

                    if (view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect().also { rect = it })) {
                        // This is half the screen width, so 1080 px gives a center line at 540. A
                        // null width makes the center 0.
                        val screenWidth: Float = (ContextUtils.getWidthPixels(view.context) ?: 0) / 2.0f
                        val screenHeight: Float = (ContextUtils.getHeightPixels(view.context) ?: 0) / 2.0f
                        val intersectingWidth: Int = rect!!.width()
                        val intersectingHeight: Int = rect.height()
                        // With the center at 540, a rectangle from left 100 to right 600 spans it,
                        // while one from 600 to 900 does not.
                        val fullyIntersectingCenterHorizontal = rect.let { it.left.toFloat() <= screenWidth && screenWidth <= it.right.toFloat() }
                        val fullyIntersectingCenterVertical = rect.let { it.top.toFloat() <= screenHeight && screenHeight <= it.bottom.toFloat() }
                        // For a 200×100 view with a 200×50 visible rectangle, the area is 10000
                        // and the ratio is 10000 / 20000 = 0.5.
                        val intersectingArea = intersectingWidth * intersectingHeight
                        val pureImageArea = view.height * view.width
                        val intersectRatio =
                            (intersectingArea / pureImageArea.toDouble()).let {
                                // Zero, negative and NaN ratios all become 0.0. The size check
                                // above keeps the divisor positive.
                                if (0.0 < it) it else 0.0
                            }

                        DefaultViewObserverEntry(
                            intersectingRect = rect,
                            intersectingRatio = intersectRatio,
                            intersectingPx = intersectingArea.let { if (it > 0) it else 0 },
                            attached = true,
                            isFullyIntersectingCenterHorizontal = fullyIntersectingCenterHorizontal,
                            isFullyIntersectingCenterVertical = fullyIntersectingCenterVertical,
                            inBackground = inBackground,
                        )
                    } else {
                        // The view is attached and shown, but it has zero size or no visible part
                        // on screen.
                        DefaultViewObserverEntry(
                            intersectingRect = null,
                            intersectingRatio = 0.0,
                            intersectingPx = 0,
                            attached = true,
                            isFullyIntersectingCenterHorizontal = false,
                            isFullyIntersectingCenterVertical = false,
                            inBackground = inBackground,
                        )
                    }
                } else {
                    // Reached when the view is detached, not shown, or in background. attached is
                    // false even if the view is attached but backgrounded.
                    DefaultViewObserverEntry(
                        intersectingRect = null,
                        intersectingRatio = 0.0,
                        intersectingPx = 0,
                        attached = false,
                        isFullyIntersectingCenterHorizontal = false,
                        isFullyIntersectingCenterVertical = false,
                        inBackground = inBackground,
                    )
                }
            }
    }
}
