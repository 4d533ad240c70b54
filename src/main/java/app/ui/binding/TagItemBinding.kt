/*
 * Binds one SelectableItem (presenter) and an item-action listener to a tag chip. The chip is a
 * root layout whose background and text colors follow isCodeSelected, and a text view showing a
 * shortened name passed through WebViewTranslator, styled from listType and isAll. The presenter
 * is registered as an observable, so its notifications reach onChangePresenter, which maps BR._all
 * and property ids 48, 56 and 41 to dirty bits. executeBindings clears these bits under the lock
 * and redoes only the matching groups. Clicks on the root go through mCallback1 to onClick, which
 * hands the view and presenter to the listener.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.audience.SelectableItem
import androidx.databinding.DataBindingComponent
import app.databinding.ViewDataBinding
import app.keyword.ui.SearchConditionAdapter
import app.keyword.ui.ViewBindingUtils
import app.translate.WebViewTranslator
import app.ui.listener.ClickListener
import com.tellania.app.BR
import com.tellania.app.R

class TagItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SingleTextBinding3(component, view, bindings[1] as AppCompatTextView), ClickListener.Listener {
    /**
     * Bits: 0x1 presenter replaced or BR._all, 0x2 listener, 0x4 property 48, 0x8 property 56,
     * 0x10 property 41, 0x20 full rebind. init's invalidateAll replaces the initial all-set value
     * with 0x20.
     */
    var dirtyFlags: Long = -1
    val rootLayout: ConstraintLayout
    /**
     * Counts name bindings, so only the latest translation callback writes the text.
     */
    private var translateRequest = 0

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null))

    override fun executeBindings() {
        var writtenDescription = false
        var presenterListType = 0
        var backgroundColor = 0
        var textColor = 0
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val presenter = presenter
        var presenterIsAll = false
        var text: String? = null

        // Example: property 56 (0x8) meets 0x2d but not 0x25 or 0x31, so only the selection style
        // is reapplied; property 48 (0x4) also redoes the colors.
        if (dirtyFlags and 0x3dL != 0L) {
            if (dirtyFlags and 0x2dL != 0L) {
                // With no presenter, isAll and isCodeSelected stay false and listType stays 0,
                // which gives the unselected colors.
                if (presenter != null) {
                    presenterIsAll = presenter.isAll
                    writtenDescription = presenter.isCodeSelected
                    presenterListType = presenter.listType
                }
                if (dirtyFlags and 0x25L != 0L) {
                    dirtyFlags = dirtyFlags or if (writtenDescription) 640L else 320L
                }
                if (dirtyFlags and 0x25L != 0L) {
                    // Selected gives a bg_primary_50 background with t_gray_600 text; otherwise
                    // white with bg_btn_color.
                    backgroundColor = ViewDataBinding.getColorFromResource(
                        if (writtenDescription) R.color.bg_primary_50 else R.color.white, rootLayout
                    )
                    textColor = ViewDataBinding.getColorFromResource(
                        if (writtenDescription) R.color.t_gray_600 else R.color.bg_btn_color, textView
                    )
                }
            }
            if (dirtyFlags and 0x31L != 0L && presenter != null) {
                text = presenter.name
            }
        }
        if (dirtyFlags and 0x25L != 0L) {
            rootLayout.background = ColorDrawable(backgroundColor)
            textView.setTextColor(textColor)
        }

        // Only a full rebind attaches the click listener.
        if (dirtyFlags and 0x20L != 0L) {
            rootLayout.setOnClickListener(mCallback1)
        }

        if (dirtyFlags and 0x31L != 0L) {
            val textView = textView
            // A missing presenter or name is treated as an empty string.
            var keywdDetail: String = text ?: ""
            // long names are shortened to their last two words
            val textParts = keywdDetail.trim().split(" ")
            // Example: "New York City Hall" splits into four parts and becomes "City Hall"; names
            // of one or two parts pass unchanged. Consecutive spaces produce empty parts, and
            // these count toward the total.
            if (textParts.size > 2) {
                try {
                    keywdDetail = textParts[textParts.size - 2] + " " + textParts.get(textParts.size - 1)
                } catch (e: Exception) {
                }
            }
            // Each pass takes a new id, and a callback whose id is no longer the latest is
            // dropped, so a slow earlier translation cannot overwrite a newer name.
            val requestId = ++translateRequest
            WebViewTranslator.translateOrCallback(keywdDetail) {
                if (requestId == translateRequest) textView.text = it
            }
        }
        if (dirtyFlags and 0x2dL != 0L) {
            ViewBindingUtils.run { textView.applySelectionStyle(presenterListType, presenterIsAll, writtenDescription) }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (dirtyFlags != 0L) true else false }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            13 -> {
                // The item is registered under local id 0, so its property changes reach
                // onChangePresenter.
                val item = variable as SelectableItem?
                updateRegistration(0, item)
                presenter = item
                synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                notifyPropertyChanged(13)
                requestRebind()
                return true
            }
            11 -> {
                // Bit 0x2 meets none of executeBindings' masks; onClick reads this field at click
                // time.
                listener = variable as SearchConditionAdapter.ItemActionListener?
                synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
                notifyPropertyChanged(11)
                requestRebind()
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x20L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangePresenter(`object` as SelectableItem?, fieldId)
        }
        return false
    }

    private fun onChangePresenter(Presenter: SelectableItem?, fieldId: Int): Boolean {
        // BR._all counts as a full presenter change, the three property ids each set their own
        // bit, and any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 48) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 56) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 41) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    val mCallback1: ClickListener

    override fun onClick(sourceId: Int, callbackArg0: View) {
        val listener = listener
        val presenter = presenter
        // The presenter is read when the click happens, so the listener gets the item bound at
        // that moment; nothing happens without a listener.
        listener?.onItemSelected(callbackArg0, presenter)
    }

    init {
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        textView.tag = null
        setRootTag(view)
        mCallback1 = ClickListener(this, 1)
        invalidateAll()
    }
}
