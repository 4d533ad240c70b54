// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): what the SDK tells
// about joining one ad (none is joined here).
package com.tnkfactory.ad.off.data

class AdJoinInfoVo(val app_id: Long = 0L)
