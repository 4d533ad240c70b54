package com.naver.gfpsdk.internal.provider.admute

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

/**
 * HorizontalScrollView 가 스크롤 가능하면 부모에게 터치 이벤트를 가로채지 말라고 요청하고, 그렇지 않으면 터치 이벤트를 가로채지 않음
 */
class InterceptingHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    /**
     * Check if scrolling is needed.
     */
    val isScrollable: Boolean
        get() = canScrollHorizontally(1) || canScrollHorizontally(-1)

    /**
     * Adjusted to ensure that only available space is taken,
     * with an unspecified width MeasureSpec.
     */
    override fun measureChild(child: View, parentWidthSpec: Int, parentHeightSpec: Int) {
        // The size is the space left after padding, clamped at 0, but the mode is UNSPECIFIED. The
        // child may grow wider than that and be scrolled, while height follows the usual child
        // spec rules.
        val lp = child.layoutParams
        child.measure(
            MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(parentWidthSpec) - (paddingLeft + paddingRight)).takeIf { it > 0 }
                    ?: 0,
                MeasureSpec.UNSPECIFIED
            ),
            getChildMeasureSpec(parentHeightSpec, paddingTop + paddingBottom, lp.height)
        )
    }

    /**
     * Adjusted to ensure that only available space is taken,
     * with an unspecified width MeasureSpec.
     */
    override fun measureChildWithMargins(child: View,
                                         parentWidthSpec: Int, widthUsed: Int,
                                         parentHeightSpec: Int, heightUsed: Int) {

        val lp = child.layoutParams as ViewGroup.MarginLayoutParams

        // Margins and widthUsed are subtracted as well. A negative remainder becomes 0.
        val childWidthSpec = MeasureSpec.makeMeasureSpec(
            (MeasureSpec.getSize(
                parentWidthSpec
            ) - (paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed)).takeIf { it > 0 } ?: 0,
            MeasureSpec.UNSPECIFIED)

        val childHeightSpec = getChildMeasureSpec(
            parentHeightSpec,
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed,
            lp.height)

        child.measure(childWidthSpec, childHeightSpec)
    }

    /**
     * Tell the parent not to intercept our touch events if horizontal scrolling is needed.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Without a parent, the event goes straight to the default handling.
        parent?.run {
            // When the content fits, touches are never intercepted, so children and the parent
            // receive them.
            if (isScrollable) {
                when (ev?.action) {
                    // On DOWN, the gesture is claimed from the parent so it can't take the drag.
                    // UP or CANCEL releases it so later gestures reach the parent again.
                    MotionEvent.ACTION_DOWN -> requestDisallowInterceptTouchEvent(true)

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> requestDisallowInterceptTouchEvent(
                        false
                    )
                }
            } else {
                return false
            }
        }

        // Handle the touch event as we are using the scroll view features
        return super.onInterceptTouchEvent(ev)
    }
}
