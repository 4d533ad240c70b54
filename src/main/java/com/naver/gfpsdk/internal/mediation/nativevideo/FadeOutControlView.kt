/*
 * Video control overlay that fades its playback button out and brings the controls back on a tap.
 * At construction it builds a 500 ms ease-in alpha animation on the inherited playback button and
 * hands it to the base class through setAnimator. The onClick handler reads the inherited
 * lastState to choose the value passed to updateState. Instances come only from the nested
 * factory, since the constructor is private.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.View
import ads.video.AdViewBase
import animation.CubicBezierInterpolator
import com.naver.gfpsdk.mediation.nda.R
import video.ads.PlayerState

@SuppressLint("ViewConstructor")
internal class FadeOutControlView private constructor(context: Context, layoutResId: Int) :
    BaseVideoControlView(context, layoutResId) {

    init {
        ObjectAnimator.ofFloat(playbackButton, View.ALPHA, 1f, 0f).apply {
            duration = 500
            interpolator = CubicBezierInterpolator.EASE_IN
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // Set to GONE after the fade so the transparent button no longer takes layout
                    // space or receives touches.
                    playbackButton.visibility = GONE
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }.also {
            setAnimator(it)
        }
    }

    override fun onClick(v: View?) {
        // Taps after playback has ended are ignored; otherwise a playing state passes the current
        // uptime and any other state passes Long.MAX_VALUE.
        if (lastState != PlayerState.STATE_ENDED) {
            updateState(
                ControlState.ShowState(
                    if (lastState == PlayerState.STATE_PLAYING) {
                        SystemClock.uptimeMillis()
                    } else {
                        Long.MAX_VALUE
                    }
                )
            )
        }
    }

    internal class ControlViewFactory : AdViewBase.Factory {
        private val layoutResId = R.layout.gfp__ad__out_stream_video_control_view
        override fun create(context: Context): AdViewBase = FadeOutControlView(context, layoutResId)
    }
}
