package app.interest

import quaremex.ConditionInfo
import quaremex.SearchConditionData
import app.adapter.ConditionAdapter
import com.tellania.app.R

class ConditionRemoveListener(private val fragment: QuareMexFragment) : ConditionAdapter.ConditionClickListener {
    override fun onItemClick(condition: ConditionInfo) {
        // While the status flag is set, a tap only clears the selected markers and leaves the
        // search conditions untouched.
        if(fragment.viewModel?.statusFlag?.value == true) {
            fragment.clearSelectedMarkers()
        } else {
            // Taps are ignored only while isLoading is true. A null view model or a null flag
            // still lets the removal go ahead.
            if(fragment.viewModel?.isLoading != true) {
                val query = fragment.searchQuery
                val supplyCondition = query?.condition

                condition?.searchConditionType?.key?.let {
                    when (it) {
                        "GENDER" -> {
                            // Gender is reset to GenderType(0) rather than null.
                            supplyCondition?.detailCondition?.setGender(SearchConditionData.Condition.GenderType(0))
                        }
                        "AGE" -> {
                            supplyCondition?.detailCondition?.setAge(null)
                        }
                        "WORK_TIME_MANUAL" -> {
                            // Both the preset work times and the manual work time are cleared
                            // together.
                            supplyCondition?.detailCondition?.clearWorkTime()
                            supplyCondition?.detailCondition?.clearWorkTimeManual()
                        }
                        "WORK_WEEK_MANUAL" -> supplyCondition?.detailCondition?.clearWorkWeekManual()
                        "PART" -> {
                            // Every entry is checked, so all matching parts are dropped, not just
                            // the first one.
                            supplyCondition?.detailCondition?.partList?.iterator()?.run {
                                while(hasNext()) {
                                    next().run {
                                        // && binds tighter than ||. A part matches on its exact
                                        // name, or when it is a category entry whose name equals
                                        // the label with the text_all string stripped and trimmed.
                                        // For example, "X" + text_all becomes "X".
                                        if(name == condition.conditionName || name == categoryName && name == condition.conditionName.replace(fragment.getString(R.string.text_all), "").trim()) {
                                            supplyCondition?.detailCondition?.partList?.run {
                                                remove()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        "WORK_TIME" -> {
                            supplyCondition?.detailCondition?.workTimeList?.iterator()?.run {
                                while(hasNext()) {
                                    next().run {
                                        if(this?.description == condition.conditionName) {
                                            supplyCondition?.detailCondition?.workTimeList?.run {
                                                remove()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        "WORK_WEEK" -> {
                            supplyCondition?.detailCondition?.workWeekList?.iterator()?.run {
                                while(hasNext()) {
                                    next().run {
                                        // Tapping the Saturday-and-Sunday label removes every
                                        // work-week entry, whatever its description.
                                        if(this?.description == condition.conditionName || condition.conditionName == fragment.getString(R.string.saturday_and_sunday_text)) {
                                            supplyCondition?.detailCondition?.workWeekList?.run {
                                                remove()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        "WORK_PERIOD" -> {
                            supplyCondition?.detailCondition?.workPeriodList?.iterator()?.run {
                                while(hasNext()) {
                                    next().run {
                                        if(this?.description == condition.conditionName) {
                                            supplyCondition?.detailCondition?.workPeriodList?.run {
                                                remove()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        "EMPLOYMENT" -> {
                            supplyCondition?.detailCondition?.employmentList?.iterator()?.run {
                                while(hasNext()) {
                                    next().run {
                                        if(description == condition.conditionName) {
                                            supplyCondition?.detailCondition?.employmentList?.run {
                                                remove()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The detail request is only sent when a condition object exists.
                supplyCondition?.run {
                    fragment.requestDetailCondition(supplyCondition)
                }
            }
        }
    }
}
