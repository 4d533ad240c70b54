/*
 * Feeds a list of resolved template ads into a RecyclerView, one slot per item, with each item's
 * view type taken from its template. A full bind first sizes the item view from the slot grid. It
 * then builds a renderer for the ad, binds the template view and renders it with the shared click
 * handler and media options. A bind carrying the size-changed payload only resizes the view. Any
 * failure during binding is reported to the render callback as a rendering error instead of being
 * thrown.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotTemplateType
import ad.AdErrorCode
import callback.ErrorStatType
import ad.NativeMediaOptions
import app.toolkit.ClickHandler

internal class SlotAdapter(
    private val clickHandler: ClickHandler,
    private val nativeAdOptions: NativeMediaOptions,
    private val slotGrid: NativeAdSlotLayout,
    private val callback: TemplateSlotView.RenderCallback,
) : ListAdapter<TemplateResolvedAd, NativeAdViewHolder>(SlotDiffCallback) {

    /**
     * Returns the first index in the current list whose element equals the item at this position,
     * or NO_ID if there is none. For a list [A, B, A] and position 2, the per-index values are [0,
     * -1, 0], so the id is 0.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        val index = currentList.mapIndexed { idx, element ->
            if (element == item) idx.toLong() else NO_ID
        }
        return index.firstOrNull { it >= 0 } ?: NO_ID
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).template.viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): NativeAdViewHolder {
        // The view type comes from getItemViewType, so it should map back to a known template
        // type; if it does not, the !! throws.
        return SlotTemplateType.fromViewType(viewType)!!.createViewHolder(parent)
    }

    private fun updateItemSize(holder: NativeAdViewHolder, position: Int) {
        // A null size map, or a position with no entry in it, leaves the current layout params
        // unchanged.
        slotGrid.itemSizes?.get(position)?.let { size ->
            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = size.width.toInt()
            layoutParams.height = size.height.toInt()
        }
    }

    private fun bindSlot(
        holder: NativeAdViewHolder,
        position: Int,
    ) {
        val slotSize = slotGrid.getRelativeSize(position)
        holder.bind { viewHolder, itemView ->
            try {
                val resolvedAd = getItem(position)
                // A null view here, or any error while rendering, is caught below and reported, so
                // one bad slot does not throw out of the bind.
                val nonNullNativeAdView = itemView!!
                val renderingSlotView = viewHolder.assetsContainer!!
                val renderer = SlotAdRenderer.createForTemplate(resolvedAd, nativeAdOptions)
                renderer.setEventListener(callback)
                renderer.setErrorListener(callback)
                renderingSlotView.bindView(nonNullNativeAdView, resolvedAd, nativeAdOptions, slotSize)

                val clickableViews = nonNullNativeAdView.getClickableViews()
                val renderingOptions = NativeAdRenderingOptions(
                    clickHandler = clickHandler,
                    clickableViews = clickableViews,
                    clickableContainer = nonNullNativeAdView,
                    mediaOptions = nativeAdOptions,
                )
                renderer.render(nonNullNativeAdView.context, renderingOptions)
            } catch (t: Throwable) {
                callback.onAdError(
                    GfpError(
                        AdErrorCode.NATIVE_RENDERING_ERROR,
                        "GFP_FAILED_TO_BIND_SLOT_VIEW",
                        "Failed to bind SlotViewHolder",
                        ErrorStatType.ERROR,
                    ),
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: NativeAdViewHolder, position: Int, payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the size payload short-circuits the bind; any other non-empty payload falls
            // through to a full bind.
            if (payloads.contains(SIZE_CHANGED_PAYLOAD)) {
                updateItemSize(holder, position)
                return
            }
        }
        updateItemSize(holder, position)
        bindSlot(holder, position)
    }

    override fun onBindViewHolder(holder: NativeAdViewHolder, position: Int) {
        onBindViewHolder(holder, position, emptyList())
    }


    /**
     * Items count as the same only when they are equal, so DiffUtil treats a changed ad as a
     * removal plus an insertion rather than an update.
     */
    object SlotDiffCallback : DiffUtil.ItemCallback<TemplateResolvedAd>() {
        override fun areItemsTheSame(
            oldItem: TemplateResolvedAd, newItem: TemplateResolvedAd
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TemplateResolvedAd, newItem: TemplateResolvedAd
        ): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        const val SIZE_CHANGED_PAYLOAD = "size_changed"
        const val NO_ID = -1L
    }
}
