// Stand-in for the TNK offerwall SDK core (com.tnkfactory.ad, not in the tree and not served here):
// one ad of the offer list, with the fields the bundled TNK screens read.
package com.tnkfactory.ad.off.data

import android.content.Context
import android.content.pm.PackageManager

open class AdListVo(
    var app_id: Long = 0L,
    var app_nm: String = "",
    var pck_nm: String = "",
    var pnt_amt: Long = 0L,
    var pnt_unit: String = "",
) {
    val appId: Long
        get() = app_id
}

/** An ad is shown when it names an app and pays points. */
fun AdListVo.isCorrectItem(context: Context): Boolean = app_id > 0L && pnt_amt > 0L

/** True when the ad's app is installed on this device. */
fun AdListVo.isInstallComplete(context: Context): Boolean {
    if (pck_nm.isEmpty()) return false
    return try {
        context.packageManager.getPackageInfo(pck_nm, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
