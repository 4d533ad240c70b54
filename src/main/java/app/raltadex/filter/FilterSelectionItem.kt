package app.raltadex.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.option.TagOption

class FilterSelectionItem(
    private val selected: Set<TagOption>,
    private val onChange: (Set<TagOption>) -> Unit,
    private val onClear: () -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Unlike FilterSectionItem, no enabled flag; the tag set goes to showPeriods unchanged.
        showPeriods(selected, onChange, onClear)
    }
}
