/*
 * Describes an ad provider to the SDK: the adapter class for each ad format, each of which may be
 * null, its provider type, SDK version and initialization state. Subclasses implement initialize
 * and report the outcome through InitializationListener.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import qj.ProviderInfo

abstract class ProviderConfiguration {
    var providerData: ProviderInfo.ProviderData? = null

    /**
     * A missing or blank place id reads as null, for example "  " gives null.
     */
    val initPlaceId: String?
        get() = providerData?.placeId?.takeIf { it.isNotBlank() }

    abstract val sdkVersion: String?

    abstract val nativeAdAdapter: Class<out GfpNativeAdAdapter>?

    abstract val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter>?

    abstract val bannerAdAdapter: Class<out GfpBannerAdAdapter>?

    abstract val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter>?

    abstract val rewardedAdAdapter: Class<out GfpRewardedAdAdapter>?

    abstract val videoAdAdapter: Class<out GfpVideoAdAdapter>?

    abstract val combinedAdAdapter: Class<out GfpCombinedAdAdapter>?

    abstract val providerType: ProviderType

    abstract val currentInitializationStatus: InitializationStatus

    /**
     * The listener is optional and defaults to null.
     */
    abstract fun initialize(context: Context, initializationListener: InitializationListener? = null)

    interface InitializationListener {
        fun onInitializationSucceeded()
        fun onInitializationFailed(error: String)
    }

    enum class InitializationStatus {
        NOT_INITIALIZE_YET,
        INITIALIZING,
        INITIALIZED,
        NOT_SUPPORT_INITIALIZATION,
    }
}
