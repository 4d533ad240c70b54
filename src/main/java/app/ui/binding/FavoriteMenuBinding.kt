/*
 * Binds a favourites edit menu layout that has no observed data: every text is a fixed string
 * resource, applied on each full invalidation. invalidateAll sets bit 0x2 of mDirtyFlags and
 * executeBindings consumes it. onFieldChange never reports a change, and the one accepted
 * variable, id 53, is type-checked and then dropped.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.translate.AppContextHolder
import app.translate.TranslatedTextViews
import app.accessibility.AccessibilityUtils
import com.tellania.app.R

class FavoriteMenuBinding : FooterBinding {
    /**
     * 0x2 is the only bit any method here sets; the constructor's invalidateAll replaces the
     * starting value.
     */
    private var mDirtyFlags: Long = -1

    @JvmField
    val textEdit: AppCompatTextView

    @JvmField
    val textCancel: AppCompatTextView

    @JvmField
    val textEditOk: AppCompatTextView

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        l5.ViewDataBindingAdapter.mapBindings(bindingComponent, root, NUM_BINDINGS, null, sViewsWithIds)
    )

    /**
     * Slots 11 (btnFavOK) and 13 (line) come from sViewsWithIds and go to FooterBinding as a
     * FrameLayout and a View, and slots 1, 2 and 4 are tagged text views; slots 7 to 10 and 12 are
     * mapped but not held.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[4] as AppCompatTextView?,
        bindings[11] as FrameLayout?,
        bindings[1] as AppCompatTextView?,
        bindings[2] as AppCompatTextView?,
        bindings[13] as View?
    ) {
        this.titleView.setTag(null)
        this.primaryView.setTag(null)
        this.secondaryView.setTag(null)
        val _root = bindings[0] as ConstraintLayout
        _root.setTag(null)
        // textEdit, textCancel and textEditOk are kept by this class from slots 3, 5 and 6.
        this.textEdit = bindings[3] as AppCompatTextView
        this.textEdit.setTag(null)
        this.textCancel = bindings[5] as AppCompatTextView
        this.textCancel.setTag(null)
        this.textEditOk = bindings[6] as AppCompatTextView
        this.textEditOk.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Nothing here is registered for observation, so no field change can mark this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L.toLong()
        }
        // One block covers the whole layout: the title goes through TranslatedTextViews with an
        // already resolved string, and the five other views go through AccessibilityUtils by
        // resource id.
        if ((dirtyFlags and 0x2L) != 0L) {
            TranslatedTextViews.setTranslatedText(
                this.titleView,
                this.titleView.getResources().getString(R.string.text_edit)
            )
            AccessibilityUtils.setTextResource(
                primaryView,
                R.string.f_menu_title_zero1,
                primaryView,
                "view",
                primaryView
            )
            AccessibilityUtils.setTextResource(
                secondaryView,
                R.string.f_menu_title_zero2,
                secondaryView,
                "view",
                secondaryView
            )
            AccessibilityUtils.setTextResource(
                textEdit,
                R.string.f_menu_title,
                textEdit,
                "view",
                textEdit
            )
            AccessibilityUtils.setTextResource(
                textCancel,
                R.string.btn_cancel,
                textCancel,
                "view",
                textCancel
            )
            AccessibilityUtils.setTextResource(
                textEditOk,
                R.string.text_edit_ok,
                textEditOk,
                "view",
                textEditOk
            )
        }
    }

    /**
     * Id 53 returns true so the caller treats it as handled, but the value is only cast, which
     * throws if it is not an AppContextHolder; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            53 -> {
                // accepted but not used by this layout
                variable as AppContextHolder?
            }

            else -> {
                return false
            }
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.layFavNone, 7)
            sViewsWithIds.put(R.id.layfavNone02, 8)
            sViewsWithIds.put(R.id.layFavTitle, 9)
            sViewsWithIds.put(R.id.btnFavCancel, 10)
            sViewsWithIds.put(R.id.btnFavOK, 11)
            sViewsWithIds.put(R.id.expandFavMenu, 12)
            sViewsWithIds.put(R.id.line, 13)
        }

        /**
         * Fourteen slots run from index 0 to the highest id-mapped slot, 13.
         */
        private const val NUM_BINDINGS: Int = 14
    }
}
