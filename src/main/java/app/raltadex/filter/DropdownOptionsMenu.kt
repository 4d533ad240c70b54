package app.raltadex.filter

import androidx.compose.runtime.*

import androidx.compose.runtime.Composer

/**
 * 드롭다운 메뉴에 옵션 리스트를 아이템 형태로 보여 줌.
 *
 * @param options     표시할 옵션 리스트
 * @param selectedOption 현재 선택된 옵션, 표시 시 강조용
 * @param onSelect    옵션이 선택됐을 때 호출
 * @param expanded    클릭 핸들러에 함께 전달되는 State
 */
class DropdownOptionsMenu(
    val options: List<String>,
    val selectedOption: String,
    val onSelect: (String) -> Unit,
    val expanded: androidx.compose.runtime.MutableState<Boolean>
): Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.layout.ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Bits 0x11 (17) of changed must equal exactly 16, meaning bit 4 is set and bit 0 is
        // clear. So changed = 16 or 48 qualifies, but 17 does not.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // 각 옵션 아이템 렌더링
            for (option in options) {
                val isSelected = option == selectedOption
                val text = q1.RememberedComposableLambda.b(623586084, OptionLabel(option, isSelected), composer)
                composer.startReplaceGroup(-893421431)
                // Kotlin's or evaluates both sides, so both changed() calls run on every pass. Using ||
                // would skip the second call.
                val keysChanged = composer.changed(onSelect) or composer.changed(option)
                var onClick = composer.rememberedValue()
                // expanded is not a key. The handler keeps the State it was first built with until
                // onSelect or option changes.
                if (keysChanged || onClick === Composer.a_3.a) {
                    onClick = OptionClickHandler(onSelect, option, expanded)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                // 선택된 아이템은 배경색으로 강조
                val background = if (isSelected) e2.p0_2.c(4294702319L) else e2.n0_2.c
                val shape = e2.l1_2.a
                val modifier = androidx.compose.foundation.layout.b_2.d(
                    d0.n_2.a(x1.i_2.a_2.a, background, shape),
                    48f
                )
                val noPadding = 0f
                f1.e_2.b(
                    text,
                    onClick as () -> Unit,
                    modifier,
                    false,
                    null,
                    j0.r1_2(noPadding, noPadding, noPadding, noPadding),
                    composer,
                    12582918
                )
            }
        }
    }
}
