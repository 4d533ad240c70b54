/*
 * A list predicate that is true only when the list holds four or more elements.
 */
package ad.mediation

class ListSizeAtLeastFour : (List<*>) -> Boolean {
    override fun invoke(p1: List<*>): Boolean = p1.size >= 4

    companion object {
        @JvmField
        val instance = ListSizeAtLeastFour()
    }
}
