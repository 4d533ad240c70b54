/*
 * Adapts showSchedule to a lazy-list item. The nine constructor values are captured once and
 * forwarded unchanged, in the same order, whenever the item composes and is not skipped.
 */
package app.raltadex.filter

import androidx.compose.runtime.*

import androidx.compose.runtime.Composer
import model.JobOption
import model.RegionOption

class FilterSectionContent(
    val count: Int,
    val onCountChange: (Int) -> Unit,
    val selectedCategories: Set<JobOption>,
    val onCategoriesChange: (Set<JobOption>) -> Unit,
    val selectedAreas: Set<RegionOption>,
    val onAreasChange: (Set<RegionOption>) -> Unit,
    val enabled: Boolean,
    val onEnabledChange: (Boolean) -> Unit,
    val onReset: () -> Unit
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: androidx.compose.foundation.lazy.LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Adding or reordering a constructor value requires matching the parameter order of
            // showSchedule. The incoming changed bits are not forwarded; showSchedule always
            // receives 0 as its last argument.
            showSchedule(
                count,
                onCountChange,
                selectedCategories,
                onCategoriesChange,
                selectedAreas,
                onAreasChange,
                enabled,
                onEnabledChange,
                onReset,
                composer,
                0
            )
        }
    }
}
