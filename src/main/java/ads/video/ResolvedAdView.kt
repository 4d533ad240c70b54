/*
 * Draws the default controls over a resolved video ad and keeps them in step with the player.
 * Construction inflates the layout and hides each control that RenderingOptions turns off.
 * initialize seeds the play/pause and mute selections from the request and wires listeners that
 * turn taps into AdState events. Player updates and taps on the view move the play/pause button
 * through Loading, Shown and Ready, and Ready fades it out.
 */
package ads.video

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import animation.CubicBezierInterpolator
import com.tellania.app.R
import com.naver.ads.ui.CtaTextView
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.VideoTimeBar
import com.naver.ads.video.vast.ResolvedAd
import video.ads.AdInitSettings
import video.ads.PlayerState
import video.ads.VideoProgressUpdate

@SuppressLint("ViewConstructor")
class ResolvedAdView(context: Context, private val renderingOptions: RenderingOptions) :
    AdViewBase(context), View.OnClickListener {
    private val playbackControlButton: ImageButton
    private val muteControlButton: ImageButton
    private val closeButton: ImageView
    private val ctaButton: CtaTextView
    private val fadeAnimator: ObjectAnimator
    /**
     * Changed only inside applyState, and only when the playback button is enabled. Otherwise it
     * stays Loading and the fade check never runs.
     */
    private var playbackState: DisplayState = DisplayState.Loading

    init {
        LayoutInflater.from(context).inflate(R.layout.naver__ads__default_resolved_ad_view, this)

        playbackControlButton =
            findViewById<View>(R.id.playback_control_button) as ImageButton
        // The button starts hidden and transparent whatever the options say; only applyState
        // brings it in.
        playbackControlButton.visibility = GONE
        playbackControlButton.alpha = 0f
        muteControlButton =
            findViewById<View>(R.id.mute_control_button) as ImageButton
        muteControlButton.visibility = if (renderingOptions.showMuteControlButton) VISIBLE else GONE
        closeButton =
            findViewById<View>(R.id.close_button) as ImageView
        closeButton.visibility = if (renderingOptions.showCloseButton) VISIBLE else GONE
        val timeBarView =
            findViewById<View>(R.id.time_bar) as
                    VideoTimeBar
        timeBarView.visibility = if (renderingOptions.showTimeBar) VISIBLE else GONE
        ctaButton =
            findViewById<View>(R.id.cta_button) as CtaTextView
        ctaButton.visibility = if (renderingOptions.showCtaButton) VISIBLE else GONE

        // Fades the button from opaque to clear over 500 ms and then hides it. Cancelling the
        // animator also ends it, so the end handler runs on cancel too.
        fadeAnimator = ObjectAnimator.ofFloat(playbackControlButton, ALPHA, 1f, 0f).apply {
            duration = 500L
            interpolator = CubicBezierInterpolator.EASE_IN
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    playbackControlButton.visibility = GONE
                }

                override fun onAnimationStart(animator: Animator) {
                    // do nothing
                }

                override fun onAnimationCancel(animator: Animator) {
                    // do nothing
                }

                override fun onAnimationRepeat(animator: Animator) {
                    // do nothing
                }
            })
        }
    }

    override fun initialize(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: AdInitSettings
    ) {
        // The request's a0_3 seeds the play/pause selection and b0_3 the mute selection, before
        // the descriptions are derived from them.
        val isPlayingAtStart: Boolean = adsRequest.a0_3
        val isMuted: Boolean = adsRequest.b0_3

        playbackControlButton.isSelected = isPlayingAtStart
        // Kind 0 makes each listener cast this view back and dispatch an AdState on it.
        playbackControlButton.setOnClickListener(PlayPauseClickListener(this, 0))
        updatePlayPauseDescription()

        muteControlButton.isSelected = isMuted
        muteControlButton.setOnClickListener(MuteClickListener(this, 0))
        updateMuteDescription()

        closeButton.setOnClickListener(CloseClickListener(this, 0))
        ctaButton.setOnClickListener(CtaClickListener(this, 0))
        // Taps on the view's own area reach onClick below, which brings the playback button back.
        setOnClickListener(this)
    }

    /**
     * Delegates to the default interception only while lastState is STATE_NONE. In every other
     * state it never intercepts, which leaves touches to the child controls.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (lastState == PlayerState.STATE_NONE) {
            return super.onInterceptTouchEvent(event)
        }
        return false
    }

    override fun internalUpdate(
        state: PlayerState,
        adProgress: VideoProgressUpdate,
        isMuted: Boolean
    ) {
        // The display state is recomputed only when the player state changes. Repeated updates in
        // the same state go straight to the mute sync and the fade check.
        if (lastState != state) {
            val displayState = when (state) {
                PlayerState.STATE_PLAYING -> {
                    playbackControlButton.isSelected = true
                    // Playing stamps the current uptime, so the button fades three seconds later.
                    DisplayState.Shown(lastUpdateTimeMillis = SystemClock.uptimeMillis())
                }

                PlayerState.STATE_PAUSED -> {
                    playbackControlButton.isSelected = false
                    // Paused stamps Long.MAX_VALUE, which makes uptime minus the stamp negative.
                    // The three-second check then never passes, and the button stays up.
                    DisplayState.Shown(lastUpdateTimeMillis = Long.MAX_VALUE)
                }

                else -> DisplayState.Loading
            }
            applyState(displayState)
            updatePlayPauseDescription()
        }
        // The mute selection follows the player on every update, not only on state changes.
        muteControlButton.isSelected = isMuted
        val shown = playbackState as? DisplayState.Shown
        if (shown != null) {
            val lastUpdateTime: Long = shown.lastUpdateTimeMillis
            // fade the playback button out once it has been shown for three seconds
            if (SystemClock.uptimeMillis() - lastUpdateTime >= 3000L) {
                applyState(DisplayState.Ready)
            }
        }
    }

    fun applyState(displayState: DisplayState) {
        if (renderingOptions.showPlaybackControlButton) {
            // A running fade is cancelled first. Its end handler sets GONE, which the Shown and
            // Ready branches then override.
            if (fadeAnimator.isStarted) fadeAnimator.cancel()
            if (displayState is DisplayState.Shown) {
                playbackControlButton.visibility = VISIBLE
                playbackControlButton.alpha = 1f
            } else if (displayState is DisplayState.Ready) {
                playbackControlButton.visibility = VISIBLE
                fadeAnimator.start()
            } else if (displayState is DisplayState.Loading) {
                playbackControlButton.visibility = GONE
                playbackControlButton.alpha = 0f
            }
            playbackState = displayState
        }
    }

    class Factory : AdViewBase.Factory {
        /**
         * Every view this factory creates shares one default RenderingOptions, with all controls
         * on.
         */
        val renderingOptions = RenderingOptions()

        override fun create(context: Context): AdViewBase {
            return ResolvedAdView(context, renderingOptions)
        }
    }

    data class RenderingOptions(
        val showPlaybackControlButton: Boolean = true,
        val showMuteControlButton: Boolean = true,
        val showCloseButton: Boolean = true,
        val showTimeBar: Boolean = true,
        val showCtaButton: Boolean = true
    )

    /**
     * While playing, the reshown button gets a fresh stamp and fades after three seconds;
     * otherwise it stays up until the next state change.
     */
    override fun onClick(view: View?) {
        val timeMillis = if (lastState == PlayerState.STATE_PLAYING) SystemClock.uptimeMillis()
        else Long.MAX_VALUE
        applyState(DisplayState.Shown(timeMillis))
    }

    fun updatePlayPauseDescription() {
        // Selected means playing, so the description names the pause action.
        playbackControlButton.contentDescription = if (playbackControlButton.isSelected) {
            context.resources.getString(R.string.naver__ads__player_pause_description)
        } else {
            context.resources.getString(R.string.naver__ads__player_play_description)
        }
    }

    fun updateMuteDescription() {
        // A selected mute button gets the unmute description.
        muteControlButton.contentDescription = if (muteControlButton.isSelected) {
            context.resources.getString(R.string.naver__ads__player_unmute_description)
        } else {
            context.resources.getString(R.string.naver__ads__player_mute_description)
        }
    }

}
