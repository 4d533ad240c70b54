package app.raltadex.filter

import g2.*

/**
 * 영역 하단에 고정 높이(2.dp)의 가로 바를 그린다.
 * @param visible 선택 상태(true면 그리기, false면 안 그림)
 */
class DrawSelectionBorder(
    val visible: Boolean
): (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit {
    override fun invoke(
        drawBehind: androidx.compose.ui.graphics.drawscope.DrawScope
    ) {
        if (visible) {
            val barHeight = drawBehind.v1(2f)              // 2dp를 픽셀로 변환
            val color = e2.p0_2.c(4279900702L)
            // The top edge is the low-32-bit height minus barHeight, so the bar ends at the
            // bottom. For example, height 120 and barHeight 4 give y = 116.
            val y = Float.fromBits((drawBehind.b() and 0xffffffffL).toInt()) - barHeight
            // Offset/Size는 상위 32비트에 x(너비), 하위 32비트에 y(높이)를 담은 Long
            val left = 0.0f.toRawBits().toLong()
            val topLeft = (y.toRawBits().toLong() and 0xffffffffL) or (left shl 32)
            // The width bits are copied unchanged into the upper half of the size.
            val width = Float.fromBits((drawBehind.b() shr 32).toInt()).toRawBits().toLong()
            androidx.compose.ui.graphics.drawscope.DrawScope.e0(
                drawBehind,
                color,
                topLeft,
                (0xffffffffL and barHeight.toRawBits().toLong()) or (width shl 32),
                0.0f,
                120
            )
        }
    }
}
