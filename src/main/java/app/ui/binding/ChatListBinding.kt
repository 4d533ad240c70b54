/*
 * Keeps the chat list screen's views in step with a CalvabexChatViewModel by observing seven of
 * its LiveData fields and redrawing only the views whose inputs changed. A LiveData change, a new
 * view model or a full invalidation each sets bits in mDirtyFlags under a lock. executeBindings
 * then takes and clears those bits, re-reads the matching values and writes them into the views.
 * Click listeners made in init route three views back to onClick by id: two forward the click to
 * the view model, and one sends a chat alarm request. The superclass receives eight of the mapped
 * views, and this class keeps two more plus the listeners.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.api2.ApiManager
import app.auth.model.ChatRoomItem
import app.auth.model.ChatTalentItem
import app.binding.setItems
import app.binding.setupLayoutManager
import app.binding.setVisibleFlag
import app.calvabex.chat.CalvabexChatViewModel
import app.codeselect.ResultHandler
import app.ui.capture.ToastUtil
import app.ui.listener.ClickListener
import app.util.Logger2
import com.tellania.app.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Binds a CalvabexChatViewModel to the chat list screen. It sets the list items and adapter, shows
 * or hides the empty, footer and alarm views, sets the talent and title texts, and handles three
 * click targets.
 */
class ChatListBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : DetailPanelBinding(
    bindingComponent,
    view,
    bindings[1] as FrameLayout?,
    bindings[3] as FrameLayout?,
    bindings[6] as ImageView?,
    bindings[5] as RecyclerView?,
    bindings[14] as FrameLayout?,
    bindings[8] as ConstraintLayout?,
    bindings[7] as TextView?,
    bindings[9] as TextView?
), ClickListener.ClickHandler {
    /**
     * Pending-change bits: 0x1 to 0x40 are the seven LiveData slots, 0x80 is the view model and
     * 0x100 is a full refresh. The starting value -1 sets every bit, and invalidateAll in init
     * narrows it to 0x100 before any pass runs; every mask in executeBindings contains 0x100.
     */
    var mDirtyFlags: Long = -1

    /**
     * Views mapped at slots 2 and 4, which the superclass doesn't hold; both are written in
     * executeBindings, and the alarm layout also gets a click listener.
     */
    val chatAlarmLayout: FrameLayout
    val selectTalentText: TextView
    /**
     * Click listeners carrying ids 2, 1 and 3; onClick uses the id to pick the action, and
     * executeBindings attaches them only on a 0x100 pass.
     */
    val mCallback2: ClickListener
    val mCallback1: ClickListener
    val mCallback3: ClickListener

    /**
     * Maps the inflated view tree into 18 slots, indexes 0 to 17; sViewsWithIds places the views
     * found by resource id at slots 10 to 17.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        l5.ViewDataBindingAdapter.mapBindings(
            bindingComponent,
            view,
            18,
            null,
            sViewsWithIds
        )
    )

    /**
     * Clears the tag on each bound view, binds this object to the root view and builds the
     * listeners before invalidateAll schedules the first full pass, so the listeners exist when
     * that pass attaches them.
     */
    init {
        headerContainer.setTag(null)
        bodyContainer.setTag(null)
        imageView.setTag(null)
        list.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        chatAlarmLayout = bindings[2] as FrameLayout
        chatAlarmLayout.setTag(null)
        selectTalentText = bindings[4] as TextView
        selectTalentText.setTag(null)
        footerContainer.setTag(null)
        subtitleText.setTag(null)
        titleText.setTag(null)
        setRootTag(view)
        mCallback2 = ClickListener(this, 2)
        mCallback3 = ClickListener(this, 3)
        mCallback1 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Dispatches by callback id: 1 (header) and 3 (body) pass the view to onViewClicked, and 2
     * (alarm layout) sends an alarm request. Any other id, or a null view model, does nothing.
     */
    override fun onClick(callbackId: Int, view: View) {
        run {
            val viewModel: CalvabexChatViewModel?
            run {
                viewModel = mViewModel
                if (callbackId != 1) {
                    run {
                        if (callbackId != 2) {
                            if (callbackId == 3) {
                                if (viewModel != null) {
                                    viewModel.onViewClicked(view)
                                } else {
                                }
                            }
                        } else {
                            if (viewModel != null) {
                                run {
                                    // Turns the chat alarm on at the server.
                                    val apiManager = viewModel.apiManager
                                    Logger2.d("ApiManager", "requestCalvabexSetChatAlarm")
                                    val params = ApiManager.createParams()
                                    // The only parameter sent, and it is always 1, whatever the
                                    // alarm layout currently shows.
                                    params.put("Alarm_Stat", "1")
                                    // The request runs on the io scheduler, and the result is
                                    // delivered on the main thread to the alarm result handler (ResultHandler kind 1) or
                                    // the 502 toast (as UiStateHandler's kind 2 shows it). Each click starts a new request.
                                    val disposable = apiManager.apiHttpsCalvabexService.saveAlarm(params)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                            { result -> ResultHandler(viewModel, 1).invoke(result) },
                                            { _ ->
                                                val message = viewModel.appContext.getString(R.string.error_502)
                                                ToastUtil.show(viewModel.appContext, message, "text", message)
                                            }
                                        )
                                    // Registers the subscription with the view model through
                                    // addDisposable instead of keeping it in this binding.
                                    viewModel.addDisposable(disposable)
                                }
                            } else {
                            }
                        }
                    }
                } else {
                    if (viewModel != null) {
                        viewModel.onViewClicked(view)
                    } else {
                    }
                }
            }
        }
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so a change that arrives while views are
     * being written sets bits for the next pass instead of being lost. Each read block and its
     * apply block use the same mask, so a view is only written when its value was read in this
     * pass. Example: a hasNextPage change sets 0x1, which matches only 0x1ff and 0x181, so only
     * hasNextPage is re-read and only chatAlarmLayout is updated.
     */
    public override fun executeBindings() {
        val original: Long
        run {
            synchronized(this) {
                original = mDirtyFlags
                mDirtyFlags = 0
            }
            val vm: CalvabexChatViewModel? = mViewModel
            var noNextPage = false
            var selectedTalentCheck: ChatTalentItem? = null
            var isEmpty = false
            var chatRoomValue: ArrayList<ChatRoomItem>? = null
            var refreshingValue = false
            var categories: ArrayList<ChatTalentItem>? = null
            var searchKeywordValue: String? = null
            // Bits 0-6 stand for the observed LiveData fields, 0x80 for the view model, 0x100 for the listeners.
            if ((original and 0x1ffL) != 0L) {
                // Each read also re-registers slot n with the LiveData now held by the view model,
                // which is how later changes reach onFieldChange as localFieldId n after the view
                // model is replaced.
                if ((original and 0x181L) != 0L) {
                    val hasNextPage = vm?.hasNextPage
                    updateLiveDataRegistration(0, hasNextPage)
                    // The alarm layout's flag is the negation of hasNextPage: a true value gives
                    // false.
                    noNextPage = !l5.ViewDataBindingAdapter.safeUnbox(hasNextPage?.value)
                }
                if ((original and 0x182L) != 0L) {
                    val selectedCategory = vm?.selectedCategory
                    updateLiveDataRegistration(1, selectedCategory)
                    selectedTalentCheck = selectedCategory?.value
                }
                if ((original and 0x184L) != 0L) {
                    val isEmptyLiveData = vm?.isEmptyLiveData
                    updateLiveDataRegistration(2, isEmptyLiveData)
                    isEmpty = l5.ViewDataBindingAdapter.safeUnbox(isEmptyLiveData?.value)
                }
                if ((original and 0x188L) != 0L) {
                    val chatRooms = vm?.chatRoomsLiveData
                    updateLiveDataRegistration(3, chatRooms)
                    chatRoomValue = chatRooms?.value
                }
                if ((original and 0x190L) != 0L) {
                    val refreshing = vm?.isRefreshing
                    updateLiveDataRegistration(4, refreshing)
                    refreshingValue = l5.ViewDataBindingAdapter.safeUnbox(refreshing?.value)
                }
                if ((original and 0x1a0L) != 0L) {
                    val categoryData = vm?.categories
                    updateLiveDataRegistration(5, categoryData)
                    categories = categoryData?.value
                }
                if ((original and 0x1c0L) != 0L) {
                    val searchKeyword = vm?.searchKeyword
                    updateLiveDataRegistration(6, searchKeyword)
                    searchKeywordValue = searchKeyword?.value
                }
            }
            // The adapter has no LiveData slot, so it is fetched only on a view model or
            // full-refresh pass; with a null view model it stays null.
            val chatAdapter = if ((original and 0x1ffL) != 0L && (original and 0x180L) != 0L) vm?.chatListAdapter else null

            // Listeners are attached only on a full refresh (0x100), not when the view model
            // changes, because onClick reads whichever view model is current at click time.
            if ((original and 0x100L) != 0L) {
                headerContainer.setOnClickListener(mCallback1)
                bodyContainer.setOnClickListener(mCallback3)
                chatAlarmLayout.setOnClickListener(mCallback2)
            }
            // The body container is VISIBLE only for a non-null, non-empty category list; a null
            // or empty list gives GONE.
            if ((original and 0x1a0L) != 0L) {
                val v: View = bodyContainer
                if (categories != null && categories.size != 0) {
                    v.visibility = View.VISIBLE
                } else {
                    v.visibility = View.GONE
                }
            }
            if ((original and 0x184L) != 0L) {
                setVisibleFlag(imageView, isEmpty)
                setVisibleFlag(subtitleText, isEmpty)
            }
            // Items and adapter are set in separate blocks. A chatRooms change (0x8) resets the
            // items only, while a new view model (0x80) sets both, items first.
            if ((original and 0x188L) != 0L) {
                setItems(list, chatRoomValue)
            }
            if ((original and 0x180L) != 0L) {
                setupLayoutManager(list, chatAdapter, 0, 0)
            }
            if ((original and 0x181L) != 0L) {
                setVisibleFlag(
                    chatAlarmLayout,
                    noNextPage
                )
            }
            if ((original and 0x182L) != 0L) {
                val textView: TextView = selectTalentText
                // With no selected category the text shows the gig_select_talent string; otherwise
                // it shows the category's talentTitle.
                if (selectedTalentCheck != null) {
                    textView.setText(selectedTalentCheck.talentTitle)
                } else {
                    textView.setText(textView.context.getString(R.string.gig_select_talent))
                }
            }
            if ((original and 0x190L) != 0L) {
                setVisibleFlag(
                    footerContainer,
                    refreshingValue
                )
            }
            // The title shows the search keyword, which is null when there is no view model.
            if ((original and 0x1c0L) != 0L) {
                TextViewBindingAdapter.setText(
                    titleText,
                    searchKeywordValue
                )
            }
        }
    }

    /**
     * Reports whether any bit is still pending, read under the same lock that executeBindings
     * clears the bits with.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Sets only 0x100 and drops any other pending bits. Every mask in executeBindings includes
     * 0x100, so the next pass redraws every view and reattaches the listeners.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256
        }
        run { requestRebind() }
    }

    /**
     * Maps an observer slot to its flag bit: slot n sets bit 1 shl n, so slot 3
     * (chatRoomsLiveData) sets 0x8. Unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelHasNextPage(value as LiveData<*>?, fieldId)
            1 -> return onChangeViewModelSelectedCategory(value as LiveData<*>?, fieldId)
            2 -> return onChangeViewModelIsEmptyLiveData(value as LiveData<*>?, fieldId)
            3 -> return onChangeViewModelChatRoomsLiveData(value as LiveData<*>?, fieldId)
            4 -> return onChangeViewModelIsRefreshing(value as LiveData<*>?, fieldId)
            5 -> return onChangeViewModelCategories(value as LiveData<*>?, fieldId)
            6 -> return onChangeViewModelSearchKeyword(value as LiveData<*>?, fieldId)
            else -> return false
        }
    }

    /**
     * Only fieldId 0 marks the slot dirty and returns true; any other id returns false and leaves
     * the flags alone. The six handlers below follow the same rule, each with its own bit.
     */
    private fun onChangeViewModelHasNextPage(liveData: LiveData<*>?, fieldId: Int): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
                return true
            }
        }
    }

    private fun onChangeViewModelSelectedCategory(liveData: LiveData<*>?, fieldId: Int): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
                return true
            }
        }
    }

    private fun onChangeViewModelIsEmptyLiveData(liveData: LiveData<*>?, fieldId: Int): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4
                return true
            }
        }
    }

    private fun onChangeViewModelChatRoomsLiveData(liveData: LiveData<*>?, fieldId: Int): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8
                return true
            }
        }
    }

    private fun onChangeViewModelIsRefreshing(liveData: LiveData<*>?, fieldId: Int): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10
                return true
            }
        }
    }

    private fun onChangeViewModelCategories(liveData: LiveData<*>?, fieldId: Int): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20
                return true
            }
        }
    }

    private fun onChangeViewModelSearchKeyword(liveData: LiveData<*>?, fieldId: Int): Boolean {
        run {
            if (fieldId != 0) {
                return false
            }
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40
                return true
            }
        }
    }

    /**
     * Accepts only variable id 61. It stores the view model, sets 0x80 so every LiveData slot is
     * re-read and re-registered, notifies observers and schedules a rebind. Other ids return false
     * and change nothing.
     */
    public override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
        var variableSet = true
        if (61 == variableId) {
            this.mViewModel = viewModel as CalvabexChatViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80
            }
            run {
                notifyPropertyChanged(61)
                super.requestRebind()
            }
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Views located by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array; slot 14 is also handed to the superclass.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.layChatAppbar, 10)
            sViewsWithIds.put(R.id.btnPush, 11)
            sViewsWithIds.put(R.id.layListMain, 12)
            sViewsWithIds.put(R.id.appBarLayout, 13)
            sViewsWithIds.put(R.id.pmHead, 14)
            sViewsWithIds.put(R.id.imgPM, 15)
            sViewsWithIds.put(R.id.txtPM, 16)
            sViewsWithIds.put(R.id.txtPMBottom, 17)
        }
    }
}
