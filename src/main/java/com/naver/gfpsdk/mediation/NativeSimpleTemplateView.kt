/*
 * Base template view that fixes its resize mode to FIT and takes its aspect ratio from the base
 * width and height in dp. Subclasses implement bind to fill the layout from an asset provider,
 * with dark mode chosen by the caller.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.util.AttributeSet
import com.naver.gfpsdk.GfpNativeAdView

abstract class NativeSimpleTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NativeTemplateView(context, attrs, defStyleAttr) {

    override fun getAspectRatio() = baseWidthInDp / baseHeightInDp

    init {
        resizeMode = ResizeMode.FIT
    }

    abstract fun bind(
        nativeAdView: GfpNativeAdView,
        nativeAssetProvider: NativeAssetProvider,
        isDarkMode: Boolean
    )

}
