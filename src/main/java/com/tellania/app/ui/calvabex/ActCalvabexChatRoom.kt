/*
 * Hosts a chat room screen: it checks the login state, resets and loads a room from saved state or
 * intent extras, and reacts to taps on messages, profile icons and notice bars. initViewModel
 * registers the layout listener and the finish-event subscription, then calls loadChatRoom.
 * loadChatRoom clears the previous room in the view model and reloads local data; when that
 * finishes, it requests the room with a stored token or fetches group info, then attaches
 * PrevLoadScrollListener. Notice taps go through handleNotice, and requestCalvabexAction can feed
 * a server reply back into it. onPause drops the connection and onResume re-enters and retries it.
 */
package com.tellania.app.ui.calvabex

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseWebActivity
import com.tellania.app.R
import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import com.tellania.app.ui.common.ActTouchImageView
import app.search2.AlertDialogFactory
import app.search2.SearchCodeStore
import app.ui.binding.LiveChatPanelBinding
import app.chatroom.ChatRoomEvents
import app.chatroom.FinishChatRoom
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import calvabex.CloseRoomListener
import calvabex.DeleteItemListener
import calvabex.ChatExitClickListener
import calvabex.NoOpDismissListener
import calvabex.FailedMessageRetryListener
import calvabex.ShowViewRunnable
import app.recent.LoginPreferences
import app.auth.model.ConfirmActionItem
import app.navigation2.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.calvabex.chat.CalvabexChatRoomViewModel

/**
 * Registers itself as the global layout listener of the message list, so onGlobalLayout can follow
 * the soft keyboard.
 */
class ActCalvabexChatRoom :
    BaseWebActivity(),
    ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        const val INITIAL_VALUE = 0
        const val stableFlags = 0
        /** How close (in messages) to the oldest one loaded the list asks for the page before it. */
        const val PREV_LOAD_LIMIT = 5
    }

    /**
     * Set when onGlobalLayout first sees the keyboard cover more than 15% of the screen, and
     * cleared when it falls below that. It stops the shown branch from repeating its work on each
     * layout pass.
     */
    var isKeyboardVisible = false
    /**
     * The confirm dialog handleNotice is showing, kept so that a new notice or onDestroy can
     * dismiss it first. The dialog's listener clears it on cancel or dismiss.
     */
    var confirmDialog: CalvabexConfirmDialog? = null
    override val binding get() = super.binding as LiveChatPanelBinding
    /**
     * JvmName gives the generated getter another name so it does not clash on the JVM with the
     * getViewModel() override below, which returns this same instance.
     */
    @get:JvmName("getViewModel3")
    val viewModel: CalvabexChatRoomViewModel by viewModel()

    override fun getLayoutId() = R.layout.activity_calvabex_chat_room
    override fun getViewModel() = viewModel
    override fun getWebContainer(): FrameLayout? = null

    override fun initViewModel(savedInstanceState: Bundle?) {
        // Only a logged-in user whose corp type is 0 may open the room. Anyone else gets an alert
        // built with CloseRoomListener, and no room is loaded.
        if (!LoginPreferences.isLoggedIn(this@ActCalvabexChatRoom) || LoginPreferences.getCorpType(this@ActCalvabexChatRoom) != 0) {
            AlertDialogFactory(this@ActCalvabexChatRoom).createFromResId(
                R.string.gig_login_type_none,
                CloseRoomListener(this@ActCalvabexChatRoom)
            )
            return
        }

        // Saved state wins over the launch extras, so after recreation the id and title written in
        // onSaveInstanceState are used.
        val args = savedInstanceState ?: intent.extras

        viewModel.whiteTheme.value = false
        viewModel.backIcon.value = R.drawable.ic_back

        // Removed again in onDestroy; without that, the tree observer would keep a reference to
        // this activity.
        binding.recyclerList.viewTreeObserver.addOnGlobalLayoutListener(this)

        // Any FinishChatRoom on the shared event stream closes this screen. The subscription is
        // tracked through addDisposable.
        addDisposable(
            ChatRoomEvents.events
                .ofType(FinishChatRoom::class.java)
                .subscribe { finish() }
        )

        // With isNewIntent false the room is always reset, even when the id matches the view
        // model's current groupId.
        loadChatRoom(args, isNewIntent = false)
    }

    override fun onViewReady(view: View) {
        // Taps are ignored once isActivityAlive reports false.
        if (!isActivityAlive()) return
        when (view.id) {
            R.id.btnBack, R.id.btnPMBack -> {
                finish(); return
            }

            R.id.btnRightClose -> {
                // Shows a focusable popup that drops down below the tapped button with the exit
                // action. Its listener gets both the popup and this activity.
                val popupWindow = PopupWindow(activityContext)
                popupWindow.setBackgroundDrawable(BitmapDrawable())
                val inflater =
                    activityContext.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater
                val layout = inflater.inflate(R.layout.view_chat_exit, null)
                layout.findViewById<View>(R.id.btnExit).setOnClickListener(ChatExitClickListener(popupWindow, this))
                popupWindow.isFocusable = true
                popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                popupWindow.contentView = layout
                popupWindow.showAsDropDown(view, 0, 0)
                return
            }

            R.id.btnImage -> {
                // Disabling the button for 500 ms absorbs rapid double taps; the delayed runnable
                // turns it back on.
                view.isClickable = false
                view.postDelayed({ view.isClickable = true }, 500L)
                return
            }

            R.id.btnCapture -> {
                view.isClickable = false
                view.postDelayed({ view.isClickable = true }, 500L)
                return
            }

            R.id.chatResend, R.id.chatImageResend -> {
                // The failed message's id travels in the view tag as a numeric string, so tag "42"
                // gives 42.
                val messageId = (view.tag as String).toInt()
                val message = activityContext.getString(R.string.gig_message_re_send)
                val positive = activityContext.getString(R.string.btn_resend)
                val negative = activityContext.getString(R.string.btn_del)
                AlertDialog.Builder(activityContext).apply {
                    setTitle(null)
                    setCancelable(true)
                    setMessage(message)
                    // Positive (resend) and negative (delete) each get this activity and the
                    // message id.
                    setPositiveButton(positive, FailedMessageRetryListener(this@ActCalvabexChatRoom, messageId))
                    setNegativeButton(negative, DeleteItemListener(this@ActCalvabexChatRoom, messageId))
                }.show()
                return
            }

            R.id.userImageIcon, R.id.userTextIcon -> {
                // The tag holds the member number that is appended to the profile path, so tag
                // "123" opens profile/view?memSysNo=123 as built by apiManager.buildUrl.
                Navigator.openWebPopup(
                    activityContext,
                    url = apiManager.buildUrl("profile/view?memSysNo=") + (view.tag as String)
                )
                return
            }

            R.id.image_message_body, R.id.my_image_message_body -> {
                view.isClickable = false
                // Here the view is re-enabled by ShowViewRunnable, which gets this activity and
                // the view, instead of by a lambda.
                view.postDelayed(ShowViewRunnable(this, view), 500L)
                val url = view.tag as String
                val groupId = viewModel.groupId
                val date = viewModel.groupInfo?.createDate.orEmpty()
                // The image viewer gets the url from the tag plus the room's group id and creation
                // date; the date is empty while groupInfo is not loaded.
                val intent = Intent(activityContext, ActTouchImageView::class.java).apply {
                    putExtra("url", url)
                    putExtra("param", groupId)
                    putExtra("param2", date)
                }
                Navigator.startActivityWithTransition(
                    activityContext,
                    intent,
                    2,
                    false
                )
                return
            }

            R.id.layDealBottom01 -> {
                view.isClickable = false
                view.postDelayed({ view.isClickable = true }, 500L)
                // Only a notice that carries an action is handled. The second bar below does the
                // same with extraNoticeItem.
                val notice = viewModel.noticeItem.value
                val confirmAction = notice?.action
                if (notice != null && confirmAction != null) {
                    handleNotice(notice.code, confirmAction)
                }
                return
            }

            R.id.layDealBottom02 -> {
                view.isClickable = false
                view.postDelayed({ view.isClickable = true }, 500L)
                val notice = viewModel.extraNoticeItem.value
                val confirmAction = notice?.action
                if (notice != null && confirmAction != null) {
                    handleNotice(notice.code, confirmAction)
                }
                return
            }
        }
    }

    override fun onPageAction(sendObject: String, isKakao: Boolean) {
    }

    /**
     * Picks what to do by action type: 1 calls the server at once, 4 and 5 ask in a confirm dialog
     * first, 3 shows a plain alert and 2 opens a web popup. Any other type does nothing. A visible
     * confirm dialog is dismissed first, so a new one replaces it.
     */
    fun handleNotice(code: String, item: ConfirmActionItem) {
        if (confirmDialog?.isVisible == true) {
            confirmDialog?.dismissAllowingStateLoss()
            confirmDialog = null
        }
        when (item.type) {
            1 -> {
                requestCalvabexAction(code, item)
            }

            4, 5 -> {
                val title = item.title ?: ""
                val message = item.message ?: ""
                val positive = item.button ?: ""
                val negative = item.cancelButton.orEmpty()
                // Cancel only forgets the dialog. onDismiss runs the follow-up for the type: 4
                // sends the request, and 5 opens the item's url in a web popup with the item's
                // title.
                val listener = object : CalvabexConfirmDialog.ConfirmListener {
                    override fun onCancel() {
                        confirmDialog = null
                    }

                    override fun onDismiss() {
                        confirmDialog = null
                        val nextAction = item
                        when (nextAction.type) {
                            4 -> {
                                requestCalvabexAction(code, nextAction)
                            }

                            5 -> {
                                val webPopupTitle = nextAction.popupTitle.orEmpty()
                                Navigator.openWebPopup(
                                    activityContext,
                                    title = webPopupTitle,
                                    url = apiManager.buildUrl(nextAction.url.orEmpty())
                                )
                            }
                        }
                    }
                }
                // The texts reach the dialog through its arguments: title, message, positive and
                // negative labels under param, param2, param3 and value.
                CalvabexConfirmDialog().apply {
                    arguments = Bundle().apply {
                        putString("param", title)
                        putString("param2", message)
                        putString("param3", positive)
                        putString("value", negative)
                    }
                    this.listener = listener
                    confirmDialog = this
                }.show(activityContext.supportFragmentManager, "FrgCalvabexConfirm")
            }

            3 -> {
                val message = item.message ?: ""
                val positive =
                    item.button ?: activityContext.getString(R.string.btn_ok)
                AlertDialog.Builder(activityContext).apply {
                    setTitle(null)
                    // Not cancelable, so only the single positive button closes it; the negative
                    // button is cleared.
                    setCancelable(false)
                    setMessage(message)
                    setPositiveButton(positive, NoOpDismissListener())
                    setNegativeButton(null, null)
                }.show()
                return
            }

            2 -> {
                Navigator.openWebPopup(
                    activityContext,
                    title = item.popupTitle.orEmpty(),
                    url = apiManager.buildUrl(item.url.orEmpty())
                )
                return
            }
        }
    }

    fun requestCalvabexAction(code: String, item: ConfirmActionItem) {
        // The flag is false only for the three trade codes listed, which go to
        // requestCalvabexTrade. Any other code, for example "NOTICE", gives true: item.url is
        // fetched and the reply goes back into handleNotice, so a server reply can chain further
        // dialogs or actions.
        val useStartTradeApi = when (code) {
            "TRADE_START",
            "TRADE_COMPLETE_DIRECT",
            "TRADE_CANCEL_DIRECT" -> true
            else -> false
        }.not()

        if (useStartTradeApi) {
            addDisposable(
                apiManager
                    .requestCalvabexGetApi(item.url.orEmpty())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Checked again because the reply can arrive after the screen is gone.
                        // Failures are only printed.
                        if (isActivityAlive()) {
                            handleNotice(code, it)
                        }
                    }, {
                        it.printStackTrace()
                    })
            )
        } else {
            val groupId = viewModel.groupId
            // The trade request carries the group id and the view model's userCount as a string.
            val tradeNo = viewModel.userCount.toString()
            addDisposable(
                apiManager
                    .requestCalvabexTrade(code, groupId, tradeNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (isActivityAlive()) {
                            // After a successful trade call the room is initialised again.
                            viewModel.initRoom()
                        }
                    }, {
                        it.printStackTrace()
                    })
            )
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Focus is read before dispatch to decide whether an EditText was active, but the bounds
        // test uses whatever view holds focus after dispatch. If focus is null by then, the !!
        // throws and the outer catch handles it.
        val focusedView = currentFocus
        val ret = super.dispatchTouchEvent(event)
        try {
            if (focusedView is EditText) {
                val currentView = currentFocus!!
                val currentViewLocation = IntArray(2)
                currentView.getLocationOnScreen(currentViewLocation)

                // Moves the raw screen point into the focused view's parent coordinates. For
                // example, rawX 500 with the view at screen x 100 and left 20 gives x 420, which
                // is then compared with left 20 and right.
                val x = event.rawX + currentView.left - currentViewLocation[0]
                val y = event.rawY + currentView.top - currentViewLocation[1]

                if (event.action == MotionEvent.ACTION_UP) {
                    // a tap outside the focused input closes the keyboard
                    if (x < currentView.left
                        || x >= currentView.right
                        || y < currentView.top
                        || y > currentView.bottom
                    ) {
                        val context = activityContext
                        try {
                            val inputMethodService = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                            val inputMethod = inputMethodService as InputMethodManager
                            val focusView = context.currentFocus
                            if (focusView != null) {
                                inputMethod.hideSoftInputFromWindow(focusView.windowToken, 0)
                                focusView.clearFocus()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * Resets and loads a room only on first load or when a new intent names a different group id;
     * a new intent for the same room keeps the current state. Null args do nothing, and a missing
     * id falls back to "0".
     */
    fun loadChatRoom(args: Bundle?, isNewIntent: Boolean) {
        if (args != null) {
            val title = args.getString("COMMON_POPUP_TITLE") ?: ""
            val groupId = args.getString("id") ?: "0"
            if (isNewIntent.not() || groupId != viewModel.groupId) {
                // The old scroll listener is dropped first; a new one is added only after local
                // data has loaded.
                binding.recyclerList.clearOnScrollListeners()
                viewModel.disconnectChat()
                viewModel.chatSocket?.active = false
                viewModel.clearInputMessage()
                viewModel.pendingCount = 0
                viewModel.initRoom()
                viewModel.groupId = groupId
                // An empty title falls back to the gig_tab04 string.
                viewModel.setTitle(title.ifEmpty { activityContext.getString(R.string.gig_tab04) })
                viewModel.applyGroupInfo(null)
                viewModel.groupInfo = null
                viewModel.memberList = null

                // Everything after the reset runs in this database callback, so the token check,
                // the network request and the scroll listener all wait for local data.
                viewModel.initAllLocalData(object : CalvabexDatabase.Callback2 {
                    override fun onFinished() {
                        var token = ""
                        if (SearchCodeStore.accessToken.isNullOrEmpty().not()) {
                            val payload = SearchCodeStore.parseAccessToken()
                            if (payload != null) {
                                // the stored token is only reused while it stays valid for more than 10 seconds
                                val remain = payload.exp * 1000 - System.currentTimeMillis()
                                // For example, exp 1000 s with the clock at 995000 ms leaves 5000
                                // ms, so the token becomes empty and group info is fetched
                                // instead.
                                val validToken = if (remain > 10000L) {
                                    SearchCodeStore.accessToken
                                } else {
                                    ""
                                }
                                token = if (validToken.isNullOrEmpty()) {
                                    ""
                                } else {
                                    validToken
                                }
                            }
                        }

                        // With no usable token, group info is fetched and handed to setGroupInfo,
                        // with errors going to connectError. Otherwise the room is requested with
                        // the token.
                        if (token.isEmpty()) {
                            viewModel.addDisposable(
                                viewModel.apiManager.fetchGroupInfo()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(viewModel::setGroupInfo, viewModel::connectError)
                            )
                        } else {
                            viewModel.requestChatRoom(token)
                        }
                        // Older pages load as the list is scrolled up to its oldest messages.
                        binding.recyclerList.layoutManager?.let {
                            binding.recyclerList.addOnScrollListener(PrevLoadScrollListener(this@ActCalvabexChatRoom, it, PREV_LOAD_LIMIT))
                        }
                        // setActive is posted on the list with a 100 ms delay.
                        binding.recyclerList.postDelayed({ viewModel.setActive() }, 100L)
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        // dismissAllowingStateLoss is used because state may already be saved by the time the
        // activity is destroyed.
        if (confirmDialog?.isVisible == true) {
            confirmDialog?.dismissAllowingStateLoss()
            confirmDialog = null
        }
        binding.recyclerList.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDestroy()
    }

    override fun onGlobalLayout() {
        val bound = Rect()
        binding.recyclerList.getWindowVisibleDisplayFrame(bound)
        val screenHeight = binding.recyclerList.rootView.height
        // For example, a 2000 px root with a visible bottom of 1400 leaves 600 px, above the 300
        // px threshold, so the keyboard counts as shown.
        val keypadHeight = screenHeight - bound.bottom
        // the keyboard counts as shown once it covers more than 15% of the screen
        if (keypadHeight > screenHeight * 0.15) {
            // This work runs only on the hidden-to-shown change, while the else branch below runs
            // on every layout pass with the keyboard down.
            if (!isKeyboardVisible) {
                try {
                    viewModel.toggleExpandedState()
                    // If the first visible item is at one of positions 0 to 10, the unread count
                    // is reset to 0. If the cast fails, the catch toggles the state again and
                    // leaves isKeyboardVisible false, so the next pass tries again.
                    val userFirstVisible = (binding.recyclerList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() <= 10
                    if (userFirstVisible) {
                        viewModel.setUnreadCount(0)
                    }
                    isKeyboardVisible = true
                } catch (e: Exception) {
                    viewModel.toggleExpandedState()
                }
            }
        } else {
            viewModel.toggleExpandedState()
            isKeyboardVisible = false
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Passing true means the room reloads only if the new extras name another group.
        loadChatRoom(intent.extras, true)
    }

    override fun onPause() {
        // Leaving the foreground drops the chat connection and hides the keyboard; onResume enters
        // the room and retries the connection.
        viewModel.disconnectChat()
        val activity = activityContext
        try {
            val inputMethodService = activity.getSystemService(Context.INPUT_METHOD_SERVICE)
            val inputMethod = inputMethodService as InputMethodManager
            val focusView = activity.currentFocus
            if (focusView != null) {
                inputMethod.hideSoftInputFromWindow(focusView.windowToken, 0)
                focusView.clearFocus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.enterChatRoom()
        viewModel.retryConnection()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same keys that loadChatRoom reads, so a recreated activity restores the
        // same room through initViewModel.
        outState.putString("id", viewModel.groupId)
        outState.putString("COMMON_POPUP_TITLE", viewModel.titleText.value.orEmpty())
        super.onSaveInstanceState(outState)
    }
}
