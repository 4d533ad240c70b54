/*
 * Stateless helpers that act directly on the view passed in, each callable from Java as a static
 * method.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * View helpers the screens share.
 */
object ViewUtils2 {
    /**
     * Closes the soft keyboard that the view's window holds.
     */
    @JvmStatic
    fun hideKeyboard(view: View) {
        // The nullable cast lets a missing service turn the call into a no-op instead of a crash.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * For a window drawn behind the system bars: pads the view by the bars' insets so its
     * content stays clear of them.
     */
    @JvmStatic
    fun setEdgeToEdge(view: View) {
        // The listener replaces any earlier insets listener on the view and overwrites the view's
        // padding on every insets pass, so padding set in XML is lost.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            // Returned unconsumed, so the view's children still receive the same insets.
            insets
        }
    }

    @JvmStatic
    fun setAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }

    @JvmStatic
    fun resetScaleX(view: View) {
        // 1f is the unscaled size, which undoes any earlier stretch from an animation or a direct
        // set.
        view.scaleX = 1f
    }

    @JvmStatic
    fun resetScaleY(view: View) {
        view.scaleY = 1f
    }
}
