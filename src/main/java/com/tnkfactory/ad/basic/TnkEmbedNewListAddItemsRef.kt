/*
 * Function object handing a list of AdListVo items to TnkEmbedNewList.addItems, passing the same
 * list instance through.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.off.data.AdListVo
import java.util.ArrayList

internal class TnkEmbedNewListAddItemsRef(
    private val receiver: TnkEmbedNewList
) : (ArrayList<AdListVo>) -> Unit {
    override fun invoke(p1: ArrayList<AdListVo>) {
        receiver.addItems(p1)
    }
}
