// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): told when an ad
// action fails.
package com.tnkfactory.ad.off

import com.tnkfactory.ad.TnkError

interface AdEventListener {
    fun onError(error: TnkError)
}
