/*
 * Drives a search toolbar from a SearchHomeViewModel2. The input's text is two-way bound to the
 * model's current keyword, and a text watcher either resets the model's visibility flags or
 * schedules a delayed search. The back icon follows a LiveData resource, and the search and mic
 * icons swap visibility with isSearchVisible. setSearchModel() and changes in the three observed
 * fields (local slots 0 to 2) only set dirty bits. e() snapshots those bits and pushes only the
 * changed values into the views. Four click listeners built in init with source ids 1 to 4 are
 * attached on the first bind and all route into onClick().
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.setImageRes
import app.binding.setVisibleFlag
import app.code.viewmodel.SearchHomeViewModel2
import app.keyword.ui.KeywordViewBinder
import app.ui.listener.ClickListener
import com.tellania.app.R
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import l5.ObservableFieldAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import runtime.tasks.DispatchRunnable

/**
 * The secondary constructor produces the bindings array once, and its slots are handed to the
 * superclass as the named views. Slot 0 is the toolbar root and slot 2 is the back icon view kept
 * here.
 */
class SearchBarBinding8 private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    SearchBarBinding7(
        bindingComponent,
        view,
        bindings[3] as EditText?,
        bindings[1] as FrameLayout?,
        bindings[6] as ImageButton?,
        bindings[4] as ImageView?,
        bindings[5] as ImageView?,
        bindings[7] as View?
    ), ClickListener.ClickHandler {

    /**
     * Eight slots are filled; sViewsWithIds puts the view with id viewLine into slot 7.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds)
    )

    /**
     * Id 2 comes from the search icon and resets the model. Ids 1, 3 and 4 come from the clear
     * container, the mic icon and the clear button, and forward the tapped view to
     * onViewClicked(). A null model ignores the tap.
     */
    override fun onClick(sourceId: Int, view: View) {
        when(sourceId){
            1->{
                val androidViewViewClick=searchModel
                androidViewViewClick?.onViewClicked(view)
            }
            2->{
                val androidViewViewClick1=searchModel
                androidViewViewClick1?.resetState()
            }
            3->{
                val searchQueryModel=searchModel
                searchQueryModel?.onViewClicked(view)
            }
            4->{
                val searchQueryModel=searchModel
                searchQueryModel?.onViewClicked(view)
            }
        }

    }

    /**
     * e() reuses one instance and only swaps viewModel when the model changes.
     */
    class SearchTextWatcher : TextViewBindingAdapter.OnTextChanged {
        @JvmField
        var viewModel: SearchHomeViewModel2? = null

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Throws if viewModel is unset. e() always assigns it before passing the watcher to
            // the input.
            val viewModel = viewModel!!
            if (s == null) return
            val searchVisible = viewModel.isSearchVisible
            val handler = viewModel.mainHandler
            // Empty text shows the search state, hides progress, error and the keyword list, then
            // returns without scheduling anything.
            searchVisible.set(s.length == 0)
            if (s.length == 0) {
                viewModel.lastSearchText = ""
                viewModel.isProgressVisible.set(false)
                viewModel.isErrorVisible.set(false)
                viewModel.isKeywordListVisible.set(false)
                return
            }
            // With autocomplete off or unset, nothing is scheduled and any task already queued is
            // left alone.
            if (viewModel.isAutoCompleteOn.value == true) {
                // restarts the delayed search for the latest text
                val pending = viewModel.pendingSearchTask
                if (pending != null) {
                    handler.removeCallbacks(pending)
                }
                val task = DispatchRunnable(3, viewModel, s.toString())
                // Example: typing "a" and then "b" within 300 ms removes the task queued for "a",
                // so only the one for "ab" remains queued.
                handler.postDelayed(task, 300L)
                viewModel.pendingSearchTask = task
            }
        }
    }

    @JvmField
    var mSearchWatcher: SearchTextWatcher? = null
    @JvmField
    val searchInputandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(searchInput)
            val searchModel = searchModel
            if (searchModel != null) {
                val currentKeyword = searchModel.currentKeyword
                currentKeyword?.set(text)
            }
        }
    }
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val mSearchIconView: ImageView
    @JvmField
    val mCallback7: ClickListener
    @JvmField
    val mCallback6: ClickListener
    @JvmField
    val mCallback8: ClickListener
    @JvmField
    val mCallback9: ClickListener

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
            // Slots 0 to 2 match the w() and x() registrations in e(), and each cast follows the
            // type registered there.
            0 -> return onChangeSearchModelSearchIconRes(_object as LiveData<*>?, fieldId)
            1 -> return onChangeSearchModelCurrentKeyword(_object as ObservableFieldAdapter<*>?, fieldId)
            2 -> return onChangeSearchModelIsSearchVisible(_object as ObservableFieldAdapter<*>?, fieldId)
        }
        return false
    }

    private fun onChangeSearchModelSearchIconRes(
        searchModelSearchIconRes: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeSearchModelCurrentKeyword(
        searchModelCurrentKeyword: ObservableFieldAdapter<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeSearchModelIsSearchVisible(
        searchModelIsSearchVisible: ObservableFieldAdapter<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 61 is accepted.
     */
    override fun v(variableId: Int, variable: Any?): Boolean {
        if (61 == variableId) {
            setSearchModel(variable as SearchHomeViewModel2?)
        } else {
            return false
        }
        return true
    }

    override fun setSearchModel(searchModel: SearchHomeViewModel2?) {
        this.searchModel = searchModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        d(61)
        p()
    }

    override fun e() {
        var localDirtyFlags: Long
        // Copy and clear under the lock, so changes made while views update are kept for the next
        // pass.
        synchronized(this) {
            localDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val searchModel = this.searchModel
        var androidDatabindingAdapterB = false
        var bindaltnew0: SearchTextWatcher? = null
        var searchModelSearchIconResValue: Int? = null
        var searchModelCurrentKeywordGet: String? = null
        var searchModelIsSearchVisibleGet = false
        // Mask 0x18 means the model was replaced or this is the first bind, and each other mask
        // adds one field bit: 0x19 the icon, 0x1a the keyword, 0x1c visibility. For example, a
        // keyword change alone gives 0x2, which only passes 0x1a, so just the text is rewritten.
        val bindaltnew8 = localDirtyFlags and 0x18L
        val bindaltnew9 = localDirtyFlags and 0x19L
        val bindaltnew10 = localDirtyFlags and 0x1aL
        val bindaltnew11 = localDirtyFlags and 0x1cL
        if (localDirtyFlags and 0x1fL != 0L) {
            // With a null model bindaltnew0 stays null and no custom watcher is passed, but the
            // inverse listener still is.
            if (bindaltnew8 != 0L && searchModel != null) {
                var watcher = mSearchWatcher
                if (watcher == null) {
                    watcher = SearchTextWatcher()
                    mSearchWatcher = watcher
                }
                watcher.viewModel = searchModel
                bindaltnew0 = watcher
            }
            if (bindaltnew9 != 0L) {
                var searchModelSearchIconRes: MutableLiveData<Int?>? = null
                if (searchModel != null) {
                    searchModelSearchIconRes = searchModel.backIcon
                }
                // Registration runs even when the LiveData is null, so slot 0 follows whatever the
                // current model holds.
                w(0, searchModelSearchIconRes)
                if (searchModelSearchIconRes != null) {
                    searchModelSearchIconResValue = searchModelSearchIconRes.value
                }
            }
            if (bindaltnew10 != 0L) {
                var searchModelCurrentKeywordGet0: ObservableFieldAdapter<String>? = null
                if (searchModel != null) {
                    searchModelCurrentKeywordGet0 = searchModel.currentKeyword
                }
                x(1, searchModelCurrentKeywordGet0)
                if (searchModelCurrentKeywordGet0 != null) {
                    searchModelCurrentKeywordGet = searchModelCurrentKeywordGet0.a0 as String?
                }
            }
            if (bindaltnew11 != 0L) {
                var searchModelIsSearchVisibleGet0: ObservableFieldAdapter<Boolean>? = null
                if (searchModel != null) {
                    searchModelIsSearchVisibleGet0 = searchModel.isSearchVisible
                }
                x(2, searchModelIsSearchVisibleGet0)
                // safeUnbox turns a null value into false, which shows the search icon and hides
                // the mic icon.
                searchModelIsSearchVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(searchModelIsSearchVisibleGet0?.a0 as Boolean?)
                androidDatabindingAdapterB = !searchModelIsSearchVisibleGet
            }
        }
        if (bindaltnew10 != 0L) {
            TextViewBindingAdapter.setText(searchInput, searchModelCurrentKeywordGet)
        }
        if (bindaltnew8 != 0L) {
            KeywordViewBinder.setSearchActionListener(searchInput, searchModel)
            TextViewBindingAdapter.setTextWatcher(searchInput, null, bindaltnew0, null, searchInputandroidTextAttrChanged)
        }
        // The click listeners are attached only on the full bind.
        if (localDirtyFlags and 0x10L != 0L) {
            clearContainer.setOnClickListener(mCallback6)
            clearButton.setOnClickListener(mCallback8)
            searchIcon.setOnClickListener(mCallback7)
            micIcon.setOnClickListener(mCallback9)
        }
        if (bindaltnew11 != 0L) {
            setVisibleFlag(searchIcon,androidDatabindingAdapterB)
            setVisibleFlag(micIcon,searchModelIsSearchVisibleGet)
        }
        if (bindaltnew9 != 0L) {
            setImageRes(mSearchIconView,searchModelSearchIconResValue)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.viewLine, 7)
        }
    }

    /**
     * The tags are cleared on views the superclass received, then on the root and the back icon
     * view. k() comes last so the first e() covers every bit.
     */
    init {
        searchInput.tag = null
        clearContainer.tag = null
        clearButton.tag = null
        searchIcon.tag = null
        micIcon.tag = null
        val root0 = bindings[0] as Toolbar
        root0.tag = null
        mSearchIconView = bindings[2] as ImageView
        mSearchIconView.tag = null
        u(view)
        // These ids must match the branches in onClick(): 2 resets, while 1, 3 and 4 forward the
        // view.
        mCallback7 = ClickListener(this, 2)
        mCallback6 = ClickListener(this, 1)
        mCallback8 = ClickListener(this, 4)
        mCallback9 = ClickListener(this, 3)
        k()
    }
}
