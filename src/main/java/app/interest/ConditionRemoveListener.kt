/*
 * Removes one search condition from the current detail search when its chip is tapped, then runs
 * the search again. onItemClick picks a branch by the key of the tapped condition's
 * searchConditionType and edits the detailCondition of the fragment's mSearchQuery in place.
 * Single fields are reset or cleared, and list fields are walked with an iterator so that matching
 * entries are dropped. The edited condition is then passed to requestDetailConditionSearch.
 * Nothing is changed while selected markers are shown or while the view model reports loading.
 */
package app.interest

import quaremex.ConditionInfo
import quaremex.SearchConditionData
import app.adapter.ConditionAdapter
import com.tellania.app.R

class ConditionRemoveListener(private val fragment: QuareMexFragment) : ConditionAdapter.ConditionClickListener {
    override fun onItemClick(condition: ConditionInfo) {
        // While markers are visible, a tap only clears the marker selection: the condition stays
        // and no search is sent.
        if(fragment.viewModel.isMarkerVisible.get() == true) {
            fragment.clearSelectedMarkers()
        } else {
            // Taps are ignored only while isLoading is true. A null flag still lets the removal
            // go ahead.
            if(fragment.viewModel.isLoading.get() != true) {
                val query = fragment.mSearchQuery
                val supplyCondition = query?.condition

                // A null key clears nothing, and an unknown key matches no branch. In both cases
                // the search below is still requested with the condition unchanged.
                condition?.searchConditionType?.key?.let {
                    when (it) {
                        "GENDER" -> {
                            // Gender is reset to a default GenderType rather than null.
                            supplyCondition?.detailCondition?.genderType = SearchConditionData.Condition.GenderType()
                        }
                        "AGE" -> {
                            supplyCondition?.detailCondition?.age = null
                        }
                        "WORK_TIME_MANUAL" -> {
                            // The manual start and end work times are cleared together.
                            supplyCondition?.detailCondition?.clearStartWorkTime()
                            supplyCondition?.detailCondition?.clearEndWorkTime()
                        }
                        "WORK_WEEK_MANUAL" -> supplyCondition?.detailCondition?.clearWorkDayTypes()
                        "PART" -> {
                            supplyCondition?.detailCondition?.parts?.iterator()?.run {
                                while(hasNext()) {
                                    next().run {
                                        // By Kotlin precedence this reads a || (b && c). A part
                                        // matches on its exact name. A category entry, whose name
                                        // equals its categoryName, can also match on the chip text
                                        // with the text_all string removed and trimmed. For
                                        // example, if text_all were "All", a chip "Kitchen All"
                                        // matches a part whose name and categoryName are both
                                        // "Kitchen". Every matching part is dropped, not just the
                                        // first.
                                        if(name == condition.conditionName || name == categoryName && name == condition.conditionName.replace(fragment.getString(R.string.text_all), "").trim()) {
                                            supplyCondition?.detailCondition?.parts?.run {
                                                remove()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        "WORK_TIME" -> {
                            supplyCondition?.detailCondition?.workTimeTypes?.iterator()?.run {
                                while(hasNext()) {
                                    next().run {
                                        // The safe call makes a null entry compare as null, so it
                                        // does not match a named chip.
                                        if(this?.description == condition.conditionName) {
                                            supplyCondition?.detailCondition?.workTimeTypes?.run {
                                                remove()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        "WORK_WEEK" -> {
                            supplyCondition?.detailCondition?.workWeekTypes?.iterator()?.run {
                                while(hasNext()) {
                                    next().run {
                                        // The second test does not look at the entry, so a chip
                                        // whose text equals saturday_and_sunday_text removes every
                                        // work-week entry, not only the matching ones.
                                        if(this?.description == condition.conditionName || condition.conditionName == fragment.getString(R.string.saturday_and_sunday_text)) {
                                            supplyCondition?.detailCondition?.workWeekTypes?.run {
                                                remove()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        "WORK_PERIOD" -> {
                            supplyCondition?.detailCondition?.workPeriodTypes?.iterator()?.run {
                                while(hasNext()) {
                                    next().run {
                                        if(this?.description == condition.conditionName) {
                                            supplyCondition?.detailCondition?.workPeriodTypes?.run {
                                                remove()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        "EMPLOYMENT" -> {
                            supplyCondition?.detailCondition?.employmentTypes?.iterator()?.run {
                                while(hasNext()) {
                                    next().run {
                                        // Unlike the other lists, entries are read without a safe
                                        // call, so each entry here must be non-null.
                                        if(description == condition.conditionName) {
                                            supplyCondition?.detailCondition?.employmentTypes?.run {
                                                remove()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The request is skipped only when the query or its condition is null.
                supplyCondition?.run {
                    fragment.requestDetailConditionSearch(supplyCondition)
                }
            }
        }
    }
}
