/*
 * Extends a resolved ad with template layout state: a variant, an optional size and an optional
 * aspect-ratio slot, both of which can be changed later.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.util.SizeF
import android.view.ViewGroup
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotTemplate

internal interface TemplateResolvedAd : ResolvedAd2 {

    val variant: Int

    val size: SizeF?

    fun setSize(size: SizeF?)

    val slot: SlotNativeTemplateView.AspectRatioCase?

    fun setSlot(slot: SlotNativeTemplateView.AspectRatioCase?)

    /**
     * May return null, so callers must handle having no slot.
     */
    fun createSlot(container: ViewGroup): SlotNativeTemplateView.AspectRatioCase?

    val slotIndex: Int

    val template: SlotTemplate

    /**
     * Redeclared so that template ads are compared through their own equality.
     */
    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int
}
