// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the offerwall's
// settings. Every item layout is the default ad row unless the app sets another; points are shown
// with the icon (usePointUnit false) and no point effect (type 0); layoutConfig holds the placements'
// layouts.
package com.tnkfactory.ad

import com.tnkfactory.ad.rwd.data.layout.TnkLayoutType
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.tnkfactory.ad.style.TnkAdItem
import kotlin.reflect.KClass

object TnkAdConfig {
    class LayoutInfo(val viewClass: KClass<out ITnkOffAdItem>)

    private val layouts = HashMap<TnkLayoutType, LayoutInfo>()

    @JvmStatic
    var usePointUnit = false

    /** The layouts of the offerwall's views (placements among them). */
    @JvmStatic
    var layoutConfig = TnkAdLayoutConfig()

    @JvmStatic
    fun getPointEffectType(): Int = 0

    @JvmStatic
    fun getLayoutInfo(type: TnkLayoutType): LayoutInfo = layouts[type] ?: LayoutInfo(TnkAdItem::class)
}
