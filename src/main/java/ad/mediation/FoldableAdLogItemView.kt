/*
 * Builds one foldable row of an ad log list by inflating its layout into itself, then wiring a
 * click listener on the row and scrolling, touch and click listeners on the extra text view. The
 * views are found lazily, and init reads them only after inflation.
 */
package ad.mediation

import ads.widget.AdClickListener
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tellania.app.R
import com.naver.ads.ui.NasFrameLayout

internal class FoldableAdLogItemView(context: Context) : NasFrameLayout(context), AdRenderer {
    /**
     * Each lookup runs on first access, so reading a view before the layout is inflated would find
     * nothing.
     */
    val titleView: TextView by lazy { findViewById<TextView>(R.id.gfp__ad__inspector_ad_logs_item_tv_text_1) }
    val contentView: TextView by lazy { findViewById<TextView>(R.id.gfp__ad__inspector_ad_logs_item_tv_text_2) }
    val moreButton: ImageView by lazy { findViewById<ImageView>(R.id.gfp__ad__inspector_ad_logs_item_btn_toggle_more) }
    val moreTextView: TextView by lazy { findViewById<TextView>(R.id.gfp__ad__inspector_tv_more) }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__inspector_ad_logs_item_text_foldable, this, true)
        setOnClickListener(AdClickListener(this, 1))
        // Lets long extra text scroll inside the view instead of growing the row.
        moreTextView.movementMethod = ScrollingMovementMethod.getInstance()
        moreTextView.setOnTouchListener(InterceptTouchListener())
        moreTextView.setOnClickListener(CopyTextClickListener(context, this))
    }
}
