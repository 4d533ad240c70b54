/*
 * Only translationY is reset; translationX, scale and alpha stay as they are.
 */
package util

import android.view.View

object ViewUtils2 {
    /** Puts the view back where it was laid out: the slide offset is cleared. */
    fun resetPosition(view: View) {
        view.translationY = 0f
    }
}
