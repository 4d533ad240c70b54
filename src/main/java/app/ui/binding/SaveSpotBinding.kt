/*
 * Binds a MySpotViewModel to a screen for saving a named spot. The model's name field is tied to
 * the search input in both directions. LiveData and observable fields drive the input's enabled
 * state, the back icon, a flag on rootLayout, the result list and a count label, and three click
 * sources forward taps to the model. Changes become bits in mDirtyFlags through setVariable (64),
 * invalidateAll (128) and n (1 to 32), and executeBindings takes and clears them under a lock,
 * then refreshes only the marked views. Typed text reaches the model two ways: SpotTextWatcher
 * passes it to validateName, and sizeCallback writes it into defaultName. Both are handed over
 * together with the input in executeBindings.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import app.tellania.albamonz.MySpotViewModel
import app.translate.TranslatedTextViews
import app.translate.WebViewTranslator
import app.accessibility.AccessibilityUtils
import app.ui.listener.ClickListener
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import l5.ObservableField
import l5.ViewDataBinding
import adapters.TextBindingAdapter
import app.binding.setItems
import app.binding.setVisibleFlag
import app.keyword.ui.KeywordViewBinder
import java.util.ArrayList

/**
 * Takes the 18-slot array from mapBindings. Index 0 is the root, index 9 becomes sizeText, index
 * 15 is mapped but not used, and the rest go to SearchBarBinding in its parameter order.
 */
class SaveSpotBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) :
    SearchBarBinding(
        bindingComponent, view, bindings[11] as ConstraintLayout,
        bindings[5] as AppCompatImageView,
        bindings[4] as AppCompatEditText,
        bindings[2] as AppCompatImageView,
        bindings[6] as AppCompatButton,
        bindings[14] as View,
        bindings[16] as View,
        bindings[17] as View,
        bindings[10] as RecyclerView,
        bindings[12] as AppCompatTextView,
        bindings[13] as AppCompatTextView,
        bindings[7] as AppCompatTextView,
        bindings[3] as AppCompatTextView,
        bindings[8] as AppCompatTextView,
        bindings[1] as AppCompatTextView   ), ClickListener.ClickHandler {
    /**
     * Created on the first pass that has a model and reused afterwards; later passes only swap its
     * viewModel.
     */
    var mLastSearchInputanonymousclass: SpotTextWatcher? = null

    // Writes the edited search text back into the view model's name field
    val sizeCallback: InverseBindingListener = object : InverseBindingListener {
        // Reads the input through TextBindingAdapter.getTextString, and does nothing when there is
        // no model or no defaultName field.
        override fun onChange() {
            val text = TextBindingAdapter.getTextString(searchInput)
            val model = viewModel
            model?.defaultName?.set(text)
        }
    }
    /**
     * Starts at -1, but init's invalidateAll sets it to 128. It must stay declared above init,
     * because Kotlin runs property initializers and init blocks in declaration order.
     */
    var mDirtyFlags: Long = -1
    /**
     * Filled from bindings index 9 in init rather than through the superclass.
     */
    val sizeText: AppCompatTextView
    /**
     * The source ids do not follow the names. mCallback1 carries 3 and goes on submitButton,
     * mCallback2 carries 1 and goes on clearIcon, and mCallback3 carries 2 and goes on backIcon.
     */
    val mCallback1: ClickListener
    val mCallback2: ClickListener
    val mCallback3: ClickListener

    /**
     * Only id 61 is accepted. Storing the model sets bit 64, which every model mask includes, then
     * property 61 is notified and a rebind requested. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            61 -> {
                viewModel = variable as MySpotViewModel?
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
     * Resets each mapped view's tag, assigns sizeText and builds the callbacks, and only then
     * invalidates, so the first executeBindings has every field it attaches.
     */
    init {
        rootLayout.setTag(null)
        backIcon.setTag(null)
        searchInput.setTag(null)
        clearIcon.setTag(null)
        submitButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.sizeText = bindings[9] as AppCompatTextView
        sizeText.setTag(null)
        resultList.setTag(null)
        labelText1.setTag(null)
        labelText2.setTag(null)
        labelText3.setTag(null)
        labelText4.setTag(null)
        labelText5.setTag(null)
        labelText6.setTag(null)
        setRootTag(view)
        mCallback1 = ClickListener(this, 3)
        mCallback2 = ClickListener(this, 1)
        mCallback3 = ClickListener(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128
        }
        requestRebind()
    }

    /**
     * True from any change until executeBindings zeroes the bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * Maps registration index to bit: 0 defaultName, 1 progressFlag, 2 saveEnabled, 3 spots, 4
     * emptyState, 5 spotCount. Each sets 1 shl index when fieldId is 0. A nonzero fieldId falls
     * out of the when to the final return false, as does an unknown index.
     */
    override fun n(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) {
                } else {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1
                    }
                    return true
                }
            }
            1 -> {
                `object` as LiveData<*>?
                if (fieldId != 0) {
                } else {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2
                    }
                    return true
                }
            }
            2 -> {
                `object` as LiveData<*>?
                if (fieldId != 0) {
                } else {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4
                    }
                    return true
                }
            }
            3 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) {
                } else {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8
                    }
                    return true
                }
            }
            4 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) {
                } else {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 16
                    }
                    return true
                }
            }
            5 -> {
                `object` as LiveData<*>?
                if (fieldId != 0) {
                } else {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 32
                    }
                    return true
                }
            }
            else -> return false
        }
        return false
    }

    /**
     * Every source id ends in onViewClicked with the tapped view. A null model returns early, and
     * an unknown id does nothing.
     */
    override fun onClick(sourceId: Int, view: View) {
        val model: MySpotViewModel?
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    model = viewModel
                    if (model == null) return
                    model.onViewClicked(view)
                }
            } else {
                model = viewModel
                if (model == null) return
                model.onViewClicked(view)
            }
        } else {
            model = viewModel
            if (model == null) return
            model.onViewClicked(view)
        }
    }

    /**
     * Snapshots and clears the bits in one synchronized block, so changes arriving during the pass
     * set new bits for the next pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = viewModel
        val nameText: String?
        val enabled: Boolean
        val visibilityBackIcon: Int
        val items: ArrayList<*>?
        val searchInputanonymousclass: SpotTextWatcher?
        val emptyVisible: Boolean
        val spotCount: Int
        // Example: when only spotCount changes, dirtyFlags is 32 (0x20). Only the 0xe0 read and
        // the size text update run, and the other locals keep defaults that no apply block reads.
        if ((dirtyFlags and 0xffL) != 0L) {
            if ((dirtyFlags and 0xc1L) != 0L) {
                val nameField = model?.defaultName
                updateRegistration(0, nameField)
                nameText = nameField?.get()
            } else {
                nameText = null
            }
            if ((dirtyFlags and 0xc2L) != 0L) {
                // The unboxed progressFlag value becomes both the enabled and the clickable state
                // of the input.
                val enabledData = model?.progressFlag
                updateLiveDataRegistration(1, enabledData)
                enabled = ViewDataBinding.safeUnbox(enabledData?.value)
            } else {
                enabled = false
            }
            // saveEnabled false gives 8 (View.GONE) and hides the back icon; true gives 0
            // (View.VISIBLE).
            val jSaveEnabled = dirtyFlags and 0xc4L
            if (jSaveEnabled != 0L) {
                val saveEnabledData = model?.saveEnabled
                updateLiveDataRegistration(2, saveEnabledData)
                val saveEnabled = ViewDataBinding.safeUnbox(saveEnabledData?.value)
                if (jSaveEnabled != 0L) {
                    dirtyFlags = dirtyFlags or (if (saveEnabled) 512L else 256L)
                }
                visibilityBackIcon = if (!saveEnabled) 8 else 0
            } else {
                visibilityBackIcon = 0
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val spotsField = model?.spots
                updateRegistration(3, spotsField)
                items = spotsField?.get()
            } else {
                items = null
            }
            // The watcher is built or refreshed only on a first bind or a model change (bits 0x80
            // or 0x40), and only when a model exists. Otherwise null is passed below.
            if ((dirtyFlags and 0xc0L) != 0L && model != null) {
                var watcher = mLastSearchInputanonymousclass
                if (watcher == null) {
                    watcher = SpotTextWatcher()
                    mLastSearchInputanonymousclass = watcher
                }
                watcher.viewModel = model
                searchInputanonymousclass = watcher
            } else {
                searchInputanonymousclass = null
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                val emptyField = model?.emptyState
                updateRegistration(4, emptyField)
                emptyVisible = ViewDataBinding.safeUnbox(emptyField?.get())
            } else {
                emptyVisible = false
            }
            if ((dirtyFlags and 0xe0L) != 0L) {
                val countData = model?.spotCount
                updateLiveDataRegistration(5, countData)
                spotCount = ViewDataBinding.safeUnbox(countData?.value)
            } else {
                spotCount = 0
            }
        } else {
            spotCount = 0
            enabled = false
            visibilityBackIcon = 0
            emptyVisible = false
            nameText = null
            items = null
            searchInputanonymousclass = null
        }
        // emptyState is unboxed and applied to rootLayout through setVisibleFlag.
        if ((dirtyFlags and 0xd0L) != 0L) {
            setVisibleFlag(rootLayout, emptyVisible)
        }
        // Bit 128 gates the setup that needs no model: click listeners, the hint, the button text
        // and the fixed label texts.
        if ((dirtyFlags and 0x80L) != 0L) {
            backIcon.setOnClickListener(mCallback3)
            val input = this.searchInput
            val hint = input.getResources().getString(com.tellania.app.R.string.save_spot_name)
            // A non-empty hint is shown at once. When lab translation is on, a cached translation
            // replaces it through a posted runnable. Otherwise, if a translator client exists, its
            // result replaces the hint, and the original is kept when the result is null. An empty
            // hint is set to an empty string.
            if (hint != null && hint.length != 0) {
                input.setHint(hint)
                if (WebViewTranslator.isLabTranslateEnabled()) {
                    if (TranslatedTextViews.translationCache.containsKey(hint)) {
                        input.post { input.setHint(TranslatedTextViews.translationCache[hint]) }
                    } else {
                        val client = WebViewTranslator.translator
                        if (client != null) {
                            WebViewTranslator.translateWithDictionary(client, hint) { translated: String? ->
                                input.setHint(translated ?: hint)
                            }
                        }
                    }
                }
            } else {
                input.setHint("")
            }
            clearIcon.setOnClickListener(mCallback2)
            this.submitButton.setOnClickListener(mCallback1)
            val button = this.submitButton
            TranslatedTextViews.setTranslatedText(
                button,
                button.getResources().getString(com.tellania.app.R.string.text_add)
            )
            AccessibilityUtils.setTextResource(
                this.labelText1,
                com.tellania.app.R.string.empty_my_spot_1,
                this.labelText1,
                "view",
                this.labelText1
            )
            AccessibilityUtils.setTextResource(
                this.labelText2,
                com.tellania.app.R.string.empty_my_spot,
                this.labelText2,
                "view",
                this.labelText2
            )
            AccessibilityUtils.setTextResource(
                this.labelText3,
                com.tellania.app.R.string.add_my_spot_dec,
                this.labelText3,
                "view",
                this.labelText3
            )
            // Runs after labelText3 has been given add_my_spot_dec, and passes the my_spot string
            // with a null middle argument.
            KeywordViewBinder.highlightKeyword(
                this.labelText3,
                null,
                this.labelText3
                    .getResources()
                    .getString(com.tellania.app.R.string.my_spot)
            )
            AccessibilityUtils.setTextResource(
                this.labelText4,
                com.tellania.app.R.string.my_spot_add,
                this.labelText4,
                "view",
                this.labelText4
            )
            this.labelText4
                .setText(
                    this.labelText4
                        .getResources()
                        .getString(com.tellania.app.R.string.my_spot_add)
                )
            AccessibilityUtils.setTextResource(
                this.labelText5,
                com.tellania.app.R.string.save_spot_title2,
                this.labelText5,
                "view",
                this.labelText5
            )
            AccessibilityUtils.setTextResource(
                labelText6,
                com.tellania.app.R.string.save_spot_title2,
                labelText6,
                "view",
                labelText6
            )
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            backIcon.setVisibility(visibilityBackIcon)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            searchInput.setClickable(enabled)
            searchInput.setEnabled(enabled)
        }
        // defaultName is written into the input here; sizeCallback carries edits the other way.
        if ((dirtyFlags and 0xc1L) != 0L) {
            TextBindingAdapter.setText(searchInput, nameText)
        }
        // Runs only on bits 0x80 and 0x40, so the watcher and sizeCallback are handed over on the
        // first bind and on each model change, not on text updates.
        if ((dirtyFlags and 0xc0L) != 0L) {
            TextBindingAdapter.c(searchInput, searchInputanonymousclass, null, sizeCallback)
        }
        if ((dirtyFlags and 0xe0L) != 0L) {
            // spotCount is the argument to the save_spot_size format string. String.format uses
            // the default locale, and a count of 0 is used when the 0xe0 read did not run.
            val sizeFormat = sizeText.getContext().getString(com.tellania.app.R.string.save_spot_size)
            val formattedSize = String.format(sizeFormat, spotCount)
            sizeText.setText(formattedSize)
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            // resultList gets the spots list, or null when there is no model or field.
            setItems(resultList, items)
        }
    }

    /**
     * Text-change watcher for the input, pointed at the current model by executeBindings.
     */
    class SpotTextWatcher : androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        var viewModel: MySpotViewModel? = null

        /**
         * Requires viewModel to be set. executeBindings assigns it before handing the watcher
         * over, and a call while it is null throws NullPointerException.
         */
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel!!.validateName(charSequence)
        }
    }

    /**
     * Gives the ids line1, cl_keyword, line2 and line3 the indices 14 to 17, which mapBindings
     * fills.
     */
    companion object {
        @JvmField
        val spotSparseArray = SparseIntArray().apply {
            put(R.id.line1, 14)
            put(com.tellania.app.R.id.cl_keyword, 15)
            put(com.tellania.app.R.id.line2, 16)
            put(R.id.line3, 17)
        }
    }

    /**
     * mapBindings turns the view into an 18-element array, indices 0 to 17, before the private
     * constructor casts it.
     */
    constructor(dataBindingComponent: DataBindingComponent?, view: View) : this(
        dataBindingComponent,
        view,
        ViewDataBinding.mapBindings(dataBindingComponent, view, 18, null, spotSparseArray)
    )
}
