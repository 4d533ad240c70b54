/*
 * Drives an overlay of player controls from the player state and turns taps on its buttons into ad
 * state events. internalUpdate runs on each progress update. It recomputes the control state only
 * when the player state changes, and it refreshes the mute button and the position text on every
 * call. The state setter shows or hides the playback button and can start the auto-hide animator.
 * hideIfTimedOut moves a shown control to auto-hide three seconds after playback started, and only
 * when an animator has been assigned. initialize must run before taps work, because that is where
 * the click handlers are attached.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.animation.Animator
import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.naver.ads.internal.video.TimeParser
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.VideoTimeBar
import com.naver.ads.video.vast.ResolvedAd
import com.naver.gfpsdk.mediation.nda.R
import ads.video.AdState
import ads.video.AdViewBase
import video.ads.AdInitSettings
import video.ads.PlayerState
import video.ads.VideoProgressUpdate

internal abstract class BaseVideoControlView(
    context: Context,
    @LayoutRes val layoutResId: Int
) : AdViewBase(context), View.OnClickListener {

    sealed interface ControlState {
        /**
         * [BaseVideoControlView]가 보이는 상태이며, 마지막으로 갱신된 시각을 가진다.
         */
        data class Show(val lastUpdateTimeMillis: Long) : ControlState

        /**
         * [BaseVideoControlView]가 더 이상 눈에 보이지 않는다.
         */
        object HiddenState : ControlState
        /**
         * [BaseVideoControlView]가 조만간에 사라져야한다.
         */
        object AutoHideState : ControlState
    }

    lateinit var playbackButton: ImageButton
    lateinit var rewindButton: ImageView
    lateinit var muteButton: ImageButton
    lateinit var timeBar: VideoTimeBar
    lateinit var progressText: TextView
    var animator: Animator? = null
    /**
     * The initial HiddenState is stored without running the setter, so nothing touches the views
     * before they are inflated. Every later assignment runs the setter, which first cancels any
     * running animation.
     */
    var state: ControlState = ControlState.HiddenState
        set(value) {
            cancelAnimator()
            when (value) {
                is ControlState.Show -> {
                    playbackButton.visibility = View.VISIBLE
                    playbackButton.alpha = 1.0f
                }
                ControlState.AutoHideState -> {
                    playbackButton.visibility = View.VISIBLE
                    // With a null animator the button stays visible and nothing fades it.
                    animator?.start()
                }
                ControlState.HiddenState -> {
                    playbackButton.visibility =  View.GONE
                    playbackButton.alpha = 0.0f
                }
            }
            field = value
        }

    fun cancelAnimator() {
        if (animator?.isStarted == true) {
            animator?.cancel()
        }
    }

    init {
        // The view fields are lateinit, so they must be assigned here before any state change or
        // update reads them.
        initViews()
    }

    fun initViews() {
        LayoutInflater.from(context).inflate(layoutResId, this)
        playbackButton = findViewById(R.id.playback_control_button)
        rewindButton = findViewById(R.id.rewind_button)
        muteButton = findViewById(R.id.mute_control_button)
        timeBar = findViewById(R.id.time_bar)
        progressText = findViewById(R.id.position)
    }

    override fun internalUpdate(
        state: PlayerState,
        adProgress: VideoProgressUpdate,
        muted: Boolean
    ) {
        // lastState comes from the base view. Button visibility and selection change only when the
        // player state differs from the last one.
        if (lastState != state) {
            val newState = when (state) {
                PlayerState.STATE_ENDED -> {
                    rewindButton.visibility = View.VISIBLE
                    cancelAnimator()
                    ControlState.HiddenState
                }
                else -> {
                    rewindButton.visibility = View.GONE
                    when (state) {
                        PlayerState.STATE_PLAYING -> {
                            playbackButton.isSelected = true
                            ControlState.Show(SystemClock.uptimeMillis())
                        }
                        PlayerState.STATE_PAUSED -> {
                            playbackButton.isSelected = false
                            // Long.MAX_VALUE keeps a paused control visible. uptime minus
                            // MAX_VALUE is always negative, so hideIfTimedOut never reaches the
                            // delay.
                            ControlState.Show(Long.MAX_VALUE)

                        }
                        else -> ControlState.HiddenState
                    }
                }
            }
            this.state = newState
            // This runs after isSelected is updated, because the description is chosen from the
            // selection.
            updatePlaybackDescription()
        }

        muteButton.isSelected = muted
        updateMuteDescription()
        progressText.text = TimeParser.formatTime(adProgress.currentTimeMillis).replace(":", "\uee01")

        // The timeout is only checked here, so how quickly the control hides depends on how often
        // updates arrive.
        hideIfTimedOut()
    }

    fun updateMuteDescription() {
        // A selected mute button means the sound is muted, so the button offers the unmute text.
        muteButton.contentDescription = if (muteButton.isSelected) {
            context.resources.getString(com.tellania.app.R.string.naver__ads__player_unmute_description)
        } else {
            context.resources.getString(com.tellania.app.R.string.naver__ads__player_mute_description)
        }
    }

    fun hideIfTimedOut() {
        if (animator == null) {
            return
        }

        val showState = state as? ControlState.Show ?: return

        // Example: Show at 10000 ms. An update at 12999 ms gives 2999, which is below 3000, so the
        // control stays shown. An update at 13000 ms switches it to AutoHideState.
        if (SystemClock.uptimeMillis() - showState.lastUpdateTimeMillis < AUTO_HIDE_DELAY_MILLIS) {
            return
        }

        state = ControlState.AutoHideState
    }

    fun updatePlaybackDescription() {
        playbackButton.contentDescription = if (playbackButton.isSelected) {
            context.resources.getString(com.tellania.app.R.string.naver__ads__player_pause_description)
        } else {
            context.resources.getString(com.tellania.app.R.string.naver__ads__player_play_description)
        }
    }

    /**
     * Touches are intercepted through the default behaviour only while no playback state is known.
     * Otherwise they pass through to the child buttons.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) =
        if (lastState == PlayerState.STATE_NONE) super.onInterceptTouchEvent(ev) else false

    @Suppress("UNUSED_PARAMETER")
    fun onRewindClick(view: View) {
        dispatchEvent(AdState.Completed.INSTANCE)
    }

    @Suppress("UNUSED_PARAMETER")
    /** 음소거 버튼이 클릭되었을 때 호출됨 */
    fun onMuteClick(view: View) {
        val isCurrentlyMuted = view.isSelected
        view.isSelected = !isCurrentlyMuted
        if (isCurrentlyMuted) {
            dispatchEvent(AdState.Idle.INSTANCE) // Unmute
        } else {
            dispatchEvent(AdState.Closed.INSTANCE) // Mute
        }
        updateMuteDescription()
    }

    override fun initialize(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: AdInitSettings
    ) {
        val adWillAutoPlay = adsRequest.adWillAutoPlay
        val adWillPlayMuted = adsRequest.adWillPlayMuted
        // The selection is set before the descriptions are updated, so each description matches
        // the requested autoplay and mute settings.
        playbackButton.isSelected = adWillAutoPlay
        playbackButton.setOnClickListener(::onPlaybackClick)
        updatePlaybackDescription()

        rewindButton.setOnClickListener(::onRewindClick)

        muteButton.isSelected = adWillPlayMuted
        muteButton.setOnClickListener(::onMuteClick)
        updateMuteDescription()

        // Taps on the overlay itself go to this view's onClick.
        setOnClickListener(this)
    }

    /** 재생/일시정지 버튼이 클릭되었을 때 호출됨 */
    private fun onPlaybackClick(view: View) {
        val isCurrentlyPlayed = view.isSelected
        view.isSelected = !isCurrentlyPlayed
        if (isCurrentlyPlayed) {
            dispatchEvent(AdState.Playing.INSTANCE)
        } else {
            dispatchEvent(AdState.Paused.INSTANCE)
        }
        updatePlaybackDescription()
    }

    companion object {
        /** [BaseVideoControlView] 자동 숨김 지연 시간 (밀리초) */
        const val AUTO_HIDE_DELAY_MILLIS = 3000L
    }

}
