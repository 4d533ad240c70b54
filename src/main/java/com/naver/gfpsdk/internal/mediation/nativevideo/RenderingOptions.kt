/*
 * Requires every renderer's options to provide a click handler and, optionally, extra views.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.view.View
import app.toolkit.ClickHandler

/**
 * @suppress
 */
interface RenderingOptions {

    val clickHandler: ClickHandler
    val additionalViews: Set<View>?
}
