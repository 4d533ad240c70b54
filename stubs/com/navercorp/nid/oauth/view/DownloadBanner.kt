// Stand-in for the Naver login SDK's banner that offers the Naver app (no store to open here).
package com.navercorp.nid.oauth.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DownloadBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /** The banner's tap: the SDK would open the Naver app's store page; here it does nothing. */
    fun a() {}
}
