/*
 * Renders a dropdown's option rows inside a ColumnScope. For each entry in options it builds a
 * SelectedOptionLabel and remembers a SelectionClickHandler for that option. It then passes both,
 * with a background modifier, to f1.e_2.b. An option counts as selected by plain string equality
 * with selectedOption.
 */
package app.raltadex.filter

import androidx.compose.runtime.*

import androidx.compose.runtime.Composer

class DropdownSelectionMenu(
    val options: List<String>,
    val selectedOption: String,
    val onSelect: (String) -> Unit,
    val expanded: androidx.compose.runtime.MutableState<Boolean>
): Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        // When the low change bits equal 16 and the composer is skipping, nothing is re-emitted
        // and the previous rows stay.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // 각 옵션 아이템 렌더링
            for (option in options) {
                // Equality is by value, so with options ["A", "B", "B"] and selectedOption "B" the
                // second and third rows are both highlighted.
                val isSelected = option == selectedOption
                val text = q1.RememberedComposableLambda.b(-1248702771, SelectedOptionLabel(option, isSelected), composer)
                composer.startReplaceGroup(-893306235)
                // Both changed() calls always run because or does not short-circuit.
                val keysChanged = composer.changed(onSelect) or composer.changed(option)
                var onClick = composer.rememberedValue()
                // The remembered handler is rebuilt only when onSelect or option changed, or the
                // slot still holds Composer.a_3.a; otherwise the instance from the previous pass
                // is reused.
                if (keysChanged || onClick === Composer.a_3.a) {
                    onClick = SelectionClickHandler(onSelect, option, expanded)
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
