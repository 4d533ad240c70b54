/*
 * Function object forwarding a reload click's Int argument to TnkAdListItemLayout.onClickReload.
 */
package com.tnkfactory.ad.basic

internal class TnkAdListItemReloadRef(private val layout: TnkAdListItemLayout) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        layout.onClickReload(p1)
    }
}
