/*
 * Binds a PagedListViewModel to a card list layout. A selected region's name fills two text views,
 * a marker list fills leftCard and a count label, and two cards are shown or hidden from the
 * empty-state and loading flags. Replacing the view model, or a change in one of its four observed
 * LiveData, ORs a bit into dirtyFlags. e() later takes those bits and refreshes only the views
 * whose masks they hit. Clicks on firstCard go through clickCallback to onClick and on to the view
 * model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellania.app.R
import com.tellania.app.ui.map.view.ExRecyclerView
import com.google.android.material.card.MaterialCardView
import app.adapter.InterestDetailAdapter
import app.adapter.bindItemName
import quaremex.MarkerItem
import app.tellania.albamonz.PagedListViewModel
import app.binding.setItems
import app.binding.setVisibleFlag
import app.binding.setupLayoutManager
import app.ui.listener.ClickListener
import app.ui.listener.ClickListener.ClickHandler
import java.util.ArrayList

class CardListBinding2 private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<out Any?>) : CardListBinding(bindingComponent, root, bindings[4] as MaterialCardView, bindings[7] as View, bindings[1] as MaterialCardView, bindings[3] as ExRecyclerView, bindings[6] as AppCompatTextView, bindings[5] as AppCompatTextView, bindings[0] as ConstraintLayout), ClickHandler {

    /**
     * Collects 8 view slots from the root. The view with id corpItemBottomLine is found through
     * sViewsWithIds and placed in slot 7.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

    /**
     * Bits: 0x1 selectedRegion, 0x2 regionMarkers, 0x4 emptyState, 0x8 loading3, 0x10 view model
     * replaced, 0x20 full rebind. Every access shown holds synchronized(this). The -1 start value
     * is replaced by 0x20 when init calls k().
     */
    var dirtyFlags = -1L

    val itemCountText: AppCompatTextView = bindings[2] as AppCompatTextView
    val clickCallback = ClickListener(this, 1)

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.corpItemBottomLine, 7)
        }
    }

    init {
        firstCard.tag = null
        secondCard.tag = null
        itemCountText.tag = null
        leftCard.tag = null
        titleText.tag = null
        subtitleText.tag = null
        containerLayout.tag = null

        u(root)
        k()

    }

    override fun onClick(index: Int, view: View) {
        cardListState?.onViewClicked(view)
    }

    /**
     * Takes the pending bits under the lock and clears them, so a change that arrives while views
     * are updated marks a new pass. Each value is read only under the same mask that later writes
     * it, so a local left at its default never reaches a view. Example: only regionMarkers
     * changed, so the flags are 0x2. Mask 0x32 matches and the count and list refresh, while 0x30
     * and 0x31 miss, so the layout manager and the names stay untouched.
     */
    override fun e() {
        var dirtyFlags: Long
        var region4: MarkerItem? = null
        var regionMarkerAdapter2: InterestDetailAdapter? = null
        var markerList2: ArrayList<MarkerItem>? = null
        var safeUnbox = false
        var safeUnbox2 = false
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = cardListState
        if (dirtyFlags and 0x3FL != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                val regionMarkers = viewModel?.selectedRegion
                w(0, regionMarkers)
                region4 = regionMarkers?.value
            }
            // regionMarkerAdapter is not observed. It is read only when the view model is replaced
            // or on a full rebind, so a later change to it does not reach leftCard until one of
            // those happens.
            if (dirtyFlags and 0x30L != 0L && viewModel != null) {
                regionMarkerAdapter2 = viewModel.regionMarkerAdapter
            }
            if (dirtyFlags and 0x32L != 0L) {
                val markerList = viewModel?.regionMarkers
                w(1, markerList)
                markerList2 = markerList?.value
            }
            if (dirtyFlags and 0x34L != 0L) {
                val emptyState = viewModel?.emptyState
                w(2, emptyState)
                // safeUnbox turns a null Boolean into false.
                safeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(emptyState?.value)
            }
            if (dirtyFlags and 0x38L != 0L) {
                val loading = viewModel?.loading3
                w(3, loading)
                safeUnbox2 = androidx.databinding.ViewDataBinding.safeUnbox(loading?.value)
            }
        }
        if (dirtyFlags and 0x20L != 0L) {
            // clickCallback never changes, so it is attached only on a full rebind.
            firstCard.setOnClickListener(clickCallback)
        }
        if (dirtyFlags and 0x34L != 0L) {
            setVisibleFlag(firstCard, safeUnbox)
        }
        if (dirtyFlags and 0x38L != 0L) {
            setVisibleFlag(secondCard, safeUnbox2)
        }
        if (dirtyFlags and 0x32L != 0L) {
            // A list of 12 markers gives the text "12". A null list sets the text to null and
            // skips setItems, so leftCard keeps its previous items.
            itemCountText.text = markerList2?.size?.toString()
            if (markerList2 != null) {
                setItems(leftCard, markerList2)
            }
        }
        if (dirtyFlags and 0x30L != 0L) {
            // Runs only on view model replacement or a full rebind. The adapter is null when no
            // view model is set.
            setupLayoutManager(leftCard, regionMarkerAdapter2, 0, 0)
        }
        if (dirtyFlags and 0x31L != 0L) {
            bindItemName(titleText, region4)
            bindItemName(subtitleText, region4)
        }
    }

    override fun i(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun k() {
        synchronized(this) {
            dirtyFlags = 32L
        }
        p()
    }

    /**
     * index is the slot passed to w in e(). For sender 0 it ORs 1 shl index into the flags and
     * returns true; for example, slot 3 (loading3) sets 0x8. Any other sender or index returns
     * false and leaves the flags unchanged.
     */
    override fun n(index: Int, sender: Int, observed: Any?): Boolean {
        when (index) {
            0 -> {
                observed as androidx.lifecycle.LiveData<*>?
                if (sender == 0) {
                    synchronized(this) {
                        dirtyFlags = this.dirtyFlags or 1L
                        return true
                    }
                }
            }
            1 -> {
                observed as androidx.lifecycle.LiveData<*>?
                if (sender == 0) {
                    synchronized(this) {
                        dirtyFlags = this.dirtyFlags or 2L
                        return true
                    }
                }
            }
            2 -> {
                observed as androidx.lifecycle.LiveData<*>?
                if (sender == 0) {
                    synchronized(this) {
                        dirtyFlags = this.dirtyFlags or 4L
                        return true
                    }
                }
            }
            3 -> {
                observed as androidx.lifecycle.LiveData<*>?
                if (sender == 0) {
                    synchronized(this) {
                        dirtyFlags = this.dirtyFlags or 8L
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Only variable id 61 is handled, and its value must be a PagedListViewModel or null, or the
     * cast throws.
     */
    override fun v(variableId: Int, value: Any?): Boolean {
        if (61 == variableId) {
            setCardListState(value as PagedListViewModel?)
            return true
        }
        return false
    }

    /**
     * Sets 0x10 so the next pass rereads every field of the new view model, including the
     * unobserved adapter.
     */
    override fun setCardListState(viewModel: PagedListViewModel?) {
        cardListState = viewModel
        synchronized(this) {
            dirtyFlags = this.dirtyFlags or 0x10
        }
        d(61)
        p()
    }
}
