/*
 * A supplier whose behaviour depends on type: 0 finds the key text view, 1 reads a lazily held
 * item's content, and any other value asks a ResultSource.
 */
package ad.mediation

import android.widget.TextView
import com.tellania.app.R
import holders.HeldItem
import holders.LazyHolder
import sources.ResultSource

class ViewGetter(val arg: Any, val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        // arg must match the class that type expects, or the cast throws ClassCastException.
        when (type) {
            0 -> return (arg as KeyValueLogItemView).findViewById<TextView>(R.id.gfp__ad__inspector_ad_logs_item_tv_key)
            1 -> return ((arg as LazyHolder).lazyItem.value as HeldItem).content()
            else -> return (arg as ResultSource).result()
        }
    }
}
