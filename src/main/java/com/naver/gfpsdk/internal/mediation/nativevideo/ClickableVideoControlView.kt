/*
 * A video control overlay built from the clickable-variant layout resource; any click on it
 * dispatches an AdState.Unknown event. Its constructor is private, so instances come from the
 * nested Factory.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import ads.video.AdState
import ads.video.AdViewBase
import com.naver.gfpsdk.mediation.nda.R

@SuppressLint("ViewConstructor")
internal class ClickableVideoControlView private constructor(context: Context, layoutResId: Int) :
    BaseVideoControlView(
        context, layoutResId
    ) {

    override fun onClick(v: View) {
        // The clicked view v is not inspected, so every click sends the same unknown-state event.
        dispatchEvent(AdState.Unknown.INSTANCE)
    }

    class Factory : AdViewBase.Factory {
        private val layoutResId: Int = R.layout.gfp__ad__out_stream_video_control_view_for_clickable

        override fun create(context: Context): AdViewBase {
            return ClickableVideoControlView(context, layoutResId)
        }
    }
}
