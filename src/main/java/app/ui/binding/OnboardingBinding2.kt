/*
 * Binds an onboarding screen to an OnboardingViewModel. The LiveData pageIndexes feeds the
 * ViewPager2 items, the model's selectionState becomes the pager's adapter, and three click
 * callbacks route taps back to the model. dirtyFlags bit 1 tracks pageIndexes, 2 a new model and 4
 * a full invalidation. setVariable and onFieldChange set bits and request a rebind, and
 * executeBindings applies the matching parts. Listeners are attached only on full invalidation,
 * but the callbacks read the model at click time, so they follow a model that is set later.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.listener.ClickListener
import com.tellania.app.ui.onboarding.OnboardingViewModel
import app.util.ConsumableEvent
import com.tellania.app.R
import com.tellania.app.custom_view.indicator.DotsIndicator
import app.binding.setItems
import l5.BindingUtil
import androidx.databinding.DataBindingComponent

class OnboardingBinding2 private constructor(f_: DataBindingComponent?, view: View, os: Array<Any?>) :
    OnboardingBinding(f_, view,
        os[6] as ConstraintLayout /* clBottom */,
        os[7] as DotsIndicator /* indicator */,
        os[4] as AppCompatTextView /* nextTextView */,
        os[3] as AppCompatTextView /* prevTextView */,
        os[1] as ViewPager2 /* pager */), ClickListener.ClickHandler {

    var dirtyFlags: Long = -1
    val pageIndicatorImage: AppCompatImageView
    val prevClickCallback: ClickListener
    val nextClickCallback: ClickListener
    val skipClickCallback: ClickListener

    constructor(f_: DataBindingComponent?, view: View) :
        this(f_, view, BindingUtil.mapBindings(f_, view, 8, null, sViewsWithIds))

    init {
        (os[0] as ConstraintLayout).tag = null
        this.pageIndicatorImage = os[2] as AppCompatImageView
        this.pageIndicatorImage.tag = null
        this.subtitleText.tag = null
        this.titleText.tag = null
        this.viewPager.tag = null
        setRootTag(view)
        // onClick branches on these ids: id 1 posts a Close event, while ids 2 and 3 both forward
        // the view to onViewClicked.
        this.prevClickCallback = ClickListener(this, 3)
        this.nextClickCallback = ClickListener(this, 1)
        this.skipClickCallback = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Nothing happens while no model is set; on id 1, each tap replaces closeEvent's value with a
     * fresh ConsumableEvent.
     */
    override fun onClick(id: Int, view: View) {
        when (id) {
            1 -> {
                val vm = mItem
                if (vm != null) {
                    vm.closeEvent.value = ConsumableEvent(OnboardingViewModel.OnboardingEvent.Close)
                }
            }
            2 -> {
                val vm = mItem
                if (vm != null) {
                    vm.onViewClicked(view)
                }
            }
            3 -> {
                val vm = mItem
                if (vm != null) {
                    vm.onViewClicked(view)
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val vm = mItem
        var indexes: java.util.ArrayList<Int>? = null
        var adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>? = null

        if (dirtyFlags and 7L != 0L) {
            // The adapter is read only under mask 6, the same mask under which it is applied.
            if (dirtyFlags and 6L != 0L && vm != null) {
                adapter = vm.selectionState
            }
            val value = vm?.pageIndexes
            // Local id 0 matches case 0 of onFieldChange, which sets bit 1, so the pager items are
            // rebound whenever pageIndexes changes.
            updateLiveDataRegistration(0, value)
            indexes = value?.value
        }
        if (dirtyFlags and 4L != 0L) {
            // pageIndicatorImage gets id 1 (Close); subtitleText gets id 3 and titleText id 2, and
            // both of those forward to onViewClicked.
            this.pageIndicatorImage.setOnClickListener(this.nextClickCallback)
            this.subtitleText.setOnClickListener(this.prevClickCallback)
            this.titleText.setOnClickListener(this.skipClickCallback)
        }
        if (dirtyFlags and 7L != 0L) {
            setItems(viewPager, indexes)
        }
        if (dirtyFlags and 6L != 0L) {
            val pager = viewPager
            // A null adapter, coming from a null model or a null selectionState, leaves the
            // pager's current adapter in place.
            if (adapter != null) {
                pager.adapter = adapter
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 1 }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
        val variable = 61
        if (variable == variableId) {
            // The setter is inlined here; bit 2 lies in masks 6 and 7, so a new model re-reads
            // both the indexes and the adapter.
            this.mItem = viewModel as OnboardingViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(61)
            requestRebind()
            return true
        }
        return false
    }

    companion object {
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.clTop, 5)
            sViewsWithIds.put(R.id.clBottom, 6)
            sViewsWithIds.put(R.id.dots_indicator, 7)
        }
    }
}
