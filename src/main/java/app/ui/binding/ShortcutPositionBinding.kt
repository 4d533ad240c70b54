/*
 * Binds a shortcut card to a MapViewModel. The observable selectedPlace supplies the card's tag
 * and, depending on its type, a title or name text, while the observable isLoading sets the card's
 * visibility. The place is registered twice, once as the model's field and once as the object
 * itself, so both replacing it and changing it trigger a rebind. dirtyFlags bits 1, 2 and 4 track
 * those three observables, 8 a new model and 16 a full invalidation.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.tellania.app.R
import com.google.android.material.card.MaterialCardView
import app.audience.SelectableItem
import app.tellania.albamonz.MapViewModel
import app.binding.setVisibleFlag
import app.ui.listener.ClickListener
import l5.BindingUtil
import androidx.databinding.DataBindingComponent

/**
 * Slot 0 is the card itself, slot 3 the image and slot 1 the text.
 */
class ShortcutPositionBinding private constructor(f_: DataBindingComponent?, view: View, os: Array<Any?>) :
    CardItemBinding3(f_, view,
        os[0] as MaterialCardView /* cardView: addShortcutsButton */,
        os[3] as AppCompatImageView /* imageView: customPositionImage */,
        os[1] as AppCompatTextView /* textView: placeNameText */), ClickListener.ClickHandler {

    var dirtyFlags: Long = -1
    val clickCallback: ClickListener

    constructor(f_: DataBindingComponent?, view: View) :
        this(f_, view, BindingUtil.mapBindings(f_, view, 6, null, sViewsWithIds))

    init {
        this.cardView.tag = null
        this.textView.tag = null
        setRootTag(view)
        this.clickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * The source id is ignored; with no model set, the click does nothing.
     */
    override fun onClick(sourceView: Int, view: View) {
        val viewModel = mItem
        if (viewModel != null) {
            viewModel.onViewClicked(view)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val viewModel = mItem
        var isLoading: Boolean = false
        var selectedPlace: SelectableItem? = null

        if (dirtyFlags and 0x1fL != 0L) {
            // 0x1d is 16|8|4|1, so the place is re-read when either the field or the place itself
            // changes; 0x1a is 16|8|2 for isLoading.
            if (dirtyFlags and 0x1dL != 0L) {
                val value = viewModel?.selectedPlace
                updateRegistration(0, value)
                selectedPlace = value?.get()
                // Local id 2 observes the place object, so case 2 of onFieldChange sets bit 4 when
                // its own properties change.
                updateRegistration(2, selectedPlace)
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val value = viewModel?.isLoading
                updateRegistration(1, value)
                if (value?.get() ?: false) {
                    isLoading = true
                }
            }
        }

        if (dirtyFlags and 0x10L != 0L) {
            this.cardView.setOnClickListener(this.clickCallback)
        }
        if (dirtyFlags and 0x1dL != 0L) {
            // The tag is overwritten on each such pass, replacing the null set in init, and a null
            // place sets it back to null.
            this.cardView.tag = selectedPlace
            if (selectedPlace != null) {
                val placeType = selectedPlace.type
                // Type 1 shows the title and types 3 or 4 show the name; any other type, or a null
                // place, leaves the previous text unchanged.
                if (placeType == 1) {
                    this.textView.text = selectedPlace.title
                } else if (placeType == 3 || placeType == 4) {
                    this.textView.text = selectedPlace.name
                }
            }
        }
        if (dirtyFlags and 0x1aL != 0L) {
            // The card is visible only while isLoading holds true; a null model or null value
            // hides it.
            setVisibleFlag(this.cardView, isLoading)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Each local id sets its own bit only for fieldId 0; every other case returns false.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 1 }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 2 }
                    return true
                }
                return false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 4 }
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
            setItem(viewModel as MapViewModel?)
            return true
        }
        return false
    }

    override fun setItem(item: MapViewModel?) {
        this.mItem = item
        synchronized(this) {
            // Bit 8 lies in both source masks, so a new model re-reads both the place and the
            // loading flag.
            dirtyFlags = dirtyFlags or 8L
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    companion object {
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.cv_angle_near, 2)
            sViewsWithIds.put(R.id.ivCustomPosition, 3)
            sViewsWithIds.put(R.id.tvCustomPositionTitle, 4)
            sViewsWithIds.put(R.id.tvShortcuts, 5)
        }
    }
}
