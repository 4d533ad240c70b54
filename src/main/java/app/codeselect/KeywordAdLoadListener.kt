/*
 * Handles keyword-search native ad results for ActKeywordSearchTypeB, acting only while
 * AdLoaderHolder.keywordLoader is set and the activity is not DESTROYED. A loaded ad is stored in
 * AdLoaderHolder.keywordBinder, bound and revealed by making its template layout visible. Failures
 * are only logged, so the layout keeps whatever visibility it had.
 */
package app.codeselect

import android.view.View
import androidx.lifecycle.Lifecycle
import app.util.Logger2
import com.tellania.app.ui.search.ActKeywordSearchTypeB
import com.kakao.adfit.ads.AdError
import com.kakao.adfit.ads.na.AdFitBizBoardAdTemplateLayout
import com.kakao.adfit.ads.na.AdFitNativeAdBinder
import com.kakao.adfit.ads.na.AdFitNativeAdLoader

class KeywordAdLoadListener(
    private val activity: ActKeywordSearchTypeB,
    private val adLayout: AdFitBizBoardAdTemplateLayout,
) : AdFitNativeAdLoader.AdLoadListener {

    /**
     * Errors are logged by kind (NO_AD, HTTP_FAILED or other) and otherwise ignored. No callback
     * or view change follows, and nothing at all is logged when the guard fails.
     */
    override fun onAdLoadError(errorCode: Int) {
        if (AdLoaderHolder.keywordLoader != null && activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val error = AdError.NO_AD
            if (errorCode == error.errorCode) {
                Logger2.printDebug("AdError.NO_AD.errorCode :: ${error.errorCode}")
                return
            }

            val failed = AdError.HTTP_FAILED
            if (errorCode == failed.errorCode) {
                Logger2.printDebug("AdError.HTTP_FAILED.errorCode :: ${failed.errorCode}")

                return
            }
            Logger2.printDebug("AdError etc")
        }
    }

    override fun onAdLoaded(binder: AdFitNativeAdBinder) {
        if (AdLoaderHolder.keywordLoader != null && activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            AdLoaderHolder.keywordBinder = binder
            binder.bind(adLayout)
            // The layout is made visible only here, after binding, so this listener never reveals
            // it without an ad bound.
            adLayout.visibility = View.VISIBLE
        }
    }
}
