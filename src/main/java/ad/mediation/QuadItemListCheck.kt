/*
 * A list predicate that is true for four or more elements, the same test as ListSizeAtLeastFour.
 */
package ad.mediation

class QuadItemListCheck : (List<*>) -> Boolean {
    override fun invoke(p1: List<*>): Boolean {
        return p1.size >= 4
    }

    companion object {
        @JvmField
        val instance = QuadItemListCheck()
    }
}
