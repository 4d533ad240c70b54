/*
 * Suspend block that turns the list state into a snapshot flow through ResultMapper and passes
 * every value to FilterSliderSyncCollector, which updates the index state. A snapshot flow does
 * not complete, so this collects until the calling scope is cancelled.
 */
package app.raltadex.filter

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.dispatch.ResultMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterSliderSyncCoroutine(
    private val listState: LazyListState,
    private val items: List<String>,
    private val expandedState: MutableState<Boolean>,
    private val indexState: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // ResultMapper gets the list state and 6; the collector expects each value to be a Pair of
        // a Number and a Boolean.
        val flow: Flow<Any?> = snapshotFlow(ResultMapper(listState, 6))
        val collector: FlowCollector<Any?> = FilterSliderSyncCollector<Any?>(items, expandedState, indexState)
        flow.collect(collector)
    }
}
