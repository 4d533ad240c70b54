// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the base of the
// offerwall's header row, a Groupie item with its own lifecycle (resumed while it exists) so that it
// can observe its list model.
package com.tnkfactory.ad.style

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

abstract class ITnkRwdHeader : Item<GroupieViewHolder>(), LifecycleOwner {
    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }

    override val lifecycle: Lifecycle
        get() = registry

    abstract fun onCreateViewHolder(adListModel: TnkAdListModel)

    abstract fun onChangeFilter(filter: TnkRwdFilter)

    abstract fun onReceiveMessage()

    companion object {
        /** A log line of the SDK's; none in this stand-in. */
        @JvmStatic
        fun a(header: ITnkRwdHeader): Any? = null
    }
}
