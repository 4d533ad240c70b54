/*
 * A full-width, wrap-content row for the ad inspector log list that inflates its label layout into
 * itself at construction; labelView is resolved through ItemLabelViewLazy on first read.
 */
package ad.mediation

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tellania.app.R
import com.naver.ads.ui.NasFrameLayout

@SuppressLint("ViewConstructor")
internal class AdLogItemView constructor(context: Context) : NasFrameLayout(context, null), AdRenderer {
    init {
        layoutParams = ViewGroup.LayoutParams(
            /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
            /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT
        )
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__inspector_ad_logs_item_label, this, true)
    }

    val labelView by lazy(ItemLabelViewLazy(this))
}
