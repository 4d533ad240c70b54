package app.raltadex.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import options.BannerOption as TagOption

class FilterSelectionItem(
    private val selected: Set<TagOption>,
    private val onChange: (Set<TagOption>) -> Unit,
    private val onClear: () -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Unlike FilterSectionItem, no enabled flag; the tag set goes to showPeriods unchanged.
        // The section shows each period by its name and hands back the chosen ones.
        showPeriods(selected.map { it.name }.toSet(), { names -> onChange(selected.filter { it.name in names }.toSet()) }, onClear)
    }
}
