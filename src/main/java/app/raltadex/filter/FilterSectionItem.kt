package app.raltadex.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.menu.JobTypeInfo

class FilterSectionItem(
    private val selected: Set<JobTypeInfo>,
    private val onChange: (Set<JobTypeInfo>) -> Unit,
    private val onClear: () -> Unit,
    private val enabled: Boolean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // enabled is passed inverted, so showJobTypes receives true when this item is disabled.
        // The section shows each job type by its sub category and hands back the chosen ones.
        showJobTypes(selected.map { it.subCategory }.toSet(), { names -> onChange(selected.filter { it.subCategory in names }.toSet()) }, onClear, !enabled)
    }
}
