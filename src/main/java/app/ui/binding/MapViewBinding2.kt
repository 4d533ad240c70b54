/*
 * Binds a workplace map screen to a WorkplaceMapViewModel: the title and subtitle views follow its
 * isLoading LiveData, taps on them open an external route page or pass to the view model, and an
 * included bottom binding gets the view model as its copy listener. Changes OR bits into
 * dirtyFlags; executeBindings clears them under the lock, updates only affected views, then always
 * runs the included binding's pending work.
 */
package app.ui.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import l5.ViewDataBindingAdapter.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import app.binding.setVisibleFlag
import app.ui.listener.ClickListener
import app.navigation2.Navigator
import app.tellania.albamonz.WorkplaceMapViewModel
import com.tellania.app.R
import com.tellania.app.ui.map.data.WorkplaceMapInfo
import com.tellania.app.ui.map.view.NaverMapView
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class MapViewBinding2 private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MapViewBinding(
    component,
    root,
    bindings[4] as NaverMapView,
    bindings[1] as TextView,
    bindings[2] as TextView,
    bindings[3] as GridBinding2
), ClickListener.ClickHandler {
    /**
     * Bits: 1 isLoading value changed, 2 a local field 1 change, 4 view model replaced, 8 full
     * refresh; executeBindings tests masks 13, 12 and 8.
     */
    private var dirtyFlags = -1L
    private val mapClickListener: ClickListener
    private val routeClickListener: ClickListener

    @JvmOverloads
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        l5.ViewDataBindingAdapter.mapBindings(
            component, root, 5,
            INCLUDES, SPARSE_VIEW_IDS
        )
    )

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        setContainedBinding(bottomBinding)
        setRootTag(root)
        mapClickListener = ClickListener(this, 2)
        routeClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun onClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> mapController?.let {
                val workplaceMapInfo: WorkplaceMapInfo? = it.workplaceMapInfo.get()
                // An exact 0.0 in either coordinate counts as no location, so no page opens.
                if (workplaceMapInfo != null && workplaceMapInfo.latitude != 0.0 && workplaceMapInfo.longitude != 0.0) {
                    // The name is URL-encoded before it goes into the query; if encoding throws,
                    // the raw name is used.
                    val companyName = try {
                        URLEncoder.encode(
                            workplaceMapInfo.cName,
                            "UTF-8"
                        )
                    } catch (e2: UnsupportedEncodingException) {
                        workplaceMapInfo.cName
                    }
                    val dispatch: Context = it.appContext
                    Navigator.openBrowser(
                        dispatch,
                        "https://m.map.naver.com/route.nhn?ey=" + workplaceMapInfo.latitude + "&ex=" + workplaceMapInfo.longitude + "&dlevel=12&ename=" + companyName
                    )
                }
            }
            2 -> mapController?.onViewClicked(view)
        }
    }

    override fun executeBindings() {
        var isLoading: Boolean
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel: WorkplaceMapViewModel? = mapController
        val loadingFlags = flags and 13
        if (loadingFlags != 0L) {
            val observableValue = viewModel?.isLoading
            // Registering slot 0 routes later LiveData changes to onFieldChange with local id 0,
            // which sets bit 1.
            updateLiveDataRegistration(0, observableValue)
            // A missing view model, LiveData or value yields false.
            isLoading = if (observableValue?.value != null) observableValue.value!! else false
        } else {
            isLoading = false
        }
        // Mask 13 is bits 8, 4 and 1. A LiveData change alone sets 1: 1 and 13 = 1 redoes
        // visibility, while 1 and 8 and 1 and 12 are 0, so listeners and the copy listener stay.
        if (loadingFlags != 0L) {
            setVisibleFlag(titleView, isLoading)
            setVisibleFlag(subtitleView, isLoading)
        }
        if ((flags and 8) != 0L) {
            titleView.setOnClickListener(routeClickListener)
            subtitleView.setOnClickListener(mapClickListener)
        }
        // A new view model (bit 4) or a full refresh reaches the included binding here.
        if ((flags and 12) != 0L) {
            bottomBinding?.setCopyListener(viewModel)
        }
        if (bottomBinding != null) {
            // Runs on every pass so the included binding's own pending changes are flushed right
            // after this one's.
            bottomBinding?.let { executeBindingsOn(it) }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included binding counts too, since executeBindings flushes it.
        if (bottomBinding?.hasPendingBindings() == true) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 8 }
        bottomBinding?.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            return if (fieldId != 0) {
                false
            } else {
                synchronized(this) { dirtyFlags = dirtyFlags or 1 }
                true
            }
        } else if (localFieldId != 1) {
            return false
        } else {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) { dirtyFlags = dirtyFlags or 2 }
            return true
        }
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The included binding gets the same owner so its LiveData observation follows this
        // screen's lifecycle.
        bottomBinding?.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (61 != variableId) {
            return false
        }
        mapController = variable as WorkplaceMapViewModel?
        synchronized(this) { dirtyFlags = dirtyFlags or 4 }
        notifyPropertyChanged(61)
        requestRebind()
        return true
    }

    companion object {
        /**
         * Read by the secondary constructor; the companion is initialized before the first
         * instance is built.
         */
        val INCLUDES: IncludedLayouts = IncludedLayouts(5)
        val SPARSE_VIEW_IDS: SparseIntArray = SparseIntArray()

        init {
            // Root index 0 includes view_common_popup_appbar, whose binding sits at index 3 and is
            // passed to the superclass.
            INCLUDES.setIncludes(
                0,
                arrayOf("view_common_popup_appbar"),
                intArrayOf(3),
                intArrayOf(R.layout.view_common_popup_appbar)
            )
            // mapView is located by its id and placed at index 4.
            SPARSE_VIEW_IDS.put(R.id.mapView, 4)
        }
    }
}
