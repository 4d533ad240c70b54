/*
 * An immutable bundle of media extension rendering settings. The theme and background height are
 * required, the callbacks and rich media options default to null, and the extras default to empty.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.widget.FrameLayout
import ad.RequestOptions
import callback.ResolvedTheme

data class MediaExtensionRenderingOptions internal constructor(
    val resolvedTheme: ResolvedTheme,
    val richMediaRenderingOptions: RichMediaRenderingOptions? = null,
    val maxHeightProvider: RequestOptions.NativeOptionsMarker = RequestOptions.defaultInstance,
    val extendedBottomBackgroundHeight: Int,
    val internalBackgroundViewProvider: ((String, FrameLayout) -> Unit)? = null,
    val localExtras: Map<String, Any?> = emptyMap(),
)
