/*
 * Styles label text from a light and a dark style, picking between them on each call through
 * UiModeUtils.isDarkThemeAllowed with the stored theme. Each dark-theme value falls back to its
 * light counterpart when the dark style or that field is null. A style with only light values
 * therefore looks the same in both modes.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import ad.TextOption
import ad.ThemeMode
import ad.ThemeOption
import ad.UiModeUtils
import android.content.Context
import com.naver.gfpsdk.internal.NativeAssets

internal data class StyledLabelOption(
    override val text: String,
    val theme: ThemeOption,
    val style: NativeAssets.LabelStyle,
) : TextOption {

    /**
     * When style.light is absent, the light values are null and bold is false; with light bold
     * true and no dark style, boldInDarkTheme is true as well.
     */
    override val isBold: Boolean = style.light?.bold ?: false
    val boldInDarkTheme: Boolean = style.dark?.bold ?: isBold
    val textColor: Int? = style.light?.textColor
    val textColorInDarkTheme: Int? = style.dark?.textColor ?: textColor
    override val highlightedBgColor: Int? = style.light?.highlightedBgColor
    val highlightedBgColorInDarkTheme: Int? = style.dark?.highlightedBgColor ?: highlightedBgColor
    val bgColor: Int? = style.light?.bgColor
    val bgColorInDarkTheme: Int? = style.dark?.bgColor ?: bgColor
    val borderColor: Int? = style.light?.borderColor
    val borderColorInDarkTheme: Int? = style.dark?.borderColor ?: borderColor
    val labelSpans: List<NativeAssets.LabelSpan>? = style.light?.labelSpans
    val labelSpansInDarkTheme: List<NativeAssets.LabelSpan>? = style.dark?.labelSpans ?: labelSpans

    /**
     * Each getter below repeats this check, so the choice between the light and dark value is made
     * on every call.
     */
    override fun getTextColor(context: Context): Int? {
        return if (UiModeUtils.isDarkThemeAllowed(context, theme as ThemeMode)) {
            textColorInDarkTheme
        } else {
            textColor
        }
    }

    override fun isBold(context: Context): Boolean {
        return if (UiModeUtils.isDarkThemeAllowed(context, theme as ThemeMode)) {
            boldInDarkTheme
        } else {
            isBold
        }
    }

    override fun getHighlightedBgColor(context: Context): Int? {
        return if (UiModeUtils.isDarkThemeAllowed(context, theme as ThemeMode)) {
            highlightedBgColorInDarkTheme
        } else {
            highlightedBgColor
        }
    }

    override fun getBgColor(context: Context): Int? {
        return if (UiModeUtils.isDarkThemeAllowed(context, theme as ThemeMode)) {
            bgColorInDarkTheme
        } else {
            bgColor
        }
    }

    override fun getBorderColor(context: Context): Int? {
        return if (UiModeUtils.isDarkThemeAllowed(context, theme as ThemeMode)) {
            borderColorInDarkTheme
        } else {
            borderColor
        }
    }

    fun getLabelSpans(context: Context): List<NativeAssets.LabelSpan>? {
        return if (UiModeUtils.isDarkThemeAllowed(context, theme as ThemeMode)) {
            labelSpansInDarkTheme
        } else {
            labelSpans
        }
    }
}
