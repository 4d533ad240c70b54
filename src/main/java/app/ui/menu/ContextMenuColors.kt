package app.ui.menu

import androidx.compose.ui.graphics.Color

/**
 * 컨텍스트 메뉴 색상 설정
 */
data class ContextMenuColors(
    val backgroundColor: Color,      // 배경색
    val textColor: Color,            // 텍스트 색
    val iconColor: Color,            // 아이콘 색
    val disabledTextColor: Color,    // disabled 텍스트 색
    val disabledIconColor: Color     // disabled 아이콘 색
)
