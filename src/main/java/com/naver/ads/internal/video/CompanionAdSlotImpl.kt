/*
 * Describes one companion ad slot: its size, host container, rendering type and lookup tag, plus
 * click listeners that callers add or remove; the filled state is recomputed from the container's
 * views on every read.
 */
package com.naver.ads.internal.video

import android.view.View
import android.view.ViewGroup
import com.naver.ads.internal.video.VideoAdContracts.CompanionAdSlot

internal data class CompanionAdSlotImpl(
    override val width: Int,
    override val height: Int,
    override val container: ViewGroup,
    override val renderingType: CompanionAdSlot.RenderingType,
    val tag: Any,
) : CompanionAdSlot {
    val clickListeners = mutableListOf<CompanionAdSlot.ClickListener>()

    // Filled when the parent of the view carrying the tag is visible.
    override val isFilled: Boolean
        get() = container.findViewWithTag<View>(tag)?.run {
            this.parent as? View
        }?.visibility == View.VISIBLE

    override fun addClickListener(listener: CompanionAdSlot.ClickListener) {
        this.clickListeners.add(listener)
    }

    fun removeClickListener(listener: CompanionAdSlot.ClickListener) {
        this.clickListeners.remove(listener)
    }
}
