/*
 * Binds one selectable list item to a single text label. The label shows the item's translated
 * name and, when the item is selected, a trailing drawable, bold type and the selected colour.
 * Setting the item in v() registers it with x(0, ...), so later property changes reach n() and
 * onChangeListModel(); those methods only set bits in mDirtyFlags. e() then takes and clears the
 * flags and redraws only the parts whose mask matches. A tap on the label comes back through
 * mCallback0 into onClick().
 */
package app.ui.binding

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.audience.SelectableItem
import app.keyword.ui.SearchConditionAdapter
import app.translate.TranslatedTextViews
import app.ui.listener.ClickListener
import com.tellania.app.R
import androidx.databinding.DataBindingComponent

class AreaItemBinding(bindingComponent: DataBindingComponent?, view: View) : ModelBaseBinding(view, 1, bindingComponent), ClickListener.ClickHandler {
    /**
     * Both variables are read when the tap happens, so replacing them needs no view update. If
     * statusModel is set while listModel is null, the !! throws.
     */
    override fun onClick(sourceId: Int, view: View) {
        val stateViewModel = statusModel
        val itemViewModel = listModel
        stateViewModel?.onItemSelected(view, itemViewModel!!)
    }

    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val mLabelView: AppCompatTextView
    @JvmField
    val mCallback0: ClickListener

    override fun i(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun k() {
        synchronized(this) {
            mDirtyFlags = 16
        }
        p()
    }

    /**
     * Only local slot 0, the item registered in v(), is watched; any other slot returns false.
     */
    override fun n(localFieldId: Int, fieldId: Int, _object: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeListModel(_object as SelectableItem?, fieldId)
        }
        return false
    }

    /**
     * Field id 0 stands for the whole object. Ids 48 and 41 each get their own bit, so e() can
     * redraw only the selection or only the text. Any other id marks nothing and returns false.
     */
    private fun onChangeListModel(listModel: SelectableItem?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            48 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            41 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Accepts variable ids 11 and 13 and returns false for all others. Bit 0x2 from id 11 is in no
     * mask in e(), because the status model is only read on click.
     */
    override fun v(variableId: Int, variable: Any?): Boolean {
        if (11 == variableId) {
            statusModel = variable as SearchConditionAdapter.ItemActionListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            d(11)
            p()
            return true
        }
        if (13 == variableId) {
            val item = variable as SelectableItem?
            x(0, item)
            listModel = item
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            d(13)
            p()
            return true
        }
        return false
    }

    override fun e() {
        var localDirtyFlags: Long
        // The flags are copied and zeroed under the lock. Changes that arrive during the redraw
        // then set fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            localDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val listModel = this.listModel
        var isSelected = false
        var stringName: String? = null
        // Mask 0x15 covers the first bind, a replaced item and field 48. For example, a field-48
        // change gives 0x4: it passes 0x15 but not 0x19, so only the selection style is redrawn
        // and the text stays.
        val bindaltnew2 = localDirtyFlags and 0x15L
        if (localDirtyFlags and 0x1dL != 0L) {
            isSelected = if (localDirtyFlags and 0x15L != 0L) {
                // A null item counts as not selected.
                listModel?.isCodeSelected ?: false
            } else {
                false
            }
            stringName = if (localDirtyFlags and 0x19L != 0L) {
                listModel?.name
            } else {
                null
            }
        }
        // The click listener is attached only on the full bind.
        if (localDirtyFlags and 0x10L != 0L) {
            mLabelView.setOnClickListener(mCallback0)
        }
        if (bindaltnew2 != 0L) {
            if (isSelected) {
                val drawable = mLabelView.context.getDrawable(R.drawable.ic_area_selected)
                mLabelView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    drawable,
                    null
                )
                mLabelView.setTypeface(null, Typeface.BOLD)
                mLabelView.setTextColor(Color.parseColor("#FF501B"))
            } else {
                mLabelView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                mLabelView.setTypeface(null, Typeface.NORMAL)
                mLabelView.setTextColor(Color.parseColor("#6A6A6A"))
            }
        }
        // Mask 0x19 covers the first bind, a replaced item and field 41. A null item passes a null
        // name.
        if (localDirtyFlags and 0x19L != 0L) {
            TranslatedTextViews.setTranslatedAppCompatText(mLabelView, stringName)
        }
    }

    init {
        val bindings =
            androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent,
                view,
                2,
                null,
                null
            )
        // mapBindings fills two slots: slot 0 is the root and slot 1 is the label.
        val root0 = bindings[0] as ConstraintLayout
        root0.tag = null
        mLabelView = bindings[1] as AppCompatTextView
        mLabelView.tag = null
        u(view)
        // Source id 1 is handed back to onClick(). k() runs last, so the first e() draws
        // everything.
        mCallback0 = ClickListener(this, 1)
        k()
    }
}
