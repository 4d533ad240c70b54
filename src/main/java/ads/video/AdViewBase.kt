/*
 * Ties the base video ad view to a resolved ad and declares a factory that builds one from a
 * context.
 */
package ads.video

import android.content.Context
import com.naver.ads.video.vast.ResolvedAd

abstract class AdViewBase(context: Context) : BaseVideoAdView<ResolvedAd>(context) {
    interface Factory {
        fun create(context: Context): AdViewBase
    }
}
