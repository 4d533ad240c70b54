/*
 * Binds a selectable item row: the item's name and full name go into two text views, a third shows
 * the translated btn_del string, and clicks on it or on the row reach a TypeListener. Setters and
 * observed item properties OR bits into dirtyFlags under the lock and request a rebind;
 * executeBindings later swaps the flags to zero and touches only the views whose bits are set.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import l5.ViewDataBindingAdapter.IncludedLayouts
import androidx.databinding.adapters.TextViewBindingAdapter
import app.audience.SelectableItem
import callback.TypeListener
import app.translate.TranslatedTextViews
import app.ui.listener.ClickListener
import com.tellania.app.R

class ButtonRowBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SummaryBinding2(
    component,
    root,
    bindings[4] as AppCompatTextView,
    bindings[3] as AppCompatTextView,
    bindings[2] as AppCompatTextView
), ClickListener.ClickHandler {
    private val rootLayout: ConstraintLayout
    /**
     * Bits: 1 item replaced or all its properties changed, 2 listener, 4 position, 8 item property
     * 41, 16 full refresh. The -1 start value is replaced by invalidateAll at the end of init.
     */
    private var dirtyFlags = -1L
    private val deleteClickListener: ClickListener
    private val rootClickListener: ClickListener

    @JvmOverloads
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        l5.ViewDataBindingAdapter.mapBindings(component, root, 5, null as IncludedLayouts?, null as SparseIntArray?)
    )

    init {
        titleView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        rootLayout = bindings[1] as ConstraintLayout
        rootLayout.setTag(null)
        subtitleView.setTag(null)
        valueView.setTag(null)
        setRootTag(root)
        // Ids 2 and 1 come back as sourceId in onClick, which is how the two listeners are told
        // apart.
        deleteClickListener = ClickListener(this, 2)
        rootClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun onClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> (mSummaryModel as TypeListener?)?.onTypeSelected(mItem)
            2 -> {
                // mPosition is read at click time; with no position set, this click does nothing.
                val badgeCount: Int? = this.mPosition
                val summaryModel: TypeListener? = this.mSummaryModel
                if (badgeCount != null) {
                    summaryModel?.onTypeChanged(mItem, badgeCount)
                }
            }
        }
    }

    override fun executeBindings() {
        val pendingFlags: Long
        synchronized(this) {
            // Copying and clearing under the lock keeps changes flagged during binding for the
            // next pass instead of losing them.
            pendingFlags = dirtyFlags
            dirtyFlags = 0L
        }
        val itemSelectableItem: SelectableItem? = mItem
        var name: String? = null
        var strName: String? = null
        if ((pendingFlags and 25L) != 0L) {
            // Mask 17 is bits 16 and 1; mask 25 adds bit 8. A property-41 change gives 8 and 25 =
            // 8 but 8 and 17 = 0, so only the name text is redone.
            if ((pendingFlags and 17L) != 0L && itemSelectableItem != null) {
                strName = itemSelectableItem.nameFull
            }
            if (itemSelectableItem != null) {
                name = itemSelectableItem.name
            }
        }
        // Listeners and the btn_del text are set only on a full refresh; bits 2 and 4 change no
        // view, since onClick reads the listener and position when clicked.
        if ((pendingFlags and 16L) != 0L) {
            titleView.setOnClickListener(deleteClickListener)
            TranslatedTextViews.setTranslatedText(
                titleView,
                titleView.resources.getString(R.string.btn_del)
            )
            rootLayout.setOnClickListener(rootClickListener)
        }
        if ((pendingFlags and 17L) != 0L) {
            TranslatedTextViews.setTranslatedAppCompatText(subtitleView, strName)
        }
        if ((pendingFlags and 25L) != 0L) {
            TextViewBindingAdapter.setText(valueView, name)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags == 0L) return false }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 16 }
        requestRebind()
    }

    /**
     * Local id 0 is the item registered in setVariable; field 0 marks the whole item dirty, field
     * 41 only the name, and other fields are ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        val item: SelectableItem? = `object` as SelectableItem?
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            return true
        }
        if (fieldId != 41) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 8 }
        return true
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (11 == variableId) {
            setSummaryModel(value as TypeListener?)
        } else if (13 == variableId) {
            val item: SelectableItem? = value as SelectableItem?
            updateRegistration(0, item)
            mItem = item
            synchronized(this) { dirtyFlags = dirtyFlags or 1 }
            notifyPropertyChanged(13)
            requestRebind()
        } else if (46 == variableId) {
            mPosition = value as Int?
            synchronized(this) { dirtyFlags = dirtyFlags or 4 }
            notifyPropertyChanged(46)
            requestRebind()
        } else {
            return false
        }
        return true
    }

    override fun setSummaryModel(summaryModel: TypeListener?) {
        this.mSummaryModel = summaryModel
        synchronized(this) { dirtyFlags = dirtyFlags or 2 }
        notifyPropertyChanged(11)
        requestRebind()
    }
}
