/*
 * Presents a template-rendered native ad through the NativeSimpleApi surface while relying on a
 * NativeNormalApi. Its callback object forwards every event to the normal API's callback. The data
 * getters, invalidation and obstruction registration all delegate to that same normal API.
 * trackView reports rendering failures as errors. untrackView clears the template views from the
 * media view before handing untracking back to the normal API.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.mediation.nativetemplate.SplashNativeTemplateAdView
import ad.AdErrorCode
import ad.AdLoadResult as EventTrackingStatType
import ad.NativeAdView
import ad.NativeMediaOptions
import callback.NativeSimpleAdOptions
import ad.UiModeUtils
import toolkit.Preconditions
import viewobserver.ViewObserver
import viewobserver.ViewObserverEntry
import java.lang.ref.WeakReference

class NativeTemplateApi(
    nativeSimpleAdOptions: NativeSimpleAdOptions,
    val nativeNormalApi: NativeNormalApi
) : NativeSimpleApi(nativeSimpleAdOptions, object : NativeSimpleApi.Callback {
    /**
     * Reports the normal API, not this wrapper, as the prepared instance.
     */
    override fun onPrepared(nativeApi: NativeSimpleApi) {
        nativeNormalApi.callback.onPrepared(nativeNormalApi)
    }

    override fun onApiError(error: GfpError) {
        nativeNormalApi.callback.onApiError(error)
    }

    override fun onStartTrackingView() {
        nativeNormalApi.callback.onStartTrackingView()
    }

    override fun onTrackViewSuccess(adView: View) {
        nativeNormalApi.callback.onTrackViewSuccess(adView)
    }

    override fun onUntrackView() {
        nativeNormalApi.callback.onUntrackView()
    }
}) {
    private val tracker = NativeTemplateAdTracker(nativeSimpleAdOptions)
    private var viewTracker: ViewObserver? = null
    private var adViewReference: WeakReference<NativeTemplateAdView>? = null

    init {
        // Copies the normal API's inspector event id into this instance at construction.
        inspectorEventId = nativeNormalApi.inspectorEventId
    }

    override fun trackView(adView: NativeAdView) {
        GfpNativeAdView(adView.context)
        try {
            nativeNormalApi.getVisualKey()
            // No template options are available, so rendering always ends in an error.
            Preconditions.checkNotNull(null, "NativeTemplateOptions is required.")
        } catch (e: Exception) {
            // Any exception raised while rendering, including the failed options check, becomes a
            // NATIVE_RENDERING_ERROR with ERROR stat type; a null exception message falls back to
            // a generic text.
            callback.onApiError(
                GfpError(
                    AdErrorCode.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_NATIVE_AD",
                    e.message ?: "Native rendering adError.",
                    EventTrackingStatType.ERROR
                )
            )
        }
    }

    private fun onShowInterestChanged(
        api: NativeTemplateApi,
        options: NativeTemplateAdView.RenderingOptions,
        newEntry: ViewObserverEntry,
    ) {
        val trackedView = api.adViewReference?.get()
        if (newEntry.isUserShowInterest) {
            trackedView?.onUserShowInterestChanged(true, api.nativeNormalApi, options)
        } else {
            trackedView?.onUserShowInterestChanged(false, api.nativeNormalApi, options)
        }
    }

    override fun untrackView(adView: NativeAdView) {
        // Notifies the current observer once, then drops it and the weak view reference before the
        // views are cleared.
        viewTracker?.onAttachChanged()
        viewTracker = null
        adViewReference = null
        val mediaView = adView.mediaView
        // Must run before mediaView.removeAllViews, since the GfpNativeAdView is searched for
        // among the media view's children and would be gone afterwards.
        val nativeAdView = findNativeAdView(mediaView)
        adView.additionalContainer.removeAllViews()
        mediaView.removeAllViews()
        mediaView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        mediaView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Untracking is handed to the normal API only when a GfpNativeAdView child was found.
        nativeAdView?.let { nativeNormalApi.untrackView(it, true) }
    }

    // Returns the first child that is a GfpNativeAdView. With no such child, the loop ends on the
    // last child, which fails the safe cast, so the result is null, as it also is for an empty
    // media view.
    private fun findNativeAdView(mediaView: GfpMediaView): GfpNativeAdView? {
        var parent: View? = null
        for (i in 0 until mediaView.childCount) {
            parent = mediaView.getChildAt(i)
            if (parent is GfpNativeAdView) {
                break
            }
        }
        return parent as? GfpNativeAdView
    }

    override fun isAdInvalidated() = nativeNormalApi.isAdInvalidated()

    override fun registerFriendlyObstructionView(view: View) {
        nativeNormalApi.registerFriendlyObstructionView(view)
    }

    fun isTemplateSupported(context: Context) =
        UiModeUtils.isDarkThemeAllowed(context, InternalGfpSdk.themeModeProvider.get())

    companion object {
        const val NORMAL_IMAGE_CUSTOM_KEY = "NORMAL_IMAGE_CUSTOM"

        // NORMAL_IMAGE_CUSTOM gives the splash template. Any other key, null included, gives
        // DefaultNativeTemplateAdView when allowLazyLoad is true and
        // DefaultNativeBannerTemplateAdView when it is false.
        @JvmStatic
        fun getBuiltinNativeTemplateAdViewFactory(
            visualKey: String?,
            nativeAdOptions: NativeMediaOptions
        ): NativeTemplateAdView.Factory {
            return when (visualKey) {
                NORMAL_IMAGE_CUSTOM_KEY -> SplashNativeTemplateAdView.Factory()
                else -> if (nativeAdOptions.allowLazyLoad) {
                    DefaultNativeTemplateAdView.Factory()
                } else {
                    DefaultNativeBannerTemplateAdView.Factory()
                }
            }
        }
    }

    override fun getExtraTextWithOption(key: String) = nativeNormalApi.getExtraTextWithOption(key)

    override fun getExtraText(key: String) = nativeNormalApi.getExtraText(key)

    override fun getExtraImage(key: String) = nativeNormalApi.getExtraImage(key)

    override fun getImage() = nativeNormalApi.getImage()

    override fun getVisualKey() = nativeNormalApi.getVisualKey()

    override fun getMediaData() = nativeNormalApi.getMediaData()

    override fun getMediaAltText() = nativeNormalApi.getMediaAltText()

    override fun getAdStyleOption() = nativeNormalApi.getAdStyleOption()

    // The only data getter not delegated: it returns the template tracker built from the simple ad
    // options.
    override fun getTracker(): NativeSimpleAdTracker = tracker

    override fun getTrackedAdView() = null
}
