/*
 * Turns low-level player callbacks into ad-level state changes and listener events on the
 * OutStreamVideoAdPlayback it wraps. Each callback does nothing unless the playback has a
 * videoSource; if it does, the callback updates the playback's PlayerState, thumbnail visibility,
 * frame view or saved progress, then forwards the event to every registered ad listener. The
 * playback's PlayerState carries memory between callbacks: PLAYING uses the previous state to
 * choose onPlay or onResume, and PAUSED only acts right after PLAYING.
 */
package com.naver.ads.video.player

import ads.video.PlaybackState
import video.ads.ErrorCategory
import video.ads.PlaybackError
import video.ads.PlayerState
import video.ads.VastErrorCode
import video.ads.VideoProgressUpdate

internal class OutStreamPlayerListener(
    private val playback: OutStreamVideoAdPlayback,
) : VideoPlayer.PlayerListener {

    /**
     * The mute flag is stored even with no videoSource; listeners are told only when one is set.
     */
    override fun onMuteChanged(mute: Boolean): Unit = with(playback) {
        muted = mute

        videoSource?.let { videoSource ->
            AS@ for (adListener in adListeners) {
                adListener.onMuteChanged(videoSource, mute)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackState): Unit = with(playback) {
        val adListeners = playback.adListeners

        videoSource?.let { videoSource ->
            when (playbackState) {
                PlaybackState.BUFFERING -> {
                    // Buffering shows the thumbnail but keeps the player stub visible.
                    updateThumbnailVisibility(visible = true, hidePlayerStub = false)
                    AS@ for (adListener in adListeners) {
                        adListener.onBuffering(videoSource)
                    }
                }
                PlaybackState.READY -> {
                    val adProgress = adProgress
                    // Resets the state when playback stopped more than a second before the end
                    if (isEnded() && adProgress.currentTimeMillis <= adProgress.durationTimeMillis - 1_000) {
                        // Example with a duration of 30000 ms: an ended ad at 28500 ms (at most
                        // 29000) drops to STATE_NONE, so the thumbnail is hidden below; at 29500
                        // ms it stays ended.
                        this.playbackState = PlayerState.STATE_NONE
                    }

                    // A genuinely completed ad keeps its thumbnail over the last frame instead of
                    // revealing the player.
                    if (!isEnded()) {
                        updateThumbnailVisibility(visible = false, hidePlayerStub = false)
                    }

                    // onPrepared fires on every READY report, including each recovery from
                    // buffering.
                    AS@ for (adListener in adListeners) {
                        adListener.onPrepared(videoSource)
                    }
                }
                PlaybackState.PLAYING -> {
                    updateThumbnailVisibility(visible = false, hidePlayerStub = false)
                    // Clears the frame captured on pause or completion so it no longer covers live
                    // video.
                    frameView.frame = null

                    // The previous state must be read before it is overwritten, since it decides
                    // between onPlay and onResume; any other previous state, such as already
                    // playing, notifies no one.
                    val previousState = this.playbackState
                    this.playbackState = PlayerState.STATE_PLAYING
                    when (previousState) {
                        PlayerState.STATE_READY,
                        PlayerState.STATE_NONE,
                        PlayerState.STATE_ENDED -> {
                            AS@ for (adListener in adListeners) {
                                adListener.onPlay(videoSource)
                            }
                        }
                        PlayerState.STATE_PAUSED -> {
                            AS@ for (adListener in adListeners) {
                                adListener.onResume(videoSource)
                            }
                        }
                        else -> {
                            // no-op
                        }
                    }
                }
                PlaybackState.PAUSED -> {
                    // PAUSED reports are ignored unless playing, so repeated pauses neither refire
                    // onPause nor recapture the frame.
                    if (this.playbackState == PlayerState.STATE_PLAYING) {
                        captureLastFrame()
                        this.playbackState = PlayerState.STATE_PAUSED
                        AS@ for (adListener in adListeners) {
                            adListener.onPause(videoSource)
                        }
                    }
                }
                PlaybackState.COMPLETED -> {
                    // The final frame is captured before the state becomes ENDED; the thumbnail is
                    // then shown with the stub hidden.
                    captureLastFrame()
                    this.playbackState = PlayerState.STATE_ENDED
                    updateThumbnailVisibility(visible = true, hidePlayerStub = true)
                    AS@ for (adListener in adListeners) {
                        adListener.onEnded(videoSource)
                    }
                    // Resets the saved progress only after onEnded is dispatched, so handlers reading
                    // adProgress still see the final position; while a videoSource is set, adProgress
                    // itself still reads the player.
                    adProgress = VideoProgressUpdate.UNSET
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * Every player error is reported as a PLAY-category VIDEO_PLAY_ERROR that wraps the original
     * throwable.
     */
    override fun onError(error: Throwable) {
        playback.videoSource?.let { videoSource ->
            AS@ for (adListener in playback.adListeners) {
                adListener.onError(
                    videoSource,
                    PlaybackError(
                        category = ErrorCategory.PLAY,
                        errorCode = VastErrorCode.VIDEO_PLAY_ERROR,
                        cause = error
                    )
                )
            }
        }
    }
}
