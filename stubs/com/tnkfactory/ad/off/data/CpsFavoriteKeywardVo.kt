// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): one keyword of the
// shopping search's favourite keywords (its number, text and order).
package com.tnkfactory.ad.off.data

data class CpsFavoriteKeywardVo(
    val rank: Int = 0,
    val keyword: String = "",
    val order: Int = 0
)
