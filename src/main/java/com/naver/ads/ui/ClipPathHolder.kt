/*
 * Holds the path that drawing is clipped to, together with the draw and child-draw callbacks that
 * run inside that clip.
 */
package com.naver.ads.ui

import android.graphics.Path
import android.view.View

internal class ClipPathHolder(
    view: View,
    superDrawDispatcher: BaseViewDelegate.DrawCallback,
    superDispatchDrawDispatcher: BaseViewDelegate.DispatchDrawCallback
) : BaseViewDelegate(view) {
    val drawCallback = superDrawDispatcher
    val dispatchDrawCallback = superDispatchDrawDispatcher
    val clipPath = Path()
}
