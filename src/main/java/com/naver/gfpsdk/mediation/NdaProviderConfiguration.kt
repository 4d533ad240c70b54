/*
 * Tells the mediation layer which adapter class to use for each ad format from the NDA provider.
 * Banner, native, native simple, rewarded and interstitial map to fixed NDA adapter classes. Video
 * and combined stay null, so callers must handle the case where no adapter exists for those
 * formats. The provider has no real initialization step: the status is always
 * NOT_SUPPORT_INITIALIZATION, and initialize reports success at once.
 */
package com.naver.gfpsdk.mediation

import android.content.Context

internal class NdaProviderConfiguration : ProviderConfiguration() {
    /**
     * Never assigned in this class, so getSdkVersion always returns null.
     */
    private var sdkVersion: String? = null
    private val providerType: ProviderType = ProviderType.NDA

    private val bannerAdAdapter: Class<out GfpBannerAdAdapter> = NdaBannerAdapter::class.java
    private val nativeAdAdapter: Class<out GfpNativeAdAdapter> = NdaNativeNormalAdapter::class.java
    private val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter> = NdaNativeSimpleAdapter::class.java

    /**
     * Declared as a var but never assigned here, so getVideoAdAdapter and getCombinedAdAdapter
     * both return null.
     */
    private var videoAdAdapter: Class<out GfpVideoAdAdapter>? = null
    private var combinedAdAdapter: Class<out GfpCombinedAdAdapter>? = null

    private val rewardedAdAdapter: Class<out GfpRewardedAdAdapter> = NdaRewardedAdapter::class.java
    private val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter> = NdaInterstitialAdapter::class.java

    override fun getProviderType(): ProviderType {
        return providerType
    }

    override fun getSdkVersion(): String? {
        return sdkVersion
    }

    override fun getCurrentInitializationStatus(): InitializationStatus {
        return InitializationStatus.NOT_SUPPORT_INITIALIZATION
    }

    /**
     * The context is ignored. With a null listener, this call does nothing.
     */
    override fun initialize(context: Context, initializationListener: InitializationListener?) {
        initializationListener?.onInitializationSucceeded()
    }

    override fun getBannerAdAdapter(): Class<out GfpBannerAdAdapter> {
        return bannerAdAdapter
    }

    override fun getNativeAdAdapter(): Class<out GfpNativeAdAdapter> {
        return nativeAdAdapter
    }

    override fun getNativeSimpleAdAdapter(): Class<out GfpNativeSimpleAdAdapter> {
        return nativeSimpleAdAdapter
    }

    override fun getVideoAdAdapter(): Class<out GfpVideoAdAdapter>? {
        return videoAdAdapter
    }

    override fun getCombinedAdAdapter(): Class<out GfpCombinedAdAdapter>? {
        return combinedAdAdapter
    }

    override fun getRewardedAdAdapter(): Class<out GfpRewardedAdAdapter> {
        return rewardedAdAdapter
    }

    override fun getInterstitialAdAdapter(): Class<out GfpInterstitialAdAdapter> {
        return interstitialAdAdapter
    }

    companion object {
        private val LOG_TAG: String = NdaProviderConfiguration::class.java.simpleName
    }
}
