/*
 * Draws one row of page dots for a pager whose positions run past its page count. attachViewPager2
 * stores the count, and a page callback turns each selected position into a dot index, which
 * onDraw paints in the darker colour. The height is twice the dot size unless the parent fixes it.
 */
package com.tellania.app.custom_view.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of page dots under an endless ViewPager2: one dot for each of the pages, the dot of the
 * current page (its position modulo the page count) drawn in the selected colour.
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    /**
     * This is 8dp in pixels, and it is also used as the gap between dots.
     */
    private val dotSize = 8 * resources.displayMetrics.density
    private var count = 0
    private var selected = 0

    /** Follows pager, whose pages repeat every count positions. */
    fun attachViewPager2(pager: ViewPager2, count: Int) {
        this.count = count
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Example: with count 3, position 7 selects dot 1; a count of 0 selects 0 instead
                // of dividing by zero.
                selected = if (this@DotsIndicator.count > 0) position % this@DotsIndicator.count else 0
                invalidate()
            }
        })
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = resolveSize((dotSize * 2).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 0) return
        val gap = dotSize
        val total = count * dotSize + (count - 1) * gap
        // Example: count 3 and dotSize 24px give a total of 120px; in a 200px view the dot centres
        // fall at 52, 100 and 148.
        var x = (width - total) / 2 + dotSize / 2
        val y = height / 2f
        for (i in 0 until count) {
            canvas.drawCircle(x, y, dotSize / 2, if (i == selected) selectedPaint else dotPaint)
            x += dotSize + gap
        }
    }
}
