/*
 * Shows a row of page indicators that follow a ViewPager2: setPager registers a callback that maps
 * each selected page onto an indicator index, and selectPosition highlights that indicator.
 */
package com.tellania.app.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class CircleIndicatorView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    var mContext: Context = context

    /**
     * Two dp converted to pixels for the current screen density, so at density 3 this is 6 pixels.
     */
    private val indicatorSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        2f,
        resources.displayMetrics
    )

    private var selectedResId: Int = 0
    private var unselectedResId: Int = 0

    private var pageCount = 0
    private var currentPosition = 0

    /**
     * List order defines the index that selectPosition compares against the position.
     */
    private var indicators = ArrayList<View>()

    fun selectPosition(position: Int) {
        // Every entry must be an ImageView or the cast throws; a position outside the list leaves
        // every indicator unselected.
        indicators.forEachIndexed { index, view ->
            (view as ImageView).setImageResource(
                if (index == position) selectedResId
                else unselectedResId
            )
        }
    }

    fun setPager(viewPager2: ViewPager2) {
        // Each call registers another callback, so calling it twice selects indicators twice per
        // page change.
        viewPager2.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            // A page selected while there are no indicators is ignored; with 3
            // indicators, page 7 selects indicator 1.
            override fun onPageSelected(position: Int) {
                // Pages may repeat, so wrap the position onto the indicator count
                pageCount = indicators.size
                if (pageCount == 0) return
                currentPosition = position % pageCount
                selectPosition(currentPosition)
            }

        })
    }


}
