/*
 * Base for helpers tied to one view, with callback interfaces through which a helper runs the
 * view's drawing, child drawing or measuring.
 */
package com.naver.ads.ui

import android.graphics.Canvas
import android.view.View

abstract class BaseViewDelegate internal constructor(val view: View) {
    internal fun interface DrawCallback {
        fun Canvas.apply()
    }

    internal fun interface DispatchDrawCallback {
        fun Canvas.apply()
    }

    internal fun interface MeasureCallback {
        fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    }
}
