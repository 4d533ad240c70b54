/*
 * Draws a thin horizontal progress bar for a video, showing the played part, the buffered part
 * ahead of it, the unfilled remainder, and an optional circular marker at a reward time. Playback
 * progress arrives through update, which stores the duration and positions and calls updateRects.
 * onLayout sets the bar's bounds and also calls updateRects, so the rectangles match whichever of
 * the two happens last. updateRects turns positions into pixel right edges and invalidates, and
 * onDraw paints the segments and then the marker from those rectangles.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.tellania.app.R
import f0.a_2
import util.DimensionUtils
import video.PlaybackState
import video.ProgressUpdate
import videoui.ProgressUpdateListener

class RewardVideoTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(
    context,
    attrs,
    defStyleAttr,
), ProgressUpdateListener {
    /**
     * Positions are only used as ratios to duration, so they need only share the unit of the
     * ProgressUpdate values.
     */
    private var duration = 0L
    private var playedPosition = 0L
    private var bufferedPosition = 0L

    /**
     * The bar area is set in onLayout and is empty until the first layout, so updates before then
     * produce zero-width rectangles.
     */
    private var bounds = RectF()
    private var playedRect = RectF()
    private var bufferedRect = RectF()
    private var playingPaint = Paint()
    private var bufferPaint = Paint()
    private var defaultPaint = Paint()
    private val barHeightPx: Int
    /**
     * Time of the reward marker, in the same unit as duration; zero means no marker. Setting it
     * does not invalidate, so the marker appears on the next redraw.
     */
    private var rewardPosition: Long = 0

    init {
        playingPaint.color = a_2.d_2.a(context, R.color.gfp__ad__reward_video_time_bar_playing)
        bufferPaint.color = a_2.d_2.a(context, R.color.gfp__ad__reward_video_time_bar_buff)
        defaultPaint.color = a_2.d_2.a(context, R.color.gfp__ad__reward_video_time_bar_def)
        barHeightPx = DimensionUtils.dpToPixelsAsInt(context, BAR_HEIGHT_DP)
        // This vertical padding is subtracted from the bar height in drawBarSegments, so the
        // colored strip is thinner than barHeightPx.
        setPadding(
            0,
            DimensionUtils.dpToPixelsAsInt(context, VERTICAL_PADDING_DP),
            0,
            DimensionUtils.dpToPixelsAsInt(context, VERTICAL_PADDING_DP),
        )
    }

    override fun update(
        state: PlaybackState,
        progressUpdate: ProgressUpdate,
        muted: Boolean,
    ) {
        // A not-ready update zeroes all values, so drawBarSegments fills the whole bar with the
        // default color and the marker is hidden.
        if (progressUpdate == ProgressUpdate.NOT_READY) {
            duration = 0
            playedPosition = 0
            bufferedPosition = 0
        } else {
            duration = progressUpdate.duration
            playedPosition = progressUpdate.currentTime
            bufferedPosition = progressUpdate.bufferedTime
        }
        updateRects()
    }

    private fun updateRects() {
        playedRect.set(bounds)
        bufferedRect.set(bounds)
        if (duration > 0) {
            // Example: width 300, duration 30000 and buffered 12000 give 120 px. The buffered
            // width is truncated to whole pixels while the played width keeps its fraction, and
            // both right edges are clamped to bounds.right when a position runs past the duration.
            val bufferedWidth = (bounds.width() * bufferedPosition / duration).toInt()
            bufferedRect.right = (bounds.left + bufferedWidth).let {
                if (it > bounds.right) bounds.right else it
            }

            val playedWidth = bounds.width() * playedPosition / duration
            playedRect.right = (bounds.left + playedWidth).let {
                if (it > bounds.right) bounds.right else it
            }
        } else {
            // With no duration, both rectangles collapse to zero width at the left edge.
            bufferedRect.right = bounds.left
            playedRect.right = bufferedRect.right
        }
        invalidate()
    }

    companion object {
        private const val BAR_HEIGHT_DP = 5.0f
        private const val VERTICAL_PADDING_DP = 2.0f
    }

    fun setRewardPosition(rewardGrant: Long) {
        rewardPosition = rewardGrant
    }

    /**
     * The marker's x is barWidth times rewardPosition/duration, so 300 px and 15000/30000 give
     * 150. Its radius is half the bar height, so it is as tall as the whole bar. It is skipped
     * when the reward time equals the duration.
     */
    private fun drawRewardMarker(canvas: Canvas) {
        if (duration > 0 && rewardPosition > 0) {
            if (duration != rewardPosition) {
                val barWidth = bounds.width()
                val calculatedX = (rewardPosition).toFloat() / duration

                val startCenterY = bounds.centerY()
                val radius = bounds.height() / 2
                canvas.drawCircle(barWidth * calculatedX, startCenterY, radius, playingPaint)
            }
        }
    }

    private fun drawBarSegments(canvas: Canvas) {
        // Example: at 2 px per dp the bar is 10 px tall and each padding is 4 px, which leaves a 2
        // px strip centered on the bar.
        val barPlayHeight = bounds.height() - paddingTop - paddingBottom
        val barCenterY = bounds.centerY()
        val barTop = barCenterY - barPlayHeight / 2
        val barBottom = barTop + barPlayHeight
        // Segments are drawn without overlap: the default color runs from the farther of the
        // buffered and played edges to the right end, the buffer color runs from the played edge
        // to the buffered edge, and the played color is drawn last.
        if (duration <= 0) {
            canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, defaultPaint)
        } else {
            var left = bounds.left
            if (left < bufferedRect.right) {
                left = bufferedRect.right
            }
            if (left < playedRect.right) {
                left = playedRect.right
            }

            var right = bounds.right
            if (left < right) {
                canvas.drawRect(left, barTop, right, barBottom, defaultPaint)
            }

            left = bufferedRect.left
            if (left < playedRect.right) {
                left = playedRect.right
            }
            right = bufferedRect.right
            if (bufferedRect.right > left) {
                canvas.drawRect(left, barTop, right, barBottom, bufferPaint)
            }

            left = playedRect.left
            right = playedRect.right
            if (playedRect.width() > 0) {
                canvas.drawRect(left, barTop, right, barBottom, playingPaint)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        drawBarSegments(canvas)
        // The marker is drawn after the segments so it sits on top of them.
        drawRewardMarker(canvas)
        canvas.restore()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        // Centers the bar vertically: a 40 px tall view with a 10 px bar gives a top of 15.
        // Horizontally it spans from the left padding to the width minus the right padding.
        val barTop = ((bottom - top) - barHeightPx) / 2.0f
        bounds.set(paddingLeft.toFloat(), barTop, (right - left - paddingRight).toFloat(), barTop + barHeightPx)
        updateRects()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Width is always the spec size. Height follows the height spec's mode: an exact size is
        // used as given, an at-most size is capped at barHeightPx, and unspecified uses
        // barHeightPx, with no padding added.
        val widthMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val height =
            when (widthMode) {
                MeasureSpec.EXACTLY -> heightSize
                MeasureSpec.AT_MOST -> if (barHeightPx > heightSize) heightSize else barHeightPx
                MeasureSpec.UNSPECIFIED -> barHeightPx
                else -> heightSize
            }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }
}
