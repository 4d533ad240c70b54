/*
 * Looks up the ad log item's second text view in the holder on each call, returning null if it is
 * absent.
 */
package ad.mediation

import android.widget.TextView
import com.tellania.app.R

class Text2Getter(val holder: FoldableAdLogItemView) : () -> TextView? {
    override fun invoke(): TextView? {
        return holder.findViewById(R.id.gfp__ad__inspector_ad_logs_item_tv_text2)
    }
}
