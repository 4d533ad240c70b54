/*
 * Shows an out-stream video ad in a black FrameLayout and drives a VideoPlayer behind a stack of
 * child views: a texture surface, a saved-frame image, a thumbnail, a dim layer, an ad overlay and
 * a buffering spinner. setupPlayback seeds the saved state from the request and a prior progress,
 * picks the thumbnail or spinner, and attaches playerListener. resumePlayback pushes that saved
 * state and videoSource into the player. suspendPlayback reads the state back before it releases
 * the player. savedPlayWhenReady, muted and savedAdProgress carry state across that release, and
 * reset clears them and detaches the listener.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.tellania.app.R
import com.naver.ads.internal.video.InternalVideoPlayer
import com.naver.ads.video.VideoAdsRequest
import ads.vast.model.ResolvedAdMediaInfo
import app.toolkit.ViewMeasureUtils
import video.ads.AudioFocusController
import video.ads.PlayerState
import video.ads.VideoAdsManager
import video.ads.VideoProgressUpdate
import ads.video.TransformOption
import ads.video.VideoAdDisplayContainer

internal class OutStreamVideoAdPlayback(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * While non-null, resumePlayback loads its media URL and bitrate cap into the player, and the
     * adProgress getter reads live positions; reset sets it back to null.
     */
    var videoSource: ResolvedAdMediaInfo? = null
    /**
     * Play-when-ready value kept across a player release: setupPlayback seeds it from the request,
     * the playWhenReady getter and suspendPlayback refresh it from the player, and resumePlayback
     * falls back to it when given no override.
     */
    private var savedPlayWhenReady: Boolean = false
    val playWhenReady: Boolean
        get() {
            // Reading the property also refreshes the saved copy, so a later resumePlayback with a
            // null override uses what the player last reported.
            savedPlayWhenReady = player.playWhenReady
            return savedPlayWhenReady
        }
    /**
     * Set from the request in setupPlayback, re-read from the player by refreshMuted and
     * suspendPlayback, and applied to the player again in resumePlayback.
     */
    var muted: Boolean = false

    /**
     * Gates captureLastFrame; changed only through setSaveLastFrame.
     */
    private var saveLastFrame: Boolean = false

    private var savedAdProgress: VideoProgressUpdate = VideoProgressUpdate.UNSET
    /**
     * Only reads the player while a videoSource is set. Otherwise it returns the last saved
     * progress, which is UNSET after reset. Setting it sets the saved progress.
     */
    var adProgress: VideoProgressUpdate
        get() {
            if (videoSource != null) {
                // The live value includes the buffered position; setupPlayback and suspendPlayback
                // strip it with withoutBuffer before saving.
                savedAdProgress = VideoProgressUpdate(
                    player.currentPosition,
                    player.bufferedPosition,
                    player.duration
                )
            }
            return savedAdProgress
        }
        set(value) { savedAdProgress = value }
    /**
     * setupPlayback derives it, and isEnded and resumePlayback branch on STATE_ENDED.
     */
    var playbackState: PlayerState = PlayerState.STATE_NONE
    /**
     * Only a Thumbnail value lets updateThumbnailVisibility change anything; with Hidden that
     * method returns without touching the views.
     */
    var visibilityOption: VisibilityOption = VisibilityOption.Hidden

    val adListeners = ArrayList<AdListener>()
    /**
     * Registered with the player in setupPlayback and removed in reset.
     */
    val playerListener = OutStreamPlayerListener(this)
    val adUiCallback: PlaybackWrapper

    private val textureView: ResizableTextureView
    private val bufferingView: ProgressBar
    val frameView: SavedFrameView
    private val thumbnailView: TransformImageView
    private val player: VideoPlayer
    private val dimmedView: View
    private val adOverlayView: ViewGroup

    init {
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below can resolve their ids.
        LayoutInflater.from(context).inflate(R.layout.naver__ads__outstream_video_ad_playback, this)

        setBackgroundColor(Color.BLACK)
        contentDescription = resources.getString(R.string.naver__ads__player_video_ad_description)

        textureView = findViewById(R.id.texture_view)
        bufferingView = findViewById(R.id.buffering_view)
        frameView = findViewById(R.id.frame_view)
        thumbnailView = findViewById(R.id.thumbnail_view)
        // Each playback view creates its own player and binds its output to the texture view.
        player = VideoPlayer.createPlayer(context)
        player.setVideoTextureView(textureView)
        dimmedView = findViewById(R.id.dimmed_view)
        adOverlayView = findViewById(R.id.ad_overlay_view)
        adUiCallback = PlaybackWrapper(this)
    }

    /**
     * Copies the texture's current bitmap and transform into frameView, so that picture stays on
     * screen; this does nothing unless setSaveLastFrame(true) was called.
     */
    fun captureLastFrame() {
        if (saveLastFrame) {
            frameView.frame = textureView.bitmap
            frameView.imageMatrix = textureView.getTransform(null)
        }
    }

    fun updateThumbnailVisibility(visible: Boolean, hidePlayerStub: Boolean) {
        // The safe cast returns early for Hidden, so neither the spinner nor the thumbnail changes
        // in that case.
        val thumbnail = visibilityOption as? VisibilityOption.Thumbnail ?: return
        val visibility = if (visible) View.VISIBLE else View.GONE
        // With a drawable, the spinner is hidden and the thumbnail follows visible. The texture
        // turns transparent while the thumbnail shows, unless the player is an
        // InternalVideoPlayer, and turns opaque again when the thumbnail is hidden.
        if (thumbnail.drawable != null) {
            bufferingView.visibility = View.GONE
            thumbnailView.visibility = visibility
            if (!visible) {
                textureView.alpha = 1f
            } else if (player !is InternalVideoPlayer) {
                textureView.alpha = 0f
            }
        } else {
            // Without a drawable, the spinner stands in for the thumbnail unless hidePlayerStub
            // forces it off, as resumePlayback does for an ended ad.
            if (hidePlayerStub) {
                bufferingView.visibility = View.GONE
            } else {
                bufferingView.visibility = visibility
            }
            thumbnailView.visibility = View.GONE
        }
    }

    fun reset() {
        // This must run before visibilityOption becomes Hidden, because afterwards the call would
        // return early and leave the thumbnail or spinner showing.
        updateThumbnailVisibility(false, false)
        visibilityOption = VisibilityOption.Hidden
        thumbnailView.setImageDrawable(null)
        adOverlayView.alpha = 0F
        savedPlayWhenReady = false
        muted = false
        savedAdProgress = VideoProgressUpdate.UNSET
        videoSource = null
        playbackState = PlayerState.STATE_NONE
        player.removePlayerListener(playerListener)
    }

    /**
     * Callers pass an adProgress from an earlier session to restore a paused position, and
     * ended=true to restore a finished ad; the player is configured only after the view state is
     * set.
     */
    fun setupPlayback(
        adsRequest: VideoAdsRequest,
        adProgress: VideoProgressUpdate = VideoProgressUpdate.UNSET,
        bufferDurationsMs: BufferDurationsMs,
        bufferingOrThumbnailVisibleOption: VisibilityOption = VisibilityOption.Hidden,
        dimmedViewColor: Int? = null,
        ended: Boolean = false
    ) {
        this.visibilityOption = bufferingOrThumbnailVisibleOption
        // Cleared first so the previous ad's image does not linger when the new option has no
        // drawable.
        thumbnailView.setImageDrawable(null)
        if (bufferingOrThumbnailVisibleOption is VisibilityOption.Thumbnail) {
            val drawable = bufferingOrThumbnailVisibleOption.drawable
            if (drawable != null) {
                thumbnailView.setImageDrawable(drawable)
            }
            thumbnailView.scaleType = bufferingOrThumbnailVisibleOption.scaleType
        }
        // Shows the thumbnail, or the spinner when there is no drawable, right away.
        updateThumbnailVisibility(true, false)

        dimmedView.visibility = View.GONE
        if (dimmedViewColor != null) {
            dimmedView.visibility = View.VISIBLE
            dimmedView.setBackgroundColor(dimmedViewColor)
        }

        adOverlayView.alpha = 1F

        savedPlayWhenReady = adsRequest.adWillAutoPlay
        muted = adsRequest.adWillPlayMuted

        // Only the position is kept here. For example, 5000 ms with ended=false gives
        // STATE_PAUSED, 0 ms gives STATE_NONE, and ended=true gives STATE_ENDED whatever the
        // position.
        savedAdProgress = VideoProgressUpdate.withoutBuffer(adProgress)
        this.playbackState = when {
            ended -> PlayerState.STATE_ENDED
            savedAdProgress.currentTimeMillis > 0L -> PlayerState.STATE_PAUSED
            else -> PlayerState.STATE_NONE
        }

        // Removing before adding lets setupPlayback run again without registering playerListener a
        // second time.
        player.removePlayerListener(playerListener)
        player.mute(muted)
        player.setBufferDurationsMs(bufferDurationsMs)
        player.setPlayWhenReady(savedPlayWhenReady)
        player.addPlayerListener(playerListener)
    }

    fun isEnded(): Boolean {
        return playbackState == PlayerState.STATE_ENDED
    }

    fun refreshMuted(): Boolean {
        muted = player.isMuted
        return muted
    }

    fun getAdDisplayContainer(): VideoAdDisplayContainer {
        return VideoAdDisplayContainer(adOverlayView, adUiCallback, null)
    }

    fun getAudioFocusManager(): AudioFocusController? {
        return player.audioFocusManager
    }

    /**
     * Loads the saved mute state, position and source into the player, then applies playWhen or,
     * if it is null, the saved value. An ended ad only shows its thumbnail and hides the spinner;
     * otherwise the manager is resumed or paused to match. Without a videoSource the player gets
     * no path, but the manager is still resumed or paused.
     */
    fun resumePlayback(adsManager: VideoAdsManager, playWhen: Boolean?) {
        videoSource?.let {
            player.mute(muted)
            player.seekTo(savedAdProgress.currentTimeMillis)
            player.setVideoPath(it.mediaUrl)
            player.setMaxBitrateKbps(it.maxBitrateKbps)
        }

        val playWhenReady = playWhen ?: savedPlayWhenReady
        player.setPlayWhenReady(playWhenReady)
        if (playbackState == PlayerState.STATE_ENDED) {
            updateThumbnailVisibility(visible = true, hidePlayerStub = true)
        } else {
            if (playWhenReady) {
                adsManager.resume()
            } else {
                adsManager.pause()
            }
        }
    }

    /**
     * Reads state from the player before releasing it, because the adProgress getter and
     * player.isMuted would have nothing valid to report afterwards; resumePlayback restores from
     * these saved values.
     */
    fun suspendPlayback(adsManager: VideoAdsManager) {
        savedPlayWhenReady = player.playWhenReady
        muted = player.isMuted
        savedAdProgress = VideoProgressUpdate.withoutBuffer(adProgress)

        adsManager.pause()

        player.release()
    }

    /**
     * The texture view is measured first, and its size sets this view's size. The overlay layers
     * are then forced to exactly that size so they cover the video, while the spinner keeps its
     * own measurement.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChild(textureView, widthMeasureSpec, heightMeasureSpec)

        val textureViewWidth = textureView.measuredWidth
        val textureViewHeight = textureView.measuredHeight

        // Width is the larger of the suggested minimum and the texture width, and height follows
        // the texture. For example, a 640x360 texture under AT_MOST specs of 1080 gives 640x360,
        // while an EXACTLY spec size overrides either value through resolveSize.
        val defaultWidth = when {
            suggestedMinimumWidth < textureViewWidth -> textureViewWidth
            else -> suggestedMinimumWidth
        }
        val width = resolveSize(defaultWidth, widthMeasureSpec)
        val height = resolveSize(textureViewHeight, heightMeasureSpec)

        ViewMeasureUtils.measureExactly(frameView, width, height)
        ViewMeasureUtils.measureExactly(thumbnailView, width, height)
        ViewMeasureUtils.measureExactly(dimmedView, width, height)
        ViewMeasureUtils.measureExactly(adOverlayView, width, height)

        measureChild(bufferingView, widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    fun setAspectRatio(aspectRatio: Float) {
        textureView.setAspectRatio(aspectRatio)
    }

    fun setResizeType(resizeType: Int) {
        textureView.setResizeType(resizeType)
    }

    /**
     * Turning saving off also clears the stored frame, and frameView's setter then hides it.
     */
    fun setSaveLastFrame(saveLastFrame: Boolean) {
        this.saveLastFrame = saveLastFrame
        if (!saveLastFrame) {
            frameView.frame = null
        }
    }

    /**
     * The video surface and the thumbnail receive the same option.
     */
    fun setTransformOptions(transformOption: TransformOption) {
        textureView.transformOption = transformOption
        thumbnailView.transform = transformOption
    }

    /**
     * Hidden leaves the spinner and thumbnail untouched; Thumbnail shows its drawable, or the
     * spinner when the drawable is null.
     */
    sealed interface VisibilityOption {
        object Hidden : VisibilityOption
        class Thumbnail(val drawable: Drawable?) : VisibilityOption {
            /**
             * Applied to thumbnailView in setupPlayback.
             */
            val scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }
}
