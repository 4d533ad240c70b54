/*
 * Binds a chat room view model to the views of a live chat panel and sends the panel's clicks and
 * typed text back to that view model. Each observed LiveData, plus the view model slot and a
 * full-refresh request, owns one bit in mDirtyFlags. onFieldChange and setVariable set bits and
 * ask for a rebind, and executeBindings later takes and clears them under the same lock.
 * executeBindings then re-registers observers and writes only the views whose masks match. Clicks
 * come back through numbered ClickListener callbacks into onClick, and edits in searchInput come
 * back through TextInputCallback into toastMessage.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import l5.ViewDataBindingAdapter.IncludedLayouts
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.scrollToPositionAligned
import app.binding.setGoneIfNotEmpty
import app.binding.setHtmlText
import app.binding.setItems
import app.binding.setVisibleFlag
import app.binding.setVisibleIfNotEmpty
import app.binding.setupLayoutManager
import app.calvabex.chat.CalvabexChatRoomViewModel
import app.ui.listener.ClickListener
import app.util.Logger2
import app.auth.model.ChatMessageItem
import app.auth.model.ChatTalentInfoItem
import sb.ChatBindings
import sb.ChatRoomAdapter
import com.tellania.app.R
import com.tellania.app.ui.common.custom_view.RoundedImageView
import com.bumptech.glide.Glide
import com.microsoft.signalr.HubConnectionState
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Data binding for the live chat panel. It mirrors CalvabexChatRoomViewModel LiveData into the panel views
 * and routes the panel's click callbacks back to the view model.
 */
class LiveChatPanelBinding : SearchBarBinding9, ClickListener.Listener {
    /**
     * Views taken from fixed slots of the mapped bindings array (0, 1, 4, 7, 9, 11, 13 to 16 and
     * 18) that the superclass constructor does not receive; executeBindings writes to them
     * directly.
     */
    val mboundView0: FrameLayout
    val mboundView1: FrameLayout
    val mboundView11: TextView
    val mboundView13: CardView
    val mboundView14: CardView
    val mboundView15: TextView
    val mboundView16: RoundedImageView
    val mboundView18: ConstraintLayout
    val mboundView4: ImageView
    val mboundView7: TextView
    val mboundView9: TextView

    /**
     * Inverse half of the two-way text binding. Every edit in searchInput is written into
     * viewModel.toastMessage. When no view model is bound, the edit is dropped.
     */
    inner class TextInputCallback : InverseBindingListener {
        override fun onChange() {
            // This runs on each text change through the watcher attached in executeBindings.
            // Setting the value makes the observer registered under local id 0 report a change, so
            // bit 0 is set and the next pass updates the three buttons from the new text.
            val messageInputValue = TextViewBindingAdapter.getTextString(this@LiveChatPanelBinding.searchInput)
            val viewModel = this@LiveChatPanelBinding.viewModel
            if (viewModel != null) {
                val vmToastMessage = viewModel.toastMessage
                if (vmToastMessage != null) {
                    vmToastMessage.setValue(messageInputValue)
                }
            }
        }
    }

    /**
     * One listener per clickable view. Each holds this binding and a fixed id, and a click calls
     * back into onClick with that id. They are attached only in passes where bit 21 is set.
     */
    val mCallback17: ClickListener
    val mCallback18: ClickListener
    val mCallback19: ClickListener
    val mCallback20: ClickListener
    val mCallback21: ClickListener
    val mCallback22: ClickListener
    val mCallback23: ClickListener
    /**
     * Bits 0 to 19 match the local field ids in onFieldChange (id n sets 1L shl n). Bit 20
     * (0x100000) marks a new view model and bit 21 (0x200000) marks a full refresh. Every LiveData
     * mask in executeBindings includes bits 20 and 21, so either one rebinds all LiveData views.
     * The start value -1L has every bit set until the constructor's invalidateAll replaces it.
     */
    var mDirtyFlags: Long = -1L
    /**
     * A single instance is handed to the text watcher, so each watcher callback reaches the same
     * listener object.
     */
    val textInputCallback: TextInputCallback = TextInputCallback()

    /**
     * Maps the inflated view tree into a 35-slot array, using sIncludes for the included layout
     * and sViewsWithIds for views found only by id, then passes that array to the private
     * constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, l5.ViewDataBindingAdapter.mapBindings(
        bindingComponent,
        view,
        35,
        sIncludes,
        sViewsWithIds
    )) {
    }

    /**
     * Slot positions here must match the layout mapping. For example, slot 26 is the included
     * layout's binding that the companion's setIncludes registers, and it is passed as the
     * superclass's first view argument.
     */
    private constructor(
        dataBindingComponent: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : super(
        dataBindingComponent, view,
        bindings[26] as GridBinding2?,
        bindings[22] as FrameLayout, bindings[21] as FrameLayout,
        bindings[24] as FrameLayout,
        bindings[20] as FrameLayout,
        bindings[19] as AppCompatEditText?,
        bindings[2] as TextView,
        bindings[3] as LinearLayout,
        bindings[8] as FrameLayout, bindings[10] as FrameLayout,
        bindings[28] as FrameLayout, bindings[12] as RecyclerView, bindings[31] as FrameLayout,
        bindings[23] as ConstraintLayout,
        bindings[5] as TextView,
        bindings[17] as TextView, bindings[25] as TextView, bindings[30] as FrameLayout, bindings[6] as LinearLayout
    ) {
        // Registers the included binding as a child of this one, so it is tied into this binding's
        // handling of changes and lifecycle.
        setContainedBinding(header)
        // Clears the tags that the layout mapping relies on, now that every view has been placed
        // in its field.
        searchFrame.setTag(null as Any?)
        keywordFrame.setTag(null as Any?)
        filterFrame.setTag(null as Any?)
        clearFrame.setTag(null as Any?)
        searchInput.setTag(null as Any?)
        resultText.setTag(null as Any?)
        loadingFrame.setTag(null as Any?)
        categoryFrame.setTag(null as Any?)
        dateFrame.setTag(null as Any?)
        recyclerList.setTag(null as Any?)
        val frameLayout = bindings[0] as FrameLayout
        mboundView0 = frameLayout
        frameLayout.setTag(null as Any?)
        val frameLayout2 = bindings[1] as FrameLayout
        mboundView1 = frameLayout2
        frameLayout2.setTag(null as Any?)
        val textView = bindings[11] as TextView
        mboundView11 = textView
        textView.setTag(null as Any?)
        val cardView = bindings[13] as CardView
        mboundView13 = cardView
        cardView.setTag(null as Any?)
        val cardView2 = bindings[14] as CardView
        mboundView14 = cardView2
        cardView2.setTag(null as Any?)
        val textView2 = bindings[15] as TextView
        mboundView15 = textView2
        textView2.setTag(null as Any?)
        val roundedImageView = bindings[16] as RoundedImageView
        mboundView16 = roundedImageView
        roundedImageView.setTag(null as Any?)
        val constraintLayout = bindings[18] as ConstraintLayout
        mboundView18 = constraintLayout
        constraintLayout.setTag(null as Any?)
        val imageView = bindings[4] as ImageView
        mboundView4 = imageView
        imageView.setTag(null as Any?)
        val textView3 = bindings[7] as TextView
        mboundView7 = textView3
        textView3.setTag(null as Any?)
        val textView4 = bindings[9] as TextView
        mboundView9 = textView4
        textView4.setTag(null as Any?)
        bottomLayout.setTag(null as Any?)
        titleText.setTag(null as Any?)
        countText.setTag(null as Any?)
        subtitleText.setTag(null as Any?)
        emptyLayout.setTag(null as Any?)
        // Marks the root view as belonging to this binding.
        setRootTag(view)
        // The second argument is the id passed back to handleClick. The mapping is categoryFrame 1,
        // dateFrame 2, countText 3, clearFrame 4, keywordFrame 5, searchFrame 6, filterFrame 7.
        mCallback20 = ClickListener(this, 6)
        mCallback17 = ClickListener(this, 2)
        mCallback22 = ClickListener(this, 7)
        mCallback19 = ClickListener(this, 3)
        mCallback21 = ClickListener(this, 4)
        mCallback18 = ClickListener(this, 1)
        mCallback23 = ClickListener(this, 5)
        // Runs last so that the click callbacks above exist when the first pass (bit 21) attaches
        // them.
        invalidateAll()
    }

    /**
     * localFieldId is the local field id given to updateLiveDataRegistration, and it selects the dirty bit.
     * Returning true asks for a rebind.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Each branch casts the object to the type registered under that id in executeBindings.
        // Example: id 5 (groupTitle) sets 32 (0x20), and the 0x300020 mask then rewrites
        // titleText. Unknown ids return false and change no bit.
        when (localFieldId) {
            0 -> return onChangeVmToastMessage(`object` as LiveData<String?>?, fieldId)
            1 -> return onChangeVmUnreadCount(`object` as MutableLiveData<Int?>?, fieldId)
            2 -> return onChangeVmGroupType(`object` as MutableLiveData<String?>?, fieldId)
            3 -> return onChangeVmIsExpanded(`object` as MutableLiveData<Boolean?>?, fieldId)
            4 -> return onChangeVmSenderNo(`object` as MutableLiveData<String?>?, fieldId)
            5 -> return onChangeVmGroupTitle(`object` as MutableLiveData<String?>?, fieldId)
            6 -> return onChangeVmGroupIcon(`object` as MutableLiveData<String?>?, fieldId)
            7 -> return onChangeVmGroupDescription(`object` as MutableLiveData<String?>?, fieldId)
            8 -> return onChangeVmNoticeItem(`object` as MutableLiveData<ChatTalentInfoItem?>?, fieldId)
            9 -> return onChangeVmInputText(`object` as MutableLiveData<String?>?, fieldId)
            10 -> return onChangeVmSenderName(`object` as MutableLiveData<String?>?, fieldId)
            11 -> return onChangeTitleBar(`object` as GridBinding2?, fieldId)
            12 -> return onChangeVmMessageText(`object` as MutableLiveData<String?>?, fieldId)
            13 -> return onChangeVmGroupSubtitle(`object` as MutableLiveData<String?>?, fieldId)
            14 -> return onChangeVmSenderIcon(`object` as MutableLiveData<String?>?, fieldId)
            15 -> return onChangeVmGroupStatus(`object` as MutableLiveData<String?>?, fieldId)
            16 -> return onChangeVmMessageList(`object` as MutableLiveData<CopyOnWriteArrayList<ChatMessageItem>?>?, fieldId)
            17 -> return onChangeVmIsSending(`object` as MutableLiveData<Boolean?>?, fieldId)
            18 -> return onChangeVmExtraNoticeItem(`object` as MutableLiveData<ChatTalentInfoItem?>?, fieldId)
            19 -> return onChangeVmIsInfoLoaded(`object` as MutableLiveData<Boolean?>?, fieldId)
            else -> return false
        }
    }

    private fun onChangeVmToastMessage(
        liveData: LiveData<String?>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, a change to the whole observed object, marks this LiveData dirty; any
        // other fieldId is ignored.
        if (fieldId != 0) {
            return false
        }
        // The lock pairs with the one in executeBindings, so a bit set here while a pass runs is
        // kept for the next pass instead of being lost when the flags are cleared.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        // Returning true tells the base class a rebind is needed.
        return true
    }

    private fun onChangeVmUnreadCount(
        observableValue: MutableLiveData<Int?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        return true
    }

    private fun onChangeVmGroupType(
        observableValue: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        return true
    }

    private fun onChangeVmIsExpanded(
        observableValue: MutableLiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        return true
    }

    private fun onChangeVmSenderNo(
        observableValue: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
        }
        return true
    }

    private fun onChangeVmGroupTitle(
        observableValue: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
        }
        return true
    }

    private fun onChangeVmGroupIcon(
        observableValue: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64L
        }
        return true
    }

    private fun onChangeVmGroupDescription(
        observableValue: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 128L
        }
        return true
    }

    private fun onChangeVmNoticeItem(
        observableValue: MutableLiveData<ChatTalentInfoItem?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 256L
        }
        return true
    }

    private fun onChangeVmInputText(
        observableValue: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 512L
        }
        return true
    }

    private fun onChangeVmSenderName(
        observableValue: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024L
        }
        return true
    }

    /**
     * Marks bit 11 for the included header. No block in executeBindings tests bit 11 alone; the
     * header's own views are refreshed by executeBindingsOn at the end of each pass.
     */
    private fun onChangeTitleBar(
        gridBinding2: GridBinding2?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2048L
        }
        return true
    }

    private fun onChangeVmMessageText(
        observableValue: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4096L
        }
        return true
    }

    private fun onChangeVmGroupSubtitle(
        observableValue: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8192L
        }
        return true
    }

    private fun onChangeVmSenderIcon(
        observableValue: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16384L
        }
        return true
    }

    private fun onChangeVmGroupStatus(
        observableValue: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32768L
        }
        return true
    }

    /**
     * Only a new value set on this LiveData reaches here. Adding to or removing from the existing
     * CopyOnWriteArrayList without setting a value does not notify the LiveData observer, so no
     * bit is set.
     */
    private fun onChangeVmMessageList(
        observableValue: MutableLiveData<CopyOnWriteArrayList<ChatMessageItem>?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 65536L
        }
        return true
    }

    private fun onChangeVmIsSending(
        observableValue: MutableLiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 131072L
        }
        return true
    }

    private fun onChangeVmExtraNoticeItem(
        observableValue: MutableLiveData<ChatTalentInfoItem?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 262144L
        }
        return true
    }

    private fun onChangeVmIsInfoLoaded(
        observableValue: MutableLiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 524288L
        }
        return true
    }

    /**
     * Runs one pass. It reads the dirty bits, re-registers and reads each LiveData whose mask
     * matches, and then writes only the views that depend on those bits. The header is run last.
     */
    override fun executeBindings() {
        var unreadCount: Int
        var messageList: CopyOnWriteArrayList<ChatMessageItem>?
        var extraNoticeItem: ChatTalentInfoItem?
        var noticeItem: ChatTalentInfoItem?
        var groupStatus: String?
        var groupSubtitle: String?
        var inputText: String?
        var groupDescription: String?
        var groupIcon: String?
        var groupTitle: String?
        var senderNo: String?
        var toastMessage: String?
        var senderName: String?
        var isExpanded: Boolean
        var isSending: Boolean
        var messageText: String?
        var isInfoLoaded: Boolean
        var senderIcon: String?
        var groupType: String?
        val dirtyFlags: Long
        var recyclerViewAdapter: ChatRoomAdapter? = null
        // Copies and clears the flags in one locked step, so the rest of the pass works on a fixed
        // snapshot while new changes collect for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // Read once so every block in this pass sees the same view model, even if setVariable
        // swaps it during the pass.
        val viewModel = this.viewModel
        // Each block follows the same pattern. If its own bit, bit 20 or bit 21 is set, it moves
        // the observer at its local id to the current view model's LiveData and reads the value. A
        // null view model or a null value gives null.
        if ((dirtyFlags and 0x300001L) != 0L) {
            updateLiveDataRegistration(
                0,
                viewModel?.toastMessage
            )
            toastMessage = viewModel?.toastMessage?.value
        } else {
            toastMessage = null
        }
        if ((dirtyFlags and 0x300002L) != 0L) {
            updateLiveDataRegistration(
                1,
                viewModel?.unreadCount
            )
            // A boxed value from the LiveData is turned into a primitive Int before use.
            unreadCount = l5.ViewDataBindingAdapter.safeUnbox(viewModel?.unreadCount?.value)
        } else {
            // Defaults assigned here are never written to a view, because each write block below
            // uses the same mask as its read block.
            unreadCount = 0
        }
        if ((dirtyFlags and 0x300004L) != 0L) {
            updateLiveDataRegistration(
                2,
                viewModel?.groupType
            )
            groupType = viewModel?.groupType?.value
        } else {
            groupType = null
        }
        if ((dirtyFlags and 0x300008L) != 0L) {
            updateLiveDataRegistration(
                3,
                viewModel?.isExpanded
            )
            isExpanded = l5.ViewDataBindingAdapter.safeUnbox(viewModel?.isExpanded?.value)
        } else {
            isExpanded = false
        }
        if ((dirtyFlags and 0x300010L) != 0L) {
            updateLiveDataRegistration(
                4,
                viewModel?.senderNo
            )
            senderNo = viewModel?.senderNo?.value
        } else {
            senderNo = null
        }
        if ((dirtyFlags and 0x300020L) != 0L) {
            updateLiveDataRegistration(
                5,
                viewModel?.groupTitle
            )
            groupTitle = viewModel?.groupTitle?.value
        } else {
            groupTitle = null
        }
        if ((dirtyFlags and 0x300040L) != 0L) {
            updateLiveDataRegistration(
                6,
                viewModel?.groupIcon
            )
            groupIcon = viewModel?.groupIcon?.value
        } else {
            groupIcon = null
        }
        if ((dirtyFlags and 0x300080L) != 0L) {
            updateLiveDataRegistration(
                7,
                viewModel?.groupDescription
            )
            groupDescription = viewModel?.groupDescription?.value
        } else {
            groupDescription = null
        }
        if ((dirtyFlags and 0x300100L) != 0L) {
            updateLiveDataRegistration(
                8,
                viewModel?.noticeItem
            )
            noticeItem = viewModel?.noticeItem?.value
        } else {
            noticeItem = null
        }
        if ((dirtyFlags and 0x300200L) != 0L) {
            updateLiveDataRegistration(
                9,
                viewModel?.inputText
            )
            inputText = viewModel?.inputText?.value
        } else {
            inputText = null
        }
        if ((dirtyFlags and 0x300400L) != 0L) {
            updateLiveDataRegistration(
                10,
                viewModel?.senderName
            )
            senderName = viewModel?.senderName?.value
        } else {
            senderName = null
        }
        // Local id 11 is the header binding, not a LiveData, so the sequence moves from 10 to 12.
        if ((dirtyFlags and 0x301000L) != 0L) {
            updateLiveDataRegistration(
                12,
                viewModel?.messageText
            )
            messageText = viewModel?.messageText?.value
        } else {
            messageText = null
        }
        if ((dirtyFlags and 0x302000L) != 0L) {
            updateLiveDataRegistration(
                13,
                viewModel?.groupSubtitle
            )
            groupSubtitle = viewModel?.groupSubtitle?.value
        } else {
            groupSubtitle = null
        }
        if ((dirtyFlags and 0x304000L) != 0L) {
            updateLiveDataRegistration(
                14,
                viewModel?.senderIcon
            )
            senderIcon = viewModel?.senderIcon?.value
        } else {
            senderIcon = null
        }
        if ((dirtyFlags and 0x308000L) != 0L) {
            updateLiveDataRegistration(
                15,
                viewModel?.groupStatus
            )
            groupStatus = viewModel?.groupStatus?.value
        } else {
            groupStatus = null
        }
        if ((dirtyFlags and 0x310000L) != 0L) {
            updateLiveDataRegistration(
                16,
                viewModel?.messageList
            )
            messageList = viewModel?.messageList?.value
        } else {
            messageList = null
        }
        if ((dirtyFlags and 0x320000L) != 0L) {
            updateLiveDataRegistration(
                17,
                viewModel?.isSending
            )
            isSending = l5.ViewDataBindingAdapter.safeUnbox(viewModel?.isSending?.value)
        } else {
            isSending = false
        }
        if ((dirtyFlags and 0x340000L) != 0L) {
            updateLiveDataRegistration(
                18,
                viewModel?.extraNoticeItem
            )
            extraNoticeItem = viewModel?.extraNoticeItem?.value
        } else {
            extraNoticeItem = null
        }
        if ((dirtyFlags and 0x380000L) != 0L) {
            updateLiveDataRegistration(
                19,
                viewModel?.isInfoLoaded
            )
            isInfoLoaded = l5.ViewDataBindingAdapter.safeUnbox(viewModel?.isInfoLoaded?.value)
        } else {
            isInfoLoaded = false
        }
        // The adapter is taken only when the view model changes or on a full refresh. A LiveData
        // change alone leaves the adapter of recyclerList as it was.
        if ((dirtyFlags and 0x300000L) != 0L && viewModel != null) {
            recyclerViewAdapter = viewModel.chatAdapter
        }
        // With a null view model, the header gets a null copy listener and recyclerList gets a
        // null adapter.
        if ((dirtyFlags and 0x300000L) != 0L) {
            this.header.setCopyListener(viewModel)
            setupLayoutManager(
                this.recyclerList,
                recyclerViewAdapter,
                7,
                0
            )
        }
        // The input text controls the buttons. With text present, searchFrame and keywordFrame are gone
        // and clearFrame is shown; with no text it is the reverse. TextViewBindingAdapter.setText
        // skips text equal to what is already shown, which keeps the two-way loop with
        // textInputCallback from repeating.
        if ((dirtyFlags and 0x300001L) != 0L) {
            setGoneIfNotEmpty(this.searchFrame, toastMessage)
            setGoneIfNotEmpty(this.keywordFrame, toastMessage)
            setVisibleIfNotEmpty(this.clearFrame, toastMessage)
            TextViewBindingAdapter.setText(this.searchInput, toastMessage)
        }
        // These run only on a full refresh. The callbacks read this.viewModel when clicked, so a
        // later view model swap needs no new listeners.
        if ((dirtyFlags and 0x200000L) != 0L) {
            this.searchFrame.setOnClickListener(this.mCallback20)
            this.keywordFrame.setOnClickListener(this.mCallback23)
            this.filterFrame.setOnClickListener(this.mCallback22)
            this.clearFrame.setOnClickListener(this.mCallback21)
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.textInputCallback)
            this.categoryFrame.setOnClickListener(this.mCallback18)
            this.dateFrame.setOnClickListener(this.mCallback17)
            this.countText.setOnClickListener(this.mCallback19)
        }
        // Example: groupType "LIVE", null or "" hides resultText and enables the input, while any
        // other value shows resultText and disables the input, its image button and its capture
        // button.
        if ((dirtyFlags and 0x300004L) != 0L) {
            val view = this.resultText
            // Visibility 8 is View.GONE and 0 is View.VISIBLE.
            view.setVisibility(if (groupType.isNullOrEmpty() || groupType == "LIVE") 8 else 0)
            // The chat input is usable only while the room is live or has no status yet
            val chatInputView = this.mboundView18
            val editText = chatInputView.findViewById<AppCompatEditText>(R.id.edtChatMsg)
            val frameLayout = chatInputView.findViewById<FrameLayout>(R.id.btnImage)
            val frameLayout2 = chatInputView.findViewById<FrameLayout>(R.id.btnCapture)
            // This test is the exact negation of the one above, so resultText is visible only
            // while the input is disabled.
            if (groupType != "LIVE" && !groupType.isNullOrEmpty()) {
                editText.isEnabled = false
                editText.background = chatInputView.context.getDrawable(R.drawable.bg_chat_msg_off_radius)
                frameLayout.isEnabled = false
                frameLayout2.isEnabled = false
            } else {
                editText.isEnabled = true
                editText.background = chatInputView.context.getDrawable(R.drawable.bg_chat_msg_radius)
                frameLayout.isEnabled = true
                frameLayout2.isEnabled = true
            }
        }
        if ((dirtyFlags and 0x302000L) != 0L) {
            TextViewBindingAdapter.setText(this.resultText, groupSubtitle)
        }
        // The loading frame follows isInfoLoaded directly.
        if ((dirtyFlags and 0x380000L) != 0L) {
            setVisibleFlag(this.loadingFrame, isInfoLoaded)
        }
        // The first status chip (categoryFrame with its label mboundView9) follows noticeItem, and
        // the second chip (dateFrame with its label mboundView11) follows extraNoticeItem.
        if ((dirtyFlags and 0x300100L) != 0L) {
            ChatBindings.applyChatStatusStyle(this.categoryFrame, noticeItem)
            ChatBindings.setChatStatusText(this.mboundView9, noticeItem)
        }
        if ((dirtyFlags and 0x340000L) != 0L) {
            ChatBindings.applyChatStatusStyle(this.dateFrame, extraNoticeItem)
            ChatBindings.setChatStatusText(this.mboundView11, extraNoticeItem)
        }
        // A change to isExpanded triggers this block, but isExpanded itself is only logged. The
        // layout direction depends on the list's current scroll state, and only when recyclerList
        // has a LinearLayoutManager.
        if ((dirtyFlags and 0x300008L) != 0L) {
            val view = this.recyclerList
            val layoutManager = view.layoutManager
            if (layoutManager != null && layoutManager is LinearLayoutManager) {
                val logLevel = Logger2.DEFAULT_LEVEL
                Logger2.log("layoutManagerStack", isExpanded.toString())
                // Stack items from the bottom only while the list cannot scroll either way
                val stackFromEnd = !view.canScrollVertically(1) && !view.canScrollVertically(-1)
                // Assigned only on a change, so an unchanged value does not touch the layout
                // manager.
                if (layoutManager.stackFromEnd != stackFromEnd) {
                    layoutManager.stackFromEnd = stackFromEnd
                }
            }
        }
        // A new message list replaces the list's items.
        if ((dirtyFlags and 0x310000L) != 0L) {
            setItems(this.recyclerList, messageList)
        }
        // Comes after the item update in the same pass, so when both bits are dirty the items are
        // handed over before scrolling to the unread position.
        if ((dirtyFlags and 0x300002L) != 0L) {
            scrollToPositionAligned(this.recyclerList, unreadCount)
        }
        // mboundView13 is shown only while messageText is non-empty, and countText shows the same
        // text.
        if ((dirtyFlags and 0x301000L) != 0L) {
            setVisibleIfNotEmpty(this.mboundView13, messageText)
            TextViewBindingAdapter.setText(this.countText, messageText)
        }
        // A non-empty sender icon shows the rounded image and hides the colored card. An empty or
        // null icon does the reverse.
        if ((dirtyFlags and 0x304000L) != 0L) {
            setGoneIfNotEmpty(this.mboundView14, senderIcon)
            setVisibleIfNotEmpty(this.mboundView16, senderIcon)
            ChatBindings.loadProfileImage(this.mboundView16, senderIcon)
        }
        if ((dirtyFlags and 0x300010L) != 0L) {
            ChatBindings.setUserCardColor(this.mboundView14, senderNo)
        }
        if ((dirtyFlags and 0x300400L) != 0L) {
            ChatBindings.setFirstCharacter(this.mboundView15, senderName)
        }
        // A null icon leaves whatever image mboundView4 already shows; only a non-null value
        // starts a new load.
        if ((dirtyFlags and 0x300040L) != 0L) {
            val view = this.mboundView4
            if (groupIcon != null) {
                Glide.with(view.context).load(groupIcon).centerInside().into(view)
            }
        }
        if ((dirtyFlags and 0x300080L) != 0L) {
            setHtmlText(this.mboundView7, groupDescription)
        }
        if ((dirtyFlags and 0x320000L) != 0L) {
            setVisibleFlag(this.bottomLayout, isSending)
        }
        if ((dirtyFlags and 0x300020L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, groupTitle)
        }
        if ((dirtyFlags and 0x300200L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, inputText)
        }
        // emptyLayout is visible for every status except exactly "OPEN", including null.
        if ((dirtyFlags and 0x308000L) != 0L) {
            this.emptyLayout.setVisibility(if (groupStatus != "OPEN") 0 else 8)
        }
        // Lets the included header run its own pending bindings within this pass.
        executeBindingsOn(this.header)
    }

    /**
     * A rebind is pending if this binding has any dirty bit or the included header reports pending
     * work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.header.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces, rather than adds to, the flags with bit 21. That bit is in every mask, so the next
     * pass rebinds every view and attaches the click callbacks.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x200000L
        }
        this.header.invalidateAll()
        super.requestRebind()
    }

    /**
     * Forwarded so the header's LiveData observers follow the same lifecycle as this binding's.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.header.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Accepts only variable id 61, which holds the chat room view model; a null value is stored as
     * is.
     */
    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        // Returning false for other ids tells the caller this binding has no such variable.
        if (61 != variableId) {
            return false
        }
        viewModel = variable as CalvabexChatRoomViewModel?
        synchronized(this) {
            // Bit 20 makes the next pass move every LiveData observer to the new view model and
            // fetch its adapter again.
            mDirtyFlags = mDirtyFlags or 0x100000L
        }
        notifyPropertyChanged(61)
        super.requestRebind()
        return true
    }

    companion object {
        val sIncludes: IncludedLayouts
        val sViewsWithIds: SparseIntArray

        init {
            // The 35 slots must match the count passed to mapBindings. The include registered here
            // lives under slot 1 and fills slot 26 with its binding.
            val includedLayouts = IncludedLayouts(35)
            sIncludes = includedLayouts
            includedLayouts.setIncludes(1, arrayOf("view_common_popup_appbar"), intArrayOf(26), intArrayOf(R.layout.view_common_popup_appbar))
            val sparseIntArray = SparseIntArray()
            sViewsWithIds = sparseIntArray
            // Views that carry no binding tag but are reached by id get fixed slots 27 to 34 in
            // the bindings array.
            sparseIntArray.put(R.id.mainView, 27)
            sViewsWithIds.put(R.id.layDealTop, 28)
            sViewsWithIds.put(R.id.imgGigGoods, 29)
            sViewsWithIds.put(R.id.userIcon, 30)
            sViewsWithIds.put(R.id.pmHead, 31)
            sViewsWithIds.put(R.id.imgPM, 32)
            sViewsWithIds.put(R.id.txtPM, 33)
            sViewsWithIds.put(R.id.txtPMBottom, 34)
        }
    }

    /**
     * sourceId is the fixed id given to each ClickListener in the constructor.
     */
    override fun onClick(sourceId: Int, view: View) {
        val chatViewModel: CalvabexChatRoomViewModel?
        when (sourceId) {
            // All buttons except clearFrame forward their view to onViewClicked.
            1, 2, 3, 5, 6, 7 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onViewClicked(view)
                }
            }
            4 -> {
                // Send the typed message, reconnecting first when the hub is not connected
                chatViewModel = this.viewModel
                if (chatViewModel != null) {
                    val toastMessage = chatViewModel.toastMessage
                    val message = toastMessage.value
                    // Example: "  hi " passes and is sent untrimmed, while "" or "   " fails the
                    // check and leaves the input unchanged.
                    if (message != null && message.length > 0 && message.trim() != "") {
                        val hub = chatViewModel.chatSocket
                        val connectionState: HubConnectionState?
                        if (hub != null) {
                            // A connection with no reported state is treated as DISCONNECTED, and
                            // a missing hub gives a null state. Both differ from CONNECTED, so
                            // both lead to retryConnection.
                            connectionState = hub.connection.connectionState ?: HubConnectionState.DISCONNECTED
                        } else {
                            connectionState = null
                        }
                        if (connectionState != HubConnectionState.CONNECTED) {
                            chatViewModel.retryConnection()
                        }
                        // Called whether or not a reconnect was requested just above, with the
                        // text exactly as typed.
                        chatViewModel.sendTextMessage(
                            null,
                            message
                        )
                        // Clearing toastMessage marks bit 0. The next pass then empties
                        // searchInput and swaps the buttons back to their empty-input state.
                        toastMessage.setValue("")
                    }
                }
            }
        }
    }
}
