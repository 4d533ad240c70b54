// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the handler of ad
// clicks for one activity. No ad network is reached here, so it only keeps its activity.
package com.tnkfactory.ad.off

import androidx.fragment.app.FragmentActivity

class AdEventHandler(val activity: FragmentActivity)
