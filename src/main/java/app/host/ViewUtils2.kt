/*
 * View-tree search by ViewMatcher, unwrapping of a Context to its Activity, and a push of that
 * Activity's maximum window size and density to a Flutter engine.
 */
package app.host

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.window.layout.WindowMetricsCalculator

interface ViewMatcher {
    fun matches(@NonNull view: View): Boolean
}

interface DisplayListener

fun hasMatchingView(view: View?, @NonNull matcher: ViewMatcher): Boolean {
    if (view == null) {
        return false
    }
    // Pre-order: the view is tested before its children, and the search stops at the first match.
    if (matcher.matches(view)) {
        return true
    }
    if (view is ViewGroup) {
        val childCount = view.childCount
        for (i in 0 until childCount) {
            if (hasMatchingView(view.getChildAt(i), matcher)) {
                return true
            }
        }
    }
    return false
}

fun findActivity(context: Context?): Activity? {
    if (context == null) {
        return null
    }
    // Activity is itself a ContextWrapper, so this check must come before the unwrap below or the
    // Activity would be skipped.
    if (context is Activity) {
        return context
    }
    if (context is ContextWrapper) {
        return findActivity(context.baseContext)
    }
    return null
}

fun updateDisplayMetrics(context: Context?, @NonNull updater: DisplayListener) {
    val activity = findActivity(context)
    if (activity == null) {
        return
    }
    val bounds = WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(activity).bounds
    val physicalWidth = bounds.width().toFloat()
    val physicalHeight = bounds.height().toFloat()
    val devicePixelRatio = context!!.resources.displayMetrics.density

    // updater must be this holder type or the cast throws; e.g. bounds 1080x2400 at density 2.75
    // send 1080f, 2400f, 2.75f.
    val engine = (updater as io.flutter.embedding.engine.FlutterJniHolder).a
    engine.updateDisplayMetrics(0, physicalWidth, physicalHeight, devicePixelRatio)
}
