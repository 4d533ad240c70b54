/*
 * Merges override attributes onto a base SpanStyle and holds shared defaults: font sizes of 14 sp
 * and 0 sp, a background value and a default color. mergeSpanStyle first checks whether every
 * override is unset or already equal to the base's value, and if so returns the base instance
 * itself. Otherwise it builds a new style field by field. An unset value is null for object
 * fields, 16L for colors, and zero type bits for font size and letter spacing, and every unset
 * field falls back to the base.
 */
package app.text.style

import app.dimension.DimensionUtil
import app.graphics.Brush
import app.graphics.ButtonColors
import app.graphics.ColorBrush
import app.graphics.ShaderFactory
import app.graphics.Shadow
import app.lang.EnumMismatchException
import app.text.appearance.BaselineShift
import app.text.appearance.ColorUtil
import app.text.appearance.ShaderBrush
import app.text.appearance.SolidColor
import app.text.appearance.SpanColor
import app.text.appearance.TextDecoration
import app.text.appearance.TextGeometricTransform
import app.text.font.FontSynthesis
import app.text.font.FontWeight
import app.text.font.Footnote
import app.text.font.Style
import app.text.locale.LocaleList
import app.unit.TextUnits

object SpanStyleHelper {
    val defaultFontSize = DimensionUtil.sp(14)

    val zeroFontSize = DimensionUtil.sp(0)

    val unspecifiedValue = ButtonColors.Background

    /**
     * ButtonColors.Foreground becomes a solid color unless it equals the unset marker 16L, in
     * which case the default is Unspecified.
     */
    val defaultColor = if (ButtonColors.Foreground != 16L) {
        SolidColor(ButtonColors.Foreground)
    } else {
        SpanColor.Unspecified
    }

    // Lays the given attributes over [start]; attributes left unset keep the start's values.
    fun mergeSpanStyle(
        start: app.text.style.SpanStyle,
        color: Long,
        brush: Brush?,
        alpha: Float,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: Style?,
        fontSynthesis: FontSynthesis?,
        fontFamily: Footnote?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShift?,
        textGeometricTransform: TextGeometricTransform?,
        localeList: LocaleList?,
        background: Long,
        textDecoration: TextDecoration?,
        shadow: Shadow?,
        drawStyle: androidx.work.l_2?,
    ): app.text.style.SpanStyle {
        // The type bits of a text unit; zero means the unit is unset.
        val fontSizeType = fontSize and 0xff00000000L

        // Every given attribute is unset or already equal to the start's, so start is returned as is.
        // 16L marks an unset color.
        if ((fontSizeType == 0L || TextUnits.isEqual(fontSize, start.fontSize)) &&
            (brush != null || color == 16L || ButtonColors.isEqual(color, start.color.color)) &&
            (fontStyle == null || fontStyle == start.fontStyle) &&
            (fontWeight == null || fontWeight == start.fontWeight) &&
            (fontFamily == null || fontFamily === start.fontFamily) &&
            (((letterSpacing and 0xff00000000L) == 0L) ||
                    TextUnits.isEqual(letterSpacing, start.letterSpacing)) &&
            (textDecoration == null || textDecoration == start.textDecoration) &&
            brush == start.color.brush && (brush == null || alpha == start.color.alpha) &&
            (fontSynthesis == null || fontSynthesis == start.fontSynthesis) &&
            (fontFeatureSettings == null || fontFeatureSettings == start.fontFeatureSettings) &&
            (baselineShift == null || baselineShift == start.baselineShift) &&
            (textGeometricTransform == null ||
                    textGeometricTransform == start.textGeometricTransform) &&
            (localeList == null || localeList == start.localeList) &&
            (background == 16L || ButtonColors.isEqual(background, start.background)) && (shadow == null || shadow == start.shadow) &&
            (drawStyle == null || drawStyle == start.drawStyle)
        ) {
            // Reached only when nothing would change. Unlike the other fields, brush must equal
            // start's brush even when it is null, and fontFamily must be the very same instance. A
            // null brush against a base that has one, or an equal but distinct family, therefore
            // builds a new style.
            return start
        }

        // With no brush, the raw color decides the result: 16L gives Unspecified and any other
        // value a solid color.
        val newColor = if (brush == null) {
            if (color != 16L) {
                SolidColor(color)
            } else {
                SpanColor.Unspecified
            }
        } else {
            when (brush) {
                is ColorBrush -> {
                    // A ColorBrush's color is scaled by alpha; if the scaled result equals the
                    // unset marker 16L, the color is treated as Unspecified.
                    val modulated = ColorUtil.modulate(brush.value, alpha)
                    if (modulated != 16L) {
                        SolidColor(modulated)
                    } else {
                        SpanColor.Unspecified
                    }
                }
                is ShaderFactory -> {
                    // A ShaderFactory keeps its alpha alongside it in a ShaderBrush; any other
                    // Brush subtype throws EnumMismatchException.
                    ShaderBrush(brush, alpha)
                }
                else -> throw EnumMismatchException(0)
            }
        }

        // Example: a fontSize whose bits 32 to 39 are all zero has fontSizeType 0, so start's size
        // is kept; any set bit there takes the override.
        val mergedFontSize = if (fontSizeType == 0L) {
            start.fontSize
        } else {
            fontSize
        }

        // Uses the same type-bit test as fontSize, so an unset letterSpacing keeps start's value.
        val mergedLetterSpacing = if ((letterSpacing and 0xff00000000L) == 0L) {
            start.letterSpacing
        } else {
            letterSpacing
        }

        // A background of 16L means unset and keeps start's background.
        val mergedBackground = if (background == 16L) {
            start.background
        } else {
            background
        }

        // The new color is combined through start.color.merge rather than replacing start's color
        // outright; every nullable field takes the override when it is non-null and start's value
        // otherwise.
        return SpanStyle(
            color = start.color.merge(newColor),
            fontSize = mergedFontSize,
            fontWeight = fontWeight ?: start.fontWeight,
            fontStyle = fontStyle ?: start.fontStyle,
            fontSynthesis = fontSynthesis ?: start.fontSynthesis,
            fontFamily = fontFamily ?: start.fontFamily,
            fontFeatureSettings = fontFeatureSettings ?: start.fontFeatureSettings,
            letterSpacing = mergedLetterSpacing,
            baselineShift = baselineShift ?: start.baselineShift,
            textGeometricTransform = textGeometricTransform
                ?: start.textGeometricTransform,
            localeList = localeList ?: start.localeList,
            background = mergedBackground,
            textDecoration = textDecoration
                ?: start.textDecoration,
            shadow = shadow ?: start.shadow,
            drawStyle = drawStyle ?: start.drawStyle,
        )
    }
}
