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

    // What a placement's ad shows (AdPlacementView): images, prices and points, the campaign and its
    // place in the list.
    var img_url: String = ""
    var icon_url: String = ""
    var org_pnt_amt: Long = 0L
    var pnt_txt: String = ""
    var prd_price: Long = 0L
    var org_price: Long = 0L
    var multiYn: Boolean = false
    var campaignType: Int = 0
    var cmpn_type_nm: String = ""
    var like_yn: String = ""
    var actn_desc: String = ""
    var order: Int = 0
    var removed: Boolean = false

    val title: String
        get() = app_nm
    val pointAmount: Long
        get() = pnt_amt
    val pointUnit: String
        get() = pnt_unit

    fun getImgUrl(): String = img_url

    fun getIconUrl(): String = icon_url
}

/** The campaign type's name. */
val AdListVo.campaignName: String
    get() = cmpn_type_nm

/** The discount in percent, from the original and the sale price. */
val AdListVo.dcRate: Int
    get() = if (org_price > 0L) ((org_price - prd_price) * 100 / org_price).toInt() else 0

/** An ad taken off the list (joined or withdrawn). */
val AdListVo.isRemoved: Boolean
    get() = removed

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
