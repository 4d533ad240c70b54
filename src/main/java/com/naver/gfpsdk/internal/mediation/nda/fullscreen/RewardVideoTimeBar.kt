/*
 * Draws a reward video's progress bar from player updates received through ProgressUpdateListener.
 * Each update stores duration, position and buffered position, and updateRects turns them into
 * pixel rectangles inside the bounds set in onLayout, then requests a redraw. onDraw paints the
 * unplayed, buffered and played segments, then a circle at the time set with setRewardGrant. Only
 * ratios to the duration are used, so all times must share its unit.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import util.DisplayUtils

import video.VideoPlayerState
import video.VideoProgressUpdate

import widget.ProgressUpdateListener

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.naver.gfpsdk.mediation.nda.R

internal class RewardVideoTimeBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ProgressUpdateListener {

    /**
     * Bar area in pixels, recomputed on each layout; the two rects below copy it with the right
     * edge cut to the played and buffered fractions.
     */
    private val bounds = RectF()
    private val positionRect = RectF()
    private val bufferedRect = RectF()

    private var duration = 0L
    private var position = 0L
    private var buffered = 0L
    private var rewardGrant = 0L

    private val barHeight: Int
    private val playingPaint = Paint()
    private val buffPaint = Paint()
    private val defPaint = Paint()

    init {
        playingPaint.color = context.getColor(R.color.gfp__ad__reward_video_time_bar_playing)
        buffPaint.color = context.getColor(R.color.gfp__ad__reward_video_time_bar_buff)
        defPaint.color = context.getColor(R.color.gfp__ad__reward_video_time_bar_def)
        // The bar height is converted from dp once, and the vertical padding goes through
        // setPadding so paddingTop and paddingBottom report it.
        barHeight = DisplayUtils.dpToPixels(context, barHeightDp).toInt()
        val padding = DisplayUtils.dpToPixels(context, paddingDp).toInt()
        setPadding(0, padding, 0, DisplayUtils.dpToPixels(context, paddingDp).toInt())
    }

    internal fun setRewardGrant(grant: Long) {
        this.rewardGrant = grant
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        drawProgress(canvas)
        drawRewardMarker(canvas)
        canvas.restore()
    }

    /**
     * The bar is centred vertically: a 20 px view with a 10 px bar gives barTop 5. Rects are
     * rebuilt because the width they scale against may have changed.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left - paddingRight
        val height = bottom - top
        val barTop = (height - barHeight) / 2f
        bounds.set(paddingLeft.toFloat(), barTop, width.toFloat(), barTop + barHeight)
        updateRects()
    }

    /**
     * UNSPECIFIED gives the bar height, EXACTLY the given size, and AT_MOST the smaller of the
     * two, so a 3 px limit with a 10 px bar gives 3.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var h = barHeight
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.UNSPECIFIED -> h = barHeight
            MeasureSpec.EXACTLY -> h = MeasureSpec.getSize(heightMeasureSpec)
            else -> h = Math.min(barHeight, MeasureSpec.getSize(heightMeasureSpec))
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h)
    }

    /**
     * EMPTY clears all three times, so drawProgress falls back to a full default-colored bar.
     */
    override fun update(state: VideoPlayerState, progressUpdate: VideoProgressUpdate, muted: Boolean) {
        if (progressUpdate == VideoProgressUpdate.EMPTY) {
            duration = 0
            position = 0
            buffered = 0
        } else {
            duration = progressUpdate.duration
            position = progressUpdate.position
            buffered = progressUpdate.bufferedPosition
        }
        updateRects()
    }

    /**
     * Marker x is the grant's share of the duration times the bar width: 15000 of 30000 across 200
     * px gives 100. Skipped when either value is not positive or they are equal.
     */
    private fun drawRewardMarker(canvas: Canvas) {
        if (duration > 0 && rewardGrant > 0 && duration != rewardGrant) {
            val markerX = bounds.width() * (rewardGrant.toFloat() / duration)
            canvas.drawCircle(
                markerX,
                bounds.centerY(),
                bounds.height() / 2,
                playingPaint
            )
        }
    }

    private fun drawProgress(canvas: Canvas) {
        val barHeight = bounds.height() - paddingTop - paddingBottom
        val barTop = bounds.centerY() - barHeight / 2
        val barBottom = barTop + barHeight

        if (duration <= 0) {
            canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, defPaint)
            return
        }

        // Segments do not overlap: the default part starts past both the buffered and played
        // edges, and the buffered part starts past the played edge.
        val unbufferedStartX = bounds.left.coerceAtLeast(bufferedRect.right).let {
            it.coerceAtLeast(positionRect.right)
        }

        val unbufferedEndX = bounds.right

        if (unbufferedStartX < unbufferedEndX) {
            canvas.drawRect(unbufferedStartX, barTop.toFloat(), unbufferedEndX, barBottom.toFloat(), defPaint)
        }

        val bufferedStartX = bufferedRect.left.coerceAtLeast(positionRect.right)
        val bufferedEndX = bufferedRect.right

        if (bufferedRect.right > bufferedStartX) {
            canvas.drawRect(bufferedStartX, barTop.toFloat(), bufferedEndX, barBottom.toFloat(), buffPaint)
        }

        val playingStartX = positionRect.left
        val playingEndX = positionRect.right

        if (positionRect.width() > 0) {
            canvas.drawRect(playingStartX, barTop.toFloat(), playingEndX, barBottom.toFloat(), playingPaint)
        }
    }

    /**
     * With width 200, duration 30000, buffered 20000 and position 15000, the buffered edge is 133
     * (truncated to Int) and the played edge 100 past bounds.left. Both are clamped to
     * bounds.right, so times beyond the duration fill the bar rather than overflow it.
     */
    private fun updateRects() {
        positionRect.set(bounds)
        bufferedRect.set(bounds)
        if (duration > 0) {
            val bufferedRight = (bounds.width() * buffered / duration).toInt()
            bufferedRect.right = (bounds.left + bufferedRight).coerceAtMost(bounds.right)

            val positionRight = bounds.width() * position / duration
            positionRect.right = (bounds.left + positionRight).coerceAtMost(bounds.right)
        } else {
            bufferedRect.right = bounds.left
            positionRect.right = bounds.left
        }
        invalidate()
    }

    companion object {
        private const val barHeightDp = 5f
        private const val paddingDp = 2f
    }
}
