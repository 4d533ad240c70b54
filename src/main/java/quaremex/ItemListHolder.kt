/*
 * Result wrapper holding a mutable list of pin detail items that starts empty.
 */
package quaremex

import api.model.LegacyResultResponse

class ItemListHolder(index: Int): LegacyResultResponse() {
    var items: ArrayList<QuareMexPinDetailItem> = ArrayList()
}
