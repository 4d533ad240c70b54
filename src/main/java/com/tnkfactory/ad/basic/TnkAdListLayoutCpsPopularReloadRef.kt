/*
 * Passes an untyped argument to onClickReload after casting it to Number and taking its Int value.
 */
package com.tnkfactory.ad.basic

class TnkAdListLayoutCpsPopularReloadRef(r: TnkAdListLayoutCpsPopular) : (Any?) -> Unit {
    private val receiver = r
    override fun invoke(p1: Any?) {
        val p: Int = (p1 as Number).toInt()
        receiver.onClickReload(p)
    }
}
