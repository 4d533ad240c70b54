/*
 * Binds one selectable menu row: its title, background and text color, three separators and a
 * click target all follow a MenuItem2 and an integer mode. setVariable and the item's own property
 * changes set bits in mDirtyFlags, and executeBindings recomputes only the groups whose masks
 * match. Clicks go to the current MenuClickListener through a ClickListener with id 1.
 */
package app.ui.binding

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import binding.BindingUtil
import androidx.databinding.DataBindingComponent
import com.tellania.app.R
import app.ui.listener.ClickListener
import app.dismiss.MenuAdapter
import app.menu.MenuItem2
import app.translate.TranslatedTextViews

class SelectableItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FrameLayoutBinding(bindingComponent, root, bindings[0] as FrameLayout), ClickListener.ClickHandler {
    /**
     * Bits: 0x1 item replaced or changed as a whole, 0x2 mode, 0x4 click listener, 0x8 item
     * property 48, 0x10 item property 41, 0x20 full rebind. It starts at -1 but init sets it to
     * 0x20 through invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val titleText: AppCompatTextView
    val clickListener: ClickListener
    val separatorMiddle: View
    val separatorBottom: View
    val separatorTop: View

    /**
     * Maps five views with no includes and no id-only views; slot 0 is the root frame handed to
     * the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 5, null, null))

    init {
        this.separatorTop = bindings[1] as View
        this.separatorTop.setTag(null)
        this.titleText = bindings[2] as AppCompatTextView
        this.titleText.setTag(null)
        this.separatorMiddle = bindings[3] as View
        this.separatorMiddle.setTag(null)
        this.separatorBottom = bindings[4] as View
        this.separatorBottom.setTag(null)
        this.rootFrame.setTag(null)
        this.setRootTag(root)
        // Created before invalidateAll so the 0x20 pass can attach it to the root frame.
        this.clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * The id from ClickListener is not used. The listener gets the current mode as its first
     * argument, and with no listener set the click does nothing.
     */
    override fun onClick(position: Int, view: View) {
        val listener = actionHolder
        val varPosition = this.mode
        listener?.onItemClick(varPosition, view)
    }

    /**
     * The masks decompose as 59 = 0x20|0x10|0x8|0x2|0x1, 49 = 0x20|0x10|0x1 for the name, 33 =
     * 0x20|0x1 for the id, 43 = 0x20|0x8|0x2|0x1 for selection, and 41 = 0x20|0x8|0x1 for colors.
     * Bit 0x4 is in none of them, since the listener is read only when a click arrives.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val varMode = this.mode
        val varItem = this.scrollHelper
        var varItemName: String? = null
        var varItemId = 0
        var varItemIsSelected = false
        var bgColor = 0
        var textColor = 0
        var separatorMiddleVisibility = 0
        var separatorBottomVisibility = 0
        // With no item, the defaults stand: null name, id 0 and not selected. Once their masks
        // match, the row is drawn unselected.
        if ((59L and dirtyFlags) != 0L) {
            if ((49L and dirtyFlags) != 0L && varItem != null) {
                varItemName = varItem.getName()
            }
            if ((33L and dirtyFlags) != 0L && varItem != null) {
                varItemId = varItem.getId()
            }
            // A mode change alone (0x2) re-reads isSelected but skips the color group, because 0x2
            // is not in 41. Only the top separator is recomputed.
            if ((43L and dirtyFlags) != 0L) {
                if (varItem != null) {
                    varItemIsSelected = varItem.isSelected()
                }
                if ((41L and dirtyFlags) != 0L) {
                    dirtyFlags = dirtyFlags or if (varItemIsSelected) 166016L else 83008L
                }
                if ((43L and dirtyFlags) != 0L) {
                    dirtyFlags = dirtyFlags or if (varItemIsSelected) 8192L else 4096L
                }
                if ((41L and dirtyFlags) != 0L) {
                    separatorMiddleVisibility = if (varItemIsSelected) View.VISIBLE else View.GONE
                    bgColor = BindingUtil.getColorFromResource(
                        if (varItemIsSelected) android.R.color.white else R.color.bg_gray_50, rootFrame)
                    textColor = BindingUtil.getColorFromResource(
                        if (varItemIsSelected) R.color.t_gray_900 else R.color.t_gray_500, titleText)
                    separatorBottomVisibility = if (varItemIsSelected) View.GONE else View.VISIBLE
                }
            }
        }
        // the top separator is only shown for a selected item when the mode is not 0
        var modeVisibility = 0
        // Bit 8192 is set above only when the selection mask matched and the item is selected, so
        // mode is checked just for selected rows. For example, selected with mode 0 gives GONE,
        // and selected with mode 2 gives VISIBLE.
        if ((8192L and dirtyFlags) != 0L) {
            val modeIsZero = varMode == 0
            dirtyFlags = dirtyFlags or if (modeIsZero) 512L else 256L
            modeVisibility = if (modeIsZero) View.GONE else View.VISIBLE
        }
        if ((43L and dirtyFlags) != 0L) {
            // An unselected row always hides the top separator; a selected row uses the mode
            // result.
            separatorTop.setVisibility(if (varItemIsSelected) modeVisibility else View.GONE)
        }
        if ((41L and dirtyFlags) != 0L) {
            titleText.setTypeface(null, if (varItemIsSelected) Typeface.BOLD else Typeface.NORMAL)
            titleText.setTextColor(textColor)
            separatorMiddle.setVisibility(separatorMiddleVisibility)
            separatorBottom.setVisibility(separatorBottomVisibility)
            // Below Jelly Bean the background color is not applied.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rootFrame.background = ColorDrawable(bgColor)
            }
        }
        if ((49L and dirtyFlags) != 0L) {
            TranslatedTextViews.setTranslatedText(titleText, varItemName)
        }
        // Only a full invalidate attaches the click listener, because the listener object never
        // changes.
        if ((32L and dirtyFlags) != 0L) {
            this.rootFrame.setOnClickListener(this.clickListener)
        }
        if ((33L and dirtyFlags) != 0L) {
            // The root frame's tag holds the item id, or 0 when no item is set.
            this.rootFrame.setTag(varItemId)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32
        }
        requestRebind()
    }

    /**
     * Local id 0 is the item registered in setVariable; every other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeScrollHelper(`object` as MenuItem2?, fieldId)
        }
        return false
    }

    private fun onChangeScrollHelper(scrollHelper: MenuItem2?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 48) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 41) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Ids 46, 11 and 39 set mode, listener and item and mark 0x2, 0x4 and 0x1. Any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (46 == variableId) {
            this.mode = variable as Int
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(46)
            requestRebind()
        } else if (11 == variableId) {
            this.actionHolder = variable as MenuAdapter.MenuClickListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(11)
            requestRebind()
        } else if (39 == variableId) {
            // The new item is registered under local id 0 before it is stored, so its later
            // property changes arrive through onFieldChange.
            val scrollHelper = variable as MenuItem2?
            updateRegistration(0, scrollHelper)
            this.scrollHelper = scrollHelper
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(39)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

}
