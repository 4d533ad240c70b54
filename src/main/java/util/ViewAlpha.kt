/*
 * Out-of-range input is clamped: 1.4 gives 1 and -0.2 gives 0.
 */
package util

import android.view.View

/** Sets the view's alpha, held to 0..1. */
fun applyAlpha(view: View, alpha: Float) {
    view.alpha = alpha.coerceIn(0f, 1f)
}
