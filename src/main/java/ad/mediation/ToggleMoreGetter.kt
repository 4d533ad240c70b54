/*
 * Looks up the ad log item's expand-toggle image in the holder on each call, returning null if it
 * is absent.
 */
package ad.mediation

import android.widget.ImageView
import com.tellania.app.R

class ToggleMoreGetter(val holder: FoldableAdLogItemView) : () -> ImageView? {
    override fun invoke(): ImageView? {
        return holder.findViewById(R.id.gfp__ad__inspector_ad_logs_item_toggle_more)
    }
}
