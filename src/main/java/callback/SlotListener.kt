/*
 * Callback for add, remove and update of nullable pin items by position, plus a checked toggle.
 */
package callback

import quaremex.QuareMexPinDetailItem

interface SlotListener {

    fun onAdd(item: QuareMexPinDetailItem?, position: Int)
    fun onRemove(item: QuareMexPinDetailItem?, position: Int)
    fun onUpdate(item: QuareMexPinDetailItem?, position: Int)
    fun onToggle(isChecked: Boolean)
}
