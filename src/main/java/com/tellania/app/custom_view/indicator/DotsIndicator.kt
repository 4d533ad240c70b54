package com.tellania.app.custom_view.indicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * The onboarding pager's page dots: one dot per page, the dot of the current page highlighted. The
 * onboarding pager is endless, so the current page is its position modulo the page count.
 */
open class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val dotSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()

    fun attachViewPager2(viewPager: ViewPager2, pageCount: Int) {
        removeAllViews()
        orientation = HORIZONTAL
        for (i in 0 until pageCount) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
                layoutParams = LayoutParams(dotSize, dotSize).apply { marginStart = if (i == 0) 0 else dotSize }
            })
        }
        if (pageCount == 0) return
        select(viewPager.currentItem % pageCount)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position % pageCount)
        })
    }

    private fun select(page: Int) {
        for (i in 0 until childCount) {
            ((getChildAt(i).background) as GradientDrawable).setColor(if (i == page) 0xFF1A1A1E.toInt() else 0xFFC1C6CC.toInt())
        }
    }
}
