/*
 * Stacks a media container above a horizontal slot strip and sizes them so both fit together.
 * addView places a SlotsView below the container with a top margin; any other child goes inside
 * the container and sets the scale used to derive the media height. For a one-line horizontal
 * slide grid with at least one slot, onMeasure picks a width so that the media plus the slot row
 * fit an exact parent height, then measures both parts exactly. Any other case uses plain
 * LinearLayout measuring, and both blur callbacks do nothing.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import ad.mediation.SlotsType
import ad.mediation.ViewExtensions
import kotlin.math.round
import app.toolkit.ViewMeasureUtils

/**
 * @suppress
 */
internal class SlideContainerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), ViewExtensions, BlurBackground {

    /**
     * Set when a SlotsView is added; onMeasure reads the slot grid from it.
     */
    private var slideView: SlotsView? = null
    private val slideContainer: FrameLayout = FrameLayout(context)
    private val topMarginPx = dpToPxInt(DEFAULT_MARGIN)
    /**
     * Divides the width to give the media height.
     */
    private var childScale = 1f

    init {
        orientation = VERTICAL
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }.let(slideContainer::setLayoutParams)
        // The container is added first, so a slot view added later sits below it.
        addView(slideContainer, -1)
    }

    override fun addView(child: View) {
        if (child is SlotsView) {
            LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                setMargins(leftMargin, topMarginPx, rightMargin, bottomMargin)
            }.let {
                slideView = child
                child.layoutParams = it
                super.addView(child)
            }
        } else {
            // For an image child, the scale is display width over display height. For example,
            // 1200x600 gives 2, so a 600px-wide container is 300px tall.
            childScale = when (child) {
                is NativeAdImageView -> {
                    child.displayWidth.toFloat() / child.displayHeight
                }
                is OutStreamVideoView -> {
                    if (child.volume > 0F) child.volume else 1f
                }
                else -> 1f
            }
            slideContainer.addView(child)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        val slideView = slideView
        val slotsGrid = slideView?.slotGrid

        // Falls back to plain measuring unless there is a populated one-line horizontal slide
        // grid.
        if (slideView == null || slotsGrid == null ||
            slotsGrid.slotsType != SlotsType.SLIDE_HORIZONTAL_ONE_LINE || slotsGrid.slotCount <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // calculate width
            val slotsCount = slotsGrid.slotCount
            var horizontalPadding = slideView.recyclerView.paddingLeft
            val paddingRight = slideView.recyclerView.paddingRight
            val verticalPadding = slideView.recyclerView.run { paddingTop + paddingBottom }
            val ratioWH = slotsGrid.getAspectRatio(0)
            val horizontalSpacingPx = slotsGrid.horizontalSpacing
            var itemCount = 3.0f
            val spacing: Float

            if (slotsCount > 3) {
                // three and a half slots are visible, the right padding is scrolled away
                spacing = horizontalSpacingPx * 3.0f
                itemCount = 3.5f
            } else {
                // With three or fewer slots, both paddings stay in view, so both are subtracted
                // from the width.
                horizontalPadding += paddingRight
                spacing = horizontalSpacingPx * 2.0f
            }

            // width is limited by height
            if (heightSize > 1 && heightMode == View.MeasureSpec.EXACTLY) {
                val availableHeight = (
                        heightSize - topMarginPx - verticalPadding).toFloat()
                // Solves for the width W at which W/childScale + (W - padding -
                // spacing)/(itemCount*ratioWH) equals availableHeight. For example, with scale 2,
                // ratio 1, 3 items, no padding or spacing and 300px available: W = 1800/5 = 360,
                // giving a 180px media part plus 120px slots.
                val limitedWidth = ((spacing * childScale + (horizontalPadding * childScale +
                        availableHeight * childScale * itemCount * ratioWH)) /
                        (itemCount * ratioWH + childScale)).toInt()
                // This only narrows the width; if the result is wider than the spec, the spec
                // width is kept.
                if (limitedWidth <= width) {
                    width = limitedWidth
                }
            }

            // children measurements
            val slideHeight = width / childScale
            ViewMeasureUtils.measureExactly(slideContainer, width, slideHeight.toInt())
            val slideWidth = (width - horizontalPadding - spacing) / itemCount
            // Slot height follows the first slot's aspect ratio, rounded, plus the strip's
            // vertical padding.
            val slotsHeight = round(slideWidth / ratioWH) + verticalPadding
            ViewMeasureUtils.measureExactly(slideView, width, slotsHeight.toInt())

            // view measurements
            setMeasuredDimension(width, (slotsHeight + topMarginPx + slideHeight).toInt())
        }
    }

    companion object {
        /**
         * Top margin above the slot strip, in dp.
         */
        const val DEFAULT_MARGIN = 12F
    }

    override fun setBlurDrawable(blurDrawable: Drawable) = Unit

    override fun onBlurCleared() = Unit
}
