/*
 * Binds a hotspot tooltip layout to a MapViewModel. The root is shown or hidden from the view
 * model's isHotspotTooltipShown observable, the title gets a translated string once, and taps on
 * the root and icon call back into the view model. Changes mark bits in dirtyFlags (0x1 field
 * change, 0x2 new view model, 0x4 full rebind), and e() consumes them in one pass.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.setVisibleFlag
import app.ui.listener.ClickListener
import app.tellania.albamonz.MapViewModel
import app.translate.TranslatedTextViews
import com.tellania.app.R

/**
 * mapBindings fills four slots: 0 root, 1 title, 2 icon, 3 arrow icon. The superclass receives
 * slots 0 and 2.
 */
class HotspotTipBinding2 private constructor(
    component: androidx.databinding.DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : HotspotBindingBase(view, os[2] as AppCompatImageView, os[0] as ConstraintLayout, component), ClickListener.Listener {

    constructor(component: androidx.databinding.DataBindingComponent?, view: View) : this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds))

    /**
     * Starts at -1, then k() in init replaces it with 0x4.
     */
    var dirtyFlags: Long = -1


    val titleView: AppCompatTextView
    val clearListener: ClickListener
    val backListener: ClickListener

    init {
        // the arrow icon is only type-checked, it is not kept
        os[3] as AppCompatImageView
        this.root.setTag(null)
        this.iconView.setTag(null)
        titleView = os[1] as AppCompatTextView
        titleView.setTag(null)
        u(view)
        clearListener = ClickListener(this, 2)
        backListener = ClickListener(this, 1)
        k()
    }

    override fun k() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        p()
    }

    override fun i(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) true else false
        }
    }

    /**
     * Every bit falls inside 0x7, so any change re-reads isHotspotTooltipShown. A null view model
     * or null value unboxes to false and hides root via setVisibleFlag.
     */
    public override fun e() {

        var dirtyFlags: Long = 0

        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val viewModel = viewModel

        var isHotspotTooltipShownVar = false


        if (0x7L and dirtyFlags != 0L) {

            val viewModelIsHotspotTooltipShownVar = if (viewModel != null) viewModel.isHotspotTooltipShown else null
            x(LOCAL_FIELD_VIEW_MODEL_ISHOTSPOTTOOLTIPSHOWN, viewModelIsHotspotTooltipShownVar)
            val viewModelIsHotspotTooltipShownValue = viewModelIsHotspotTooltipShownVar?.get()
            isHotspotTooltipShownVar = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHotspotTooltipShownValue)
        }

        // Listeners and the translated title are set only on the 0x4 full rebind, since neither
        // depends on the view model.
        if ((dirtyFlags and 0x4) != 0L) {
            this.root.setOnClickListener(backListener)
            this.iconView.setOnClickListener(clearListener)

            val titleView = this.titleView
            val string = titleView.getResources().getString(R.string.hotspot_tip)
            TranslatedTextViews.setTranslatedText(titleView, string)
        }

        if ((dirtyFlags and 0x7) != 0L) {
            setVisibleFlag(this.root, isHotspotTooltipShownVar)
        }

    }

    /**
     * Only local field 0 is handled, and only for fieldId 0, which sets 0x1 and returns true.
     * Every other case returns false.
     */
    public override fun n(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return when (localFieldId) {
            LOCAL_FIELD_VIEW_MODEL_ISHOTSPOTTOOLTIPSHOWN -> onChangeViewModelIsHotspotTooltipShown(`object` as l5.ObservableFieldAdapter<*>, fieldId)
            else -> false
        }
    }


    private fun onChangeViewModelIsHotspotTooltipShown(observableField: l5.ObservableFieldAdapter<*>, fieldId: Int): Boolean {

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
     * Sets 0x2, which is inside the 0x7 read and write masks, so the next pass binds visibility
     * from the new model.
     */
    override fun setViewModel(visibleViewModel: MapViewModel?) {
        viewModel = visibleViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }

        d(61)
        p()
    }

    /**
     * Source 1 comes from backListener on root and forwards the tapped view to onViewClicked.
     * Source 2 comes from clearListener on iconView and calls dismissHotspotTooltip. A null view
     * model does nothing.
     */
    override fun onClick(sourceId: Int, itemId: View) {
        when (sourceId) {
            1 -> {

                val viewModel = viewModel
                viewModel?.onViewClicked(itemId)

            }
            2 -> {
                val viewModel = viewModel
                viewModel?.dismissHotspotTooltip()
            }
        }
    }

    companion object {

        private val LOCAL_FIELD_VIEW_MODEL_ISHOTSPOTTOOLTIPSHOWN = 0

        val sViewsWithIds = SparseIntArray()

        /**
         * Puts R.id.ic_arrow into slot 3, the slot init only type-checks.
         */
        init {
            sViewsWithIds.put(R.id.ic_arrow, 3)
        }

    }

}
