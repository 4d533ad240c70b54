/*
 * Draws a horizontal progress bar: a track in the unplayed colour, with buffered and played
 * portions scaled to the media duration laid over it. update stores the positions from a
 * VideoProgressUpdate, and onLayout fixes the track from the padding and the default height. Both
 * recompute the portion rectangles and invalidate, and onDraw paints the track, then buffered,
 * then played on top. Colours, height and corner radius come from styled attributes with dp
 * defaults.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.VisibleForTesting
import com.tellania.app.R
import app.toolkit.ContextUtils
import video.ads.PlayerAttrs
import video.ads.PlayerState
import video.ads.VideoProgressUpdate
import ads.video.StateUpdater

internal class VideoTimeBar(context: Context, attrs: AttributeSet?) : View(context, attrs), StateUpdater {
    /**
     * The paints are visible to tests so their colours can be checked.
     */
    @VisibleForTesting
    internal val bufferedPaint: Paint = Paint()
    private val bufferedRect = RectF()
    @VisibleForTesting
    internal val playedPaint: Paint = Paint()
    private val playedRect = RectF()
    @VisibleForTesting
    internal val unplayedPaint: Paint = Paint()
    private val trackRect = RectF()

    /**
     * Bar thickness and preferred view height; defaults to 4 dp.
     */
    private val defaultHeight: Int
    private var cornerRadius: Int

    private var durationMs: Long = 0L
    private var playedMs: Long = 0L
    private var bufferedMs: Long = 0L

    fun setBufferedColor(bufferedColor: Int) {
        bufferedPaint.color = bufferedColor
        invalidate()
    }

    fun setCornerRadius(cornerRadius: Int) {
        this.cornerRadius = cornerRadius
        invalidate()
    }

    fun setPlayedColor(playedColor: Int) {
        playedPaint.color = playedColor
        invalidate()
    }

    fun setUnplayedColor(unplayedColor: Int) {
        unplayedPaint.color = unplayedColor
        invalidate()
    }

    /**
     * Both portions start as copies of the track, and their right edges are scaled and clamped to
     * the track end. For example, a track from 100 to 300 with duration 10000, buffered 2500 and
     * played 1000 gives a buffered right of 150 and a played right of 120. With no duration both
     * portions collapse to the left edge.
     */
    private fun updateProgressRects() {
        bufferedRect.set(trackRect)
        playedRect.set(trackRect)
        if (durationMs > 0) {
            // The buffered width is truncated to whole pixels, while the played position stays
            // fractional.
            val progressBufferedWidth = (trackRect.width() * bufferedMs / durationMs).toInt()
            val progressBufferedRight = trackRect.left + progressBufferedWidth
            bufferedRect.right = if (progressBufferedRight > trackRect.right) {
                trackRect.right
            } else {
                progressBufferedRight
            }
            val progressPlayedX = trackRect.left + trackRect.width() * playedMs / durationMs
            playedRect.right = if (progressPlayedX > trackRect.right) {
                trackRect.right
            } else {
                progressPlayedX
            }
        } else {
            bufferedRect.right = trackRect.left
            playedRect.right = trackRect.left
        }
        invalidate()
    }

    override fun update(state: PlayerState, progressUpdate: VideoProgressUpdate, forceUpdate: Boolean) {
        // An unset update zeroes every position, so onDraw shows only the empty track.
        if (progressUpdate == VideoProgressUpdate.UNSET) {
            durationMs = 0L
            playedMs = 0L
            bufferedMs = 0L
        } else {
            durationMs = progressUpdate.durationTimeMillis
            playedMs = progressUpdate.currentTimeMillis
            bufferedMs = progressUpdate.bufferedTimeMillis
        }
        updateProgressRects()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // A non-positive radius draws square corners.
        val radius: Float = if (cornerRadius > 0) cornerRadius.toFloat() else 0f
        val barHeight = trackRect.height()
        val barTop = trackRect.centerY() - barHeight / 2
        val barBottom = barTop + barHeight

        // Without a duration, only the whole track is drawn, in the unplayed paint.
        if (durationMs <= 0L) {
            canvas.drawRect(trackRect.left, trackRect.top, trackRect.right, trackRect.bottom, unplayedPaint)
        } else {
            val barLeft = trackRect.left
            val barRight = trackRect.right
            if (barLeft < barRight) {
                canvas.drawRect(barLeft, barTop, barRight, barBottom, unplayedPaint)
            }

            val bufferedRight = bufferedRect.right
            if (barLeft < bufferedRight) {
                // Only the right-hand corners are rounded (the radii run top-left, top-right,
                // bottom-right, bottom-left). They are flattened when the portion reaches the
                // track end, so a full bar ends square.
                val bufferedCornerRadius = if (barRight == bufferedRight) 0f else radius
                val bufferedRadii = floatArrayOf(
                    0f, 0f,
                    bufferedCornerRadius, bufferedCornerRadius,
                    bufferedCornerRadius, bufferedCornerRadius,
                    0f, 0f
                )
                val bufferedPath = Path().apply {
                    addRoundRect(
                        RectF(barLeft, barTop, bufferedRight, barBottom),
                        bufferedRadii,
                        Path.Direction.CW
                    )
                }
                canvas.drawPath(bufferedPath, bufferedPaint)
            }

            // Drawn after the buffered portion so the played part stays on top where the two
            // overlap.
            val playedRight = playedRect.right
            if (barLeft < playedRight) {
                val playedCornerRadius = if (barRight == playedRight) 0f else radius
                val playedRadii = floatArrayOf(
                    0f, 0f,
                    playedCornerRadius, playedCornerRadius,
                    playedCornerRadius, playedCornerRadius,
                    0f, 0f
                )
                val playedPath = Path().apply {
                    addRoundRect(
                        RectF(barLeft, barTop, playedRight, barBottom),
                        playedRadii,
                        Path.Direction.CW
                    )
                }
                canvas.drawPath(playedPath, playedPaint)
            }
        }

        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centres the bar vertically. For example, a view 20 px high with an 8 px bar gives a
        // track from y 6 to y 14, inset horizontally by the padding.
        val barY = (bottom - top - defaultHeight) / 2f
        val barStart = paddingLeft.toFloat()
        val barEnd = (right - left - paddingRight).toFloat()
        trackRect.set(barStart, barY, barEnd, barY + defaultHeight)
        updateProgressRects()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightMeasureSize = MeasureSpec.getSize(heightMeasureSpec)
        // The default height is used when the height is unspecified, or when an AT_MOST limit is
        // at least that tall. An EXACTLY size, or an AT_MOST limit below the default, is taken as
        // is; for example, AT_MOST 2 with a 12 px default measures 2.
        val measuredHeight = if (
            heightMeasureMode == MeasureSpec.UNSPECIFIED ||
            (heightMeasureMode != MeasureSpec.EXACTLY && defaultHeight <= heightMeasureSize)
        ) {
            defaultHeight
        } else {
            heightMeasureSize
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight)
    }

    init {
        // The typed array is recycled once all values have been read, at the end of init.
        val typedArray = context.obtainStyledAttributes(attrs, PlayerAttrs.timeBarAttrs)
        playedPaint.apply {
            color = typedArray.getColor(
                3,
                context.getColor(R.color.naver__ads__time_bar_played)
            )
        }
        bufferedPaint.apply {
            color = typedArray.getInt(
                1,
                context.getColor(R.color.naver__ads__time_bar_buffered)
            )
        }
        unplayedPaint.apply {
            color = typedArray.getInt(
                4,
                context.getColor(R.color.naver__ads__time_bar_unplayed)
            )
        }
        defaultHeight = typedArray.getDimensionPixelSize(
            0,
            ContextUtils.dpToPixels(context, 4f).toInt()
        )
        cornerRadius = typedArray.getDimensionPixelSize(
            2,
            ContextUtils.dpToPixels(context, 2f).toInt()
        )

        durationMs = 0L
        playedMs = 0L
        bufferedMs = 0L

        typedArray.recycle()
    }
}
