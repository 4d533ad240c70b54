/*
 * Wraps a loaded NdaNativeSimpleAd as a NativeSimpleApi. It exposes the ad's main image, alt text,
 * media data and invalidation state, and delegates tracking to an NdaNativeSimpleAdTracker built
 * from the same options, ad and click handler. The companion prepare is the entry point: it either
 * passes a new wrapper to onPrepared or reports a no-fill error through onApiError.
 */
package com.naver.gfpsdk.provider

import com.naver.gfpsdk.internal.provider.NdaNativeSimpleAd
import dj.ClickHandler
import java.util.Objects
import com.naver.gfpsdk.GfpError as AdError
import ad.AdErrorCode as ErrorType
import ad.AdLoadResult as EventTrackingStatType
import oj.MediaData
import oj.NativeSimpleAdOptions
import oj.NativeSimpleImage

class NdaNativeSimpleApi(
    nativeSimpleAdOptions: NativeSimpleAdOptions,
    private val nativeSimpleAd: NdaNativeSimpleAd,
    clickHandler: ClickHandler,
    callback: NativeSimpleApi.Callback
) : NativeSimpleApi(nativeSimpleAdOptions, callback) {

    /**
     * The tracker is built during construction, so an exception here is caught by prepare and
     * reported as no fill.
     */
    override val tracker: NativeSimpleAdTracker = NdaNativeSimpleAdTracker(nativeSimpleAdOptions, nativeSimpleAd, clickHandler)

    override fun getImage(): NativeSimpleImage? {
        // Returns null when the ad has no main_image asset or that asset has no image.
        return nativeSimpleAd.getAsset("main_image")?.image
    }

    override fun getMediaAltText(): String? = nativeSimpleAd.altText
    override fun getMediaData(): MediaData = nativeSimpleAd.mediaData

    override val isAdInvalidated: Boolean
        get() = nativeSimpleAd.isInvalidated
    companion object {
        internal fun prepare(
            nativeSimpleAdOptions: NativeSimpleAdOptions,
            ndaNativeSimpleAd: NdaNativeSimpleAd?,
            clickHandler: ClickHandler,
            callback: NativeSimpleApi.Callback
        ) {
            try {
                // A null ad throws with this message, and that message becomes the no-fill error
                // text.
                val nativeSimpleAd = Objects.requireNonNull(ndaNativeSimpleAd, "NdaNativeSimpleAd is null.")
                val nativeSimpleApi = NdaNativeSimpleApi(nativeSimpleAdOptions, nativeSimpleAd, clickHandler, callback)
                callback.onPrepared(nativeSimpleApi)
            } catch (e: Exception) {
                // Every exception, not only a null ad, is reported as LOAD_NO_FILL_ERROR with
                // GFP_NO_FILL. A null message falls back to "No ads found.".
                val adError = AdError(
                    ErrorType.LOAD_NO_FILL_ERROR,
                    "GFP_NO_FILL",
                    e.message ?: "No ads found.",
                    EventTrackingStatType.NO_FILL
                )
                callback.onApiError(adError)
            }
        }
    }
}
