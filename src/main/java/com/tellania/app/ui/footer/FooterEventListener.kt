/*
 * Animation listener bound to a FooterView, with all four callbacks empty.
 */
package com.tellania.app.ui.footer

import animator.ViewPropertyAnimation

/**
 * None of the callbacks reads the view it holds.
 */
internal class FooterEventListener(val view: FooterView) : ViewPropertyAnimation.Listener {

    override fun onAnimationRepeat(animation: ViewPropertyAnimation) {}

    override fun onAnimationEnd(animation: ViewPropertyAnimation) {}

    override fun onAnimationCancel(animation: ViewPropertyAnimation) {}

    override fun onAnimationStart(animation: ViewPropertyAnimation) {}
}
