// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): one ad of the list
// of ads the user can join at once, with the points it pays and their unit.
package com.tnkfactory.ad.rwd.data

open class MultiCampaignJoinListItem(
    var pnt_amt: Long = 0L,
    var pnt_unit: String = "",
)
