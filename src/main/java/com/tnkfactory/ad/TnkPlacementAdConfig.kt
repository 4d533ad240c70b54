/*
 * Builds a map from placement name to list layout, with one entry under "test" that pairs the
 * normal list item class with the placement feed view class.
 */
package com.tnkfactory.ad

import com.tnkfactory.ad.TnkAdLayoutConfig.TnkPlacementAdListLayout
import com.tnkfactory.ad.basic.PlacementFeedViewLayout
import com.tnkfactory.ad.basic.TnkAdListItemNormal

class TnkPlacementAdConfig {
    var placementLayout: HashMap<String, TnkPlacementAdListLayout>

    init {
        val config: HashMap<String, TnkPlacementAdListLayout> = HashMap<String, TnkPlacementAdListLayout>()
        config.put("test", TnkPlacementAdListLayout("test", TnkAdListItemNormal::class, PlacementFeedViewLayout::class))

        placementLayout = config
    }

}
