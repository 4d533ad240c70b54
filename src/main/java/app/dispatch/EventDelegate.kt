/*
 * Adapts one-argument callbacks to the code that handles them, with the kind code set at
 * construction choosing both the branch and the casts of target and argument. Kind 0 forwards a
 * favourite keyword loading error to its dialog. Kind 1 reacts to a one-shot laboratory view state
 * in one of three ways: it opens a language picker, starts a disclaimer translation, or tears down
 * the translator and deletes downloaded language models. Kind 2 applies a chat group room response
 * to its view model, and any other kind stores a value in a Compose state holder.
 */
package app.dispatch

import adapters.SuccessListenerAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import app.auth.model.ChatGroupRoomData
import app.chatroom.ChatRoomEvents
import app.chatroom.FinishChatRoom
import com.tellania.app.R
import com.tellania.app.ui.laboratory.LaboratoryActivity
import com.tellania.app.ui.laboratory.LaboratoryViewModel
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.basic.TnkCpsSearchFavoriteLoader
import com.tnkfactory.ad.basic.TnkCpsSearchWithFilterDialog
import compose.KoreanModelDeleteFailureListener
import compose.LanguageModelDeleteFailureListener
import kotlinx.coroutines.launch
import app.calvabex.chat.CalvabexChatRoomViewModel
import app.calvabex.chat.UpdateGroupMember
import app.laboratory.LaboratoryResetListener
import app.laboratory.LanguageSelectListener
import app.laboratory.TitleTranslationCallback
import modelmanager.ModelManager
import registry.ComponentRegistry
import androidx.compose.runtime.MutableState
import androidx.appcompat.view.ContextThemeWrapper as ThemedContextWrapper
import com.google.android.gms.tasks.OnSuccessListener
import app.translate.KoreanModelDeletedCallback
import app.translate.LanguageList
import translate.LanguageModelDeletedCallback
import app.translate.WebViewTranslator
import translation.LanguageModel
import app.util.ConsumableEvent
import app.util.Logger2
import androidx.compose.ui.layout.LayoutCoordinates as ListItem

class EventDelegate(
    val target: Any,
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 ->
                TnkCpsSearchFavoriteLoader.onFavoriteKeywordsError(
                    target as TnkCpsSearchWithFilterDialog,
                    arg as TnkError,
                )
            1 -> {
                val acitivity = target as LaboratoryActivity
                val eventData = arg as ConsumableEvent<LaboratoryViewModel.ViewState>
                Logger2.printDebug("singleEvent :: $eventData")
                // consume() yields the wrapped state or null; when it yields null nothing below
                // runs and no dialog is shown.
                val viewState = eventData.consume()
                viewState?.let {
                    when (viewState) {
                        is LaboratoryViewModel.ViewState.Idle -> {
                            acitivity.mode = 1

                            val languageList = LanguageList.buildLanguageList()
                            val languages = languageList.map { it.displayLanguage }.toTypedArray()

                            val selectedLanguage = WebViewTranslator.getSelectedLanguage()
                            // Searches for the list entry whose languageCode equals the stored
                            // selection and preselects it; when none matches, checkedItem keeps 0
                            // and the first language is checked. For example, with codes en, ja
                            // and ko and a stored ja, index 1 is checked.
                            var checkedItem = 0
                            for (i in languageList.indices) {
                                if (languageList[i].languageCode == selectedLanguage) {
                                    checkedItem = i
                                    break
                                }
                            }
                            if (checkedItem < 0) checkedItem = 0
                            val builder =
                                ThemedContextWrapper(
                                    acitivity,
                                    R.style.AppTheme_Dialog_white,
                                )
                            // No listener is attached to item taps; LanguageSelectListener
                            // receives the full language list on OK. The dialog is not cancelable,
                            // so it closes only through OK or Cancel, and Cancel is handled by
                            // LaboratoryResetListener.
                            val languageDialog =
                                AlertDialog.Builder(builder)
                                    .setTitle(
                                        acitivity.getString(
                                            R.string.select_language_title,
                                        ),
                                    )
                                    .setSingleChoiceItems(
                                        languages,
                                        checkedItem,
                                        null,
                                    )
                                    .setPositiveButton(
                                        acitivity.getString(
                                            R.string.btn_ok,
                                        ),
                                        LanguageSelectListener(
                                            languageList,
                                            acitivity,
                                        ),
                                    )
                                    .setNegativeButton(
                                        acitivity.getString(
                                            R.string.btn_cancel,
                                        ),
                                        LaboratoryResetListener(
                                            acitivity,
                                        ),
                                    )
                                    .setCancelable(
                                        false,
                                    )
                                    .create()
                            languageDialog.show()
                        }

                        is LaboratoryViewModel.ViewState.Loading -> {
                            val titleTranslation = acitivity.getString(R.string.translate_disclaimer_title)
                            val message = acitivity.getString(R.string.google_translate_disclaimer)
                            val okBtn = acitivity.getString(R.string.btn_ok)
                            // The callback carries the already resolved disclaimer message and OK
                            // label, and translateOrCallback receives the untranslated title
                            // together with it.
                            val callback = TitleTranslationCallback(acitivity, message, okBtn)
                            WebViewTranslator.translateOrCallback(titleTranslation, callback)
                        }

                        is LaboratoryViewModel.ViewState.Failed -> {
                            acitivity.mode = 2

                            // 번역기 초기화
                            WebViewTranslator.translator?.close()
                            // The translator is closed before its reference is cleared, so the
                            // instance is not dropped while still open; ready is lowered
                            // afterwards.
                            WebViewTranslator.translator = null
                            WebViewTranslator.ready = false
                            // This is notified after the fields are reset, so the activity sees
                            // ready as false; it shows the mode 2 notice.
                            WebViewTranslator.laboratoryActivity?.showOperation()

                            // ModelManager is fetched from the ComponentRegistry while holding the
                            // ModelManager class lock, so the lookup is serialized with other code
                            // synchronizing on that class.
                            val modelManager: ModelManager =
                                synchronized(ModelManager::class.java) {
                                    ComponentRegistry.getInstance().get(ModelManager::class.java)
                                }
                            // Two deletions are requested: one for the fixed Korean model and one
                            // for the model of the currently selected language. Each returned task
                            // gets its own success and failure listeners, and both calls are made
                            // regardless of the other's outcome.
                            val koreanModel = LanguageModel("ko")
                            val selectedModel = LanguageModel(WebViewTranslator.getSelectedLanguage())
                            val koreanTask = modelManager.deleteModel(koreanModel)
                            koreanTask
                                .addOnSuccessListener(OnSuccessListener<Any?> { KoreanModelDeletedCallback().invoke(it) })
                                .addOnFailureListener(KoreanModelDeleteFailureListener())
                            val selectedTask = modelManager.deleteModel(selectedModel)
                            selectedTask
                                .addOnSuccessListener(SuccessListenerAdapter(LanguageModelDeletedCallback(0), 2))
                                .addOnFailureListener(LanguageModelDeleteFailureListener())
                        }
                    }
                }
                Unit
            }
            2 -> {
                val chatViewModel = target as CalvabexChatRoomViewModel
                val title = chatViewModel.errorMessage
                val status = chatViewModel.state
                val resource = arg as ChatGroupRoomData

                // On status 1 the payload is stored first, and a null payload is still reported
                // with the 503 error text.
                if (resource.statusCode == 1) {
                    chatViewModel.groupInfo = resource.data
                    if (chatViewModel.groupInfo == null) {
                        status.setValue("ERROR")
                        title.setValue(chatViewModel.appContext.getString(R.string.error_503))
                    } else {
                        val manager =
                            NotificationManagerCompat.from(
                                chatViewModel.appContext,
                            )
                        // Cancels the notification whose id is chatGroupSeq, or 0 when that is
                        // absent; any exception is only printed, so the member refresh below still
                        // runs.
                        try {
                            manager.cancel(
                                chatViewModel.groupInfo?.chatGroupSeq ?: 0,
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val members = chatViewModel.groupInfo?.chatGroupMembers
                        val callback = chatViewModel.MemberRefreshCallback()
                        // When members exist they are refreshed in viewModelScope, which is
                        // cancelled together with the view model. With no members the callback
                        // finishes at once, so the completion step runs in both cases.
                        if (members != null) {
                            chatViewModel.viewModelScope.launch {
                                UpdateGroupMember(callback, members, chatViewModel).run()
                            }
                        } else {
                            callback.onFinished()
                        }
                    }
                } else if (resource.statusCode == 0) {
                    // Status 0 closes the room: after the error state and logout message are set,
                    // a FinishChatRoom event for this groupId is pushed onto the shared
                    // ChatRoomEvents stream for its subscribers.
                    status.setValue("ERROR")
                    title.setValue(chatViewModel.appContext.getString(R.string.gig_chat_room_logout))
                    val event = FinishChatRoom(chatViewModel.groupId)
                    ChatRoomEvents.events.onNext(event)
                } else {
                    // Any status other than 0 or 1, including negative or unknown codes, falls
                    // back to the 503 message.
                    status.setValue("ERROR")
                    title.setValue(chatViewModel.appContext.getString(R.string.error_503))
                }
                Unit
            }
            else -> {
                // The argument replaces the held value; writing to a Compose MutableState notifies
                // the composables that read it, so they recompose.
                val mutableState = target as MutableState<ListItem>

                mutableState.value = arg as ListItem
            }
        }
}
