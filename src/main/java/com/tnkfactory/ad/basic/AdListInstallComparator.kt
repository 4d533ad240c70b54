/*
 * Orders ads so that those whose install is complete come first; swapping the arguments to
 * compareValues reverses Kotlin's false-before-true order.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.isInstallComplete

class AdListInstallComparator(private val placementView: AdPlacementView) : Comparator<AdListVo> {
    override fun compare(a: AdListVo, b: AdListVo): Int {
        return compareValues(b.isInstallComplete(placementView.context), a.isInstallComplete(placementView.context))
    }
}
