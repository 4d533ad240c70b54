// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the back-navigation
// of the offerwall inside one activity; it keeps its activity.
package com.tnkfactory.ad.off

import androidx.fragment.app.FragmentActivity

class TnkOffNavi(val activity: FragmentActivity)
