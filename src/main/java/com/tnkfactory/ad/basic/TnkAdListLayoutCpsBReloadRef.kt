/*
 * Function object forwarding a reload click's Int argument to TnkAdListLayoutCpsB.onClickReload.
 */
package com.tnkfactory.ad.basic

internal class TnkAdListLayoutCpsBReloadRef(private val layout: TnkAdListLayoutCpsB) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        layout.onClickReload(p1)
    }
}
