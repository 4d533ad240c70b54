/*
 * Binds an AlarmGroup view model and an AlarmItemAdapter.AlarmItemListener onto a toggle row whose
 * views come from a mapped bindings array. Setters and field-change notifications only set bits in
 * mDirtyFlags under a lock. e() later takes and clears those bits and refreshes just the views
 * whose masks match. The 0x40 bit, set by k, forces a full pass that also attaches the click
 * listeners. Sub items become inflated child rows, and clicks on the icon and checkbox return
 * through onClick to the item callback.
 */
package app.ui.binding

import androidx.databinding.DataBindingUtil
import alarm.adapter.AlarmItemAdapter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.setVisibleFlag
import app.binding.setVisibleIfNotEmpty
import app.ui.listener.ClickListener
import com.tellania.app.R
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import app.alarm.model.AlarmGroup
import app.translate.TranslatedTextViews

/**
 * Each view is cast from a fixed slot of the bindings array: slots 1 to 7 go to the parent
 * constructor and slot 0 is only cleared of its tag in init, so the array must hold these view
 * types at these indices.
 */
class AlarmItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ToggleRowBinding(
    bindingComponent,
    root,
    bindings[4] as AppCompatImageView,
    bindings[5] as FrameLayout,
    bindings[1] as ConstraintLayout,
    bindings[7] as LinearLayoutCompat,
    bindings[6] as AppCompatToggleButton,
    bindings[2] as AppCompatTextView,
    bindings[3] as AppCompatTextView), ClickListener.ClickHandler {

    /**
     * Variable id 1 is stored as the view model and marks bit 0x1, and id 11 is stored as the item
     * callback and marks 0x2, each before d and p run; any other id returns false as not handled.
     */
    override fun v(variableId: Int, variable: Any?): Boolean  {
        when (variableId) {
            1 -> {
                val viewModel = variable as AlarmGroup?
                x(0, viewModel)
                this.mViewModel = viewModel
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                d(1)
                p()
                return true
            }
            11 -> {
                this.mItemCallback = variable as AlarmItemAdapter.AlarmItemListener?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                d(11)
                p()
                return true
            }
            else -> return false
        }
    }

    /**
     * True while any dirty bit, including the 0x2 callback bit, is still pending.
     */
    override fun i(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    /**
     * Replaces every pending bit with 0x40, which matches every mask in e, so the next pass
     * rebinds all views and attaches the click listeners.
     */
    override fun k() {
        synchronized(this) { mDirtyFlags = 0x40L }
        p()
    }

    /**
     * Only local field 0, the observed view model, is handled; other local fields are ignored.
     */
    override fun n(localFieldId: Int, fieldId: Int, variable: Any?) : Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModel(variable as AlarmGroup?, fieldId)
            else -> false
        }
    }

    // flags: 0x4 name, 0x8 isOn, 0x10 isSubOn, 0x20 subItems
    private fun onChangeViewModel(variable: AlarmGroup?, fieldId: Int): Boolean  {
        // Field id 0 marks the whole view model dirty (0x1), which every refresh mask includes;
        // the other four ids each mark one property bit, and an unknown id returns false without
        // marking anything.
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                return true
            }
            41 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
                return true
            }
            42 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
                return true
            }
            10 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                return true
            }
            9 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                return true
            }
            else -> return false
        }
    }

    /**
     * Every mask includes 0x1 and 0x40, so a new view model or a full pass updates everything,
     * while one property change touches only its views; for example, only 0x4 set matches 0x7d and
     * 0x45, so just the title is retranslated.
     */
    override fun e() {
        var dataViewModelIsSubOn: Boolean
        var dataViewModelTooltip: Boolean
        var dataViewModelIsOn: Boolean
        var dataViewModelSubItems: ArrayList<AlarmGroup>?
        var javaLangStringViewModelName: String?
        var javaLangStringViewModelSubName: String?
        var dataViewModelIsSubOnViewGONEViewVISIBLE: Int

        // Copying and clearing in one locked step means a setter running during this pass leaves
        // its bit for the next pass instead of losing it.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        val viewModel = mViewModel
        // These defaults are what a null view model binds: toggle unchecked, no title or subtitle,
        // tooltip icon hidden, child container gone and emptied, row height 64dp.
        dataViewModelIsSubOn = false
        dataViewModelTooltip = false
        dataViewModelIsOn = false
        dataViewModelIsSubOnViewGONEViewVISIBLE = 0
        dataViewModelSubItems = null
        javaLangStringViewModelName = null
        javaLangStringViewModelSubName = null

        if (dirtyFlags and 0x7dL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                if (viewModel != null) {
                    dataViewModelSubItems = viewModel.subItems
                }
            }
            if (dirtyFlags and 0x49L != 0L) {
                if (viewModel != null) {
                    dataViewModelIsOn = viewModel.getOn()
                }
            }
            if (dirtyFlags and 0x45L != 0L) {
                if (viewModel != null) {
                    javaLangStringViewModelName = viewModel.name
                }
            }
            if (dirtyFlags and 0x41L != 0L) {
                if (viewModel != null) {
                    // read viewModel.subName
                    javaLangStringViewModelSubName = viewModel.subName
                    // read viewModel.hasTooltip()
                    dataViewModelTooltip = viewModel.hasTooltip()
                }
            }
            // 0x51 is 0x1, 0x10 and 0x40; the child container gets VISIBLE (0) when isUseCheck is
            // true and GONE otherwise.
            if (dirtyFlags and 0x51L != 0L) {
                if (viewModel != null) {
                    // read viewModel.isUseCheck()
                    dataViewModelIsSubOn = viewModel.isUseCheck()
                }
                if (dirtyFlags and 0x51L != 0L) {
                    dirtyFlags = if (dataViewModelIsSubOn) {
                        dirtyFlags or 0x100L
                    } else {
                        dirtyFlags or 0x80L
                    }
                }
                dataViewModelIsSubOnViewGONEViewVISIBLE = (if (dataViewModelIsSubOn) 0 else View.GONE)
            }
        }
        // mCallback1 goes on the icon and mCallback2 on the checkbox, matching the ids onClick
        // switches on.
        if (dirtyFlags and 0x40L != 0L) {
            this.icon.setOnClickListener(mCallback1)
            this.inclAlarmCheckbox.setOnClickListener(mCallback2)
        }
        if (dirtyFlags and 0x41L != 0L) {
            setVisibleFlag(this.icon, dataViewModelTooltip)
            // the row is taller when a sub name is shown
            val headerLayout = this.root
            val layoutParams = headerLayout.layoutParams
            // Height changes only if the root already has layout params; a non-empty sub name
            // gives 72dp and null or empty gives 64dp, each scaled by the display density.
            if (layoutParams != null) {
                if (!javaLangStringViewModelSubName.isNullOrEmpty()) {
                    layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72.0f,
                            headerLayout.resources.displayMetrics).toInt()
                } else {
                    layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64.0f,
                            headerLayout.resources.displayMetrics).toInt()
                }
                headerLayout.requestLayout()
            }
            setVisibleIfNotEmpty(this.txtSubtitle, javaLangStringViewModelSubName)
            TranslatedTextViews.setTranslatedText(this.txtSubtitle, javaLangStringViewModelSubName)
        }
        if (dirtyFlags and 0x51L != 0L) {
            this.rootLayout.setVisibility(dataViewModelIsSubOnViewGONEViewVISIBLE)
        }
        if (dirtyFlags and 0x61L != 0L) {
            // one child row per sub item
            val container = this.rootLayout
            val subItems = dataViewModelSubItems.orEmpty()
            // Clearing first keeps rebinding from duplicating rows; a null sub item list leaves
            // the container empty.
            container.removeAllViews()
            subItems.forEachIndexed { index, item ->
                val childBinding = DataBindingUtil.inflate(LayoutInflater.from(container.context), R.layout.view_alarm_item_child,
                        container, true) as SettingChildItemBinding
                childBinding.setModel(item)
                // Each child gets its own index as status and the last index as badge: with three
                // items, statuses 0, 1, 2 and badge 2 for all.
                childBinding.setStatus(index)
                childBinding.setBadge(subItems.size - 1)
                childBinding.g()
            }
        }
        if (dirtyFlags and 0x49L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.toggleButton, dataViewModelIsOn)
        }
        if (dirtyFlags and 0x45L != 0L) {
            TranslatedTextViews.setTranslatedText(this.txtTitle, javaLangStringViewModelName)
        }
    }

    @JvmField
    val mCallback2: ClickListener
    @JvmField
    val mCallback1: ClickListener
    /**
     * Starts with every bit set; init then replaces it with 0x40 through k.
     */
    @JvmField
    var mDirtyFlags: Long = -0x1

    /**
     * Maps the root's views into an 8-slot array and hands it to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
            bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null,
                 null)) {
    }

    init {
        this.icon.setTag(null)
        this.inclAlarmCheckbox.setTag(null)
        this.root.setTag(null)
        this.rootLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.toggleButton.setTag(null)
        this.txtTitle.setTag(null)
        this.txtSubtitle.setTag(null)
        u(root)
        // listeners
        mCallback2 = ClickListener(this, 2)
        mCallback1 = ClickListener(this, 1)
        // Runs last, after both callbacks exist, because the 0x40 pass it requests attaches them.
        k()
    }

    /**
     * Id 2 comes from the checkbox and reports the view model's code; id 1 comes from the icon and
     * passes the clicked view with the tooltip, or an empty string when it is null. Nothing
     * happens while the callback or view model is unset.
     */
    override fun onClick(sourceId: Int, clickedView: View) {
        when(sourceId) {
            2 -> {
                // localize variables for thread safety
                val itemCallback = mItemCallback
                val viewModel = mViewModel

                if (itemCallback != null && viewModel != null) {
                    itemCallback.onLabelClick(viewModel.code)
                }
            }
            1 -> {
                // localize variables for thread safety
                val itemCallback = mItemCallback
                val viewModel = mViewModel

                if (itemCallback != null && viewModel != null) {
                    itemCallback.onTimeClick(clickedView, viewModel.tooltip ?: "")
                }
            }
        }
    }

}
