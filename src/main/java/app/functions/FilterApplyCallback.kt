/*
 * One call carries the whole filter; the implementation does the save and decides when onComplete
 * runs.
 */
package app.functions

import app.menu.JobTypeInfo
import options.BannerOption
import options.CategoryOption
import options.JobOption
import options.RegionOption

/**
 * Saves the main filter popup's conditions (FilterApplyAction): the chosen job types, work periods,
 * schedules, work days and work times, the time range and the two negotiable flags; onComplete runs
 * once the server has the filter. The lowered filter dialog names it searchfilter.SearchCommitter
 * with the member commit.
 */
interface FilterApplyCallback {
    /**
     * The sets are non-null but may be empty, while the time range and both negotiable flags are
     * nullable and need a null check.
     */
    fun onApply(
        selectedJobTypes: Set<JobTypeInfo>,
        selectedPeriods: Set<BannerOption>,
        selectedSchedules: Set<CategoryOption>,
        selectedWorkingDays: Set<RegionOption>,
        selectedWorkingTimes: Set<JobOption>,
        fromTime: String?,
        toTime: String?,
        isNegotiate: Boolean?,
        isNegotiateTime: Boolean?,
        onComplete: () -> Unit,
    )
}
