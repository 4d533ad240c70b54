package app.belrinex

import model.WorkPreferenceItem

// sortOrder 기준 오름차순 정렬 비교기 (sortOrder가 없으면 가장 뒤로)
class PriorityComparator : Comparator<WorkPreferenceItem> {

    /**
     * Example: sortOrder 3, null, 1 sorts as 1, 3, null.
     */
    override fun compare(
        o1: WorkPreferenceItem,
        o2: WorkPreferenceItem
    ): Int =

        compareValues(o1.sortOrder ?: Int.MAX_VALUE, o2.sortOrder ?: Int.MAX_VALUE)

}
