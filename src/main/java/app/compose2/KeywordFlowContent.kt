/*
 * Emits a selectable chip per keyword in a flow row, marked when in the selected set, plus an
 * optional trailing more chip.
 */
package app.compose2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

@Composable
fun FlowRowScope.KeywordFlowContent(
    keywords: List<String>,
    showMore: Boolean,
    onMoreClick: () -> Unit,
    selectedKeywordSet: Set<String>,
    onKeywordClick: (String) -> Unit
) {
    keywords.forEach { keyword ->
        val selected = selectedKeywordSet.contains(keyword)
        SelectableChip(
            text = keyword,
            selected = selected,
            onClick = { onKeywordClick(keyword) }
        )
    }

    // The more chip is never selected and calls onMoreClick rather than passing a keyword.
    if (showMore) {
        SelectableChip(
            text = "+ 더보기",
            selected = false,
            showIcon = true,
            onClick = onMoreClick
        )
    }
}
