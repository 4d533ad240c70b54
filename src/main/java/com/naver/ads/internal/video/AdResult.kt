/*
 * Collects the data for one ad while a wrapper chain is resolved. A result starts either from an
 * error, seeded with one wrapper's error and extension lists, or from an inline ad. Each enclosing
 * wrapper is then folded in through mergeWrapper, which reads it through WrapperData. The inline
 * variant copies the inline's lists into mutable lists so that wrapper items can be appended. It
 * replaces its sequence and wrapper flags with the wrapper's values and passes the wrapper's
 * tracking to every creative slot. build passes the result itself to an AdBundle of the matching
 * kind.
 */
package com.naver.ads.internal.video

import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.raw.ViewableImpression
import errors.VastError
import toolkit.Preconditions
import vast.AdType

internal sealed class AdResult {
    abstract fun mergeWrapper(ad: Ad)
    abstract fun build(): AdBundle

    /**
     * Only errors and extensions are kept here, so the impressions, creatives and flags of merged
     * wrappers are not recorded.
     */
    class ErrorResult(wrapper: Wrapper, val error: VastError) : AdResult() {
        val errors: MutableList<String> = wrapper.errors.toMutableList()
        val extensions: MutableList<Extension> = wrapper.extensions.toMutableList()

        override fun mergeWrapper(ad: Ad) {
            val wrapper = ad.wrapper
            // The ad must carry a wrapper; after the check, wrapper is used as non-null when
            // building WrapperData.
            Preconditions.checkNotNull(wrapper, "Wrapper is required parameter.")
            val wrapperData = WrapperData(wrapper)

            errors.addAll(wrapperData.errors)
            extensions.addAll(wrapperData.extensions)
        }

        override fun build(): AdBundle = AdBundle.ErrorAdBundle(this)
    }

    class InlineResult(ad: Ad) : AdResult() {
        val inLine: InLine

        /**
         * Must stay ahead of the property initializers below, because Kotlin runs them in textual
         * order and each of them reads inLine.
         */
        init {
            val inLine = ad.inLine
            Preconditions.checkNotNull(inLine, "InLine is required parameter.")
            this.inLine = inLine
        }

        val adId: String? = ad.id
        /**
         * A var because every merge replaces it with the wrapper's sequence, so the last wrapper
         * merged decides the final value.
         */
        var sequence: Int? = ad.sequence
        val adType: AdType = ad.adType

        // InLine
        val adServingId: String? = inLine.adServingId
        val categories: MutableList<Category> = inLine.categories.toMutableList()
        val expires: Int? = inLine.expires
        var viewableImpression: ViewableImpressionImpl? = inLine.viewableImpression
        val adSystem: AdSystem? = inLine.adSystem
        val adTitle: String? = inLine.adTitle
        val description: String? = inLine.description
        val advertiser: Advertiser? = inLine.advertiser
        val pricing: Pricing? = inLine.pricing
        val survey: String? = inLine.survey
        val errors: MutableList<String> = inLine.errors.toMutableList()
        val impressions: MutableList<String> = inLine.impressions.toMutableList()
        val creatives: MutableList<CreativeSlot<out ResolvedCreative>> = mutableListOf()
        val extensions: MutableList<Extension> = inLine.extensions.toMutableList()

        // AdVerification
        val adVerifications: MutableList<AdVerification> = inLine.adVerifications.toMutableList()

        // Blocking
        val blockedCategories: MutableSet<String> = mutableSetOf()

        // Wrapper
        var followAdditionalWrappers: Boolean = true
        var allowMultipleAds: Boolean = false
        var fallbackOnNoAd: Boolean? = null

        /**
         * Flattens the slots of each inline creative into one list; it runs after the empty
         * creatives list has been initialized.
         */
        init {
            for (creative in inLine.creatives) {
                creatives.addAll(creative.slots)
            }
        }

        // Combines the tracking urls of both impressions.
        fun ViewableImpression.mergeViewable(viewableImpression: ViewableImpression): ViewableImpressionImpl {
            // The inline's urls come first, so inline viewable [a] merged with wrapper viewable
            // [b] gives [a, b], and likewise for the other two lists.
            val inLineViewableImpression: ViewableImpression = this

            return ViewableImpressionImpl(
                inLineViewableImpression.viewable + viewableImpression.viewable,
                inLineViewableImpression.notViewable + viewableImpression.notViewable,
                inLineViewableImpression.viewUndetermined + viewableImpression.viewUndetermined
            )
        }

        override fun mergeWrapper(ad: Ad) {
            val wrapper = ad.wrapper
            Preconditions.checkNotNull(wrapper, "Wrapper is required parameter.")
            val wrapperData = WrapperData(wrapper)

            // The inline's own sequence is not kept; the wrapper's value replaces it, even when
            // that value is null.
            sequence = ad.sequence

            // Errors and impressions accumulate across the wrapper chain.
            errors.addAll(wrapperData.errors)
            impressions.addAll(wrapperData.impressions)

            extensions.addAll(wrapperData.extensions)

            // Merged when both sides have one. If the inline has none, the wrapper's tracking urls
            // are taken as they are; if the wrapper has none, nothing changes.
            viewableImpression = wrapperData.viewableImpression?.let {
                viewableImpression?.mergeViewable(it)
                    ?: ViewableImpressionImpl(it.viewable, it.notViewable, it.viewUndetermined)
            } ?: viewableImpression

            followAdditionalWrappers = wrapperData.followAdditionalWrappers
            allowMultipleAds = wrapperData.allowMultipleAds
            fallbackOnNoAd = wrapperData.fallbackOnNoAd

            // Creative extension
            creatives.addAll(wrapperData.creativeExtensions)

            // Runs after the append, so the wrapper's own companion slots also get merge called
            // with this same wrapper data.
            for (creative in creatives) {
                creative.merge(wrapperData)
            }

            // Ad verifications
            adVerifications.addAll(wrapperData.adVerifications)

            // Blocked categories
            blockedCategories.addAll(wrapperData.blockedAdCategories)
        }

        override fun build(): AdBundle = AdBundle.ResolvedAdBundle(this)
    }
}
