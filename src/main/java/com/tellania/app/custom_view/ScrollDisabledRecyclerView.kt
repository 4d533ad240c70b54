package com.tellania.app.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that does not scroll by itself: it sits inside a scrolling page, and drags go to
 * that page instead of the list.
 */
class ScrollDisabledRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = false

    override fun canScrollVertically(direction: Int): Boolean = false

    override fun canScrollHorizontally(direction: Int): Boolean = false
}
