/*
 * Orders bindings by sortKey in descending order by comparing right to left; null entries throw.
 */
package app.compose.lazy

internal class SortKeyComparator : Comparator<SpotBindingBase?> {
    override fun compare(left: SpotBindingBase?, right: SpotBindingBase?): Int {
        return right!!.sortKey.compareTo(left!!.sortKey)
    }
}
