/*
 * Exposes a resolved NativeSimpleAd through the NativeSimpleApi interface by mapping each asset
 * getter onto the ad's image and label resources. Instances can be created only through prepare.
 * prepare checks that the ad is non-null and hands the new api to callback.onPrepared, and any
 * failure goes to callback.onApiError as a no-fill error. Each instance builds one
 * NdaNativeSimpleAdTracker when it is constructed.
 */
package com.naver.gfpsdk.mediation

import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.mediation.nativevideo.NativeSimpleAd
import ad.AdErrorCode as AdErrorType
import ad.DrawableAsset
import ad.AdLoadResult as EventTrackingStatType
import ad.MediaData
import ad.RequestOptions
import ad.TextOption
import app.toolkit.ClickHandler
import app.toolkit.Preconditions2

class NdaNativeSimpleApi private constructor(
    nativeSimpleAdOptions: RequestOptions,
    private val nativeSimpleAd: NativeSimpleAd,
    clickHandler: ClickHandler,
    callback: NativeSimpleApi.Callback
) : NativeSimpleApi(nativeSimpleAdOptions, callback) {

    override fun getVisualKey(): String? {
        return nativeSimpleAd.visualKey
    }

    /**
     * The main image is the image resource stored under the key "main_image". This returns null if
     * the ad has no such resource.
     */
    override fun getImage(): DrawableAsset? {
        return nativeSimpleAd.getImageResource("main_image")?.defaultImage
    }

    override fun getMediaData(): MediaData {
        return nativeSimpleAd.getMediaData()
    }

    override fun getMediaAltText(): String? {
        return nativeSimpleAd.getMediaAltText()
    }

    /**
     * Looks up a label resource by key and returns null when that key is missing.
     */
    override fun getExtraText(key: String): String? {
        return nativeSimpleAd.getLabelResource(key)?.labelText
    }

    /**
     * Uses the same lookup as getExtraText but returns the full text option from createResource
     * instead of plain text.
     */
    override fun getExtraTextWithOption(key: String): TextOption? {
        return nativeSimpleAd.getLabelResource(key)?.createResource()
    }

    override fun getExtraImage(key: String): DrawableAsset? {
        return nativeSimpleAd.getImageResource(key)?.defaultImage
    }

    override fun isAdInvalidated(): Boolean {
        return nativeSimpleAd.isAdInvalidated()
    }

    override fun getTracker(): NativeSimpleAdTracker {
        return tracker
    }

    /**
     * Created once during construction, so getTracker returns the same tracker on every call.
     */
    private val tracker = NdaNativeSimpleAdTracker(nativeSimpleAdOptions, nativeSimpleAd, clickHandler)

    companion object {
        internal fun prepare(
            nativeSimpleAdOptions: RequestOptions,
            nativeSimpleAd: NativeSimpleAd?,
            clickHandler: ClickHandler,
            callback: NativeSimpleApi.Callback
        ) {
            // Any exception in this block is reported as LOAD_NO_FILL_ERROR with the sub code
            // "GFP_NO_FILL". This includes a failure to construct the api and an exception thrown
            // by onPrepared itself. The message comes from the exception, or is "No ads found." if
            // the exception has none.
            try {
                Preconditions2.checkNotNull(nativeSimpleAd, "NdaNativeSimpleAd is null.")
                callback.onPrepared(NdaNativeSimpleApi(nativeSimpleAdOptions, nativeSimpleAd, clickHandler, callback))
            } catch (e: Exception) {
                callback.onApiError(
                    GfpError(
                        AdErrorType.LOAD_NO_FILL_ERROR,
                        "GFP_NO_FILL",
                        e.message ?: "No ads found.",
                        EventTrackingStatType.NO_FILL
                    )
                )
            }
        }
    }

}
