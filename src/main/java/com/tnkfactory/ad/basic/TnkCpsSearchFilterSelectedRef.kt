/*
 * Function object passing a chosen filter option to TnkCpsSearchWithFilterDialog.onFilterSelected,
 * usable wherever a (FilterOption) -> Unit is expected.
 */
package com.tnkfactory.ad.basic

internal class TnkCpsSearchFilterSelectedRef(
    private val receiver: TnkCpsSearchWithFilterDialog
) : (TnkCpsSearchResultHeader.FilterOption) -> Unit {
    override fun invoke(p1: TnkCpsSearchResultHeader.FilterOption) {
        receiver.onFilterSelected(p1)
    }
}
