/*
 * Flow collector that keeps a selected index in step with a scrolled list, but only while the
 * expanded flag is false. Each emitted value must be a Pair of a Number and a Boolean, or the
 * casts throw.
 */
package app.raltadex.filter

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class FilterSliderSyncCollector<T>(
    private val items: List<String>,
    private val expandedState: MutableState<Boolean>,
    private val indexState: MutableState<Int>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val pair: Pair<*, *> = value as Pair<*, *>
        val scrolledValue: Int = (pair.first as Number).toInt()
        val isAtEnd: Boolean = pair.second as Boolean
        if (!expandedState.value) {
            // Two list positions belong to one item
            var seenIndex: Int = scrolledValue / 2
            val totalSlots: Int = items.lastIndex
            // Clamps to the last item, e.g. position 9 with 4 items gives 4, then 3; with an empty
            // list lastIndex is -1.
            if (seenIndex > totalSlots) seenIndex = totalSlots
            // When the Boolean is false the index goes straight to the last item, whatever the
            // scroll position.
            if (!isAtEnd) {
                indexState.value = items.lastIndex
            } else {
                // Writes only when the index actually differs.
                if (indexState.value != seenIndex) {
                    indexState.value = seenIndex
                }
            }
        }
    }
}
