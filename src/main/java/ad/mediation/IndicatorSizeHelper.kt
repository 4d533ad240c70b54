/*
 * A static helper that reads the indicator size dimension from resources, converted to whole
 * pixels by getDimensionPixelSize.
 */
package ad.mediation

import android.content.Context
import com.tellania.app.R

class IndicatorSizeHelper : HorizontalAdComponent() {
    companion object {
        @JvmStatic
        fun getIndicatorSize(context: Context): Int {
            return context.resources.getDimensionPixelSize(R.dimen.gfp__ad__indicator_size)
        }
    }
}
