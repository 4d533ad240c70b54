package com.naver.ads.video.vast

import android.os.Parcelable

import ads.video.ImpressionTrackable

import com.naver.ads.video.vast.raw.AdSystem
import com.naver.ads.video.vast.raw.Advertiser
import com.naver.ads.video.vast.raw.Category
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.Pricing
import com.naver.ads.video.vast.raw.Verification
import com.naver.ads.video.vast.raw.ViewableImpression

import vast.AdType

/**
 * One ad of a resolved VAST response. As a Parcelable, every implementation and the creatives,
 * icons and pod info it holds must parcel, so an ad can travel in a Bundle or Intent. List
 * properties are non-null, so a missing element means an empty list; adPodInfo is always present.
 */
interface ResolvedAd : ImpressionTrackable, Parcelable {

    /**
     * Type of AD
     */
    val adType: AdType

    /**
     * Ad id
     */
    val id: String?

    /**
     * Sequence
     */
    val sequence: Int?

    /**
     * Allow multiple ads
     */
    val allowMultipleAds: Boolean

    /**
     * Use fallback on no ad
     */
    val fallbackOnNoAd: Boolean?

    /**
     * Whether or not the player should follow additional wrappers
     */
    val followAdditionalWrappers: Boolean

    /***
     * Ad Serving ID
     */
    val adServingId: String?

    /**
     * AdChoice 정보
     */
    val adChoices: ResolvedAdChoices?

    /**
     * Pricing 정보
     */
    val pricing: Pricing?

    /**
     * AD Pod 정보
     */
    val adPodInfo: ResolvedAdPodInfo

    /**
     * Categories
     */
    val categories: List<Category>

    /**
     * Blocked ad categories
     */
    val blockedAdCategories: List<String>

    /**
     * Creatives
     */
    val creatives: List<ResolvedCreative>

    /**
     * Extension
     */
    val extensions: List<Extension>

    /**
     * Ad verifications
     */
    val adVerifications: List<Verification>

    /**
     * Viewable impression
     */
    val viewableImpression: ViewableImpression?

    /**
     * Ad title
     */
    val adTitle: String?

    /**
     * Survey link
     */
    val survey: String?

    /**
     * Error URL templates
     */
    val errorUrlTemplates: List<String>

    /**
     * Advertiser
     */
    val advertiser: Advertiser?

    /**
     * Ad system
     */
    val adSystem: AdSystem?

    /**
     * Expires
     */
    val expires: Int?

    /**
     * Description
     */
    val description: String?
}
