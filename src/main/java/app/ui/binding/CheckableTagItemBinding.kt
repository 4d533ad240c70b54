/*
 * Binds one selectable tag row from a SelectableItem: a checkbox, a title, a translated subtitle
 * and a coloured tag frame. Clicks on the row go to a SearchConditionAdapter.ItemActionListener.
 * Model setters and observable field changes record what changed as bits in itemModelAndDoFlag and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. The init block calls invalidateAll, so the first pass sets every view and
 * attaches the click listener.
 */
package app.ui.binding

import adapters.CheckedBindingAdapter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.audience.SelectableItem
import binding.BindingBase
import com.tellania.app.R
import app.keyword.ui.SearchConditionAdapter
import app.ui.listener.ClickListener
import app.translate.TranslatedTextViews

class CheckableTagItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemCheckboxBinding(
    bindingComponent,
    root,
    bindings[1] as AppCompatCheckBox,
    bindings[4] as FrameLayout,
    bindings[2] as AppCompatTextView,
    bindings[3] as TextView
),
    ClickListener.ClickHandler {
    /**
     * Dirty-bit mask. Bit 1 is the item, 2 the listener, 4, 8, 16 and 32 are item field changes,
     * and 64 is a full invalidate. Every read and write is inside synchronized(this), so updates
     * from other threads are not lost.
     */
    var itemModelAndDoFlag: Long = -1L

    /**
     * Taken from index 0 of the mapped views array. Clicks are attached to this view, so the whole
     * row is clickable.
     */
    val constraintRoot: ConstraintLayout
    val clickHandler: ClickListener

    init {
        checkBox.tag = null
        infoFrame.tag = null
        titleView.tag = null
        subtitleView.tag = null
        constraintRoot = bindings[0] as ConstraintLayout
        constraintRoot.tag = null
        setRootTag(root)
        // Built with this binding as its handler. It is attached to constraintRoot only when bit
        // 64 is pending in executeBindings.
        clickHandler = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * The mapped array must hold the root layout at index 0 and the four child views at indexes 1
     * to 4, matching the casts in the primary constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        l5.ViewDataBindingAdapter.mapBindings(bindingComponent, root, 5, null, null)
    )

    /**
     * The listener and the item are read at click time, not during binding. If no listener is set,
     * a click does nothing.
     */
    override fun onClick(sourceId: Int, view: View) {
        val listener: SearchConditionAdapter.ItemActionListener? = this.itemModel
        val item: SelectableItem? = this.ratingModel
        if (listener != null) {
            listener.onItemSelected(view, item!!)
        }
    }

    /**
     * Reads and clears the mask in one synchronized step. A change that arrives while views are
     * being updated sets fresh bits for the next pass instead of being wiped out.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.itemModelAndDoFlag
            this.itemModelAndDoFlag = 0L
        }

        val item: SelectableItem? = this.ratingModel

        var titleViewAndroidContextModelType = 0
        var infoFrameVisible = 0
        var checkBoxChecked = false
        var titleViewAndroidViewViewGroupAndroidViewGroupMarginLayoutParamsLeftMarginInt = 0
        var titleViewSetTextANDsubtitleViewVisibility: String? = null
        var ratingModelTitle: String? = null
        var infoFrameBackgroundColorModelValue: String? = null
        var infoFrameTagName: String? = null

        // 0x7D is every bit except 2 (the listener). If only the listener changed, no model value
        // is read.
        if ((dirtyFlags and 0x7DL) != 0L) {
            // Mask 0x45 is bits 64, 4 and 1. A null item leaves the box unchecked.
            checkBoxChecked = if ((dirtyFlags and 0x45L) != 0L && item != null) item.isCodeSelected else false

            if ((dirtyFlags and 0x41L) != 0L) {
                var ratingModelEnabled = false

                if (item != null) {
                    titleViewSetTextANDsubtitleViewVisibility = item.address
                    ratingModelEnabled = item.isEnabled
                    ratingModelTitle = item.keywordDisplayName
                }

                if ((dirtyFlags and 0x41L) != 0L) {
                    // An enabled item adds 256|1024 to the local copy; a disabled one adds
                    // 128|512.
                    dirtyFlags = dirtyFlags or if (ratingModelEnabled) 1280L else 640L
                }
                // 0 and 8 are View.VISIBLE and View.GONE. The checkbox shows only for enabled
                // items, and the title then gets an 8 dp start margin.
                infoFrameVisible = if (ratingModelEnabled) 0 else 8
                titleViewAndroidViewViewGroupAndroidViewGroupMarginLayoutParamsLeftMarginInt =
                    if (ratingModelEnabled) 8 else 0
            }

            // When the item is null, type stays 0, so the tag frame block further down hides the
            // frame.
            if ((dirtyFlags and 0x79L) != 0L && item != null) {
                titleViewAndroidContextModelType = item.type
                infoFrameTagName = item.btgeName
                infoFrameBackgroundColorModelValue = item.color
            }
        }
        if ((dirtyFlags and 0x45L) != 0L) {
            CheckedBindingAdapter.setChecked(this.checkBox, checkBoxChecked)
        }
        if ((dirtyFlags and 0x41L) != 0L) {
            this.checkBox.visibility = infoFrameVisible
            val view: View = this.titleView
            // Assumes titleView sits directly in a ConstraintLayout. Any other parent makes this
            // cast throw.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            val context = view.context
            var marginStart = 0.0f
            try {
                // Converts dp to px. For example, at densityDpi 480 the factor is 480 / 160 = 3.0,
                // so 8 dp gives a 24 px margin.
                marginStart = context.resources.displayMetrics.densityDpi.toFloat() / 160 *
                    titleViewAndroidViewViewGroupAndroidViewGroupMarginLayoutParamsLeftMarginInt
            } catch (e: Exception) {
                // the margin stays 0 when the density can't be read
            }
            params.marginStart = marginStart.toInt()
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ratingModelTitle)
            TranslatedTextViews.setTranslatedText(
                this.subtitleView,
                titleViewSetTextANDsubtitleViewVisibility
            )
            app.binding.setVisibleIfNotEmpty(this.subtitleView, titleViewSetTextANDsubtitleViewVisibility)
        }
        if ((dirtyFlags and 0x51L) != 0L) {
            // Mask 0x51 is contained in 0x79, so the block after this one always runs too and sets
            // the frame's visibility last.
            app.binding.setVisibleIfNotEmpty(this.infoFrame, infoFrameTagName)
        }
        if ((dirtyFlags and 0x79L) != 0L) {
            val view: FrameLayout = this.infoFrame
            // Null colour or name becomes empty. An empty colour fails the length check, which
            // hides the frame.
            val codeKwdBtgColor: String = infoFrameBackgroundColorModelValue ?: ""
            val codeKwdBtgName: String = infoFrameTagName ?: ""
            val type = titleViewAndroidContextModelType
            // Types 6 and 8 use fixed drawables and text colours, type 9 tints its spot with the
            // item's own six-digit hex colour, and every other type hides the frame. Each shown
            // case also needs exactly one TextView child.
            if (type != 6 && type != 8) {
                if (type != 9) {
                    view.visibility = View.GONE
                } else if (codeKwdBtgColor.length == 6 && view.childCount == 1 && view.getChildAt(0) is TextView) {
                    val textView = view.getChildAt(0) as TextView
                    view.visibility = View.VISIBLE
                    view.setBackgroundResource(R.drawable.btg_spot)
                    // the tag colour is per item, so the shared drawable state is copied first
                    (view.background.mutate() as GradientDrawable).setColor(Color.parseColor("#$codeKwdBtgColor"))
                    textView.text = codeKwdBtgName
                    textView.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    view.visibility = View.GONE
                }
            } else if (codeKwdBtgColor.length == 6 && view.childCount == 1 && view.getChildAt(0) is TextView) {
                val textView = view.getChildAt(0) as TextView
                view.visibility = View.VISIBLE
                view.setBackgroundResource(if (type == 8) R.drawable.btg_hspot else R.drawable.btg_univ)
                textView.text = codeKwdBtgName
                textView.setTextColor(if (type == 8) Color.parseColor("#FF501B") else Color.parseColor("#00B0A6"))
            } else {
                view.visibility = View.GONE
            }
        }
        // Bit 64 is set only by invalidateAll, so the click listener is attached on a full rebind
        // and not on item updates.
        if ((dirtyFlags and 0x40L) != 0L) {
            this.constraintRoot.setOnClickListener(this.clickHandler)
        }
    }

    /**
     * Any pending bit, including the listener-only bit 2, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.itemModelAndDoFlag != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than OR-ing into it. Bit 64 alone passes every mask checked
            // in executeBindings.
            this.itemModelAndDoFlag = 0x40L
        }
        this.requestRebind()
    }

    /**
     * Slot 0 is the item registered in setVariable. Changes from any other slot are reported as
     * unhandled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return this.onChangeItemModel(
                `object` as SelectableItem?,
                fieldId
            )
        }
        return false
    }

    /**
     * Each known field id sets its own bit, and executeBindings maps that bit to the views it
     * affects. For example, id 8 sets 16, which falls inside masks 0x51 and 0x79. Unknown ids
     * return false and mark nothing.
     */
    private fun onChangeItemModel(item: SelectableItem?, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                this.itemModelAndDoFlag = (this.itemModelAndDoFlag or 1L)
            }
            true
        } else if (fieldId == 48) {
            synchronized(this) {
                this.itemModelAndDoFlag = (this.itemModelAndDoFlag or 4L)
            }
            true
        } else if (fieldId == 14) {
            synchronized(this) {
                this.itemModelAndDoFlag = (this.itemModelAndDoFlag or 8L)
            }
            true
        } else if (fieldId == 8) {
            synchronized(this) {
                this.itemModelAndDoFlag = (this.itemModelAndDoFlag or 16L)
            }
            true
        } else if (fieldId != 58) {
            false
        } else {
            synchronized(this) {
                this.itemModelAndDoFlag = (this.itemModelAndDoFlag or 32L)
            }
            true
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (13 == variableId) {
            // Registering the item under slot 0 is what routes its later field changes to
            // onFieldChange.
            val item = value as SelectableItem?
            this.updateRegistration(0, item)
            this.ratingModel = item
            synchronized(this) {
                this.itemModelAndDoFlag = (this.itemModelAndDoFlag or 1L)
            }
            this.notifyPropertyChanged(13)
            this.requestRebind()
            return true
        } else if (11 == variableId) {
            // Sets bit 2. No view depends on the listener, so this only makes a rebind pending.
            this.itemModel = value as SearchConditionAdapter.ItemActionListener?
            synchronized(this) {
                this.itemModelAndDoFlag = (this.itemModelAndDoFlag or 2L)
            }
            this.notifyPropertyChanged(11)
            this.requestRebind()
            return true
        } else {
            return false
        }
    }
}
