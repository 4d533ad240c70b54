/*
 * Binds a CategoryViewModel to a single RecyclerView, covering its scroll position, items, top and
 * side padding, and layout manager. n records which LiveData changed, and v and k mark a new model
 * or a full pass. e then snapshots and clears the bits under the lock and applies each change to
 * the list, following the bit layout documented below.
 */
package app.ui.binding

import app.keyword.ui.SearchConditionAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.audience.SelectableItem
import app.binding.scrollToPositionAligned
import app.binding.setItems
import app.binding.setupLayoutManager
import app.util.DeviceInfo2
import app.code.viewmodel.CategoryViewModel

/**
 * dirtyFlags bits: 0x1 is scrollPosition (tabIndexLive), 0x2 is items (itemsLive), 0x4 is
 * paddingType (listTypeLive), 0x8 is columnCount (limit, the layout type: 5 for the 8/9 grids),
 * 0x10 is a new model and 0x20 is the full first pass.
 */
class RecyclerItemBinding(
    component: androidx.databinding.DataBindingComponent?,
    root: View,
    listView: RecyclerView,
) : RecyclerListBinding2(component, root, listView) {

    /**
     * Starts at 0, so i reports nothing pending until k, n or v sets a bit.
     */
    @JvmField
    var dirtyFlags: Long = 0

    /**
     * For example, a change to itemsLive makes n set 0x2, so only the 0x32 blocks run and setItems
     * gets the new list. tabIndexLive, listTypeLive and limit are not read in that pass.
     */
    override fun e() {
        val snapshot = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }

        var tabBinding: SearchConditionAdapter? = null
        var paddingStart = 0
        var spanCount = 0
        var listBinding: ArrayList<SelectableItem>? = null
        var listHeader = 0

        val model = mViewModel

        if ((snapshot and 0x3fL) != 0L) {
            // The tab adapter has no bit of its own. It is read only when limit (0x8), a new model
            // or the full pass triggers this block.
            if ((snapshot and 0x38L) != 0L) {
                tabBinding = model?.tabAdapter
                val columnVm = model?.limit
                w(3, columnVm)
                paddingStart = androidx.databinding.ViewDataBinding.safeUnbox(columnVm?.value)
            }
            if ((snapshot and 0x31L) != 0L) {
                val scrollVm = model?.tabIndexLive
                w(0, scrollVm)
                // spanCount holds the tabIndexLive value, 0 when it is null, and that value is
                // what scrollToPositionAligned receives.
                spanCount = androidx.databinding.ViewDataBinding.safeUnbox(scrollVm?.value)
            }
            if ((snapshot and 0x32L) != 0L) {
                val addressVm = model?.itemsLive
                w(1, addressVm)
                listBinding = addressVm?.value
            }
            if ((snapshot and 0x34L) != 0L) {
                val tabVm = model?.listTypeLive
                w(2, tabVm)
                listHeader = androidx.databinding.ViewDataBinding.safeUnbox(tabVm?.value)
            }
        }
        if ((snapshot and 0x31L) != 0L) {
            scrollToPositionAligned(recyclerView, spanCount)
        }
        if ((snapshot and 0x32L) != 0L) {
            setItems(recyclerView, listBinding)
        }
        if ((snapshot and 0x34L) != 0L) {
            // Padding depends on the list type
            val ctx = recyclerView.context
            // Padding is given as left, top, right, bottom. List type 8 gives 4/8/4/4 dp and 9
            // gives 4/18/4/4. Any other value, including 0 from a null listTypeLive, gives
            // 0/11/0/0.
            if (listHeader == 8) {
                recyclerView.setPadding(
                    DeviceInfo2.dpToPx(ctx, 4),
                    DeviceInfo2.dpToPx(ctx, 8),
                    DeviceInfo2.dpToPx(ctx, 4),
                    DeviceInfo2.dpToPx(ctx, 4),
                )
            } else if (listHeader == 9) {
                recyclerView.setPadding(
                    DeviceInfo2.dpToPx(ctx, 4),
                    DeviceInfo2.dpToPx(ctx, 18),
                    DeviceInfo2.dpToPx(ctx, 4),
                    DeviceInfo2.dpToPx(ctx, 4),
                )
            } else {
                recyclerView.setPadding(
                    DeviceInfo2.dpToPx(ctx, 0),
                    DeviceInfo2.dpToPx(ctx, 0xb),
                    DeviceInfo2.dpToPx(ctx, 0),
                    DeviceInfo2.dpToPx(ctx, 0),
                )
            }
        }
        if ((snapshot and 0x38L) != 0L) {
            // setupLayoutManager receives the tab adapter, the limit value (0 when null) and a
            // fixed 0.
            setupLayoutManager(recyclerView, tabBinding, paddingStart, 0)
        }
    }

    override fun i(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces pending bits with 0x20 alone. Every mask in e includes 0x20, so the next pass
     * re-reads all four values.
     */
    override fun k() {
        synchronized(this) {
            dirtyFlags = 0x20
        }
        p()
    }

    /**
     * Slots 0 to 3 map to bits 0x1 to 0x8, the same slots e passes to w. Other slots, or a
     * bindingIndex other than 0, return false.
     */
    override fun n(localIndex: Int, bindingIndex: Int, flagValue: Any?): Boolean {
        val flag = when (localIndex) {
            0 -> 1L
            1 -> 2L
            2 -> 4L
            3 -> 8L
            else -> return false
        }
        when (bindingIndex) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or flag
                }
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 61 is accepted, cast to CategoryViewModel. Setting 0x10 makes the next e
     * re-read all four values from the new model, and other ids return false.
     */
    override fun v(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            61 -> {
                mViewModel = value as CategoryViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                d(61)
                p()
                true
            }
            else -> false
        }
    }
}
