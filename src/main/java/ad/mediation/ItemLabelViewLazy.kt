/*
 * Looks up the label TextView inside the given AdLogItemView when invoked, for use as a lazy
 * initializer.
 */
package ad.mediation

import android.widget.TextView
import com.tellania.app.R

internal class ItemLabelViewLazy(private val itemView: AdLogItemView) : Function0<TextView> {

    override fun invoke(): TextView = itemView.findViewById(R.id.gfp__ad__inspector_ad_logs_item_tv_label)
}
