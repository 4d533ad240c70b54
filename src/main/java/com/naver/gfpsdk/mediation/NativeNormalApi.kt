/*
 * Base for a mediated native ad. It exposes text assets wrapped as label options, keeps at most
 * one tracked ad view, and delegates view work to its tracker. trackView and untrackView surround
 * each tracker call with Callback notifications, and they turn any exception into an onApiError
 * call instead of throwing it. Friendly obstruction views are registered through this class and
 * passed to the tracker when trackView runs. They are dropped on every untrackView.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import android.view.ViewGroup
import com.naver.ads.AdsLog
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.DefaultLabelOption
import ad.AdErrorCode
import ad.AdFeedbackOption
import ad.AdLoadResult
import ad.AdMuteReason
import ad.BackgroundColorOption
import ad.DrawableAsset
import ad.MediaData
import ad.NativeMediaOptions
import ad.TextOption
import ad.mediation.AdProvider
import java.lang.ref.WeakReference

abstract class NativeNormalApi(
    val nativeAdOptions: NativeMediaOptions,
    internal val callback: Callback
) : NativeAssetProvider {

    /**
     * A weak reference, so this object does not keep the view alive. It is set to null by
     * untrackView.
     */
    private var trackedAdView: WeakReference<GfpNativeAdView>? = null

    abstract val mediaData: MediaData

    /**
     * Null stays null, and any other string is wrapped. For example, "Shop" becomes
     * DefaultLabelOption("Shop").
     */
    private fun toStringOption(string: String?): TextOption? {
        return string?.let {
            DefaultLabelOption(it)
        }
    }

    override val titleWithOption: TextOption?
        get() = toStringOption(title)

    override val bodyWithOption: TextOption?
        get() = toStringOption(body)

    override val advertiserNameWithOption: TextOption?
        get() = toStringOption(advertiserName)

    /**
     * There is no notice by default, and noticeWithOption is null to match.
     */
    override fun getNotice(): String? = null

    override val noticeWithOption: TextOption?
        get() = null

    abstract val iconAltText: String?

    abstract val mediaAltText: String?

    override val callToActionWithOption: TextOption?
        get() = toStringOption(callToAction)

    override val socialContextWithOption: TextOption?
        get() = toStringOption(socialContext)

    override fun getExtraImage(key: String): DrawableAsset? = null

    override fun getExtraText(key: String): String? = null

    override fun getExtraTextWithOption(key: String): TextOption? = null

    open val adChoicesData: AdFeedbackOption?
        get() = null

    override val adStyleOption: BackgroundColorOption?
        get() = null

    /**
     * Delegates to the tracker.
     */
    val innerAdViewClass: Class<out View>
        get() = tracker.innerAdViewClass

    open val isCustomAdChoicesEnabled: Boolean
        get() = false

    var inspectorEventId: String? = null

    /**
     * Each read builds a new set from the live references. Collected views are skipped and
     * registration order is kept. Registering A, B, A yields {A, B}.
     */
    val friendlyObstructionViews: Set<View>
        get() = friendlyObstructionViewRefs
            .mapNotNullTo(LinkedHashSet(), WeakReference<View>::get)

    private val friendlyObstructionViewRefs: MutableList<WeakReference<View>> = mutableListOf()

    abstract val isAdInvalidated: Boolean

    abstract val renderType: AdProvider

    abstract val tracker: NativeNormalAdTracker<out ViewGroup>

    open fun muteAd(feedback: AdMuteReason) { /* Default implementation is empty */
    }

    open fun getVisualKey(): String? = null

    /**
     * The set is read when trackView runs, so views must be registered before that call to reach
     * the tracker. References pile up until untrackView clears them.
     */
    fun registerFriendlyObstructionView(view: View) {
        friendlyObstructionViewRefs.add(WeakReference(view))
    }

    internal fun getTrackedAdView(): GfpNativeAdView? = trackedAdView?.get()

    fun trackView(adView: GfpNativeAdView, clickableViews: Map<String, View>) {
        try {
            // A view that is still tracked is only logged. It is replaced without being untracked.
            if (getTrackedAdView() != null) {
                AdsLog.w(logTag, "A 'GfpNativeAdView' already exists that has been tracked.")
            }
            // The reference is stored before the tracker runs, so it stays set even if tracking
            // throws.
            trackedAdView = WeakReference<GfpNativeAdView>(adView)
            callback.onStartTrackingView()
            tracker.trackView(adView, clickableViews, friendlyObstructionViews)
            // Reached only when the tracker returns normally. After a failure, onStartTrackingView
            // has fired but onTrackViewSuccess has not.
            callback.onTrackViewSuccess(adView)
        } catch (e: Exception) {
            // When the exception has no message, a fixed fallback text is used.
            callback.onApiError(
                GfpError(
                    AdErrorCode.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_NATIVE_AD",
                    e.message ?: "Native rendering adError.",
                    AdLoadResult.ERROR
                )
            )
        }
    }

    fun untrackView(adView: GfpNativeAdView, removeInnerAdView: Boolean) {
        try {
            // A mismatch is only logged, and the given adView is still untracked.
            if (getTrackedAdView() != adView) {
                AdsLog.w(logTag, "Attempt to 'untrackView' with a different View than previously tracked.")
            }
            trackedAdView = null
            tracker.untrackView(adView, removeInnerAdView)
            callback.onUntrackView()
        } catch (e: Exception) {
            callback.onApiError(
                GfpError(
                    AdErrorCode.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_UNTRACK",
                    e.message ?: "Native rendering adError.",
                    AdLoadResult.ERROR
                )
            )
        }
        // This is outside the try block, so obstruction references are cleared even when
        // untracking fails.
        friendlyObstructionViewRefs.clear()
    }

    interface Callback {
        fun onPrepared(nativeApi: NativeNormalApi)
        fun onApiError(error: GfpError)

        fun onStartTrackingView()
        fun onTrackViewSuccess(adView: View)

        fun onUntrackView()
    }

    companion object {
        /**
         * Always the simple name of this base class, even when logging from a subclass.
         */
        private val logTag = NativeNormalApi::class.java.simpleName
    }
}
