/*
 * Binds one selectable item to a card. The label shows the item's name, and the card's first child
 * is recoloured by selection state. v(), setClickHandler() and onChangeListModel() only set bits
 * in mDirtyFlags; e() snapshots and clears them and redraws the parts whose mask matches. A tap on
 * the card goes through mCallback8 to onClick(), which passes the current item, possibly null, to
 * the click handler.
 */
package app.ui.binding

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.InterestPageAdapter
import app.audience.SelectableItem
import app.ui.listener.ClickListener
import com.google.android.material.card.MaterialCardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter

class CardItemBinding(bindingComponent: DataBindingComponent?, view: View) : ItemSelectBinding(view, 1, bindingComponent), ClickListener.ClickHandler {
    override fun onClick(sourceId: Int, view: View) {
        val clickHandler = this.clickHandler
        val listModel = this.listModel
        clickHandler?.onPageClick(listModel)
    }

    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val mCardView: MaterialCardView
    @JvmField
    val mLabelView: AppCompatTextView
    @JvmField
    val mCallback8: ClickListener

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

    override fun n(localFieldId: Int, fieldId: Int, _object: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeListModel(_object as SelectableItem?, fieldId)
        }
        return false
    }

    /**
     * Ids 48 and 41 get separate bits so that a selection change and a name change redraw
     * independently. Id 0 marks the whole item, and unknown ids return false.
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
     * Id 11 goes through setClickHandler(), so v() and the public setter share one path. Id 43 is
     * the item; any other id returns false.
     */
    override fun v(variableId: Int, variable: Any?): Boolean {
        if (11 == variableId) {
            setClickHandler(variable as InterestPageAdapter.InterestPageClickListener?)
            return true
        }
        if (43 == variableId) {
            val item = variable as SelectableItem?
            x(0, item)
            listModel = item
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            d(43)
            p()
            return true
        }
        return false
    }

    /**
     * Bit 0x2 is tested by no mask in e(), because onClick() reads the handler at tap time.
     */
    override fun setClickHandler(clickHandler: InterestPageAdapter.InterestPageClickListener?) {
        this.clickHandler = clickHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        d(11)
        p()
    }

    override fun e() {
        var localDirtyFlags: Long
        var isSelected = false
        var stringName: String? = null
        // Snapshot and reset under the lock, so flags set during the redraw survive for the next
        // pass.
        synchronized(this) {
            localDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val listModel = this.listModel
        val bindaltnew2 = localDirtyFlags and 0x15L
        if (localDirtyFlags and 0x1dL != 0L) {
            isSelected = if (localDirtyFlags and 0x15L != 0L) {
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
        if (localDirtyFlags and 0x10L != 0L) {
            mCardView.setOnClickListener(mCallback8)
        }
        if (bindaltnew2 != 0L) {
            // Only the card's first child is recoloured, and it must be a TextView or the cast
            // throws. An empty card is skipped. A selected item, or a null item shown as
            // unselected, picks between the two colours.
            if (mCardView.childCount != 0) {
                val tv = mCardView.getChildAt(0) as TextView
                tv.setTextColor(Color.parseColor(if (isSelected) "#FF501B" else "#6A6A6A"))
            }
        }
        if (localDirtyFlags and 0x19L != 0L) {
            // The name is set without translation; a null item clears the text.
            TextViewBindingAdapter.setText(mLabelView, stringName)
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
        // Slot 0 is the card itself, so the card is the root view.
        mCardView = bindings[0] as MaterialCardView
        mCardView.tag = null
        mLabelView = bindings[1] as AppCompatTextView
        mLabelView.tag = null
        u(view)
        mCallback8 = ClickListener(this, 1)
        k()
    }
}
