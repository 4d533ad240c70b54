/*
 * A visibility callback that ignores both arguments and returns null.
 */
package viewobserver

import android.view.View

object IgnoreVisibilityCallback : (View, Boolean) -> Unit? {
    override fun invoke(
        view: View,
        isVisible: Boolean,
    ): Unit? {
        // no-op
        return null
    }
}
