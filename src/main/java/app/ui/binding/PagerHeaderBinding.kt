/*
 * Binds a JobMapViewModel to a pager header. A selection flag shows or hides the tab bar, a page
 * count feeds the title, and a marker list and an index drive the ViewPager2. Setting the view
 * model, or a change in one of four observed fields, ORs a bit into dirtyFlags under the lock. e()
 * snapshots and clears those bits, then updates only the views whose masks match.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.adapter.bindRecruitCount
import quaremex.MarkerItem
import jobmap.JobMapViewModel
import app.binding.setItems
import app.binding.setVisibleOrInvisible
import app.ui.listener.ClickListener
import java.util.ArrayList

/**
 * Binds a JobMapViewModel to a header holding a tab bar, a title and a ViewPager2. Slot 0 is
 * the root, 1 the pager, 2 the tab bar and 3 the title.
 */
class PagerHeaderBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : ViewPagerBinding(
    bindingComponent,
    root,
    bindings[0] as ConstraintLayout,
    bindings[2] as LinearLayoutCompat,
    bindings[3] as AppCompatTextView,
    bindings[1] as ViewPager2
), ClickListener.ClickHandler {

    /**
     * No views are looked up by id; all four slots come from binding tags via mapBindings.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    /**
     * Bits: 0x1 pageSelectLive, 0x2 markerListLive, 0x4 markerCountLive, 0x8 markerPageCountLive,
     * 0x10 view model replaced, 0x20 full rebind.
     */
    var dirtyFlags = -1L

    val clickCallback = ClickListener(this, 1)

    init {
        rootLayout.tag = null
        tabBar.tag = null
        titleText.tag = null
        pager.tag = null

        u(root)
        k()
    }

    override fun onClick(index: Int, view: View) {
        pageState?.onViewClicked(view)
    }

    override fun e() {
        var dirtyFlags: Long
        var pageSelect = false
        var markerList2: ArrayList<MarkerItem>? = null
        var markerCount2: Int? = null
        var safeUnbox = 0

        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val viewModel = pageState
        if (dirtyFlags and 0x3FL != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                // This value is read with get() rather than value and is passed to x instead of w.
                // To match, n() casts slot 0 to ObservableFieldAdapter. A null value unboxes to
                // false.
                val enabled = viewModel?.pageSelectLive
                x(0, enabled)
                pageSelect = androidx.databinding.ViewDataBinding.safeUnbox(enabled?.get())
            }
            if (dirtyFlags and 0x32L != 0L) {
                val markerList = viewModel?.markerListLive
                w(1, markerList)
                markerList2 = markerList?.value
            }
            if (dirtyFlags and 0x34L != 0L) {
                val markerCount = viewModel?.markerCountLive
                w(2, markerCount)
                markerCount2 = markerCount?.value
            }
            if (dirtyFlags and 0x38L != 0L) {
                val markerPageCount = viewModel?.markerPageCountLive
                w(3, markerPageCount)
                val markerPageCount2 = markerPageCount?.value
                // A null page count becomes 0 before it reaches bindRecruitCount.
                safeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(markerPageCount2)
            }
        }
        if (dirtyFlags and 0x20L != 0L) {
            tabBar.setOnClickListener(clickCallback)
        }
        if (dirtyFlags and 0x31L != 0L) {
            setVisibleOrInvisible(tabBar, pageSelect)
        }
        if (dirtyFlags and 0x38L != 0L) {
            bindRecruitCount(safeUnbox, titleText)
        }
        if (dirtyFlags and 0x32L != 0L) {
            // A null list is still passed to setItems, unlike the null marker count below.
            setItems(pager, markerList2)
        }
        if (dirtyFlags and 0x34L != 0L) {
            // Runs after setItems, so when the list and the count change in one pass, the page
            // change follows the item update. A null count leaves the current page unchanged.
            // false jumps without smooth scrolling; for example, a count of 3 selects the fourth
            // page.
            if (markerCount2 != null) {
                pager.setCurrentItem(markerCount2, false)
            }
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
     * Slot 0 is an ObservableFieldAdapter and slots 1 to 3 are LiveData. A change from sender 0
     * sets bit 1 shl index and returns true; for example, markerCountLive in slot 2 sets 0x4.
     */
    override fun n(index: Int, sender: Int, observed: Any?): Boolean {
        when (index) {
            0 -> {
                observed as l5.ObservableFieldAdapter<*>?
                if (sender == 0) {
                    synchronized(this) {
                        dirtyFlags = this.dirtyFlags or 0x1L
                        return true
                    }
                }
            }
            1 -> {
                observed as androidx.lifecycle.LiveData<*>?
                if (sender == 0) {
                    synchronized(this) {
                        dirtyFlags = this.dirtyFlags or 0x2L
                        return true
                    }
                }
            }
            2 -> {
                observed as androidx.lifecycle.LiveData<*>?
                if (sender == 0) {
                    synchronized(this) {
                        dirtyFlags = this.dirtyFlags or 0x4L
                        return true
                    }
                }
            }
            3 -> {
                observed as androidx.lifecycle.LiveData<*>?
                if (sender == 0) {
                    synchronized(this) {
                        dirtyFlags = this.dirtyFlags or 0x8L
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Id 61 is the only variable handled, and its value must be a JobMapViewModel or null.
     */
    override fun v(variableId: Int, value: Any?): Boolean {
        if (61 == variableId) {
            bindPage(value as JobMapViewModel?)
            return true
        }
        return false
    }

    /**
     * Sets 0x10 so every masked block in e() reads from the new view model on the next pass.
     */
    override fun bindPage(viewModel: JobMapViewModel?) {
        pageState = viewModel
        synchronized(this) {
            dirtyFlags = this.dirtyFlags or 0x10
        }
        d(61)
        p()
    }
}
