/*
 * Declares a single comparison of two ChartRect values, with two ready-made comparators held in
 * Defaults.
 */
package app.text.style

import app.geometry.ChartRect

fun interface DiffCallback {
    fun areItemsEqual(old: ChartRect, new: ChartRect): Boolean

    object Defaults {
        val firstComparator = com.bytedance.adsdk.ugeno.VH.EM.a_2()

        val secondComparator = com.applovin.impl.sdk.ad.o_2()
    }
}
