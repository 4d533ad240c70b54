/*
 * Lays out the filter sheet's sections as lazy items and shows chosen values as removable chips,
 * storing no state: the caller owns every value, and each section gets the current values and
 * reports edits through its callbacks. The file-wide opt-in covers the experimental layout API. In
 * Tags, removing a chip hands the caller a new set without that value; the chip only disappears
 * once the caller passes the updated set back.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package app.raltadex.filter

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.ads.ui.deleteButton

/**
 * The job filter sheet's four sections as lazy items, in the order of its tabs (item i is the
 * section of tab i): what to do, the work period, the work days and the work time. Each section
 * gets its values and callbacks in the order its function takes them.
 */
fun LazyListScope.filterSections(
    selectedParts: Set<String>,
    onPartsChange: (Set<String>) -> Unit,
    onPartsMoreClick: () -> Unit,
    showPartsBadge: Boolean,
    selectedPeriods: Set<String>,
    onPeriodsChange: (Set<String>) -> Unit,
    onPeriodGuideClick: () -> Unit,
    dayMode: Int,
    onDayModeChange: (Int) -> Unit,
    selectedDays: Set<String>,
    onDaysChange: (Set<String>) -> Unit,
    selectedWeekTypes: Set<String>,
    onWeekTypesChange: (Set<String>) -> Unit,
    isDayNegotiable: Boolean,
    onDayNegotiableChange: (Boolean) -> Unit,
    onDayGuideClick: () -> Unit,
    timeMode: Int,
    onTimeModeChange: (Int) -> Unit,
    selectedTimeTypes: Set<String>,
    onTimeTypesChange: (Set<String>) -> Unit,
    startTime: String?,
    onStartTimeChange: (String?) -> Unit,
    endTime: String?,
    onEndTimeChange: (String?) -> Unit,
    isTimeNegotiable: Boolean,
    onTimeNegotiableChange: (Boolean) -> Unit,
    onTimeGuideClick: () -> Unit,
) {
    // Each item lambda captures this call's values, so the sections see new values only when
    // filterSections runs again with them.
    item { showJobTypes(selectedParts, onPartsChange, onPartsMoreClick, showPartsBadge) }
    item { showPeriods(selectedPeriods, onPeriodsChange, onPeriodGuideClick) }
    item {
        showSchedule(
            dayMode, onDayModeChange, selectedDays, onDaysChange, selectedWeekTypes, onWeekTypesChange,
            isDayNegotiable, onDayNegotiableChange, onDayGuideClick,
        )
    }
    item {
        showWorkingTimes(
            timeMode, onTimeModeChange, selectedTimeTypes, onTimeTypesChange, startTime, onStartTimeChange,
            endTime, onEndTimeChange, isTimeNegotiable, onTimeNegotiableChange, onTimeGuideClick,
        )
    }
}

/**
 * A section's chosen values as chips, as TagFlowRowContent shows the chosen job types: each chip's
 * close takes its value out of the set (then onClick runs); at most maxCount chips are shown.
 */
@Composable
fun Tags(
    selected: Set<String>,
    onChange: (Set<String>) -> Unit,
    maxCount: Int? = null,
    onClick: (() -> Unit)? = null,
) {
    // A null maxCount shows every value; take keeps the set's order, so {a, b, c} with maxCount 2
    // shows a and b. Each close removes only its own value from this composition's set, then runs
    // onClick if given.
    selected.take(maxCount ?: selected.size).forEach { value ->
        deleteButton(text = value, onDelete = {
            onChange(selected - value)
            onClick?.invoke()
        })
    }
}
