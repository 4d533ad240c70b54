// Stand-in for the TNK offerwall SDK core (com.tnkfactory.ad, not in the tree and not served here):
// the base of one ad row of the offerwall, a Groupie item that is given its screen (a TnkContext),
// its ad, its position and its side in the grid.
package com.tnkfactory.ad.style

import androidx.lifecycle.LifecycleOwner
import com.tnkfactory.ad.off.data.AdListVo
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import kotlin.reflect.KClass

abstract class ITnkOffAdItem : Item<GroupieViewHolder>() {
    var tnkContext: LifecycleOwner? = null
    lateinit var adItem: AdListVo
    var itemPosition = 0

    /** The row's side in its grid (TnkDirection bits). */
    var direction = 0

    open fun onItemInit(tnkContext: LifecycleOwner, adItem: AdListVo) {
        this.tnkContext = tnkContext
        this.adItem = adItem
    }

    open fun setPosition(position: Int) {
        itemPosition = position
    }

    companion object {
        /** Creates the configured item class (it needs a public no-argument constructor) for adItem. */
        @JvmStatic
        fun newInstance(tnkContext: LifecycleOwner, viewClass: KClass<out ITnkOffAdItem>, adItem: AdListVo): ITnkOffAdItem =
            viewClass.java.getDeclaredConstructor().newInstance().also { it.onItemInit(tnkContext, adItem) }
    }
}
