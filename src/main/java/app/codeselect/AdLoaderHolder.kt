/*
 * Process-wide slots for the keyword and board native ad loaders, and for the binders their
 * listeners store after a load.
 */
package app.codeselect

import com.kakao.adfit.ads.na.AdFitNativeAdBinder
import com.kakao.adfit.ads.na.AdFitNativeAdLoader

object AdLoaderHolder {
    var keywordLoader: AdFitNativeAdLoader? = null
    var keywordBinder: AdFitNativeAdBinder? = null

    var boardLoader: AdFitNativeAdLoader? = null
    var boardBinder: AdFitNativeAdBinder? = null
}
