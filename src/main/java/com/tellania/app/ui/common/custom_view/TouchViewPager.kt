/*
 * Lets a ViewPager's touch paging be turned off through swipeEnabled, which both touch handlers
 * check before passing the event on.
 */
package com.tellania.app.ui.common.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be switched off; with swipeEnabled false, touches no longer turn
 * pages (pages still change through currentItem and the tabs).
 */
class TouchViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    var swipeEnabled = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = swipeEnabled && super.onTouchEvent(ev)

    /**
     * With swiping off, the pager neither intercepts nor handles touches, so the views inside its
     * pages still receive them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = swipeEnabled && super.onInterceptTouchEvent(ev)
}
