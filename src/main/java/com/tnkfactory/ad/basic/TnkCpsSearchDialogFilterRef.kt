/*
 * Exposes the dialog's onFilterSelected as a plain callback that passes each FilterOption through
 * unchanged.
 */
package com.tnkfactory.ad.basic

class TnkCpsSearchDialogFilterRef(r: TnkCpsSearchDialog) :
    (TnkCpsSearchResultHeader.FilterOption) -> Unit {
    private val receiver = r
    override fun invoke(p1: TnkCpsSearchResultHeader.FilterOption) {
        receiver.onFilterSelected(p1)
    }
}
