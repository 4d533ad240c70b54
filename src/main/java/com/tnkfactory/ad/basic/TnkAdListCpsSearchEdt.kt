/*
 * A list item with two buttons that forward taps to tnkContext's event handler, and that also
 * serves as its own LifecycleOwner. Its lifecycle tracks the view: INITIALIZED at construction,
 * RESUMED while attached to the window, and back to CREATED when detached. Anything observing with
 * this item as owner is therefore active only while its view is attached.
 */
package com.tnkfactory.ad.basic

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.tellania.app.R
import com.tnkfactory.ad.TnkContext
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkAdListCpsSearchEdt(val tnkContext: TnkContext) : Item<GroupieViewHolder>(), LifecycleOwner {

    private val registryLazy: Lazy<LifecycleRegistry> = lazy { LifecycleRegistry(this) }
    /**
     * Reading registryLazy.value here forces the lazy during construction, so this field and
     * registryLazy always hold the same registry.
     */
    private val lifecycleRegistry: LifecycleRegistry = registryLazy.value
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    init {
        registryLazy.value.currentState = Lifecycle.State.INITIALIZED
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_cps_search_edt
    }

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        registryLazy.value.currentState = Lifecycle.State.RESUMED
    }

    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        registryLazy.value.currentState = Lifecycle.State.CREATED
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            // If the layout lacks either view, that listener is simply not set.
            findViewById<View>(R.id.com_tnk_off_curation_ll_cps_my)?.setOnClickListener {
                tnkContext.eventHandler.onCpsMyClick()
            }
            findViewById<View>(R.id.com_tnk_off_curation_ll_cps_search)?.setOnClickListener {
                tnkContext.eventHandler.onCpsSearchClick()
            }
        }

    }
}
