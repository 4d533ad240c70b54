package com.tellania.app.ui.map.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * touch 여부를 체크하기 위해 RecyclerView를 extend 함.
 */
class ExRecyclerView : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    private var touchStatusListener: OnTouchStatusListener? = null

    interface OnTouchStatusListener {
        fun onTouchStatusChanged(touching: Boolean)
    }

    /**
     * Reports true on ACTION_DOWN and false on ACTION_UP or ACTION_CANCEL; other actions give no callback. The
     * event is always forwarded to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStatusListener?.onTouchStatusChanged(true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchStatusListener?.onTouchStatusChanged(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    fun setOnTouchStatus(onTouchStatus: OnTouchStatusListener) {
        this.touchStatusListener = onTouchStatus
    }
}
