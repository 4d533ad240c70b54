/*
 * Removes a keyword condition from the fragment's current search query and sends the updated
 * detail search.
 */
package app.interest

import quaremex.ConditionInfo
import app.adapter.ConditionKeywordAdapter

class KeywordConditionListener(private val fragment: QuareMexFragment) : ConditionKeywordAdapter.ConditionKeywordClickListener {
    override fun onItemClick(condition: ConditionInfo) {
        val query = fragment.mSearchQuery
        val supplyCondition = query?.condition

        if(supplyCondition != null) {
            // An exclude chip removes only its own keyword, while an include chip clears the
            // include keyword entirely. Other keys change nothing but still reach the request
            // below.
            if(condition?.searchConditionType?.key == "KEYWORD_EXCLUDE") {
                supplyCondition?.detailCondition?.excludeKeywords?.remove(condition.conditionName)
            } else if(condition?.searchConditionType?.key == "KEYWORD_INCLUDE") {
                supplyCondition?.detailCondition?.clearIncludeKeyword()
            }
            // The request is sent only while mIsMapReady is false, and it is set to true first.
            if (!fragment.mIsMapReady) {
                fragment.mIsMapReady = true
                fragment.requestDetailConditionSearch(supplyCondition)
            }
        }
    }
}
