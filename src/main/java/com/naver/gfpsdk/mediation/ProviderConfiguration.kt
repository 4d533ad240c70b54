/*
 * Describes one mediation provider: the adapter class it supplies for each ad format (null where
 * none), its SDK version and its initialization status, with initialize left to each subclass.
 * providerData from the initialization response supplies the init place id. onEmptyInitPlaceId
 * records a failure message that lastErrorMessage then exposes.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import com.naver.ads.AdsLog
import com.naver.gfpsdk.internal.InitializationResponse

internal abstract class ProviderConfiguration {
    abstract val providerType: ProviderType
    abstract val sdkVersion: String?
    abstract val rewardedAdAdapter: Class<out GfpRewardedAdAdapter>?
    abstract val interstitialAdAdapter: Class<out GfpInterstitialAdAdapter>?
    abstract val bannerAdAdapter: Class<out GfpBannerAdAdapter>?
    abstract val nativeSimpleAdAdapter: Class<out GfpNativeSimpleAdAdapter>?
    abstract val nativeAdAdapter: Class<out GfpNativeAdAdapter>?
    abstract val combinedAdAdapter: Class<out GfpCombinedAdAdapter>?
    abstract val videoAdAdapter: Class<out GfpVideoAdAdapter>?
    abstract val currentInitializationStatus: InitializationStatus

    var providerData: InitializationResponse.Provider? = null
    /**
     * A null or blank initPlaceId becomes null, so callers check a single case.
     */
    val initPlaceId: String?
        get() = providerData?.initPlaceId.takeIf { !it.isNullOrBlank() }

    private var errorMessage: String? = null

    /**
     * Open so subclasses can report their own message instead of the stored one.
     */
    open val lastErrorMessage: String?
        get() = errorMessage

    abstract fun initialize(context: Context, initializationListener: InitializationListener? = null)

    /**
     * Notifies the listener if there is one, then stores and logs the same message.
     */
    fun onEmptyInitPlaceId(initializationListener: InitializationListener?) {
        "Failed to initialize ${providerType.name} SDK due to empty InitPlaceId.".let { message ->
            initializationListener?.onInitializationFailed(message)
            errorMessage = message
            AdsLog.warn(javaClass.simpleName, message)
        }
    }

    enum class InitializationStatus {
        NOT_INITIALIZE_YET,
        INITIALIZING,
        INITIALIZED,
        NOT_SUPPORT_INITIALIZATION,
    }

    interface InitializationListener {
        fun onInitializationSucceeded()
        fun onInitializationFailed(error: String)
    }
}
