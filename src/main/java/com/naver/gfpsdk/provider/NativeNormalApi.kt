/*
 * Base for a native ad's assets and its view binding. Subclasses supply media, texts, render type
 * and a NativeNormalAdTracker, while trackView and untrackView bind or unbind a GfpNativeAdView
 * through that tracker and report progress on Callback. The tracked view is held only weakly. Any
 * exception raised while tracking or untracking is caught and delivered as an AdError through
 * onApiError rather than thrown.
 */
package com.naver.gfpsdk.provider

import android.view.View

import com.naver.gfpsdk.GfpNativeAdView

import java.lang.ref.WeakReference

import ki.GfpLogger

import oj.AdChoicesData
import com.naver.gfpsdk.GfpError as AdError
import oj.AdStyleOption
import ad.AdErrorCode as ErrorType
import ad.AdLoadResult as EventTrackingStatType
import oj.Feedback
import oj.MediaData
import oj.NativeAdOptions
import oj.TextWithOption

import qj.RenderType
import qj.TextValue

abstract class NativeNormalApi(val nativeAdOptions: NativeAdOptions, val callback: Callback) : NativeAssetProvider {

    /**
     * Weak so this object does not keep the view alive; getTrackedAdView yields null once the view
     * is collected or untracked.
     */
    private var trackedAdView: WeakReference<GfpNativeAdView>? = null

    open fun getAdChoicesData(): AdChoicesData? = null

    override fun getAdStyleOption(): AdStyleOption? = null

    abstract fun getMediaData(): MediaData

    abstract fun getMediaAltText(): String?

    override fun getNotice(): String? {
        return null
    }

    abstract val tracker: NativeNormalAdTracker

    internal fun getTrackedAdView(): GfpNativeAdView? {
        return trackedAdView?.get()
    }

    /**
     * A previously tracked view only triggers a warning and is then replaced. onStartTrackingView
     * fires before setAdview, and onTrackViewSuccess fires only if setAdview returns normally.
     * Otherwise the exception message, or a default when the message is null, goes into a
     * NATIVE_RENDERING_ERROR.
     */
    fun trackView(adView: GfpNativeAdView, clickableViews: Map<String, View>) {
        try {
            // Check if a view that has been tracked already exists and warn if so
            if (getTrackedAdView() != null) {
                GfpLogger.w(LOG_TAG, "A 'GfpNativeAdView' already exists that has been tracked.")
            }

            trackedAdView = WeakReference(adView)

            callback.onStartTrackingView()
            tracker.setAdview(adView, clickableViews)
            callback.onTrackViewSuccess(adView)
        } catch (e: Exception) {
            callback.onApiError(
                AdError(
                    ErrorType.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_NATIVE_AD",
                    e.message ?: "Native rendering adError.",
                    EventTrackingStatType.ERROR
                )
            )
        }
    }

    /**
     * Views are compared with !=, that is equals. A mismatch only warns, and the stored reference
     * is still cleared and the given view unset.
     */
    fun untrackView(adView: GfpNativeAdView) {
        try {
            if (getTrackedAdView() != adView) {
                GfpLogger.w(LOG_TAG, "Attempt to 'untrackView' with a different View than previously tracked.")
            }

            trackedAdView = null
            tracker.unsetAdview(adView)
            callback.onUntrackView()
        } catch (e: Exception) {
            callback.onApiError(
                AdError(
                    ErrorType.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_UNTRACK",
                    e.message ?: "Native rendering adError.",
                    EventTrackingStatType.ERROR
                )
            )
        }
    }

    /**
     * RenderType of adapter provider.
     */
    abstract fun getRenderType(): RenderType

    abstract fun getIconAltText(): String?

    abstract fun isAdInvalidated(): Boolean

    /**
     * Whether to use custom ad choices.
     */
    open fun isCustomAdChoicesEnabled(): Boolean = false

    /**
     * Wraps the plain body text in a TextValue, and a null body yields null. The call-to-action
     * and extra-text variants below follow the same rule, so getExtraTextWithOption returns null
     * unless getExtraText is overridden.
     */
    override fun getBodyWithOption(): TextWithOption? = getBody()?.let { TextValue(it) }

    override fun getCallToActionWithOption(): TextWithOption? = getCallToAction()?.let { TextValue(it) }

    override fun getExtraText(key: String): String? = null

    override fun getExtraTextWithOption(key: String): TextWithOption? = getExtraText(key)?.let { TextValue(it) }

    interface Callback {
        fun onApiError(error: AdError)
        fun onPrepared(nativeApi: NativeNormalApi)
        fun onStartTrackingView()
        fun onTrackViewSuccess(adView: View)
        fun onUntrackView()
    }

    open fun muteAd(feedback: Feedback) {
    }

    companion object {
        private val LOG_TAG = NativeNormalApi::class.java.simpleName
    }
}
