/*
 * Builds one key/value row of an ad log list by inflating its layout into itself at full width and
 * wrapped height.
 */
package ad.mediation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.tellania.app.R
import com.naver.ads.ui.NasFrameLayout

internal class KeyValueLogItemView(context: Context) : NasFrameLayout(context), AdRenderer {
    /**
     * Both views are found only on first access, so they must not be read before init has inflated
     * the layout.
     */
    val keyTextView: TextView by lazy { findViewById<TextView>(R.id.gfp__ad__inspector_ad_logs_item_tv_key) }
    val valueTextView: TextView by lazy { findViewById<TextView>(R.id.gfp__ad__inspector_ad_logs_item_tv_value) }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__inspector_ad_logs_item_key_value, this, true)
    }
}
