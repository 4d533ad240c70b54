// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): reads a placement's
// info and its ads from the ad server's answer.
package com.tnkfactory.ad.repository.rpc.parser

import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.PlacementPubInfo
import com.tnkfactory.framework.vo.ValueObject

object AdListParser {
    fun parsePlacementPubInfo(obj: ValueObject): PlacementPubInfo = PlacementPubInfo(
        ad_type = obj.getInt("ad_type", 0),
        title = obj.getString("title", ""),
        more_lbl = obj.getString("more_lbl", ""),
        cust_data = obj.getString("cust_data", ""),
        ctype_surl = obj.getString("ctype_surl", ""),
        pnt_unit = obj.getString("pnt_unit", ""),
        plcmt_id = obj.getString("plcmt_id", "")
    )

    /** The ads of the answer's list (a list of value objects under "list"). */
    fun parseAdListItem(obj: ValueObject): List<AdListVo> =
        (obj.get("list") as? List<*>).orEmpty().filterIsInstance<ValueObject>().map {
            AdListVo(
                app_id = it.getLong("app_id", 0L),
                app_nm = it.getString("app_nm", ""),
                pck_nm = it.getString("pck_nm", ""),
                pnt_amt = it.getLong("pnt_amt", 0L),
                pnt_unit = it.getString("pnt_unit", "")
            )
        }
}
