// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): dp to pixels by the
// screen's density.
package com.tnkfactory.ad.style

import android.content.res.Resources

object DpUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
