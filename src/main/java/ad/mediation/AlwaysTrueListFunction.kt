/*
 * A list predicate that accepts every list, shared as one instance.
 */
package ad.mediation

class AlwaysTrueListFunction : (List<*>) -> Boolean {
    override fun invoke(p1: List<*>): Boolean = true

    companion object {
        @JvmField
        val instance = AlwaysTrueListFunction()
    }
}
