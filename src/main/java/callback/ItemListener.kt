/*
 * Callback that delivers a selected ConditionItem to its implementer.
 */
package callback

import quaremex.ConditionItem

interface ItemListener {
    fun onSelect(data: ConditionItem)
}
