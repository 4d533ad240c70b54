/*
 * Binds a horizontally scrolling page indicator: an icon whose visibility follows enabled, and a
 * chip row rebuilt from count, selectedId and the MessageListener view model. Each setter stores
 * its value, ORs one bit into dirtyFlags (count 1, viewModel 2, enabled 4, selectedId 8) and
 * requests a rebind, while invalidateAll sets 0x10. executeBindings copies and clears the bits
 * under the lock, then redraws the icon for bits 0x14 and the chips for bits 0x1b. No LiveData is
 * observed, so field changes never mark anything dirty.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import callback.MessageListener
import com.tellania.app.R
import databinding.BindingUtil
import androidx.databinding.DataBindingComponent
import app.adapter.MapPageIndicatorTask
import kotlin.jvm.internal.Ref
import app.binding.setVisibleOrInvisible

class PageIndicatorBinding(
    component: DataBindingComponent?,
    view: View?,
    pageList: HorizontalScrollView?,
    pageIcon: AppCompatImageView?,
    layout: LinearLayout?,
) : ScrollChipsBinding(component, view, pageList, pageIcon, layout) {
    /**
     * Takes the mapped slot array and passes slots 3, 1 and 2 on as the scroll view, the icon and
     * the chip row.
     */
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : this(
        component,
        view,
        bindings[3] as HorizontalScrollView,
        bindings[1] as AppCompatImageView,
        bindings[2] as LinearLayout,
    )

    // The mapper's constructor: slot 1 the icon, slot 2 the chip row, slot 3 the scroll view.
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, mapBindings(component, view, 4, null, viewIdMap)) {
        (view as View).tag = null
        iconView.tag = null
        chipContainer.tag = null
        // Tags the root for this binding and marks everything dirty, so the first pass draws both
        // the icon and the chips.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Bits 0x1 to 0x8 mark the four variables and 0x10 marks a full rebind; every read and write
     * of this field happens under synchronized(this).
     */
    var dirtyFlags = 0L

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var safeIndex = 0
        var localPageIndexFlags = 0
        val cardImage = count
        val isDarkTheme = viewModel
        val systemLight = enabled
        val hSelectedId = selectedId
        // 0x1b means count, viewModel, selectedId or a full rebind; a change to enabled alone does
        // not rebuild the chips.
        val isChipChanging = dirtyFlags and 0x1bL != 0L
        if (isChipChanging) {
            safeIndex = BindingUtil.unboxInt(cardImage)
            localPageIndexFlags = BindingUtil.unboxInt(hSelectedId)
        }
        // 0x14 means enabled or a full rebind.
        val isThemeChanging = dirtyFlags and 0x14L != 0L
        var decodedVisibility = false
        if (isThemeChanging) {
            decodedVisibility = BindingUtil.unboxBoolean(systemLight)
            setVisibleOrInvisible(iconView, decodedVisibility)
        }
        if (isChipChanging) {
            val chipParent = chipContainer
            // Without a view model, the chip row is left untouched; with one, it is cleared before
            // anything is added, so a total of one page or fewer leaves it empty.
            if (isDarkTheme != null) {
                chipParent.removeAllViews()
                if (localPageIndexFlags != 0) {
                    // -2 is LayoutParams.WRAP_CONTENT for both width and height.
                    val params = ConstraintLayout.LayoutParams(
                        -2,
                        -2
                    )
                    val counter = Ref.IntRef()
                    // Page total is count if it is nonzero; otherwise selectedId divided into tens
                    // and rounded up, so selectedId 23 gives 2 and then 3.
                    if (safeIndex == 0) {
                        // without an explicit page count, ten entries make one page
                        counter.element = localPageIndexFlags / 10
                        if (localPageIndexFlags % 10 != 0) {
                            counter.element += 1
                        }
                    } else {
                        counter.element = safeIndex
                    }
                    // Chips are added later from the view's message queue by MapPageIndicatorTask,
                    // which receives the shared IntRef, the row, the listener and the layout
                    // params.
                    if (counter.element > 1) {
                        chipParent.post(
                            MapPageIndicatorTask(counter, chipParent, isDarkTheme, params)
                        )
                    }
                }
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any bit is set.
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(
        localFieldId: Int,
        fieldId: Int,
        variable: Any?,
    ): Boolean {
        // Nothing observable is registered by this binding, so there is never a field change to
        // report.
        return false
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?,
    ): Boolean {
        // Accepts ids 45, 11, 33 and 37 for count, viewModel, enabled and selectedId; any other id
        // returns false.
        variableId.let {
            if (45 == it) {
                setCount(variable as Int?)
                return true
            } else if (11 == it) {
                setViewModel(variable as MessageListener?)
                return true
            } else if (33 == it) {
                setEnabled(variable as Boolean?)
                return true
            } else if (37 == it) {
                setSelectedId(variable as Int?)
                return true
            }
        }
        return false
    }

    override fun setCount(builderDarkTheme: Int?) {
        // Both branches store the new value; bit 0x1 then marks it for the chip rebuild.
        this.count?.apply {
            count = builderDarkTheme
        } ?: run {
            count = builderDarkTheme
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(45)
        requestRebind()
    }

    override fun setViewModel(chipNumber: MessageListener?) {
        this.viewModel?.apply {
            viewModel = chipNumber
        } ?: run {
            viewModel = chipNumber
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    override fun setEnabled(key: Boolean?) {
        this.enabled = key
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(33)
        requestRebind()
    }

    override fun setSelectedId(selected: Int?) {
        this.selectedId?.apply {
            selectedId = selected
        } ?: run {
            selectedId = selected
        }

        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(37)
        requestRebind()
    }

    companion object {
        val viewIdMap = SparseIntArray()

        init {
            // Maps the scroll view's id to slot 3, the slot the private constructor reads as the
            // HorizontalScrollView.
            viewIdMap.put(R.id.hsvPageList, 3)
        }
    }
}
