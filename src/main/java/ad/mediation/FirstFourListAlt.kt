/*
 * The same mapping as FirstFourList: it hands the list to CollectionUtils.takeFirst with a count
 * of 4, through a shared instance.
 */
package ad.mediation

import util.CollectionUtils

class FirstFourListAlt : (List<*>) -> List<*> {
    override fun invoke(p1: List<*>): List<*> {
        return CollectionUtils.takeFirst(4, p1)
    }

    companion object {
        @JvmField
        val instance = FirstFourListAlt()
    }
}
