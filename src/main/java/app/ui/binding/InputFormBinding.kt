/*
 * Binds a two-field search form to a SearchConditionViewModel. The view model's queryLiveData,
 * searchText and extraText values drive the field text, the visibility of the clear and search
 * icons, and the keyword container's tag. The two text watchers push typed text back into
 * searchText and extraText. Changes are recorded as bits in dirtyFlags by invalidateAll,
 * setCancelListener and onFieldChange. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose masks match. Icon clicks arrive through onClick and are
 * forwarded to the filter.
 */
package app.ui.binding

import adapters.TextBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.code.viewmodel.SearchConditionViewModel
import app.keyword.ui.ViewBindingUtils
import app.ui.listener.ClickListener
import binding.BindingUtil
import androidx.databinding.DataBindingComponent
import binding.ObservableCallback
import com.appsflyer.R

/**
 * The bindings array comes from mapBindings with 11 slots. Indices 0–5 and 10 are handed to the
 * superclass as its views, and indices 6–10 are also listed in viewIndices for the id-only views.
 */
class InputFormBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SearchFormBinding(
    component,
    view,
    bindings[3] as ImageView,
    bindings[5] as ImageView,
    bindings[2] as EditText,
    bindings[4] as EditText,
    bindings[1] as ConstraintLayout,
    bindings[0] as ConstraintLayout,
    bindings[10] as View
), ClickListener.ClickHandler {

    val firstInputCallback = FirstInputCallback()

    val secondInputCallback = SecondInputCallback()

    /**
     * The code uses these bits: 1 means the query value changed, 2 searchText changed, 4 extraText
     * changed, 8 the view model was replaced, and 16 invalidateAll asked for a full rebind. So
     * mask 25 (16|8|1) covers the query, 26 the keyword field, 28 the location field, and 24 only
     * the whole-model cases. The starting value -1 is replaced by 16 in init through
     * invalidateAll.
     */
    var dirtyFlags: Long = -1

    val searchIconListener: ClickListener
    val clearIconListener: ClickListener

    init {
        clearIcon.tag = null
        searchIcon.tag = null
        keywordInput.tag = null
        locationInput.tag = null
        keywordContainer.tag = null
        locationContainer.tag = null
        setRootTag(view)
        // Ids 2 and 1 are the sourceId values onClick receives, so the search icon reports 2 and
        // the clear icon reports 1.
        searchIconListener = ClickListener(this, 2)
        clearIconListener = ClickListener(this, 1)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        BindingUtil.mapBindings(component, view, 11, null, viewIndices)
    )

    /**
     * Both ids forward the clicked view to the same locationFilter.onClick. With no view model set
     * the click is ignored, and any other id does nothing.
     */
    override fun onClick(sourceId: Int, view: View) {
        val model: SearchConditionViewModel?
        when (sourceId) {
            1 -> {
                model = cancelListener

                if (model != null) {
                    model.locationFilter.onClick(view)
                }
            }
            2 -> {
                model = cancelListener

                if (model != null) {
                    model.locationFilter.onClick(view)
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long

        var isSearchIconVisible = View.VISIBLE
        var queryText: String? = null
        var containerTag: String? = null
        var isClearIconVisible = View.VISIBLE
        var keywordText: String? = null
        var locationText: String? = null

        // The flags are copied and cleared under the lock, so changes flagged while the views
        // update set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val model = cancelListener

        // Worked case: if only searchText changed, the copy is 2. The 26 block runs, while the 24,
        // 28 and 16 masks give zero, so the location field, the tag and the listeners are left
        // alone.
        if (dirtyFlags and 31 != 0L) {
            if (dirtyFlags and 25 != 0L) {
                val queryLiveData = model?.queryLiveData
                w(0, queryLiveData)
                queryText = queryLiveData?.value
            }

            if (dirtyFlags and 30 != 0L) {
                val locationFilter = model?.locationFilter

                if (dirtyFlags and 26 != 0L) {
                    val keywordLiveData = locationFilter?.searchText
                    w(1, keywordLiveData)
                    keywordText = keywordLiveData?.value
                    // Null and empty text both count as no keyword, so the clear icon goes GONE; a
                    // single character makes it VISIBLE.
                    val hasKeyword = (keywordText?.length ?: 0) != 0

                    if (dirtyFlags and 26 != 0L) {
                        // The extra bits 256/128 here, and 64/32 below, go only into the local
                        // copy and mark which visibility branch was taken.
                        dirtyFlags = dirtyFlags or if (hasKeyword) 256L else 128L
                    }

                    isClearIconVisible = if (hasKeyword) View.VISIBLE else View.GONE
                }

                // childType is read only when the model-replaced or full-rebind bits are set,
                // because no observed field slot tracks it.
                if (dirtyFlags and 24 != 0L) {
                    containerTag = locationFilter?.childType
                }

                if (dirtyFlags and 28 != 0L) {
                    val locationLiveData = locationFilter?.extraText
                    w(2, locationLiveData)
                    locationText = locationLiveData?.value
                    val hasLocation = (locationText?.length ?: 0) != 0

                    if (dirtyFlags and 28 != 0L) {
                        dirtyFlags = dirtyFlags or if (hasLocation) 64L else 32L
                    }

                    isSearchIconVisible = if (hasLocation) View.VISIBLE else View.GONE
                }
            }
        }

        // Click listeners and text watchers are attached only on a full rebind (bit 16), not on
        // every value change.
        if (dirtyFlags and 16 != 0L) {
            clearIcon.setOnClickListener(clearIconListener)
            searchIcon.setOnClickListener(searchIconListener)
            TextBindingAdapter.setTextWatcher(
                keywordInput,
                null,
                null,
                firstInputCallback
            )
            TextBindingAdapter.setTextWatcher(
                locationInput,
                null,
                null,
                secondInputCallback
            )
        }

        if (dirtyFlags and 26 != 0L) {
            clearIcon.visibility = isClearIconVisible
            TextBindingAdapter.setText(keywordInput, keywordText)
        }

        if (dirtyFlags and 28 != 0L) {
            searchIcon.visibility = isSearchIconVisible
            TextBindingAdapter.setText(locationInput, locationText)
        }

        if (dirtyFlags and 24 != 0L) {
            keywordContainer.tag = containerTag
        }

        if (dirtyFlags and 25 != 0L) {
            // A null query is passed as an empty string. This step runs after the tag assignment
            // above, so when both masks match, keywordContainer already holds the current
            // childType.
            with(ViewBindingUtils) { keywordContainer.hideIfTagMatches(queryText ?: "") }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * This assigns exactly 16 rather than OR-ing it in, which replaces any pending bits. Because
     * 16 is in every mask, the next pass still refreshes all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * localFieldId 0, 1 and 2 match the slots that executeBindings uses for queryLiveData,
     * searchText and extraText. Only fieldId 0 sets that slot's bit and returns true; anything
     * else returns false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        fieldId: Int,
        observable: Any?
    ): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                    return true
                }
                return false
            }
            1 -> {
                return if (fieldId != 0) {
                    false
                } else synchronized(this) {
                    dirtyFlags = dirtyFlags or 2
                    return@synchronized true
                }
            }
            2 -> {
                return if (fieldId != 0) {
                    false
                } else synchronized(this) {
                    dirtyFlags = dirtyFlags or 4
                    return@synchronized true
                }
            }
        }
        return false
    }

    /**
     * Only variable id 61 is accepted. The cast throws if the value is neither a
     * SearchConditionViewModel nor null.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            61 -> {
                setCancelListener(variable as SearchConditionViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * Bit 8 falls inside masks 24–31, so a new model rereads all three values and the container
     * tag, but it does not reattach listeners.
     */
    override fun setCancelListener(viewModel: SearchConditionViewModel?) {
        this.cancelListener = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(61)
        requestRebind()
    }

    companion object {

        // Views that carry an id but no binding expression, mapped to their binding index
        @JvmField
        val viewIndices = SparseIntArray().apply {
            put(R.id.title, 6)
            put(com.tellania.app.R.id.txtType1, 7)
            put(com.tellania.app.R.id.layInput02, 8)
            put(com.tellania.app.R.id.txtType2, 9)
            put(com.tellania.app.R.id.topLine, 10)
        }

    }

    /**
     * Copies the keyword field's current text into searchText. With no view model set, the typed
     * text is dropped.
     */
    inner class FirstInputCallback : ObservableCallback() {

        override fun onChange() {
            val text = TextBindingAdapter.getText(keywordInput)
            val viewModel = cancelListener
            val filter = viewModel?.locationFilter
            val liveData = filter?.searchText

            liveData?.value = text
        }

    }

    /**
     * Copies the location field's current text into extraText. With no view model set, the typed
     * text is dropped.
     */
    inner class SecondInputCallback : ObservableCallback() {

        override fun onChange() {
            val text = TextBindingAdapter.getText(locationInput)
            val viewModel = cancelListener
            val filter = viewModel?.locationFilter
            val liveData = filter?.extraText

            liveData?.value = text
        }

    }
}
