/*
 * Binds a loading container and a RecyclerView to a MapViewModel. radiusList fills the list,
 * isListLoading shows or hides the container, an isSearchEnabled change scrolls the list, and
 * placeClickHandler becomes the list's adapter. Observed LiveData set bits 0x1, 0x2 and 0x4
 * through n(), setViewModel sets 0x8 and k() sets 0x10. e() takes those bits and runs only the
 * matching reads and writes. A tap on the container toggles isSearchEnabled, which comes back as
 * bit 0x4.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PinPageAdapter
import app.binding.setItems; import app.binding.setVisibleOrInvisible; import app.binding.setupLayoutManager
import app.ui.listener.ClickListener
import app.tellania.albamonz.MapViewModel
import app.audience.SelectableItem

/**
 * mapBindings fills three slots with no id table: 0 the root ConstraintLayout, 1 the RecyclerView
 * and 2 the FrameLayout container.
 */
class ItemListBinding2 private constructor(
    component: androidx.databinding.DataBindingComponent?, view: View, os: Array<Any?>
) : RecyclerFrameBinding(component, view, os[2] as FrameLayout, os[1] as RecyclerView), ClickListener.Listener {

    constructor(component: androidx.databinding.DataBindingComponent?, view: View) : this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 3, null, null))

    val clickListener: ClickListener
    /**
     * Bits: 0x1 radiusList, 0x2 isListLoading, 0x4 isSearchEnabled, 0x8 new view model, 0x10 full
     * rebind. k() in init replaces the -1 start value with 0x10.
     */
    var dirtyFlags: Long = -1


    override fun k() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        p()
    }

    override fun i(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) true else false
        }
    }

    public override fun e() {
        var dirtyFlags: Long = 0
        // Snapshot and clear under the lock, so bits from changes made during the pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        var isListLoadingValue = false
        val viewModel = mViewModel
        var pinPageAdapter: PinPageAdapter? = null
        var radiusList: ArrayList<SelectableItem>? = null

        if (0x1FL and dirtyFlags != 0L) {


            // placeClickHandler is not observed, so it is re-read only on a new view model (0x8)
            // or a full rebind (0x10).
            if (0x18L and dirtyFlags != 0L) {
                if (viewModel != null) {
                    pinPageAdapter = viewModel.placeClickHandler
                }
            }
            if (0x19L and dirtyFlags != 0L) {
                val radiusListVar = mViewModel?.radiusList
                w(LOCAL_FIELD_VIEW_MODEL_RADIUSLIST, radiusListVar)
                if (radiusListVar != null) {
                    radiusList = radiusListVar.value
                }
            }
            if (0x1AL and dirtyFlags != 0L) {
                val isListLoadingVar = mViewModel?.isListLoading
                w(LOCAL_FIELD_VIEW_MODEL_ISLISTLOADING, isListLoadingVar)
                // safeUnbox maps a null LiveData or a null value to false.
                isListLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(isListLoadingVar?.value)
            }

            if (0x1CL and dirtyFlags != 0L) {
                val isSearchEnabledVar = mViewModel?.isSearchEnabled
                w(LOCAL_FIELD_VIEW_MODEL_ISSEARCHENABLED, isSearchEnabledVar)
                if (isSearchEnabledVar != null) {
                    isSearchEnabledVar.value
                }
            }
        }
        // Only the full rebind attaches the click listener.
        if ((dirtyFlags and 0x10L) != 0L) {
            container.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0x1AL) != 0L) {
            setVisibleOrInvisible(container, isListLoadingValue)
        }

        if ((dirtyFlags and 0x19L) != 0L) {
            setItems(recyclerView, radiusList)
        }

        // Guard 0x1C fires on an isSearchEnabled change, a new view model or a full rebind. The
        // as? cast yields null when the RecyclerView has no LinearLayoutManager, and the scroll is
        // then skipped.
        if ((dirtyFlags and 0x1CL) != 0L) {
            // scroll so the last visible item sits at the top
            val layoutManager = (recyclerView.getLayoutManager() as? LinearLayoutManager)
            if (layoutManager != null) {
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                layoutManager.scrollToPositionWithOffset(lastVisibleItemPosition, 0)
            }
        }
        // This block runs after the scroll check, so on a full rebind the scroll uses whatever
        // layout manager the RecyclerView had before setupLayoutManager.
        if ((dirtyFlags and 0x18L) != 0L) {
            setupLayoutManager(recyclerView, pinPageAdapter, 1, 0)
        }

    }


    /**
     * Handles local ids 0 to 2, and only for fieldId 0. Each handler ORs in 1 shl id (0x1, 0x2,
     * 0x4) and returns true; other ids return false.
     */
    public override fun n(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return when (localFieldId) {
            LOCAL_FIELD_VIEW_MODEL_RADIUSLIST -> onChangeViewModelRadiusList(`object` as LiveData<*>, fieldId)
            LOCAL_FIELD_VIEW_MODEL_ISLISTLOADING -> onChangeViewModelIsListLoading(`object` as LiveData<*>, fieldId)
            LOCAL_FIELD_VIEW_MODEL_ISSEARCHENABLED -> onChangeViewModelIsSearchEnabled(`object` as LiveData<*>, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelIsSearchEnabled(liveData: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelIsListLoading(liveData: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelRadiusList(liveData: LiveData<*>, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    override fun v(variableId: Int, variable: Any?): Boolean {
        if (61 == variableId) {
            setViewModel(variable as MapViewModel?)
            return true
        }
        return false
    }

    /**
     * 0x8 is in every mask except the listener-only 0x10 check, so a new model refreshes the list,
     * loading state, scroll and adapter.
     */
    override fun setViewModel(mapViewModel: MapViewModel?) {
        mViewModel = mapViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        d(61)
        p()
    }

    /**
     * Every source id toggles isSearchEnabled: null or false becomes true, and true becomes false.
     * setValue is LiveData's main-thread setter, which a click callback satisfies. The change
     * arrives back through n() as bit 0x4 and triggers the scroll.
     */
    override fun onClick(sourceId: Int, itemId: View?) {
        val viewModel = mViewModel
        if (viewModel != null) {
            val isSearchEnabled = viewModel.isSearchEnabled
            val current = isSearchEnabled.value as Boolean?
            isSearchEnabled.setValue(!(current ?: false))
        }
    }

    companion object {
        private val LOCAL_FIELD_VIEW_MODEL_ISSEARCHENABLED = 2

        private val LOCAL_FIELD_VIEW_MODEL_ISLISTLOADING = 1

        private val LOCAL_FIELD_VIEW_MODEL_RADIUSLIST = 0

    }

    /**
     * Clears tags on the three views before u(view). The listener is created with source id 1
     * before k(), so the first pass can attach it.
     */
    init {
        this.container.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.recyclerView.setTag(null)
        u(view)
        val clickListener = ClickListener(this, 1)
        this.clickListener = clickListener
        k()
    }
}
