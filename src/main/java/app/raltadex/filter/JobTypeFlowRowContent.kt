/*
 * Flow row content that draws one ChipButton per entry in TypeOption.options and marks those found
 * in the selected set. Each chip's click action is built by SetToggleLimit3 from the current
 * selection, that chip's option and both callbacks.
 */
package app.raltadex.filter

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.option.TypeOption

class JobTypeFlowRowContent(
    private val selected: Set<TypeOption>,
    private val onSelectionChanged: (Set<TypeOption>) -> Unit,
    private val onClearAll: () -> Unit
) {

    @Composable
    operator fun invoke(scope: FlowRowScope) {
        val types = TypeOption.options
        for (type in types) {
            val label: String = type.label
            val isSelected: Boolean = selected.contains(type)
            // Remembered per key set, so a chip keeps the same click object until the selection,
            // the option or a callback changes; a new selection yields a fresh action.
            val onClick: () -> Unit = remember(selected, type, onSelectionChanged, onClearAll) {
                SetToggleLimit3(
                    selected = selected,
                    value = type,
                    onSelectionChanged = onSelectionChanged,
                    onClearAll = onClearAll
                )
            }
            ChipButton(text = label, isSelected = isSelected, onClick = onClick)
        }
    }
}
