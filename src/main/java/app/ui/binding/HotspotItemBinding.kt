/*
 * Binds a MapViewModel's selected hotspot to a card. The hotspot's hAngle rotates the arrow image,
 * its hName fills the name text, the HotspotData object is stored as the card's tag, and
 * isDateSearchEnabled sets the card's visibility. The two observable fields report through
 * onFieldChange into bits 0x1 and 0x2, setViewModel sets 0x4, and invalidateAll sets 0x8.
 * executeBindings copies and clears these bits under the lock and applies only the matching
 * groups. Clicks go through clickCallback to onClick and on to the view model.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.accessibility.AccessibilityUtils
import app.binding.setVisibleFlag
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import app.databinding.ViewDataBinding
import quaremex.HotspotData
import app.tellania.albamonz.MapViewModel
import app.translate.TranslatedTextViews
import app.ui.listener.ClickListener
import com.tellania.app.BR
import com.tellania.app.R
import com.google.android.material.card.MaterialCardView
import com.nineoldandroids.view.animation.AnimatorProxy

class HotspotItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : CardItemBinding5(
    component, view,
    bindings[0] as MaterialCardView,
    bindings[1] as AppCompatImageView,
    bindings[3] as AppCompatTextView,
    bindings[2] as AppCompatTextView,
    bindings[4] as AppCompatTextView
), ClickListener.Listener {
    // The layout's views under CardItemBinding5's names: the arrow is imageView; the texts
    // binding_2, binding_3, binding_4 in layout order are secondaryText, primaryText, tertiaryText.
    val angleImage: AppCompatImageView get() = imageView
    val nameText: AppCompatTextView get() = secondaryText
    val goFirstText: AppCompatTextView get() = primaryText
    val goSecondText: AppCompatTextView get() = tertiaryText
    /**
     * Starts with every bit set; init's invalidateAll replaces the value with 0x8.
     */
    var dirtyFlags: Long = -1
    /**
     * A ClickListener with source id 1 and this binding as its listener, attached to the card in
     * the 0x8 pass.
     */
    val clickCallback: ClickListener

    /**
     * Maps six binding slots from the view tree; VIEW_IDS places cv_angle in slot 5.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, VIEW_IDS))

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewmodelHotSpot = viewModel
        var angleViewModelSelectedLocationAngle = 0
        var viewmodelHotSpotName: String? = null
        var angleViewModelSelectedLocation: HotspotData? = null
        val isShownViewmodelDate: Boolean
        var isShownViewmodelDateValue: Boolean? = null
        var viewmodelDate: ObservableField<*>? = null
        // 0xd is the location bit 0x1 plus view model 0x4 plus full rebind 0x8, and 0xe swaps in
        // the date bit 0x2. Example: a date change alone (0x2) meets only 0xe, so the location is
        // neither re-read nor reapplied.
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xdL != 0L) {
                val viewmodelSelectedLocation = viewmodelHotSpot?.selectedLocation
                updateRegistration(0, viewmodelSelectedLocation)
                angleViewModelSelectedLocation = if (viewmodelSelectedLocation != null) {
                    viewmodelSelectedLocation.get() as HotspotData?
                } else {
                    null
                }
                // With no selected location, the angle keeps its initial 0 and the name is set to
                // null, which is then applied to nameText as null.
                if (angleViewModelSelectedLocation != null) {
                    angleViewModelSelectedLocationAngle = angleViewModelSelectedLocation.hAngle
                    viewmodelHotSpotName = angleViewModelSelectedLocation.hName
                } else {
                    viewmodelHotSpotName = null
                }
            }
            if (dirtyFlags and 0xeL != 0L) {
                viewmodelDate = viewmodelHotSpot?.isDateSearchEnabled
                updateRegistration(1, viewmodelDate)
                if (viewmodelDate != null) {
                    isShownViewmodelDateValue = viewmodelDate.get() as Boolean?
                }
                // A missing view model or a null value unboxes to false.
                isShownViewmodelDate = ViewDataBinding.safeUnbox(isShownViewmodelDateValue)
            } else {
                isShownViewmodelDate = false
            }
        } else {
            isShownViewmodelDate = false
        }
        // Only the full-rebind bit reaches this block, so the click listener and the two fixed
        // texts are set once per invalidateAll, not on field changes.
        if (dirtyFlags and 0x8L != 0L) {
            cardView.setOnClickListener(clickCallback)
            @StringRes val resR_string_hotspot_go_01 = R.string.hotspot_go_01
            // The resource string goes through TranslatedTextViews instead of being set on the
            // view directly.
            TranslatedTextViews.setTranslatedText(goFirstText, goFirstText.resources.getString(resR_string_hotspot_go_01))
            AccessibilityUtils.setTextResource(goSecondText, R.string.hotspot_go_02, goSecondText, "view", goSecondText)
        }
        if (dirtyFlags and 0xdL != 0L) {
            // The card's tag carries the current HotspotData, or null when nothing is selected.
            cardView.tag = angleViewModelSelectedLocation
            val angleImage = angleImage
            // Every angle is applied, so zero or no location turns the arrow back to 0.
            val rotation = angleViewModelSelectedLocationAngle.toFloat()
            // rotate through the proxy when the view needs one
            // (AnimatorProxy.setRotation itself skips the prepare/invalidate cycle when the proxy
            // already holds this rotation.)
            if (AnimatorProxy.NEEDS_PROXY) {
                AnimatorProxy.wrap(angleImage).rotation = rotation
            } else {
                angleImage.rotation = rotation
            }
            TranslatedTextViews.setTranslatedAppCompatText(nameText, viewmodelHotSpotName)
        }
        if (dirtyFlags and 0xeL != 0L) {
            // Passes false when the date field or the view model is missing.
            setVisibleFlag(cardView, isShownViewmodelDate)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (dirtyFlags != 0L) true else false }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 61 is handled; any other id returns false.
        when (variableId) {
            61 -> {
                setViewModel(variable as MapViewModel?)
                return true
            }
        }
        return false
    }

    override fun setViewModel(viewModel: MapViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        notifyPropertyChanged(61)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x8L }
        requestRebind()
    }

    /**
     * Local id 0 is selectedLocation and 1 is isDateSearchEnabled, matching the updateRegistration
     * calls in executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelSelectedLocation(`object` as ObservableField<*>?, fieldId)
            1 -> return onChangeViewModelDate(`object` as ObservableField<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelSelectedLocation(ViewModelSelectedLocation: ObservableField<*>?, fieldId: Int): Boolean {
        // Notifications for a specific property id are ignored; only BR._all sets the bit.
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        return true
    }

    private fun onChangeViewModelDate(ViewModelDate: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        return true
    }

    /**
     * sourceId is not checked; the clicked view goes to the view model, and nothing happens while
     * no view model is set.
     */
    override fun onClick(sourceId: Int, callbackArg0: View) {
        val viewmodel = viewModel
        viewmodel?.onViewClicked(callbackArg0)
    }

    companion object {
        val VIEW_IDS: SparseIntArray
        init {
            VIEW_IDS = SparseIntArray()
            VIEW_IDS.put(R.id.cv_angle, 5)
        }
    }

    init {
        // Tags are cleared here; executeBindings later sets the card's tag to the selected
        // location.
        cardView.tag = null
        angleImage.tag = null
        nameText.tag = null
        goFirstText.tag = null
        goSecondText.tag = null
        setRootTag(view)
        // Assigned before invalidateAll, whose 0x8 pass attaches it to the card.
        clickCallback = ClickListener(this, 1)
        invalidateAll()
    }
}
