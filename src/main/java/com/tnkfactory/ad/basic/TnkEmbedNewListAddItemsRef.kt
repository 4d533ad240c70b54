package com.tnkfactory.ad.basic

import java.util.ArrayList

/**
 * Function object that passes a loaded item batch to the list's addItems.
 */
internal class TnkEmbedNewListAddItemsRef(
    private val receiver: TnkEmbedNewList
) : (ArrayList<AdListItem>) -> Unit {
    override fun invoke(p1: ArrayList<AdListItem>) {
        receiver.addItems(p1)
    }
}
