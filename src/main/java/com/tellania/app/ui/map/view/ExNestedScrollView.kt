package com.tellania.app.ui.map.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * 스크롤을 비활성화 하기 위해 NestedScrollView를 extend 함.
 */
class ExNestedScrollView : NestedScrollView {
    /**
     * Only this two-argument constructor exists, so the view can be created from XML but not in
     * code without attrs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    var scrollingEnabled: Boolean = true
        set(value) {
            field = value
            if (value) {
                // Stores when scrolling was turned back on; dispatchNestedPreFling swallows flings
                // arriving within 100 ms of it.
                lastScrollingEnabledTime = System.currentTimeMillis()
            }
        }
    private var lastScrollingEnabledTime: Long = 0

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        val currentTime = System.currentTimeMillis()
        // 스크롤이 다시 활성화된 직후(100ms 이내)의 fling은 소비하고 전달하지 않는다.
        if (scrollingEnabled && currentTime - lastScrollingEnabledTime < 100) {
            return true
        }
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * Scroll position changes that reach scrollTo are dropped while scrollingEnabled is false.
     */
    override fun scrollTo(x: Int, y: Int) {
        // scrolling is disabled, do nothing
        if (scrollingEnabled) {
            super.scrollTo(x, y)
        }
    }
}
