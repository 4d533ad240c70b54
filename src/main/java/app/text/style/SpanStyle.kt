/*
 * Holds the styling of one text span as an immutable value: color, font attributes, spacing,
 * baseline shift, transform, locales, background, decoration, shadow and draw style. The secondary
 * constructor takes a raw color Long and wraps it. merge passes another style's fields to
 * SpanStyleHelper.mergeSpanStyle, which lays the fields that are set over this style. Equality is
 * split into a font-attribute check and a paint check, and equals requires both. hashCode and
 * toString also reserve a slot for a platform style that the class never stores.
 */
package app.text.style

import app.animation.HashCombiner
import app.credential.StringBuilderFactory
import app.graphics.ButtonColors
import app.graphics.Shadow
import app.text.appearance.BaselineShift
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

/**
 * fontSize, letterSpacing and background are packed Long values; they are compared and printed
 * only through the TextUnits and ButtonColors helpers.
 */
class SpanStyle(
    val color: SpanColor,
    val fontSize: Long,
    val fontWeight: FontWeight?,
    val fontStyle: Style?,
    val fontSynthesis: FontSynthesis?,
    val fontFamily: Footnote?,
    val fontFeatureSettings: String?,
    val letterSpacing: Long,
    val baselineShift: BaselineShift?,
    val textGeometricTransform: TextGeometricTransform?,
    val localeList: LocaleList?,
    val background: Long,
    val textDecoration: TextDecoration?,
    val shadow: Shadow?,
    val drawStyle: androidx.work.l_2?,
) : ChartPoint.Marker {

    /**
     * Takes the color as a raw Long, and every other default leaves its attribute null or
     * Unspecified; drawStyle is always null on this path, so only the primary constructor can set
     * it.
     */
    constructor(
        color: Long = ButtonColors.Unspecified,
        fontSize: Long = TextUnits.Unspecified,
        fontWeight: FontWeight? = null,
        fontStyle: Style? = null,
        fontSynthesis: FontSynthesis? = null,
        fontFamily: Footnote? = null,
        fontFeatureSettings: String? = null,
        letterSpacing: Long = TextUnits.Unspecified,
        baselineShift: BaselineShift? = null,
        textGeometricTransform: TextGeometricTransform? = null,
        localeList: LocaleList? = null,
        background: Long = ButtonColors.Unspecified,
        textDecoration: TextDecoration? = null,
        shadow: Shadow? = null
    ) : this(
        // 16L marks an unset color.
        color = if (color != 16L) {
            SolidColor(color)
        } else {
            SpanColor.Unspecified
        },
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        fontSynthesis = fontSynthesis,
        fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = letterSpacing,
        baselineShift = baselineShift,
        textGeometricTransform = textGeometricTransform,
        localeList = localeList,
        background = background,
        textDecoration = textDecoration,
        shadow = shadow,
        drawStyle = null
    )

    /**
     * Checks eleven of the fifteen properties: everything except color, textDecoration, shadow and
     * drawStyle. Packed Longs go through TextUnits.isEqual or ButtonColors.isEqual rather than ==,
     * and background is checked here rather than in equalsPaint.
     */
    fun equalsFontAttributes(other: SpanStyle): Boolean {
        if (this === other) return true

        if (!TextUnits.isEqual(this.fontSize, other.fontSize)) return false
        if (this.fontWeight != other.fontWeight) return false
        if (this.fontStyle != other.fontStyle) return false
        if (this.fontSynthesis != other.fontSynthesis) return false
        if (this.fontFamily != other.fontFamily) return false
        if (this.fontFeatureSettings != other.fontFeatureSettings) return false
        if (!TextUnits.isEqual(this.letterSpacing, other.letterSpacing)) return false
        if (this.baselineShift != other.baselineShift) return false
        if (this.textGeometricTransform != other.textGeometricTransform) return false
        if (this.localeList != other.localeList) return false
        if (!ButtonColors.isEqual(this.background, other.background)) return false
        return true
    }

    /**
     * Checks the remaining four properties, so together with equalsFontAttributes it covers all
     * fifteen; it has no identity short-cut.
     */
    fun equalsPaint(other: SpanStyle): Boolean {
        if (this.color != other.color) return false

        if (this.textDecoration != other.textDecoration) return false
        if (this.shadow != other.shadow) return false
        if (this.drawStyle != other.drawStyle) return false
        return true
    }

    /**
     * A null other returns this unchanged. Otherwise other's color is split into its color, brush
     * and alpha, and every field is passed to mergeSpanStyle, which returns this same instance
     * when no field would change.
     */
    fun merge(other: SpanStyle?): SpanStyle {
        if (other == null) return this
        return app.text.style.SpanStyleHelper.mergeSpanStyle(
            start = this,
            color = other.color.color,
            brush = other.color.brush,
            alpha = other.color.alpha,
            fontSize = other.fontSize,
            fontWeight = other.fontWeight,
            fontStyle = other.fontStyle,
            fontSynthesis = other.fontSynthesis,
            fontFamily = other.fontFamily,
            fontFeatureSettings = other.fontFeatureSettings,
            letterSpacing = other.letterSpacing,
            baselineShift = other.baselineShift,
            textGeometricTransform = other.textGeometricTransform,
            localeList = other.localeList,
            background = other.background,
            textDecoration = other.textDecoration,
            shadow = other.shadow,
            drawStyle = other.drawStyle
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.text.style.SpanStyle) return false

        // The font-attribute check runs first, and the paint check runs only if it passes.
        return equalsFontAttributes(other) && equalsPaint(other)
    }

    override fun hashCode(): Int {
        // The color adds its color, brush and alpha as three separate steps, each followed by a
        // multiply by 31.
        var result = color.color.hashCode() * 31
        result = (result + (color.brush?.hashCode() ?: 0)) * 31
        result = (color.alpha.hashCode() + result) * 31
        // Packed Long fields go through HashCombiner.combine with 31, rather than through the
        // add-then-multiply step used for the others.
        result = HashCombiner.combine(result, 31, fontSize)
        result = (result + (fontWeight?.weight ?: 0)) * 31
        result = (result + (fontStyle?.value?.hashCode() ?: 0)) * 31
        result = (result + (fontSynthesis?.value?.hashCode() ?: 0)) * 31
        result = (result + (fontFamily?.hashCode() ?: 0)) * 31
        result = HashCombiner.combine((result + (fontFeatureSettings?.hashCode() ?: 0)) * 31, 31, letterSpacing)
        result = (result + (baselineShift?.multiplier?.hashCode() ?: 0)) * 31
        result = (result + (textGeometricTransform?.hashCode() ?: 0)) * 31
        result = HashCombiner.combine((result + (localeList?.locales?.hashCode() ?: 0)) * 31, 31, background)
        result = (result + (textDecoration?.mask ?: 0)) * 31
        // The extra factor of 31 stands for the always-null platform style.
        result = (result + (shadow?.hashCode() ?: 0)) * 961
        // drawStyle is added last with no multiplier, so a null shadow and drawStyle leave result
        // × 961 + 0.
        return result + (drawStyle?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // color, fontSize and letterSpacing are printed through ButtonColors.format and
        // TextUnits.format rather than as raw Long numbers.
        val builder = StringBuilder(
            "SpanStyle(" +
                "color=${ButtonColors.format(color.color)}, " +
                "brush=${color.brush}, " +
                "alpha=${color.alpha}, " +
                "fontSize=${TextUnits.format(fontSize)}, " +
                "fontWeight=$fontWeight, " +
                "fontStyle=$fontStyle, " +
                "fontSynthesis=$fontSynthesis, " +
                "fontFamily=$fontFamily, " +
                "fontFeatureSettings=$fontFeatureSettings, " +
                "letterSpacing=${TextUnits.format(letterSpacing)}, " +
                "baselineShift=$baselineShift, " +
                "textGeometricTransform=$textGeometricTransform, " +
                "localeList=$localeList, " +
                "background="
        )
        // appendColor receives background, the separator text for the next field, and the builder;
        // the remaining fields are appended after that call returns.
        StringBuilderFactory.appendColor(background, ", textDecoration=", builder)
        // platformStyle is always printed as null because no platform style is stored.
        return builder.append(
            "$textDecoration, " +
                "shadow=$shadow, " +
                "platformStyle=null, " +
                "drawStyle=$drawStyle" +
                ")"
        ).toString()
    }
}
