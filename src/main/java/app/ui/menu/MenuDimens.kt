/*
 * Holds fixed menu layout values as static JVM fields: plain floats and ints, one vertical
 * alignment, a font weight, and text sizes packed into Long by DimensionUtil.
 */
package app.ui.menu

import m3.FontWeight
import ro.DimensionUtil
import x1.AlignmentSpec
import x1.Alignments

/**
 * 메뉴 레이아웃 상수.
 */
object MenuDimens {
    /** 최소 메뉴 넓이. */
    @JvmField
    val minMenuWidth = 112f

    /** 최대 메뉴 높이. */
    @JvmField
    val maxMenuHeight = 280f

    /** 아이템 높이. */
    @JvmField
    val itemHeight = 48f

    @JvmField
    val dividerHeight = 3f

    @JvmField
    val checkSize = 4f

    @JvmField
    val verticalAlignment: AlignmentSpec.Vertical = Alignments.Companion.centerVertically

    @JvmField
    val minSpacing = 5

    @JvmField
    val arrowSize = 12f

    @JvmField
    val itemHeight3 = 8f

    @JvmField
    val horizontalPadding = 24f

    @JvmField
    val rowSpacyerWidth = 1f

    /**
     * Reuses itemHeight3, so changing that value also changes verticalPadding (both are 8f now).
     */
    @JvmField
    val verticalPadding = itemHeight3

    /** 메뉴 아이템 텍스트 크기. */
    @JvmField
    val itemHeight2: Long = DimensionUtil.sp(14)

    @JvmField
    val fontWeight: FontWeight = FontWeight.Medium

    @JvmField
    val lineHeight: Long = DimensionUtil.sp(20)

    @JvmField
    val letterSpacing: Long = DimensionUtil.pack(4294967296L, 0.1f)
}
