/*
 * Turns a ResolvedAd into a SelectedAd by copying its ad-level fields and passing the ad on to
 * BaseAdTracker. Two factories pick the creative to play. createBasic takes the first linear
 * creative, or failing that the first non-linear one, unchanged, and wraps it in a parcelable
 * SuggestedSelectedAd. createOptimized reorders each linear creative's media files by
 * MediaSelectionRules and keeps companions and non-linears. It then returns a LinearSelectedAd or
 * NonLinearSelectedAd built over a ResolvedAdBundle. Subclasses supply the linear flag and the
 * size and bitrate values.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.internal.video.ResolvedAdWrappers.ResolvedAdBundle
import video.ads.BitrateComparator
import com.naver.ads.internal.video.ads.MediaFormat
import video.ads.MediaSelectionRules
import video.ads.MinThresholdComparator
import video.ads.VideoComparators
import com.naver.ads.internal.video.f10.a_2
import com.naver.ads.internal.video.support.Preconditions
import com.naver.ads.internal.video.vast.DeliveryType
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedNonLinear
import com.naver.ads.video.vast.SelectedAd
import com.naver.ads.video.vast.raw.MediaFile

/**
 * Every property initializer below reads from ad once, during construction.
 */
internal abstract class BaseSelectedAd constructor(
    ad: ResolvedAd
) : BaseAdTracker(ad), SelectedAd {

    override val impressionUrlTemplates = ad.impressionUrlTemplates
    override val id = ad.id
    override val sequence = ad.sequence
    override val adPodInfo = ad.adPodInfo
    override val adType = ad.adType
    override val adServingId = ad.adServingId
    override val categories = ad.categories
    override val expires = ad.expires
    override val viewableImpression = ad.viewableImpression
    override val adSystem = ad.adSystem
    override val adTitle = ad.adTitle
    override val description = ad.description
    override val advertiser = ad.advertiser
    override val pricing = ad.pricing
    override val survey = ad.survey
    override val errorUrlTemplates = ad.errorUrlTemplates
    /**
     * toMutableList makes a new list, so adding or removing entries here leaves the list held by
     * ad unchanged.
     */
    override val creatives = ad.creatives.toMutableList() // modifiable
    override val extensions = ad.extensions
    override val adVerifications = ad.adVerifications
    override val blockedAdCategories = ad.blockedAdCategories
    override val followAdditionalWrappers = ad.followAdditionalWrappers
    override val allowMultipleAds = ad.allowMultipleAds
    override val fallbackOnNoAd = ad.fallbackOnNoAd
    override val adChoices = ad.adChoices
    /**
     * Filters the current creatives on each call, so it reflects any later edits to that list.
     */
    fun getCompanions() = creatives.filterIsInstance<ResolvedCompanion>()

    abstract override val isLinear: Boolean
    abstract val linearBitrate: Int
    abstract override val linearWidth: Int
    abstract override val linearHeight: Int
    abstract val nonLinearWidth: Int
    abstract val nonLinearHeight: Int

    /**
     * isLinear is false and all sizes and bitrate are zero here, whatever kind of creative
     * suggestedCreative is.
     */
    class SuggestedSelectedAd constructor(
        val ad: ResolvedAd,
        val suggestedCreative: ResolvedCreative?,
        val suggestedCreativeTracker: CreativeTracker?
    ) : BaseSelectedAd(ad), Parcelable {

        override val isLinear: Boolean = false
        override val linearBitrate: Int = 0
        override val linearWidth: Int = 0
        override val linearHeight: Int = 0
        override val nonLinearWidth: Int = 0
        override val nonLinearHeight: Int = 0

        override fun describeContents() = 0

        /**
         * Writes the ad, then the nullable creative, then a 1 or 0 flag that says whether the
         * tracker's own data follows. createFromParcel must read the fields in this same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(ad, flags)
            out.writeParcelable(suggestedCreative, flags)
            val tracker = suggestedCreativeTracker
            if (tracker != null) {
                out.writeInt(1)
                tracker.writeToParcel(out, flags)
            } else {
                out.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuggestedSelectedAd> = SuggestedSelectedAdCreator()
        }

        class SuggestedSelectedAdCreator : Parcelable.Creator<SuggestedSelectedAd> {
            /**
             * The !! means a parcel holding a null ad throws NullPointerException. A tracker flag
             * of 0 restores a null tracker without reading further.
             */
            override fun createFromParcel(parcel: Parcel): SuggestedSelectedAd {
                return SuggestedSelectedAd(
                    parcel.readParcelable<ResolvedAd>(
                        SuggestedSelectedAd::class.java.classLoader
                    )!!,
                    parcel.readParcelable<ResolvedCreative>(
                        SuggestedSelectedAd::class.java.classLoader
                    ),
                    if (parcel.readInt() == 0) null else CreativeTracker.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SuggestedSelectedAd>(size)
        }
    }

    /**
     * The base type that createOptimized returns. Subclasses expose the chosen creative as T,
     * together with its tracker.
     */
    abstract class OptimizedSelectedAd<T : ResolvedCreative>(
        ad: ResolvedAd
    ) : BaseSelectedAd(ad) {

        abstract override val isLinear: Boolean
        abstract override val linearBitrate: Int
        abstract override val linearWidth: Int
        abstract override val linearHeight: Int
        abstract override val nonLinearWidth: Int
        abstract override val nonLinearHeight: Int

        abstract fun getCreative(): T
        abstract fun getTracker(): CreativeTracker
    }

    companion object {

        @JvmStatic
        internal fun createBasic(ad: ResolvedAd): SuggestedSelectedAd {
            // Any linear creative wins, wherever it sits in the list. For example, [Companion,
            // NonLinear, Linear] picks the Linear. With neither kind present, both the creative
            // and its tracker are null.
            val suggestedCreative = ad.creatives
                .filterIsInstance<ResolvedLinear>()
                .getOrNull(0) ?: ad.creatives
                .filterIsInstance<ResolvedNonLinear>()
                .getOrNull(0)

            // This separate BaseAdTracker only builds the creative tracker. The returned object
            // gets its own tracker base through its super constructor.
            val adTracker = BaseAdTracker(ad)
            val suggestedCreativeTracker = if (suggestedCreative == null) {
                null
            } else {
                adTracker.createCreativeTracker(suggestedCreative)
            }
            return SuggestedSelectedAd(ad, suggestedCreative, suggestedCreativeTracker)
        }

        @JvmStatic
        internal fun createOptimized(
            ad: ResolvedAd, optimizationOptions: MediaSelectionRules
        ): OptimizedSelectedAd<*> {
            // The result lists companions first, then linears (optimized) and non-linears in their
            // source order. Other creative types are dropped.
            val resolvedCreatives = ad.creatives
                .filterIsInstance<ResolvedCompanion>()
                .toMutableList<ResolvedCreative>() // modifiable list
            var suggestedLinear: ResolvedLinear? = null
            var suggestedNonLinear: ResolvedNonLinear? = null
            var hasSuggestedLinear = false
            var hasSuggestedNonLinear = false
            for (creative in ad.creatives) {
                if (creative is ResolvedLinear) {
                    val optimizedLinear = optimizeLinear(creative, optimizationOptions)
                    resolvedCreatives.add(optimizedLinear)
                    // Together, the two flags make the first linear or non-linear creative in
                    // source order the suggestion. For [NonLinear, Linear] that is the NonLinear,
                    // whereas createBasic would pick the Linear.
                    if (!hasSuggestedLinear && !hasSuggestedNonLinear) {
                        suggestedLinear = optimizedLinear
                        hasSuggestedLinear = true
                    }
                } else if (creative is ResolvedNonLinear) {
                    resolvedCreatives.add(creative)
                    if (!hasSuggestedNonLinear && !hasSuggestedLinear) {
                        suggestedNonLinear = creative
                        hasSuggestedNonLinear = true
                    }
                }
            }
            val suggestedAd = ResolvedAdBundle(ad, resolvedCreatives)
            return when {
                suggestedLinear != null -> {
                    // After optimizeLinear this is a streaming file if one survived, otherwise the
                    // first sorted progressive file. It is null when filtering removed every file.
                    val mediaFile = suggestedLinear.mediaFiles.getOrNull(0)
                    Preconditions.checkNotNull(mediaFile, "MediaFile is required.")
                    LinearSelectedAd(
                        suggestedAd,
                        suggestedLinear,
                        mediaFile,
                        optimizationOptions.getFormatCount()
                    )
                }
                // error throws IllegalStateException when the ad has neither a linear nor a
                // non-linear creative.
                suggestedNonLinear != null -> NonLinearSelectedAd(suggestedAd, suggestedNonLinear)
                else -> error("Required at least on of the following creatives: Linear, NonLinear.")
            }
        }

        private fun optimizeLinear(
            creative: ResolvedLinear,
            optimizationOptions: MediaSelectionRules
        ): ResolvedLinear {
            // Works on a copy, so creative.mediaFiles is never modified.
            val originalMediaFiles = creative.mediaFiles.toMutableList()
            val mediaFormats = optimizationOptions.getMediaFormats()
            // Streaming media files are placed before the others
            val progressiveMediaFiles = ArrayList<MediaFile>()
            val streamingMediaFiles = ArrayList<MediaFile>()

            originalMediaFiles
                .filter { mediaFile ->
                    val supportedMimeTypes = mediaFormats.map { it.mimeType }
                    // Keep supported formats that have a non-blank URI
                    mediaFile.type in supportedMimeTypes && !mediaFile.uri.isBlank()
                }
                .forEach { mediaFile ->
                    val mediaFormat = mediaFile.type
                        ?.takeIf { it.isNotBlank() }?.let { mimeType ->
                            MediaFormat.values()
                                .firstOrNull { format ->
                                    format.mimeType.equals(mimeType, ignoreCase = true)
                                }
                        }
                    // A file counts as streaming if either its own delivery or its matched
                    // format's delivery says so. Streaming files keep their source order.
                    if (mediaFile.delivery == DeliveryType.STREAMING ||
                        mediaFormat?.deliveryType == DeliveryType.STREAMING
                    ) {
                        streamingMediaFiles.add(mediaFile)
                    } else {
                        progressiveMediaFiles.add(mediaFile)
                    }
                }

            // Sort the non-streaming media files by bitrate
            progressiveMediaFiles.sortWith(
                BitrateComparator(
                    a_2(
                        MinThresholdComparator(optimizationOptions.getFormatCount()),
                        VideoComparators.bitrateComparator
                    )
                )
            )

            // Files that failed the filter are absent from the result. Streaming files come before
            // all progressive ones.
            originalMediaFiles.clear()
            originalMediaFiles.addAll(streamingMediaFiles + progressiveMediaFiles)

            // Wraps the original creative together with the reordered list instead of altering the
            // creative.
            return SortedLinearAd(creative, originalMediaFiles)
        }
    }
}
