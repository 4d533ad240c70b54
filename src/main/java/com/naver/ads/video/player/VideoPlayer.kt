package com.naver.ads.video.player

import android.content.Context
import android.net.Uri
import android.view.TextureView

import ads.video.CacheConfigurable
import ads.video.PlaybackState

import bu.PlayerProvider

import c10.ExposedApi

import com.naver.ads.AdsLog

import video.ads.AudioFocusController

/**
 * Video player interface for playing video ads.
 */
abstract class VideoPlayer(val context: Context) {

    abstract fun setVideoTextureView(textureView: TextureView)

    /**
     * Get current seek position.
     */
    abstract fun getCurrentPosition(): Long

    /**
     * Get the duration of target video(ms).
     */
    abstract fun getDuration(): Long

    /**
     * Get volume.
     */
    abstract fun getVolume(): Float

    /**
     * Cached volume, 1.0 by default.
     */
    var cachedVolume = 1f

    /**
     * Whether playback proceeds when ready.
     */
    abstract var playWhenReady: Boolean

    /**
     * Returns the state of playback.
     */
    abstract fun getPlaybackState(): PlaybackState

    /**
     * Stream loading state.
     */
    abstract fun isLoading(): Boolean

    abstract fun isPlaying(): Boolean

    abstract fun getBufferedPosition(): Long

    /**
     * Sets the maximum bitrate to be played.
     */
    abstract fun setMaxBitrateKbps(maxBitrateKbps: Int)

    abstract fun setBufferDurationsMs(bufferDurationsMs: BufferDurationsMs)


    /**
     * Optional.
     * Set back buffer duration millis.
     */
    @ExposedApi
    open fun setBackBufferDurationMillis(backBufferDurationMillis: Int) = Unit

    abstract fun setVideoPath(uri: String)
    abstract fun setVideoPath(uri: Uri)

    /**
     * Play video.
     */
    fun play() {
        // Audio focus is requested only for audible playback; muted playback leaves other audio
        // alone.
        if (!isMuted()) {
            audioFocusManager?.requestAudioFocus()
        }

        playInternal()
    }

    /**
     * Pause video.
     */
    fun pause() {
        // Focus is dropped before the player stops producing sound, here and in release and stop,
        // so it is never held while idle.
        audioFocusManager?.abandonAudioFocusIfHeld()

        pauseInternal()
    }

    /**
     * Release video.
     */
    fun release() {
        audioFocusManager?.abandonAudioFocusIfHeld()

        releaseInternal()
    }

    fun stop() {
        audioFocusManager?.abandonAudioFocusIfHeld()

        stopInternal()
    }

    fun mute(mute: Boolean) {
        // When not playing, mute only changes the sound; play() later checks isMuted to decide on
        // focus.
        if (isPlaying()) {
            audioFocusManager?.let {
                if (mute) {
                    it.abandonAudioFocusIfHeld()
                } else {
                    it.requestAudioFocus()
                }
            }
        }

        muteInternal(mute)
    }

    /**
     * Check is muted.
     */
    abstract fun isMuted(): Boolean

    /**
     * Seek to time.
     */
    abstract fun seekTo(positionMillis: Long)

    abstract fun addPlayerListener(listener: PlayerListener)

    abstract fun removePlayerListener(listener: PlayerListener)

    /**
     * Null means no focus handling; every focus call in this class is then skipped.
     */
    abstract val audioFocusManager: AudioFocusController?

    abstract fun muteInternal(mute: Boolean)

    /**
     * Subclasses implement the Internal methods; callers use play, pause, stop, release and mute,
     * which add the audio-focus steps first.
     */
    abstract fun playInternal()

    abstract fun pauseInternal()

    abstract fun stopInternal()

    abstract fun releaseInternal()

    /**
     * Optional.
     * Set volume of media player.
     */
    @ExposedApi
    open fun setVolume(volume: Float) = Unit

    /**
     * Register an event listener for video player status.
     */
    interface PlayerListener {
        fun onPlaybackStateChanged(playbackState: PlaybackState)
        fun onError(error: Throwable)
        fun onMuteChanged(mute: Boolean)
    }

    companion object {
        const val TAG = "VideoPlayer"

        @JvmStatic
        var cacheEnabled = true

        /**
         * Value for setMaxBitrateKbps that means no bitrate cap.
         */
        const val UNLIMITED_MAX_BITRATE_KBPS = -1

        @JvmStatic
        fun create(context: Context): VideoPlayer {
            return createPlayer(context)
        }

        /**
         * PlayerProvider.current() is read on every call, so a provider change affects later
         * players only.
         */
        private fun createPlayer(context: Context): VideoPlayer {
            val provider = PlayerProvider.current()

            AdsLog.debug(TAG, "creating player[${provider.name}]")

            return provider.create(context)
        }

        /**
         * Re-read from the current provider on each access; null when that provider offers no
         * cache.
         */
        @JvmStatic
        val cacheManager: CacheConfigurable?
            get() = PlayerProvider.current().cacheManager
    }
}
