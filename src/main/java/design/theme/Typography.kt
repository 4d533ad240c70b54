/*
 * Declares the app's font family and the named text styles built on it. Each style sets size and
 * line height in sp through DimensionUtil.toSp, plus a weight. heavy is derived from bodySmall
 * instead of built fresh. The object's properties are set up top to bottom, so the family and
 * weight must stay above the styles that read them.
 */
package design.theme

import app.text.style.TextStyle
import com.tellania.app.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.Font as FontListItem
import androidx.compose.ui.text.font.FontFamily as FontFamilyImpl
import font.FontWeight
import unit.DimensionUtil

object Typography {
    /**
     * Four weights map to three font resources: Medium and SemiBold share one file, so SemiBold
     * styles such as defaultStyle and subtitle are drawn with that file.
     */
    val fontFamily: FontFamilyImpl = FontFamilyImpl(
        listOf<FontListItem>(
            Font(R.font.pretendard_regular, FontWeight.Normal),
            Font(R.font.pretendard_medium, FontWeight.Medium),
            Font(R.font.pretendard_medium, FontWeight.SemiBold),
            Font(R.font.pretendard_bold, FontWeight.Bold)
        )
    )

    /**
     * Same 16sp size and 24sp line height as headline and label. Only the weight differs: SemiBold
     * here, Medium and Normal there.
     */
    val defaultStyle: app.text.style.TextStyle = app.text.style.TextStyle(
        fontSize = DimensionUtil.toSp(16),
        lineHeight = DimensionUtil.toSp(24),
        fontFamily = fontFamily,
        fontWeight = FontWeight.SemiBold,
    )

    /**
     * Shared by headline, button and smallMedium, so changing it changes all three.
     */
    private val mediumWeight = FontWeight.Medium

    val headline: app.text.style.TextStyle = app.text.style.TextStyle(
        fontSize = DimensionUtil.toSp(16),
        fontWeight = mediumWeight,
        fontFamily = fontFamily,
        lineHeight = DimensionUtil.toSp(24),
    )

    /**
     * Display, title, subtitle and body each use a line height 8sp above their size, for example
     * 32sp text with a 40sp line.
     */
    val display: app.text.style.TextStyle = app.text.style.TextStyle(
        fontSize = DimensionUtil.toSp(32),
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = DimensionUtil.toSp(40),
    )

    val title: app.text.style.TextStyle = app.text.style.TextStyle(
        fontSize = DimensionUtil.toSp(24),
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = DimensionUtil.toSp(32),
    )

    val subtitle: app.text.style.TextStyle = app.text.style.TextStyle(
        fontSize = DimensionUtil.toSp(20),
        fontWeight = FontWeight.SemiBold,
        fontFamily = fontFamily,
        lineHeight = DimensionUtil.toSp(28),
    )

    /**
     * At 18sp bold, body is larger and heavier than headline at 16sp medium, so the names don't
     * follow size order.
     */
    val body: app.text.style.TextStyle = app.text.style.TextStyle(
        fontSize = DimensionUtil.toSp(18),
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = DimensionUtil.toSp(26),
    )

    val caption: app.text.style.TextStyle = app.text.style.TextStyle(
        fontSize = DimensionUtil.toSp(14),
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = DimensionUtil.toSp(22),
    )

    val label: app.text.style.TextStyle = app.text.style.TextStyle(
        fontSize = DimensionUtil.toSp(16),
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = DimensionUtil.toSp(24),
    )

    val bodySmall: app.text.style.TextStyle = app.text.style.TextStyle(
        fontSize = DimensionUtil.toSp(14),
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = DimensionUtil.toSp(20),
    )

    val captionSmall: app.text.style.TextStyle = app.text.style.TextStyle(
        fontSize = DimensionUtil.toSp(12),
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = DimensionUtil.toSp(16),
    )

    val overline: app.text.style.TextStyle = app.text.style.TextStyle(
        fontSize = DimensionUtil.toSp(15),
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = DimensionUtil.toSp(22),
    )

    val button: app.text.style.TextStyle = app.text.style.TextStyle(
        fontSize = DimensionUtil.toSp(15),
        fontWeight = mediumWeight,
        fontFamily = fontFamily,
        lineHeight = DimensionUtil.toSp(22),
    )

    /**
     * 11sp is the smallest size here.
     */
    val smallNumber: app.text.style.TextStyle = app.text.style.TextStyle(
        fontSize = DimensionUtil.toSp(11),
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = DimensionUtil.toSp(16),
    )

    /**
     * The weight is Normal, the same as captionSmall. The only difference is line height, 18sp
     * against 16sp.
     */
    val smallBold: app.text.style.TextStyle = app.text.style.TextStyle(
        fontSize = DimensionUtil.toSp(12),
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = DimensionUtil.toSp(18),
    )

    val smallMedium: app.text.style.TextStyle = app.text.style.TextStyle(
        fontSize = DimensionUtil.toSp(14),
        fontWeight = mediumWeight,
        fontFamily = fontFamily,
        lineHeight = DimensionUtil.toSp(20),
    )

    /**
     * Takes bodySmall's 14sp size, Normal weight and 20sp line height and only adds a fixed color,
     * so edits to bodySmall carry over. It must stay below bodySmall, or it would copy a property
     * that is not yet set.
     */
    val heavy: app.text.style.TextStyle = bodySmall.copy(
        color = Color(0xFF939BA8)
    )
}
