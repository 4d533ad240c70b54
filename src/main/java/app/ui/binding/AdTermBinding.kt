/*
 * Binds an AdvertisingViewModel to an advertising terms screen whose views are held by
 * WebPageBinding. One LiveData and five observable fields feed texts, a web view, a progress bar
 * and an expand arrow, and three click sources forward taps to the model. Each change is recorded
 * as a bit in mDirtyFlags: setVariable sets 64, invalidateAll sets 128, and n sets bits 1 to 32.
 * executeBindings later takes and clears those bits under the same lock and refreshes only the
 * views whose sources are marked. The views come from the array that mapBindings builds in the
 * public constructor, and the private constructor casts that array by index.
 */
package app.ui.binding

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import com.tellania.app.R
import com.tellania.app.web.ABWebView
import app.translate.TranslatedTextViews
import app.accessibility.AccessibilityUtils
import androidx.appcompat.content.res.AppCompatResources
import app.ui.listener.ClickListener
import androidx.databinding.DataBindingComponent
import l5.ObservableField
import l5.ViewDataBinding
import adapters.TextBindingAdapter
import app.binding.setVisibleFlag
import app.ui.text.ViewUtils2
import app.ui.viewmodel.AdvertisingViewModel

/**
 * Takes the 13-slot array from mapBindings. Indices 1 to 10 and 12 go to WebPageBinding in its
 * parameter order, index 0 is the root layout, and index 11 is mapped but not passed on.
 */
class AdTermBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) :
    WebPageBinding(
        bindingComponent, view, bindings[9] as AppCompatButton,
        bindings[3] as ConstraintLayout,
        bindings[6] as FrameLayout,
        bindings[5] as AppCompatImageView,
        bindings[12] as View,
        bindings[8] as ProgressBar,
        bindings[1] as AppCompatTextView,
        bindings[2] as AppCompatTextView,
        bindings[10] as AppCompatTextView,
        bindings[4] as AppCompatTextView,
        bindings[7] as ABWebView   ), ClickListener.ClickHandler {
    /**
     * The callbacks carry source ids 2, 3 and 1 into onClick. Whenever bit 128 is set, mCallback1
     * is attached to contentLayout, mCallback2 to actionButton and mCallback3 to messageText.
     */
    val mCallback2: ClickListener
    val mCallback3: ClickListener
    val mCallback1: ClickListener
    /**
     * Starts with every bit set, but init's invalidateAll replaces it with 128. It must stay
     * declared above init, since Kotlin runs property initializers and init blocks in declaration
     * order, and a -1 assigned later would overwrite the 128.
     */
    var mDirtyFlags: Long = -1

    init {
        // Resets the tag of each view taken from the bindings array, including the root at index
        // 0, before setRootTag is called on the root.
        this.actionButton.setTag(null)
        this.contentLayout.setTag(null)
        this.frameLayout.setTag(null)
        this.iconView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.messageText.setTag(null)
        this.actionText.setTag(null)
        this.webView.setTag(null)
        setRootTag(view)
        // Callbacks are built before invalidateAll so they exist before the first executeBindings
        // attaches them.
        this.mCallback2 = ClickListener(this, 2)
        this.mCallback1 = ClickListener(this, 1)
        this.mCallback3 = ClickListener(this, 3)
        invalidateAll()
    }

    /**
     * Reports pending work while any dirty bit remains, that is, from a change until the next
     * executeBindings zeroes the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) true else false
        }
    }

    /**
     * Every group mask in executeBindings contains 0x80, so setting 128 alone refreshes every view
     * and reattaches the listeners and fixed texts. Replacing the value instead of OR-ing it
     * therefore loses nothing.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 128
        }
        requestRebind()
    }

    /**
     * Only variable id 61 is accepted. It stores the model, ORs in bit 64 (which every model mask
     * includes), notifies property 61 and requests a rebind. Any other id returns false and
     * changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            61 -> {
                viewModel = variable as AdvertisingViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 64
                }
                notifyPropertyChanged(61)
                requestRebind()
                return true
            }
        }
        return false
    }

    /**
     * For fieldId 0, sets bit 1 shl localFieldId and returns true. For example, index 3 sets 8,
     * which the 0xc8 checks pick up. A nonzero fieldId or an unknown index returns false without
     * marking anything.
     */
    override fun n(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            // Index 0 matches the updateLiveDataRegistration of model.loading. Indices 1 to 5
            // match the updateRegistration calls for commentText, descriptionText, footerText,
            // loadingFlag and titleText5.
            0 -> {
                `object` as LiveData<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
            1 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                }
                return true
            }
            2 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4
                }
                return true
            }
            3 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8
                }
                return true
            }
            4 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16
                }
                return true
            }
            5 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * All three source ids end in the same onViewClicked call with the tapped view, so only the
     * view tells them apart. Other ids and a null model do nothing.
     */
    override fun onClick(sourceId: Int, view: View) {
        val model: AdvertisingViewModel?
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    model = viewModel
                    model?.onViewClicked(view)
                }
            } else {
                model = viewModel
                model?.onViewClicked(view)
            }
        } else {
            model = viewModel
            model?.onViewClicked(view)
        }
    }

    /**
     * Copies and zeroes the dirty bits in one synchronized block, so a change that lands while
     * views are being updated sets a fresh bit for the next pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val model = viewModel
        val progressVisible: Boolean
        val footerValue: Spanned?
        val titleValue: Spanned?
        val drawable: Drawable?
        val descriptionValue: Spanned?
        val commentValue: String?
        val width: Int
        // Each model read below is guarded by 0x80, 0x40 and its own bit. For example, a lone
        // commentText change leaves dirtyFlags at 2, so only the 0xc2 block re-registers and
        // reads. The other locals keep defaults that no apply block reads.
        if ((dirtyFlags and 0xffL) != 0L) {
            var expanded = true
            if ((dirtyFlags and 0xc1L) != 0L) {
                val progressFlag = model?.loading
                updateLiveDataRegistration(0, progressFlag)
                // The value passed for the progress bar is the negation of the unboxed loading
                // value.
                progressVisible = !ViewDataBinding.safeUnbox(progressFlag?.value)
            } else {
                progressVisible = false
            }
            if ((dirtyFlags and 0xc2L) != 0L) {
                val commentField = model?.commentText
                updateRegistration(1, commentField)
                commentValue = commentField?.get()
            } else {
                commentValue = null
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                val descriptionField = model?.descriptionText
                updateRegistration(2, descriptionField)
                descriptionValue = descriptionField?.get()
            } else {
                descriptionValue = null
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val footerField = model?.footerText
                updateRegistration(3, footerField)
                footerValue = footerField?.get()
            } else {
                footerValue = null
            }
            val jLoadingFlag: Long = dirtyFlags and 0xd0L
            // expanded stays true unless loadingFlag unboxes to false. It chooses both the
            // visibility stored in width and the arrow drawable.
            if (jLoadingFlag != 0L) {
                val loadingField = model?.loadingFlag
                updateRegistration(4, loadingField)
                if (!ViewDataBinding.safeUnbox(loadingField?.get())) {
                    expanded = false
                }
                if (jLoadingFlag != 0L) {
                    dirtyFlags = dirtyFlags or if (expanded) 2560L else 1280L
                }
                // width carries a visibility constant for frameLayout: 0 is View.VISIBLE when
                // expanded, and 8 is View.GONE otherwise.
                width = if (expanded) 0 else 8
                val context: Context
                val drawableId: Int
                // Arrow up when expanded, down when collapsed, both resolved against the icon's
                // context.
                if (expanded) {
                    context = this.iconView.context
                    drawableId = R.drawable.ic_term_arrow_up
                } else {
                    context = this.iconView.context
                    drawableId = R.drawable.ic_term_arrow_down
                }
                drawable = AppCompatResources.getDrawable(context, drawableId)
            } else {
                // These defaults are applied only under the same 0xd0 mask that skipped this
                // block, so they never reach the views.
                drawable = null
                width = 0
            }
            if ((dirtyFlags and 0xe0L) != 0L) {
                val titleField = model?.titleText5
                updateRegistration(5, titleField)
                titleValue = titleField?.get()
            } else {
                titleValue = null
            }
        } else {
            // Reached only when no bit in 0xff is set. Every apply block below tests a subset of
            // those bits, so none of these defaults is used.
            drawable = null
            width = 0
            descriptionValue = null
            progressVisible = false
            titleValue = null
            footerValue = null
            commentValue = null
        }
        // Bit 128 alone gates the setup that depends on no model value: click listeners, the
        // subtitle string and the message text resource.
        if ((dirtyFlags and 0x80L) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback2)
            this.contentLayout.setOnClickListener(this.mCallback1)
            TranslatedTextViews.setTranslatedText(
                this.subtitleText,
                subtitleText.getResources().getString(R.string.advertising_comment_6)
            )
            this.messageText.setOnClickListener(this.mCallback3)
            AccessibilityUtils.setTextResource(
                this.messageText,
                R.string.advertising_comment_9,
                messageText,
                "view",
                messageText
            )
        }
        // descriptionText is shown on actionButton.
        if ((dirtyFlags and 0xc4L) != 0L) {
            TextBindingAdapter.setText(this.actionButton, descriptionValue)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            // Applies the visibility and arrow chosen together in the loadingFlag block.
            this.frameLayout.setVisibility(width)
            this.iconView.setImageDrawable(drawable)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            setVisibleFlag(this.progressBar, progressVisible)
        }
        if ((dirtyFlags and 0xe0L) != 0L) {
            TextBindingAdapter.setText(this.titleText, titleValue)
        }
        // footerText feeds actionText.
        if ((dirtyFlags and 0xc8L) != 0L) {
            TextBindingAdapter.setText(this.actionText, footerValue)
        }
        // commentText may be null here when the model or field is null, and it is passed to
        // loadWebUrl as it is.
        if ((dirtyFlags and 0xc2L) != 0L) {
            ViewUtils2.loadWebUrl(this.webView, commentValue)
        }
    }

    /**
     * Gives the views with ids iv_moni and line the array indices 11 and 12, which mapBindings
     * fills.
     */
    companion object {
        @JvmField
        val spotSparseArray = SparseIntArray().apply {
            put(R.id.iv_moni, 11)
            put(R.id.line, 12)
        }
    }

    /**
     * mapBindings turns the view into a 13-element array, indices 0 to 12, before the private
     * constructor casts it.
     */
    constructor(dataBindingComponent: DataBindingComponent?, view: View) : this(
        dataBindingComponent,
        view,
        ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, spotSparseArray)
    )
}
