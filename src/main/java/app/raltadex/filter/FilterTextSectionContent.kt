/*
 * Wraps showWorkingTimes as lazy-list item content. Eleven captured values, from count through
 * onClick, are forwarded in constructor order each time the item composes without being skipped.
 */
package app.raltadex.filter

import androidx.compose.runtime.*

import androidx.compose.runtime.Composer
import model.WorkingTimeOption

class FilterTextSectionContent(
    val count: Int,
    val onCountChange: (Int) -> Unit,
    val selectedItems: Set<WorkingTimeOption>,
    val onItemsChange: (Set<WorkingTimeOption>) -> Unit,
    val text: String,
    val onTextChange: (String) -> Unit,
    val hint: String,
    val onHintChange: (String) -> Unit,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val onClick: () -> Unit,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: androidx.compose.foundation.lazy.LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Argument order must match showWorkingTimes exactly. The text and hint values and
            // their callbacks share the same types, so swapping them would still compile. The
            // incoming changed bits are not forwarded, and 0 is passed instead.
            showWorkingTimes(
                count,
                onCountChange,
                selectedItems,
                onItemsChange,
                text,
                onTextChange,
                hint,
                onHintChange,
                checked,
                onCheckedChange,
                onClick,
                composer,
                0
            )
        }
    }
}
