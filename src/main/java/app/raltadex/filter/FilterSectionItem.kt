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
        showJobTypes(selected, onChange, onClear, !enabled)
    }
}
