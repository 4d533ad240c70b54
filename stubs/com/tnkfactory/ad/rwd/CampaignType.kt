// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the campaign types'
// source, which the SDK would fetch from the given url; none is fetched here.
package com.tnkfactory.ad.rwd

import android.content.Context

object CampaignType {
    @JvmStatic
    fun updateCampaignType(context: Context, url: String) {
    }
}
