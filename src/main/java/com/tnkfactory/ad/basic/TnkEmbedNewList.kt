/*
 * Shows the shared repository's news ads as a horizontal row of item views, inside a view that
 * acts as its own lifecycle owner. On construction it inflates the popular-list layout, connects
 * its RecyclerView to a Groupie adapter and ties its lifecycle state to window attachment. If the
 * repository already holds news items, they are turned into item views at once. Otherwise it reads
 * the list again on a background coroutine and subscribes to the repository's data-changed signal.
 * Each item view is built from the layout configured for the news list type, and adapter additions
 * run on the main thread.
 */
package com.tnkfactory.ad.basic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellania.app.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.isCorrectItem
import com.tnkfactory.ad.off.data.isInstallComplete
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.layout.TnkLayoutType
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TnkEmbedNewList(@JvmField val tnkContext: TnkContext) : LinearLayout(tnkContext.activity), LifecycleOwner {

    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }
    val mContext = tnkContext.activity
    val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Computed once, on first access, from popular, so later repository changes do not alter this
     * list.
     */
    val adList: List<AdListVo> by lazy { popular }
    var root: ViewGroup
    var recyclerview: RecyclerView

    init {
        // Inflated without attaching and then added by hand, so the inflated layout is the single
        // child of this LinearLayout.
        root = LayoutInflater.from(mContext).inflate(R.layout.com_tnk_offerwall_ad_popular_list, this, false) as ViewGroup
        addView(root)
        recyclerview = root.findViewById(R.id.com_tnk_off_rv_popular_list)
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED

        // State follows window attachment, so work tied to this owner runs only while the view is
        // attached, again after each re-attach. A detach from a destroyed screen ends this owner,
        // which releases its repository observer.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Moving straight from INITIALIZED or CREATED to RESUMED makes the registry
                // dispatch each intermediate event, so observers become active on attach.
                lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            }
            override fun onViewDetachedFromWindow(v: View) {
                lifecycleRegistry.currentState = if (tnkContext.lifecycle.currentState == Lifecycle.State.DESTROYED) Lifecycle.State.DESTROYED else Lifecycle.State.CREATED
            }
        })

        with(recyclerview) {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = this@TnkEmbedNewList.adapter
        }

        // init new items
        val core = TnkCore
        if (core.offRepository.newsList.isEmpty()) {
            // The list is read a second time on the IO dispatcher, and items are added only if it
            // filled after the check above; addItems switches to Main itself.
            lifecycleScope.launch(Dispatchers.IO) {
                val newsList = core.offRepository.newsList
                if (newsList.isNotEmpty()) {
                    addItems(newsList)
                }
            }
            // Registered only in this branch, so a list that starts out filled never listens for
            // changes.
            core.offRepository.dataChanged.observe(this) { b ->
                onDataChanged(this, b)
            }
        } else{
            addItems(core.offRepository.newsList)
        }
    }

    private fun onDataChanged(list: TnkEmbedNewList, b: Boolean) {
        // A false signal is ignored; a true one only rebinds the items already in the adapter and
        // adds no new ones.
        if (b==true) {
            list.adapter.notifyDataSetChanged()
        }
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    // valid items, already installed ones first
    val popular:List<AdListVo>
        get() {
            // compareValues gets its arguments swapped so that true sorts before false, and
            // sortedWith is stable, so repository order is kept within each group. For example, [A
            // not installed, B installed, C not installed] becomes [B, A, C].
            return TnkCore.offRepository.newsList.asSequence().filter { isValidItem(this, it) }.sortedWith(Comparator<AdListVo> { p0, p1 ->
                compareValues(p1.isInstallComplete(mContext), p0.isInstallComplete(mContext))
            }).toList()
        }

    fun addItems(arrListVo: ArrayList<AdListVo>) {
        // Launched on Main because Groupie adapter changes must happen on the UI thread, whichever
        // thread calls this.
        lifecycleScope.launch(Dispatchers.Main) {
            adapter.addAll(arrListVo.map { getBasicAdItem(it) })
        }
    }

    private fun isValidItem(list: TnkEmbedNewList, item: AdListVo): Boolean {
        return item.isCorrectItem(list.mContext)
    }

    companion object {
        /** The valid-item test of the popular list, as the SDK's callers name it. */
        @JvmStatic
        fun a(list: TnkEmbedNewList, item: AdListVo): Boolean = list.isValidItem(list, item)

        /** The data-changed observer of init. */
        @JvmStatic
        fun a(list: TnkEmbedNewList, changed: Boolean) = list.onDataChanged(list, changed)

        /** The initialiser of adList: the valid items, installed ones first. */
        @JvmStatic
        fun a(list: TnkEmbedNewList): List<AdListVo> = list.popular

        /** The initialiser of the list's lifecycle. */
        @JvmStatic
        fun b(list: TnkEmbedNewList): LifecycleRegistry = LifecycleRegistry(list)
    }

    fun getBasicAdItem(adItem: AdListVo): ITnkOffAdItem {
        // The layout info is looked up again for every item, and its view class picks which item
        // implementation newInstance builds.
        val layoutInfo = TnkAdConfig.getLayoutInfo(TnkLayoutType.AD_LIST_NEWS)
        return ITnkOffAdItem.newInstance(tnkContext, layoutInfo.viewClass, adItem)
    }
}
