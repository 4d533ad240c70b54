/*
 * Function object forwarding a selected filter option to TnkFilterDialog.onFilterSelected.
 */
package com.tnkfactory.ad.basic

internal class TnkFilterDialogFilterSelectedRef(
    private val receiver: TnkFilterDialog
) : (TnkCpsSearchResultHeader.FilterOption) -> Unit {
    override fun invoke(p1: TnkCpsSearchResultHeader.FilterOption) {
        receiver.onFilterSelected(p1)
    }
}
