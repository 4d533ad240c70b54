/*
 * Handles board native ad results for an activity, acting only while AdLoaderHolder.boardLoader is
 * set and the activity's lifecycle is not DESTROYED. A loaded ad's binder is kept in
 * AdLoaderHolder.boardBinder, bound to the supplied template layout, and that layout goes to
 * loadedCallback. Every other outcome goes to errorCallback.
 */
package app.codeselect

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.util.Logger2
import com.kakao.adfit.ads.AdError
import com.kakao.adfit.ads.na.AdFitBizBoardAdTemplateLayout
import com.kakao.adfit.ads.na.AdFitNativeAdBinder
import com.kakao.adfit.ads.na.AdFitNativeAdLoader

/**
 * Relays FenvoVo board ad results to the given callbacks, reporting every failure as a text message.
 */
class BoardAdLoadListener(
    private val activity: Activity,
    private val errorCallback: (String) -> Unit,
    private val adLayout : AdFitBizBoardAdTemplateLayout,
    private val loadedCallback: (View) -> Unit
) : AdFitNativeAdLoader.AdLoadListener {

    /**
     * NO_AD and HTTP_FAILED each get their own message with the code appended, and any other code
     * gets a generic one. When the guard fails, the message is "Activity Destroyed" even if only
     * the loader was cleared.
     */
    override fun onAdLoadError(errorCode: Int) {
        // The cast requires the passed Activity to implement LifecycleOwner; otherwise it throws
        // ClassCastException.
        if (AdLoaderHolder.boardLoader != null && (activity as LifecycleOwner).lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val error = AdError.NO_AD
            if (errorCode == error.errorCode) {
                Logger2.printDebug("AdError.NO_AD.errorCode :: ${error.errorCode}")
                errorCallback.invoke("No AD :: ${error.errorCode}")
                return
            }

            val failed = AdError.HTTP_FAILED
            if (errorCode == failed.errorCode) {
                Logger2.printDebug("AdError.HTTP_FAILED.errorCode :: ${failed.errorCode}")
                errorCallback.invoke("HTTP_FAILED :: ${failed.errorCode}")
                return
            }
            Logger2.printDebug("AdError etc")
            errorCallback.invoke("AdError etc")
        } else {
            errorCallback.invoke("Activity Destroyed")
        }
    }

    /**
     * Uses the same guard as onAdLoadError. The binder is stored before binding, so AdLoaderHolder
     * holds the ad now shown in adLayout, and adLayout itself is handed to loadedCallback.
     */
    override fun onAdLoaded(binder: AdFitNativeAdBinder) {
        if (AdLoaderHolder.boardLoader != null && (activity as LifecycleOwner).lifecycle.currentState != Lifecycle.State.DESTROYED) {
            AdLoaderHolder.boardBinder = binder
            binder.bind(adLayout)
            loadedCallback.invoke(adLayout)
        } else {
            errorCallback.invoke("Activity Destroyed")
        }
    }
}
