/*
 * Flow row content that draws one ChipButton per tag in TagOption.options and marks the tags found
 * in the selected set. Each chip's click action comes from SetToggleLimit6 and is remembered until
 * the selection, tag or a callback changes.
 */
package app.raltadex.filter

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.option.TagOption

class TagFlowRowContent2(
    private val selected: Set<TagOption>,
    private val onSelectionChanged: (Set<TagOption>) -> Unit,
    private val onClearAll: () -> Unit
) {

    @Composable
    operator fun invoke(scope: FlowRowScope) {
        // The options are copied into a list before the loop; chips appear in that collection's
        // iteration order.
        val tags = TagOption.options.toList()
        for (tag in tags) {
            val label: String = tag.label
            val isSelected: Boolean = selected.contains(tag)
            val onClick: () -> Unit = remember(selected, tag, onSelectionChanged, onClearAll) {
                SetToggleLimit6(selected, tag, onSelectionChanged, onClearAll)
            }
            ChipButton(text = label, isSelected = isSelected, onClick = onClick)
        }
    }
}
