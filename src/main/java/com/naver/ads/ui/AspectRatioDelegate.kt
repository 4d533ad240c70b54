/*
 * Holds the aspect-ratio state for a view: the measure callback passed in at construction, a ratio
 * starting at -1, and a resize mode starting at FIT.
 */
package com.naver.ads.ui

import android.view.View
import widget.ResizeMode

internal class AspectRatioDelegate(
    view: View,
    superOnMeasureDispatcher: BaseViewDelegate.MeasureCallback
) : BaseViewDelegate(view) {

    val onMeasureDispatcher: BaseViewDelegate.MeasureCallback

    val pendingRunnable = PendingRunnable()

    var aspectRatio: Float = -1f

    var resizeMode = ResizeMode.FIT

    init {
        this.onMeasureDispatcher = superOnMeasureDispatcher
    }

    inner class PendingRunnable : Runnable {
        /**
         * run() only clears this flag.
         */
        var isPending: Boolean = false

        override fun run() {
            isPending = false
        }
    }
}
