/*
 * A full-width, content-height row that inflates a single-text layout into itself. Its textView is
 * found through ItemTextViewLazy on first access and cached afterwards.
 */
package ad.mediation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.tellania.app.R
import com.naver.ads.ui.NasFrameLayout

internal class LogItemView(context: Context) : NasFrameLayout(context, null), AdRenderer {

    val textView by lazy<TextView>(ItemTextViewLazy(this))

    init {
        setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__inspector_ad_logs_item_text, this, true)
    }
}
