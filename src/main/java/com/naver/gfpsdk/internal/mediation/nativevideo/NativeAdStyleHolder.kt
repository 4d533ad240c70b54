/*
 * Resolves the background style record and the total pixel height of a native ad from its theme,
 * its extension data and its resolve result. getBackground prefers the style carried by the
 * extension and caches its fallback result per dark-mode state. getTotalHeight converts a ratio in
 * dp to pixels and caches it until the ratio changes. reset clears these theme- and
 * ratio-dependent caches so that the next calls recompute them.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.StyleRecord
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import callback.BackgroundStyle
import ad.ThemeMode
import ad.ThemeOption
import ad.UiModeUtils
import support.dpToPixelsInt

internal class NativeAdStyleHolder(
    val extension: NativeData.Extension2?,
    val theme: ThemeOption,
    val resolveResult: NativeAdResolveResult,
    defaultBackgroundStyle: BackgroundStyle? = null,
    darkBackgroundStyle: BackgroundStyle? = null
) {
    private var defaultBackgroundStyle: BackgroundStyle? = defaultBackgroundStyle
    private var darkBackgroundStyle: BackgroundStyle? = darkBackgroundStyle

    private var cachedDarkMode: Boolean? = null
    private var cachedBackground: StyleRecord? = null
    private var cachedRatio: Float? = null
    private var cachedHeight: Int? = null
    private var cachedBottomMargin: Int? = null

    fun getStyleRatio(isDarkMode: Boolean): Float = 0f

    fun getBackgroundStyle(isDarkMode: Boolean): BackgroundStyle? = null

    fun getBackground(context: Context): StyleRecord? {
        // Casting theme to ThemeMode throws ClassCastException when the option is not a ThemeMode.
        val isDarkMode = UiModeUtils.isDarkThemeAllowed(context, theme as ThemeMode)
        extension?.style?.let { style ->
            // Premium ads use the rich style when present and fall back to the regular style otherwise.
            val targetStyle = if (resolveResult == NativeAdResolveResult.PREMIUM) {
                style.richStyle ?: style
            } else {
                style
            }
            // In dark mode a missing darkStyle falls back to defaultStyle, so the dark path never
            // returns less than the light one.
            return if (UiModeUtils.isDarkThemeAllowed(context, theme as ThemeMode)) {
                targetStyle.darkStyle ?: targetStyle.defaultStyle
            } else {
                targetStyle.defaultStyle
            }
        }
        // Reached only without an extension style; the work reruns when the dark-mode flag changes
        // or nothing is cached, and as written this branch yields null.
        if (cachedDarkMode != isDarkMode || cachedBackground == null) {
            getBackgroundStyle(isDarkMode)
            cachedBackground = null
            cachedDarkMode = isDarkMode
        }
        return cachedBackground
    }

    fun getTotalHeight(context: Context, isNeededBottomMargin: Boolean): Int {
        val ratio = getStyleRatio(UiModeUtils.isDarkThemeAllowed(context, theme as ThemeMode))
        // The pixel height is recomputed only when the ratio differs from the last call or no
        // height is cached yet; a ratio of 0f yields 0 pixels.
        if (cachedRatio != ratio || cachedHeight == null) {
            cachedRatio = ratio
            cachedHeight = context.dpToPixelsInt(ratio)
        }
        val bottomMargin = if (isNeededBottomMargin) {
            // The margin is converted from dp once per instance and then reused.
            cachedBottomMargin ?: run {
                val bottomMargin = context.dpToPixelsInt(DEFAULT_BOTTOM_MARGIN_DP)
                cachedBottomMargin = bottomMargin
                bottomMargin
            }
        } else {
            0
        }
        return (cachedHeight ?: 0) + bottomMargin
    }

    /**
     * cachedBottomMargin survives reset because it depends on neither the theme nor the ratio.
     */
    fun reset() {
        cachedDarkMode = null
        cachedBackground = null
        cachedRatio = null
        cachedHeight = null
    }

    companion object {
        /**
         * Measured in dp and converted to pixels in getTotalHeight.
         */
        const val DEFAULT_BOTTOM_MARGIN_DP = 8f
    }
}
