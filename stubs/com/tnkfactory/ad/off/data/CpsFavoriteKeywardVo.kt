// Stand-in for the TNK offerwall SDK's shopping keyword entry (not in the tree and not served here):
// a keyword's rank, its label and its place in the list.
package com.tnkfactory.ad.off.data

class CpsFavoriteKeywardVo(val rank: Int, val keyword: String, val index: Int)
