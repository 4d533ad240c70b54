/*
 * Supplies a lazy list with one entry per string in items: it passes the count, a ListItemAccessor
 * over the same list and a TagCountChip holding both shared states to the scope's a call, under
 * key 802480018.
 */
package app.obvolio

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import l0.a
import app.menu.JobTypeInfo

class ListItemsBuilder(
    val items: List<String>,
    val selectedItemsState: MutableState<String?>,
    val isExpandedState: MutableState<Set<JobTypeInfo>>
) : Function1<LazyListScope, Unit> {
    override fun invoke(interactionSource: LazyListScope) {
        interactionSource.a(
            items.size,
            ListItemAccessor(items),
            q1.ComposableLambdaInstance(
                802480018,
                TagCountChip(
                    items,
                    selectedItemsState,
                    isExpandedState
                ),
                true
            )
        )
    }
}
