package app.ui.menu

import bz.PositionMath
import u3.IntOffset
import u3.IntRect
import u3.LayoutDirection
import y3.PopupPositionProvider

/**
 * 메뉴 Popup 위치 제공자.
 * 앵커 영역의 좌상단에 제공된 오프셋을 더한 지점을 기준으로, 화면 안에 들어오도록 위치를 계산한다.
 */
class MenuPositionProvider(
    @JvmField val anchorSizeProvider: () -> IntOffset,
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long,
    ): Long {
        // Both longs pack x in the high 32 bits and y in the low 32. For an offset of (8, 16), x
        // starts at anchorBounds.left + 8 and y at anchorBounds.top + 16.
        val anchorSize = anchorSizeProvider().packedValue
        val placedX = PositionMath.place(
            anchorBounds.left + (anchorSize shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == LayoutDirection.Ltr,
        )
        // Always passes true, so right-to-left layout mirrors only the horizontal axis.
        val placedY = PositionMath.place(
            anchorBounds.top + (anchorSize and 0xFFFFFFFFL).toInt(),
            (popupContentSize and 0xFFFFFFFFL).toInt(),
            (windowSize and 0xFFFFFFFFL).toInt(),
            true,
        )
        // x는 상위 32비트, y는 하위 32비트에 패킹
        return (placedX.toLong() shl 32) or (placedY.toLong() and 0xFFFFFFFFL)
    }
}
