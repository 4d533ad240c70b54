/*
 * Binds one keyword row: its type label, a keyword title with the search term highlighted, a tag
 * area shown only when the keyword has a url, and a position-driven image. setFavItem, setItem and
 * setPosition store their value and raise 0x1, 0x2 and 0x4; invalidateAll sets 0x8.
 * executeBindings redraws texts and visibility for 0x2 or 0x8 and the image for 0x4 or 0x8, and
 * attaches the row click only for 0x8. The click listener is read at tap time, so setting it
 * changes no view.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import adapters.TextBindingAdapter
import app.binding.setImageRes
import app.keyword.ui.AutoKeywordAdapter2
import app.keyword.ui.KeywordViewBinder
import app.ui.listener.ClickListener
import databinding.BindingUtil
import androidx.databinding.DataBindingComponent
import search.keyword.AdvancedKeyword
import java.util.Locale

class TagInfoBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ToggleItemBinding(
    bindingComponent,
    root,
    bindings[1] as AppCompatImageView,
    bindings[2] as AppCompatTextView
), ClickListener.ClickHandler {
    /**
     * Every bit is set until init's invalidateAll replaces it with 0x8.
     */
    var mDirtyFlags: Long = -1L
    val rootLayout: LinearLayout
    val typeText: AppCompatTextView
    val tagLayout: LinearLayoutCompat
    val keywordText: AppCompatTextView
    val mCallback6: ClickListener

    /**
     * Maps 6 views with no id table. Slots 1 and 2 go to the base class constructor, and slots 0,
     * 3, 4 and 5 are taken in init.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        BindingUtil.mapBindings(bindingComponent, root, 6, null, null)
    )

    init {
        imageView.tag = null
        rootLayout = bindings[0] as LinearLayout
        rootLayout.tag = null
        typeText = bindings[3] as AppCompatTextView
        typeText.tag = null
        tagLayout = bindings[4] as LinearLayoutCompat
        tagLayout.tag = null
        keywordText = bindings[5] as AppCompatTextView
        keywordText.tag = null
        titleView.tag = null
        setRootTag(root)
        mCallback6 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * No view depends on the listener. Its bit 0x1 only schedules a pass, and onClick reads
     * mFavItem at tap time.
     */
    override fun setFavItem(favItem: AutoKeywordAdapter2.AutoKeywordClickListener?) {
        this.mFavItem = favItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(11)
        requestRebind()
    }

    override fun onClick(sourceId: Int, view: View) {
        val favItem = this.mFavItem
        val item = this.mItem
        // With no favItem the click is ignored. The listener takes the row's keyword, which the
        // adapter sets before the row can be clicked.
        if (favItem != null) {
            favItem.onKeywordClick(item!!)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val item = this.mItem
        val position = this.mPosition
        // 0xa is item or full invalidate, so the first pass reads mItem even if setItem was never
        // called. A null item leaves every text null and both the type label and the tag area
        // hidden.
        val itemDirty = dirtyFlags and 0xaL
        var typeVisibility = View.GONE
        var searchKeyword: String? = null
        var keyword: String? = null
        var typeName: String? = null
        var tagVisibility = 0
        if (itemDirty != 0L) {
            var url: String? = null
            if (item != null) {
                searchKeyword = item.searchKeyword
                keyword = item.keyword
                url = item.url
                typeName = item.typeName
            }
            // Null and "" both count as no url. Worked: url "x" has length 1, giving tagLayout
            // VISIBLE, while url "" gives GONE.
            val hasUrl = (url?.length ?: 0) > 0
            if (itemDirty != 0L) {
                dirtyFlags = if (hasUrl) {
                    dirtyFlags or 0x20L
                } else {
                    dirtyFlags or 0x10L
                }
            }
            tagVisibility = if (hasUrl) View.VISIBLE else View.GONE
        }
        // A position change or full invalidate updates the image. The position may be null and is
        // passed on as is.
        if ((dirtyFlags and 0xcL) != 0L) {
            setImageRes(imageView, position)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            rootLayout.setOnClickListener(mCallback6)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            TextBindingAdapter.bindText(typeText, typeName)
            // the type label stays hidden when the type code is missing, empty or "NONE"
            val typeCode = item?.type
            if (typeCode != null) {
                if (typeCode.length != 0) {
                    // Locale.ROOT makes the comparison independent of the device locale. Worked:
                    // "none" upper-cases to "NONE" and stays hidden, while "job" becomes "JOB" and
                    // is shown.
                    val upperTypeCode = typeCode.uppercase(Locale.ROOT)
                    if (upperTypeCode != "NONE") {
                        typeVisibility = View.VISIBLE
                    }
                }
                typeText.visibility = typeVisibility
            } else {
                typeText.visibility = View.GONE
            }
            tagLayout.visibility = tagVisibility

            // keywordText gets only the searchKeyword highlight here and no new text. titleView
            // gets the keyword text first and then the highlight.
            KeywordViewBinder.highlightKeyword(keywordText, null, searchKeyword)
            TextBindingAdapter.bindText(titleView, keyword)
            KeywordViewBinder.highlightKeyword(titleView, true, searchKeyword)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces pending bits with 0x8, which every mask contains, so all views and the click
     * listener are set again from the current values.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Nothing is observed, so edits inside the current keyword show only after setItem or
     * invalidateAll.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Ids 11, 4 and 5 route to setFavItem, setItem and setPosition; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (11 == variableId) {
            setFavItem(variable as AutoKeywordAdapter2.AutoKeywordClickListener?)
            return true
        }
        if (4 == variableId) {
            setItem(variable as AdvancedKeyword?)
            return true
        }
        if (5 == variableId) {
            setPosition(variable as Int?)
            return true
        }
        return false
    }

    override fun setItem(item: AdvancedKeyword?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    override fun setPosition(position: Int?) {
        this.mPosition = position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }
}
