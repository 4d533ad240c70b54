/*
 * Serves as the initializer for LogItemView.textView, finding the text TextView in that row on
 * first read.
 */
package ad.mediation

import android.widget.TextView
import com.tellania.app.R

internal class ItemTextViewLazy(private val itemView: LogItemView) : Function0<TextView> {

    override fun invoke(): TextView {
        return itemView.findViewById(R.id.gfp__ad__inspector_ad_logs_item_tv_text)
    }
}
