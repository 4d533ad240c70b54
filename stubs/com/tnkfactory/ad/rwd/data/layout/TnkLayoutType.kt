// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the kinds of item
// layout the offerwall configures.
package com.tnkfactory.ad.rwd.data.layout

enum class TnkLayoutType {
    AD_LIST_NEWS,
    AD_LIST_CPS_NORMAL,
}
