/*
 * Confirms leaving a chat group whose id arrives in the "param" argument. Tapping leave disables
 * that button and fetches the chat room for the group. The result goes to ChatExitResultHandler,
 * which gets the activity and this dialog, and errors go to UiActionFunction. leaveChatRoom sends
 * the leave request with a token, passing success to DismissDialogFunction1 and errors to
 * EditCommandHandler. Every subscription runs its network call on the io scheduler, delivers on
 * the main thread, and is registered through addDisposable.
 */
package com.tellania.app.ui.calvabex

import app.web.callback.UiActionFunction
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import calvabex.ChatExitResultHandler
import com.tellania.app.R
import app.ui.screen.EditCommandHandler
import app.ui.base.BaseDialogFragment
import app.calvabex.chat.ChatRoomFlagViewModel
import app.dispatch.DismissDialogFunction1
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.callback.WebViewToolbarViewModel

class CalvabexChatLeaveDialog : BaseDialogFragment() {
    private val viewModel by viewModel<ChatRoomFlagViewModel>()

    /**
     * Stays empty unless onViewReady finds "param", and an empty id is still sent in both
     * requests.
     */
    private var groupId = ""

    override fun getLayoutId() = R.layout.dialog_calvabex_chat_list_menu_alert

    override fun getViewModel(): WebViewToolbarViewModel = viewModel

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        this.isCancelable = true
        arguments?.run {
            groupId = getString("param", "")
        }
    }

    override fun initView(root: View) {
        when (root.id) {
            R.id.btnCancel -> {
                dismissAllowingStateLoss()
            }
            R.id.btnLeave -> {
                // Blocks repeat taps from starting a second lookup while one is in flight, and
                // nothing here makes the button clickable again.
                root.isClickable = false
                // With no activity attached, no request is made and the button stays disabled.
                activity?.let {
                    getApiManager().getChatRoom(groupId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Consumer { v -> ChatExitResultHandler(it, this).invoke(v) },
                            Consumer { v -> UiActionFunction(it, 2).invoke(v) }
                        ).also { disposable -> addDisposable(disposable) }
                }
            }
        }
    }

    // Sends the leave request for the current group with the given access token.
    fun leaveChatRoom(token: String) {
        // Uses the groupId read in onViewReady, so it must be called after that.
        getApiManager().requestCalvabexChatRoomLeave(groupId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { v -> DismissDialogFunction1(this, 3).invoke(v) },
                Consumer { v -> EditCommandHandler(this, 3).invoke(v) }
            ).also { disposable -> addDisposable(disposable) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }
}
