// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): one banner of the
// offer list, its image and link.
package com.tnkfactory.ad.rwd

class BannerItem(val imageUrl: String = "", val linkUrl: String = "")
