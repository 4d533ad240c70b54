// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the layouts of the
// offerwall's views; for placements, the row class and the view layout of each placement id
// (TnkPlacementAdConfig).
package com.tnkfactory.ad

import com.tnkfactory.ad.basic.PlacementViewLayout
import com.tnkfactory.ad.style.ITnkOffAdItem
import kotlin.reflect.KClass

class TnkAdLayoutConfig {
    var placementAdConfig = TnkPlacementAdConfig()

    class TnkPlacementAdListLayout(
        val placementId: String,
        val viewClass: KClass<out ITnkOffAdItem>,
        val viewLayout: KClass<out PlacementViewLayout>
    )
}
