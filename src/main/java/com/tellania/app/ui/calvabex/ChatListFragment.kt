/*
 * Fragment that lists chat rooms for a selected talent category, using CalvabexChatViewModel for
 * data and socket state. The "param" argument can preset selectedCategoryId. Each change then
 * reloads the list through loadChatTalents: a page event, a new sort order, a picked category or a
 * LeaveChatRoom event. The sort choice is stored as index 0 or 1 under the "GIG_CHAT_LIST_ORDER"
 * preference. A page event stops the socket before reloading, and onResume restarts it if it is
 * active. onDestroy clears the back-button flag that onViewReady set.
 */
package com.tellania.app.ui.calvabex

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import app.chatroom.ChatRoomEvents
import app.chatroom.LeaveChatRoom
import app.calvabex.chat.CalvabexChatViewModel
import app.navigation2.Navigator
import app.ui.base.BaseFragment
import app.ui.image.SelectorArrayAdapter
import com.tellania.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import styleables.PrefsHelper
import app.util.ToastMaker

class ChatListFragment : BaseFragment() {

    private val viewModelLazy2: Lazy<CalvabexChatViewModel> = viewModel()

    private var dialog: CalvabexChatLeaveDialog? = null

    /**
     * The property's getter would otherwise compile to getViewModel(), the same JVM signature as
     * the override below. Both read the same lazy instance.
     */
    @get:JvmName("getViewModelProperty") private val viewModel: CalvabexChatViewModel get() = viewModelLazy2.value

    override fun getViewModel(): CalvabexChatViewModel = viewModelLazy2.value

    override fun getLayoutId(): Int = R.layout.fragment_calvabex_chat_list

    override fun getWebContainer(): FrameLayout? = null

    override fun setTitleText(text: String, isTabTitle: Boolean) = Unit

    /**
     * The socket is stopped first, so the reload isn't mixed with live updates from the earlier
     * session.
     */
    override fun logPageEvent(webViewMajorVersion: Int, addParam: String, hard: Boolean) {
        super.logPageEvent(webViewMajorVersion, addParam, hard)
        viewModel.socketClient?.stop()
        viewModel.loadChatTalents()
    }

    override fun onViewReady(view: View, bundle: Bundle?) {
        viewModel.setBackVisible(true)
        arguments?.let { args ->
            val talentId = args.getString("param")
            // A missing or empty argument leaves the view model's current category unchanged.
            if (talentId != null && talentId.isNotEmpty()) {
                viewModel.selectedCategoryId = talentId
            }
        }
        // Held through addDisposable; any room-leave event reloads the list so the room that was
        // left drops out.
        addDisposable(ChatRoomEvents.listen(LeaveChatRoom::class.java).subscribe { viewModel.loadChatTalents() })
    }

    override fun onBindView(view: View) {
        when (view.id) {
            R.id.btnChatTitle -> {
                activity?.let { activityContext ->
                    val order = PrefsHelper.getPreferences(activityContext).getInt("GIG_CHAT_LIST_ORDER", 0)
                    val builder = AlertDialog.Builder(ContextThemeWrapper(activityContext, R.style.AppTheme_Dialog_white))
                    builder.setTitle(activityContext.getString(R.string.gig_select_order_title))
                    builder.setSingleChoiceItems(
                        arrayOf(
                            activityContext.getString(R.string.gig_select_order1),
                            activityContext.getString(R.string.gig_select_order2)
                        ), order
                    ) { dialog, which ->
                        PrefsHelper.getPreferences(activityContext).edit().putInt("GIG_CHAT_LIST_ORDER", which).apply()
                        // The tapped index (0 or 1) is saved with apply before the reload, then
                        // the dialog closes.
                        viewModel.loadChatTalents()
                        dialog.dismiss()
                    }
                    builder.create().show()
                }
            }
            R.id.btnSelectTalent -> {
                activity?.let { activityContext ->
                    val talentTitles: Array<String>? = viewModel.categories.value?.map { it.talentTitle }?.toTypedArray()
                    talentTitles?.let {
                        if (it.isEmpty()) {
                            ToastMaker.make(activityContext, activityContext.getString(R.string.gig_select_talent_none)).show()
                        } else {
                            val builder = AlertDialog.Builder(ContextThemeWrapper(activityContext, R.style.AppTheme_Dialog_white))
                            builder.setTitle(activityContext.getString(R.string.gig_select_talent))
                            builder.setAdapter(SelectorArrayAdapter(activityContext, R.layout.view_selector_row, it).apply {
                                items = it
                            }) { _, which ->
                                viewModel.selectedCategoryId = viewModel.categories.value?.get(which)?.talentNo?.toString().orEmpty()
                                viewModel.loadChatTalents()
                            }
                            builder.create().show()
                        }
                    } ?: run {
                        // A null category list shows the same toast as an empty one.
                        ToastMaker.make(activityContext, activityContext.getString(R.string.gig_select_talent_none)).show()
                    }
                }
            }
            R.id.rowChatList -> {
                activity?.let { activityContext ->
                    view.tag?.let {
                        // The row tag must be a String room id. If no loaded room matches it, the
                        // tap does nothing.
                        val tag = it as String
                        viewModel.chatRoomsLiveData.value?.let { chatRooms ->
                            chatRooms.find { room -> room.id == tag }?.let { item ->
                                Navigator.openChatRoom(activityContext, item.id, item.name.orEmpty())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Dismisses even after state is saved, which avoids an exception during teardown.
        dialog?.dismissAllowingStateLoss()
        dialog = null
        // Undoes the setBackVisible(true) from onViewReady.
        viewModel.setBackVisible(false)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.socketClient?.let {
            // Restarts only a socket marked active; the view model owns the returned disposable.
            if (it.active) {
                viewModel.addDisposable(it.start(false))
            }
        }
    }
}
