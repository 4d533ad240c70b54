/*
 * Binds one chat message item to a date header row: the item's isFirstDay flag shows or hides the
 * container, and the text view shows the item's date formatted with a pattern from resources.
 * setItem and the change callback only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose masks they hit. Bit 0x1 marks a new item or a change to all of its properties, 0x2 and 0x4
 * mark changes with field ids 26 and 19, and 0x8 marks a full rebind.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.auth.model.ChatMessageItem
import app.binding.setVisibleFlag
import com.tellania.app.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatDateBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>
) : TextItemBinding2(_bindingComponent, _root, bindings[1] as TextView?) {

    /**
     * mapBindings fills a two-slot array: slot 0 is the container and slot 1 is the text view
     * handed to the superclass.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent,
        _root,
        l5.ViewDataBindingAdapter.mapBindings(_bindingComponent, _root, 2, null, null)
    )

    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val container: ConstraintLayout

    init {
        container = bindings[0] as ConstraintLayout
        container.setTag(null)
        textView.setTag(null)
        setRootTag(_root)
        // Overwrites the initial -1 so the first pass runs with only the full-rebind bit 0x8,
        // which is part of both masks.
        invalidateAll()
    }

    public override fun executeBindings() {
        var DIRTY: Long = 0L
        var itemIsFirstDay: Boolean = false
        var javaLangObjectNotNullDate: Date? = null
        // Taking and clearing the bits in one locked step means a change that arrives while views
        // are being set adds fresh bits for a later pass.
        synchronized(this) {
            DIRTY = mDirtyFlags
            mDirtyFlags = 0L
        }
        val itemViewModel: ChatMessageItem? = item
        if ((DIRTY and 0xFL) != 0L) {
            if ((DIRTY and 0xBL) != 0L && itemViewModel != null) {
                itemIsFirstDay = itemViewModel.isFirstDay
            }
            if ((DIRTY and 0xDL) != 0L && itemViewModel != null) {
                javaLangObjectNotNullDate = itemViewModel.date
            }
        }
        // Example: a change with field id 26 sets 0x2, which hits 0xB but not 0xD, so only the
        // container visibility is reapplied and the date is not reformatted. A null item leaves
        // isFirstDay false and the date null, which hides the container and blanks the text.
        if ((DIRTY and 0xBL) != 0L) {
            setVisibleFlag(container, itemIsFirstDay)
        }
        if ((DIRTY and 0xDL) != 0L) {
            val format: DateFormat = SimpleDateFormat(
                textView.context.getString(R.string.gig_chat_day_fm),
                Locale.getDefault()
            )
            textView.text = if (javaLangObjectNotNullDate == null) "" else format.format(javaLangObjectNotNullDate)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun n(
        localFieldId: Int,
        fieldId: Int,
        _1: Any?
    ): Boolean {
        when(localFieldId) {
        0 -> {
            return onChangeItem(_1 as ChatMessageItem?, fieldId)
        }
        }
        return false
    }

    private fun onChangeItem(Observeb: ChatMessageItem?, fieldId: Int): Boolean {
        when(fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            26 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            19 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, _0: Any?): Boolean  {
        var variableSet: Boolean = true
            if (18 == variableId) {
                setItem(_0 as ChatMessageItem?)
            }
            else {
                variableSet = false
            }
        return variableSet
    }

    override fun setItem(_0: ChatMessageItem?): Unit {
        // Registers the item as local field 0 so that its property changes reach n() and then
        // onChangeItem.
        updateRegistration(0, _0)
        this.item = _0
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }
}
