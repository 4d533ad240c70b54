/*
 * Maps each ad format to the NDA adapter class that serves it. Video, combined and interstitial
 * have no adapter and are null. No setup is needed: initialization is reported as not supported,
 * yet initialize reports success immediately.
 */
package com.naver.gfpsdk.provider

import android.content.Context

class NdaProviderConfiguration : ProviderConfiguration() {
    override val providerType: ProviderType = ProviderType.NDA
    override val bannerAdAdapter: Class<out GfpBannerAdAdapter> = NdaBannerAdapter::class.java
    override val videoAdAdapter: Class<out GfpVideoAdAdapter>? = null
    override val nativeAdAdapter: Class<out GfpNativeAdAdapter> = NdaNativeNormalAdapter::class.java
    override val combinedAdAdapter: Class<out GfpCombinedAdAdapter>? = null
    override val rewardedAdAdapter: Class<out GfpRewardedAdAdapter> = NdaRewardedAdapter::class.java
    override val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter>? = null
    override val currentInitializationStatus: InitializationStatus
        get() = InitializationStatus.NOT_SUPPORT_INITIALIZATION
    override val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter> = NdaNativeSimpleAdapter::class.java

    override fun initialize(context: Context, initializationListener: InitializationListener?) {
        // With a null listener, nothing is notified.
        initializationListener?.onInitializationSucceeded()
    }

    override fun getSdkVersion(): String? {
        // No SDK version is reported for this provider.
        return null
    }

    companion object {
        private const val LOG_TAG = "NdaProviderConfiguration"
    }
}
