/*
 * Packs several unrelated lambdas into one Function1, with kind picking the branch and target cast
 * to the type that branch expects. Most branches return Unit, kind 1 returns Bounds or null, and
 * kind 3 returns a Boolean. Kind 1 reads 64-bit values that pack two numbers, one in the high 32
 * bits and one in the low 32 bits. It rebuilds the selection rectangle in root coordinates and
 * then maps it into the caller's coordinates.
 */
package app.auth.callback

import com.tellania.app.R
import com.tellania.app.ui.search.ActCodeSearchPopup
import com.tellania.app.ui.splash.ActSplash
import com.tnkfactory.ad.AdListViewImpl
import com.tnkfactory.ad.rwd.BannerItem
import filter.Predicate
import geometry.Bounds
import geometry.ZERO
import geometry.boundsOf
import geometry.size
import geometry.topLeft
import layout.Coordinates
import layout.isAttached
import layout.localPositionOf
import layout.rootOf
import layout.toRoot
import runtime.MutableValue
import selection.SelectionManager
import app.callback3.SplashViewModel
import app.util.ConsumableEvent
import app.util.Logger2
import kotlin.math.max
import kotlin.math.min

class EventHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val splash = target as ActSplash
                val event = value as ConsumableEvent<*>
                Logger2.printDebug("singleEvent :: $event")
                // When consume returns null nothing happens. A Finished state checks the splash
                // duration, and any other state throws NoWhenBranchMatchedException.
                val content = event.consume() as SplashViewModel.SplashState?
                if (content != null) {
                    when (content) {
                        is SplashViewModel.SplashState.Finished -> splash.checkSplashDuration(null)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            1 -> {
                val manager = target as SelectionManager
                val coordinates = value as Coordinates
                // A stale layout counts as a missing state, so contentBounds falls back to
                // Bounds.ZERO.
                val fieldState = manager.state?.takeIf { !it.isLayoutStale }
                // Bounds of both selection handles in root coordinates, extended 25dp below the lower one.
                val contentBounds = if (fieldState != null) {
                    // selection packs the start offset in its high 32 bits and the end offset in
                    // its low 32 bits. Both are mapped through offsetMapping before the layout is
                    // asked for cursor rects.
                    val startOffset = manager.offsetMapping.map((manager.value().selection shr 32).toInt())
                    val endOffset = manager.offsetMapping.map((manager.value().selection and 0xffffffffL).toInt())
                    val startHandle = manager.state?.layoutCoordinates()?.toRoot(manager.handlePosition(true)) ?: 0L
                    val endHandle = manager.state?.layoutCoordinates()?.toRoot(manager.handlePosition(false)) ?: 0L
                    val startTop = manager.state?.layoutCoordinates()?.let { layoutCoords ->
                        val top = fieldState.layoutResult()?.let { it.value.getCursorRect(startOffset).top } ?: 0f
                        // Packs the point (0, top) as two float bit patterns, converts it to root
                        // and keeps only the low half, so startTop is the cursor top's root y.
                        Float.fromBits((layoutCoords.toRoot((0f.toRawBits().toLong() shl 32)
                                or (top.toRawBits().toLong() and 0xffffffffL)) and 0xffffffffL).toInt())
                    } ?: 0f
                    val endTop = manager.state?.layoutCoordinates()?.let { layoutCoords ->
                        val top = fieldState.layoutResult()?.let { it.value.getCursorRect(endOffset).top } ?: 0f
                        Float.fromBits((layoutCoords.toRoot((0f.toRawBits().toLong() shl 32)
                                or (top.toRawBits().toLong() and 0xffffffffL)) and 0xffffffffL).toInt())
                    } ?: 0f
                    val startX = Float.fromBits((startHandle shr 32).toInt())
                    val endX = Float.fromBits((endHandle shr 32).toInt())
                    // Handle positions hold x in the high half and y in the low half, and bottom
                    // is the larger y. Example: handle ys of 100 and 120 at density 2 give a
                    // bottom of 120 + 25 × 2 = 170.
                    val bottom = max(Float.fromBits((startHandle and 0xffffffffL).toInt()),
                            Float.fromBits((endHandle and 0xffffffffL).toInt()))
                    Bounds(min(startX, endX), min(startTop, endTop), max(startX, endX),
                            fieldState.textDelegate.density.density * 25 + bottom)
                } else {
                    Bounds.ZERO
                }
                // Without layout coordinates the whole branch returns null, even when
                // contentBounds was computed.
                val fieldCoordinates = manager.state?.layoutCoordinates() ?: return null
                var result = Bounds.ZERO
                // If either side is detached the result stays Bounds.ZERO. Otherwise the top-left
                // corner is moved into the given coordinates' space and the size is kept.
                if (fieldCoordinates.isAttached() && coordinates.isAttached()) {
                    result = boundsOf(coordinates.localPositionOf(rootOf(fieldCoordinates), contentBounds.topLeft()),
                            contentBounds.size())
                }
                result
            }
            2 -> {
                val callback = target as (Throwable) -> Unit
                val error = value as Throwable
                Logger2.logErrorWithTag("onFailure requestSaveBelriNexMe (nested get)", error)
                callback(error)
                Unit
            }
            // A null predicate lets every value through.
            3 -> (target as Predicate?)?.test(value) ?: true
            4 -> {
                val popup = target as ActCodeSearchPopup
                val error = value as Throwable
                // An error without a message falls back to the error_502 string before the popup
                // shows it and finishes.
                val message = error.message ?: popup.getActivityContext().getString(R.string.error_502)
                popup.showMessageAndFinish(message)
                Unit
            }
            5 -> {
                (target as MutableValue<Coordinates?>).value = value as Coordinates?
                Unit
            }
            else -> AdListViewImpl.b(target as AdListViewImpl?, value as BannerItem?)
        }
    }
}
