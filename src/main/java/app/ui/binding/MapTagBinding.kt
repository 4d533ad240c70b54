/*
 * Binds a map tag panel to a MapViewModel. The LiveData placeList fills the RecyclerView, the
 * model's markerClickHandler goes to the layout manager setup, and icon clicks are forwarded to
 * the model. dirtyFlags bit 1 tracks placeList, 2 a new model and 4 a full invalidation.
 * executeBindings copies and clears these bits under the lock and applies only the parts whose
 * masks match; the title and click listener are set only on full invalidation.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.audience.SelectableItem
import app.adapter.AlbaTagAdapter
import app.tellania.albamonz.MapViewModel
import app.binding.setItems
import app.binding.setupLayoutManager
import app.translate.TranslatedTextViews
import app.ui.listener.ClickListener
import com.tellania.app.R
import l5.BindingUtil
import androidx.databinding.DataBindingComponent

/**
 * Slots 2, 4, 5, 3 and 1 go to the superclass, and slot 0 is the root CoordinatorLayout.
 */
class MapTagBinding private constructor(f_: DataBindingComponent?, view: View, os: Array<Any?>) :
    RecruitListBinding3(f_, view,
        os[2] as AppCompatImageView /* addRecruit */,
        os[4] as ConstraintLayout /* layRecruitTag */,
        os[5] as FrameLayout /* mapTagHeader */,
        os[3] as RecyclerView /* recruitTag */,
        os[1] as AppCompatTextView /* tagLength */), ClickListener.ClickHandler {

    var dirtyFlags: Long = -1
    val clickCallback: ClickListener

    constructor(f_: DataBindingComponent?, view: View) :
        this(f_, view, BindingUtil.mapBindings(f_, view, 7, null, sViewsWithIds))

    init {
        this.iconView.tag = null
        (os[0] as CoordinatorLayout).tag = null
        this.recyclerView.tag = null
        this.titleText.tag = null
        setRootTag(view)
        this.clickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * The source id is ignored and the clicked view goes to the model; nothing happens while no
     * model is set.
     */
    override fun onClick(id: Int, view: View) {
        val vm = mViewModel
        if (vm != null) {
            vm.onViewClicked(view)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val vm = mViewModel
        var items: java.util.ArrayList<SelectableItem>? = null
        var handler: AlbaTagAdapter? = null

        if (dirtyFlags and 7L != 0L) {
            // The handler is read only under mask 6, the same mask under which it is used; with a
            // null model it stays null and is passed on as null.
            if (dirtyFlags and 6L != 0L && vm != null) {
                handler = vm.markerClickHandler
            }
            val value = vm?.placeList
            // Local id 0 matches case 0 of onFieldChange, which sets bit 1, so the list is rebound
            // whenever placeList changes.
            updateLiveDataRegistration(0, value)
            items = value?.value
        }
        if (dirtyFlags and 4L != 0L) {
            this.iconView.setOnClickListener(this.clickCallback)
            TranslatedTextViews.setTranslatedText(this.titleText, this.titleText.resources.getString(R.string.tag_title))
        }
        if (dirtyFlags and 7L != 0L) {
            // This runs on mask 7, so a null model or a null LiveData value passes null items.
            setItems(recyclerView, items)
        }
        if (dirtyFlags and 6L != 0L) {
            // Mask 6 leaves out bit 1, so a list update alone does not repeat the layout manager
            // setup.
            setupLayoutManager(recyclerView, handler, 1, 0)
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
            setViewModel(viewModel as MapViewModel?)
            return true
        }
        return false
    }

    override fun setViewModel(vm: MapViewModel?) {
        mViewModel = vm
        synchronized(this) {
            // Bit 2 lies in masks 6 and 7, so a new model re-reads both the list and the handler.
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    companion object {
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.layRecruitTag, 4)
            sViewsWithIds.put(R.id.mapTagHeader, 5)
            sViewsWithIds.put(R.id.mapTagBody, 6)
        }
    }
}
