/*
 * Draws a thin video progress bar made of a default track, a buffered segment, a played segment
 * and an optional circular marker. update stores duration, position and buffered position from the
 * player, and layoutProgressRects turns them into right edges inside barRect, which onLayout
 * centers vertically. onDraw paints the layers from those rectangles, so the bands are only
 * meaningful once layout has set barRect. Each update also invalidates the view.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.naver.gfpsdk.mediation.nda.R
import ads.video.StateUpdater
import app.toolkit.ContextUtils
import video.ads.PlayerState
import video.ads.VideoProgressUpdate

internal class FullScreenVideoTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), StateUpdater {

    internal val barRect: RectF = RectF()
    internal val playedRect: RectF = RectF()
    internal val bufferedRect: RectF = RectF()
    internal val playingPaint: Paint = Paint()
    internal val bufferPaint: Paint = Paint()
    internal val defaultPaint: Paint = Paint()
    /**
     * Bar height in pixels, taken from BAR_HEIGHT_DP; it is also the measured height unless the
     * parent demands an exact height.
     */
    internal val barHeight: Int

    private var durationMs: Long = 0L
    private var positionMs: Long = 0L
    private var bufferedPositionMs: Long = 0L
    /**
     * Stays 0 until setMarkerPosition is called, and 0 hides the marker.
     */
    private var markerPositionMs: Long = 0L

    companion object {
        private const val BAR_HEIGHT_DP = 5.0f
        private const val PADDING_DP = 2.0f
    }

    init {
        playingPaint.color = getContext().getColor(R.color.gfp__ad__fullscreen_video_time_bar_playing)
        bufferPaint.color = getContext().getColor(R.color.gfp__ad__fullscreen_video_time_bar_buff)
        defaultPaint.color = getContext().getColor(R.color.gfp__ad__fullscreen_video_time_bar_def)
        barHeight = ContextUtils.dpToPixels(context, BAR_HEIGHT_DP).toInt()
        val paddingPx = ContextUtils.dpToPixels(context, PADDING_DP).toInt()
        // The top and bottom padding make the drawn bands thinner than barRect; see
        // drawProgressBars.
        setPadding(0, paddingPx, 0, ContextUtils.dpToPixels(context, PADDING_DP).toInt())
    }

    /**
     * Uses the same millisecond scale as the duration from update and takes effect on the next
     * draw.
     */
    fun setMarkerPosition(rewardGrant: Long) {
        markerPositionMs = rewardGrant
    }

    private fun drawProgressBars(canvas: Canvas) {
        // Each band is barRect's height minus the vertical padding, centered on barRect; at 2 px
        // per dp, a 10 px bar minus 4 + 4 px padding gives a 2 px band.
        val height = barRect.height() - paddingTop - paddingBottom
        val middle = barRect.centerY()
        val progressTop = middle - height / 2
        val progressBottom = progressTop + height
        // With no known duration, the whole barRect is filled with the default color instead of
        // drawing bands.
        if (durationMs <= 0L) {
            canvas.drawRect(barRect.left, barRect.top, barRect.right, barRect.bottom, defaultPaint)
            return
        }

        // The default track starts at the farther of the buffered and played right edges, so it
        // covers only what is neither buffered nor played.
        var progressPaddingLeft = barRect.left
        if (progressPaddingLeft < bufferedRect.right) {
            progressPaddingLeft = bufferedRect.right
        }
        if (progressPaddingLeft < playedRect.right) {
            progressPaddingLeft = playedRect.right
        }
        if (progressPaddingLeft < barRect.right) {
            canvas.drawRect(
                progressPaddingLeft,
                progressTop.toFloat(),
                barRect.right,
                progressBottom.toFloat(),
                defaultPaint
            )
        }

        // The buffered band starts after the played part, so the two bands never overlap.
        progressPaddingLeft = bufferedRect.left
        if (progressPaddingLeft < playedRect.right) {
            progressPaddingLeft = playedRect.right
        }
        if (bufferedRect.right > progressPaddingLeft) {
            canvas.drawRect(
                progressPaddingLeft,
                progressTop.toFloat(),
                bufferedRect.right,
                progressBottom.toFloat(),
                bufferPaint
            )
        }
        if (playedRect.width() > 0.0f) {
            canvas.drawRect(
                playedRect.left,
                progressTop.toFloat(),
                playedRect.right,
                progressBottom.toFloat(),
                playingPaint
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Restoring to the saved count undoes any canvas state changes, even if drawing throws.
        val saveCount = canvas.save()
        try {
            drawProgressBars(canvas)
            drawMarker(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centers the bar vertically; when the measured height equals barHeight, progressY is 0.
        val progressY = ((bottom - top - barHeight) / 2.0f)

        barRect.set(
                paddingLeft.toFloat(),
                progressY,
                (right - left - paddingRight).toFloat(),
                progressY + barHeight
        )
        // The bands are recomputed because barRect has just moved.
        layoutProgressRects()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)

        var height = MeasureSpec.getSize(heightMeasureSpec)
        when (heightSpecMode) {
            MeasureSpec.EXACTLY -> {}
            // EXACTLY keeps the parent's size, AT_MOST takes the smaller of barHeight and the
            // offered size, and UNSPECIFIED always takes barHeight.
            MeasureSpec.AT_MOST ->  if (barHeight <= height) height = barHeight
            MeasureSpec.UNSPECIFIED -> height = barHeight
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun update(state: PlayerState, progressUpdate: VideoProgressUpdate, muted: Boolean) {
        // UNSET progress resets all three times, so drawing falls back to the plain track and the
        // marker is hidden.
        if (progressUpdate == VideoProgressUpdate.UNSET) {
            durationMs = 0L
            positionMs = 0L
            bufferedPositionMs = 0L
        } else {
            durationMs = progressUpdate.durationTimeMillis
            positionMs = progressUpdate.currentTimeMillis
            bufferedPositionMs = progressUpdate.bufferedTimeMillis
        }
        layoutProgressRects()
    }

    /**
     * @param canvas mutable [Canvas].
     */
    private fun drawMarker(canvas: Canvas) {
        // The marker is drawn only for a positive duration and marker, and not when the marker
        // equals the duration. Its x is width × marker / duration, so a 1000 px bar with 15000 of
        // 30000 ms gives 500 px; the radius is half the bar height.
        if (!(durationMs <= 0L || markerPositionMs <= 0L || durationMs == markerPositionMs)) {
            canvas.drawCircle(
                barRect.width() * (markerPositionMs.toFloat() / durationMs),
                barRect.centerY(),
                barRect.height() / 2,
                playingPaint)
        }
    }

    private fun layoutProgressRects() {
        bufferedRect.set(barRect)
        playedRect.set(barRect)
        // An unknown duration gives zero-width bands at the left edge.
        if (durationMs <= 0L) {
            bufferedRect.right = barRect.left
            playedRect.right = barRect.left
        } else {
            // Each right edge is left + width × time / duration, clamped to barRect.right so that
            // times past the duration cannot overflow the bar; a 1000 px width with 7500 of 30000
            // ms gives left + 250. The buffered offset is truncated to whole pixels, but the
            // played offset is not.
            bufferedRect.right = Math.min(
                barRect.left + (barRect.width() * bufferedPositionMs / durationMs).toInt(),
                barRect.right
            )
            playedRect.right = Math.min(
                barRect.left + barRect.width() * positionMs / durationMs,
                barRect.right
            )
        }
        invalidate()
    }
}
