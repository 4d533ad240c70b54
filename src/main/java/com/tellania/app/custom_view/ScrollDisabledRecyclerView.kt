/*
 * Lets touches pass through the list itself: it neither takes gestures from its rows nor consumes
 * those that reach it, so dragging never scrolls it.
 */
package com.tellania.app.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that the user cannot scroll: touches on the list itself are not taken, so only its
 * items react to taps and the list grows with its content instead.
 */
class ScrollDisabledRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Returning false keeps every gesture with the row it started on.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean = false
}
