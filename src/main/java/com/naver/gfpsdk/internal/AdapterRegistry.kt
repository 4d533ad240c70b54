/*
 * Loads provider configurations by reflection from the class names in MediationProvider when the
 * object is first used, logging and skipping any that fail. From those configurations it builds
 * one fixed set of adapter classes per ad format, keeping only classes with a Provider annotation
 * as read by getProvider. Property initializers run top to bottom, so logTag and
 * providerConfigurations must stay declared above the adapter sets that read them.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.AdsLog
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter
import com.naver.gfpsdk.mediation.GfpCombinedAdAdapter
import com.naver.gfpsdk.mediation.GfpInterstitialAdAdapter
import com.naver.gfpsdk.mediation.GfpNativeAdAdapter
import com.naver.gfpsdk.mediation.GfpNativeSimpleAdAdapter
import com.naver.gfpsdk.mediation.GfpRewardedAdAdapter
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter
import com.naver.gfpsdk.mediation.Provider
import com.naver.gfpsdk.mediation.ProviderConfiguration
import ad.mediation.MediationProvider

object AdapterRegistry {
    private val logTag: String = AdapterRegistry::class.java.simpleName

    // Adapter classes of every loaded configuration that carry a Provider annotation.
    private fun <T : Any> collectAdapterClasses(mapping: (ProviderConfiguration) -> Class<out T>?): Set<Class<out T>> {
        // A configuration that returns null for a format adds nothing, and the set drops a class
        // shared by several configurations.
        return providerConfigurations.mapNotNull(mapping)
            .filter { getProvider(it) != null }
            .toSet()
    }

    internal val providerConfigurations: Set<ProviderConfiguration> =
        MediationProvider.values().map { it.className }
            .toSet()
            .mapNotNull {
                try {
                    // Needs a no-argument constructor; a missing class, or one that is not a
                    // ProviderConfiguration, throws an Exception caught below, but Errors such as
                    // linkage failures are not caught.
                    Class.forName(it).getDeclaredConstructor().newInstance() as ProviderConfiguration
                } catch (throwable: Exception) {
                    AdsLog.warn(
                        logTag,
                        "Failed to instantiate a ProviderConfiguration. detail:" + throwable
                            .message
                    )
                    null
                }
            }
            .toSet()

    /**
     * Starts as the same set as providerConfigurations; reassigning it leaves the adapter sets
     * unchanged, since they were built from providerConfigurations.
     */
    internal var activeProviderConfigurations: Set<ProviderConfiguration> =
        providerConfigurations

    val bannerAdAdapterClasses: Set<Class<out GfpBannerAdAdapter>> =
        collectAdapterClasses(ProviderConfiguration::getBannerAdAdapter)

    val videoAdAdapterClasses: Set<Class<out GfpVideoAdAdapter>> =
        collectAdapterClasses(ProviderConfiguration::getVideoAdAdapter)

    val nativeAdAdapterClasses: Set<Class<out GfpNativeAdAdapter>> =
        collectAdapterClasses(ProviderConfiguration::getNativeAdAdapter)

    val combinedAdAdapterClasses: Set<Class<out GfpCombinedAdAdapter>> =
        collectAdapterClasses(ProviderConfiguration::getCombinedAdAdapter)

    val nativeSimpleAdAdapterClasses: Set<Class<out GfpNativeSimpleAdAdapter>> =
        collectAdapterClasses(ProviderConfiguration::getNativeSimpleAdAdapter)

    val rewardedAdAdapterClasses: Set<Class<out GfpRewardedAdAdapter>> =
        collectAdapterClasses(ProviderConfiguration::getRewardedAdAdapter)

    val interstitialAdAdapterClasses: Set<Class<out GfpInterstitialAdAdapter>> =
        collectAdapterClasses(ProviderConfiguration::getInterstitialAdAdapter)

    internal val lock = Any()

    internal fun <T : Any> getProvider(clx: Class<out T>): Provider? {
        // runCatching catches any Throwable, while an absent annotation simply yields null.
        return runCatching {
            clx.getAnnotation(Provider::class.java)
        }.getOrElse { throwable ->
            AdsLog.warn(logTag, "Failed to get an Adapter's Provider. detail: " + throwable.message)
            null
        }
    }
}
