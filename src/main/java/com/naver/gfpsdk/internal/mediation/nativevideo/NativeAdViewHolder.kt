/*
 * ViewHolder around an AsyncNativeAdViewStub. bind does not run the action right away; it runs
 * later, each time the stub reports an inflated GfpNativeAdView. assetsContainer searches itemView
 * by id on every read.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import androidx.recyclerview.widget.RecyclerView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.mediation.nda.R

internal class NativeAdViewHolder(
    private val viewStub: AsyncNativeAdViewStub,
) : RecyclerView.ViewHolder(viewStub) {
    val assetsContainer: SlotNativeTemplateView<*>?
        get() = itemView.findViewById(R.id.assets_container)

    /**
     * Replaces any earlier listener on the stub, so only the action from the latest bind runs.
     */
    fun bind(action: (NativeAdViewHolder, GfpNativeAdView) -> Unit) {
        viewStub.onInflatedListener = { inflatedView ->
            action(this, inflatedView)
        }
    }
}
