// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): what the ad server
// tells about one placement (its title, "more" label, the app's data, the campaign-type url, the
// point unit and its id).
package com.tnkfactory.ad.off.data

data class PlacementPubInfo(
    val ad_type: Int = 0,
    val title: String = "",
    val more_lbl: String = "",
    val cust_data: String = "",
    val ctype_surl: String = "",
    val pnt_unit: String = "",
    val plcmt_id: String = ""
)
