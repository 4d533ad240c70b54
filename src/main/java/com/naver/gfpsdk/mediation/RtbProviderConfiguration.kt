/*
 * Base for bidding providers, which gather bid signals asynchronously through a listener and
 * report whether they serve any registered adapter.
 */
package com.naver.gfpsdk.mediation

internal abstract class RtbProviderConfiguration : ProviderConfiguration() {
    abstract fun collectSignals(signalData: SignalData, signalListener: SignalListener)

    /**
     * Returns true at the first class equal to any of the seven adapter types this configuration
     * declares; an empty set or no match gives false.
     */
    internal fun checkAdapters(adapterClasses: Set<Class<out GfpAdAdapter>>): Boolean {
        adapterClasses.forEach {
            if(it == bannerAdAdapter ||
                it == videoAdAdapter ||
                it == nativeAdAdapter ||
                it == nativeSimpleAdAdapter ||
                it == combinedAdAdapter ||
                it == rewardedAdAdapter ||
                it == interstitialAdAdapter){
                return true
            }
        }
        return false
    }

    fun getErrorMessage(error: Throwable?): String {
        // A null error yields the text "null" as its message.
        return "Failed to get BiddingToken from $providerType: ${error?.message}"
    }

}
