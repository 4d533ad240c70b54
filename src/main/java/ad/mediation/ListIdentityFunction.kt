/*
 * A list mapping that returns its argument unchanged, shared as one instance.
 */
package ad.mediation

class ListIdentityFunction : (List<*>) -> List<*> {
    override fun invoke(p1: List<*>): List<*> = p1

    companion object {
        @JvmField
        val instance = ListIdentityFunction()
    }
}
