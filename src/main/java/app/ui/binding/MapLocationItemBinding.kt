/*
 * Binds one map location row to a PagedListViewModel2. The observable filterState supplies the
 * name text and the arrow icon's rotation, and the observable flagTwo decides whether the row is
 * visible. A click on the root reads the coordinates from the same filterState and, when both are
 * present, moves the page source's map camera there. dirtyFlags bits 1 and 2 track the two
 * observables, 4 a new item and 8 a full invalidation. onFieldChange and setItem set bits and
 * request a rebind, and executeBindings applies only the affected parts.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.tellania.albamonz.PagedListViewModel2
import app.binding.setHtmlText
import app.binding.setVisibleFlag
import app.ui.listener.ClickListener
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.ui.map.view.NaverMapView
import l5.BindingUtil
import androidx.databinding.DataBindingComponent
import adapters.TextBindingAdapter
import com.nineoldandroids.view.animation.AnimatorProxy

/**
 * Slot 3 becomes the icon, and slots 1 and 2 the primary and secondary texts; slot 0 is the root
 * layout.
 */
class MapLocationItemBinding private constructor(f_: DataBindingComponent?, view: View, os: Array<Any?>) :
    ImageTextItemBinding2(f_, view,
        os[3] as AppCompatImageView /* iconView */,
        os[1] as AppCompatTextView /* primaryTextView */,
        os[2] as AppCompatTextView /* secondaryTextView */), ClickListener.ClickHandler {

    var dirtyFlags: Long = -1
    val rootLayout: ConstraintLayout
    /**
     * This callback is built with this binding as handler and id 1, and it is attached to the root
     * only on full invalidation.
     */
    val clickCallback: ClickListener

    constructor(f_: DataBindingComponent?, view: View) :
        this(f_, view, BindingUtil.mapBindings(f_, view, 4, null, null))

    init {
        this.iconView.tag = null
        this.rootLayout = os[0] as ConstraintLayout
        this.rootLayout.tag = null
        this.primaryTextView.tag = null
        this.secondaryTextView.tag = null
        setRootTag(view)
        this.clickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Every step from the item down to the filterState value must be non-null, and both coordinate
     * strings must be non-empty; otherwise the click does nothing.
     */
    override fun onClick(sourceView: Int, view: View) {
        val viewModel = item
        if (viewModel != null) {
            val mapViewModel2 = viewModel.pageSource
            if (mapViewModel2 != null) {
                val mapLocationVisibility = viewModel.filterState
                if (mapLocationVisibility != null) {
                    val resumeAreaData = mapLocationVisibility.get()
                    if (resumeAreaData != null) {
                        val latitude = resumeAreaData.getHasResumeNearAreaLat()
                        val longitude = resumeAreaData.getHasResumeNearAreaLon()
                        if (latitude.isNotEmpty() && longitude.isNotEmpty()) {
                            // flagTwo is cleared and the animation reset before parsing, so both
                            // still happen when a coordinate then fails to parse.
                            mapViewModel2.getViewModel2().flagTwo.set(false)
                            mapViewModel2.resetSearchIconAnimation()
                            try {
                                // For example, "37.5" and "127.0" move the camera to 37.5, 127.0;
                                // a value like "abc" throws, is reported, and the camera stays
                                // where it is.
                                val lat = latitude.toDouble()
                                val lon = longitude.toDouble()
                                NaverMapView.moveCameraTo((mapViewModel2.binding as MapLayoutBinding).mapView, lat, lon, true)
                            } catch (e: NumberFormatException) {
                                Logger2.reportError(e)
                            }
                        }
                    }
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
        val itemViewModel = item
        var primaryText: String? = null
        var rotation: Int = 0
        var isVisible: Boolean = false

        // 13 is 8|4|1, so filterState is re-read on its own change, on a new item or on full
        // invalidation; 14 is 8|4|2 for flagTwo.
        if (dirtyFlags and 13L != 0L) {
            // filterState
            val mapLocationVisibility = itemViewModel?.filterState
            // Local id 0 matches case 0 of onFieldChange, which sets bit 1; registering again on
            // each pass moves the observer to the current item's field.
            updateRegistration(0, mapLocationVisibility)
            val state = mapLocationVisibility?.get()
            if (state != null) {
                primaryText = state.getHasResumeNearAreaName()
                rotation = state.getHasResumeNearAreaArrowAngle()
            } else {
                primaryText = null
                rotation = 0
            }
        }
        if (dirtyFlags and 14L != 0L) {
            // flagTwo
            val observable = itemViewModel?.flagTwo
            updateRegistration(1, observable)
            // A null item, field or value leaves isVisible false, which hides the row.
            if (observable?.get() ?: false) {
                isVisible = true
            }
        }

        if (dirtyFlags and 13L != 0L) {
            val iconView = this.iconView
            // Every angle is applied, so zero or a null state turns the icon back to 0.
            if (AnimatorProxy.NEEDS_PROXY) {
                AnimatorProxy.wrap(iconView).setRotation(rotation.toFloat())
            } else {
                iconView.rotation = rotation.toFloat()
            }
            TextBindingAdapter.setText(this.primaryTextView, primaryText)
        }
        // Under bit 8 alone, the click listener and the constant HTML string are set once per full
        // invalidation.
        if (dirtyFlags and 8L != 0L) {
            this.rootLayout.setOnClickListener(this.clickCallback)
            val resources = this.secondaryTextView.resources
            setHtmlText(this.secondaryTextView, resources.getString(R.string.map_people_move))
        }
        if (dirtyFlags and 14L != 0L) {
            setVisibleFlag(this.rootLayout, isVisible)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Only fieldId 0 marks a field dirty and returns true; any other id returns false with the
     * flags unchanged.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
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
            setItem(viewModel as PagedListViewModel2?)
            return true
        }
        return false
    }

    override fun setItem(`val`: PagedListViewModel2?) {
        item = `val`
        synchronized(this) {
            // Bit 4 lies in both masks, so both observables are re-read and re-registered for the
            // new item.
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }
}
