/*
 * Runs one of two callbacks chosen by kind. Kind 0 stores an access token in SearchCodeStore and
 * reloads the chat list for a room. Any other kind reads an alarm personal-info response and
 * publishes the passed list of AlarmGroup to the view model's menuItems. When the user has not
 * agreed and the corp type is 0 or 1, it also posts the enabled groups for that corp type on
 * RxBus.
 */
package app.calvabex.chat

import android.text.Html
import app.auth.model.AccessTokenData
import app.alarm.model.AlarmGroup
import app.alarm.model.AlarmPersonalInfo
import app.recent.LoginPreferences
import app.search2.SearchCodeStore
import app.system.model.SystemPersonalSettingArray
import app.system.model.RxBus
import app.ui.callback.WebViewToolbarViewModel
import app.ui.viewmodel.AlarmSettingsViewModel
import com.tellania.app.R
import retrofit2.Response
import java.io.Serializable

/**
 * Dispatches on kind. 0 expects a CalvabexChatViewModel owner, a String room id and an
 * AccessTokenData value. Any other kind expects an AlarmSettingsViewModel owner, an ArrayList of
 * AlarmGroup and a Response. Mismatched types throw ClassCastException.
 */
class ChatActionHandler(
    private val owner: WebViewToolbarViewModel,
    private val argument: Serializable,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The value is the result handed to this callback, and kind, fixed at construction, decides
     * how it is cast and used.
     */
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val chatViewModel = owner as CalvabexChatViewModel
                val roomId = argument as String
                val token = value as AccessTokenData
                // Only an explicit false stops here, so a null backVisible still lets the token be
                // stored and the list reloaded.
                if (chatViewModel.backVisible.value == false) return
                // Starts empty, so a result whose resultCode is not 1, or whose token is null,
                // overwrites any stored token with an empty string rather than keeping the old
                // one.
                var accessToken = ""
                if (token.resultCode == 1) {
                    val issuedToken = token.accessToken
                    if (issuedToken != null) {
                        accessToken = issuedToken
                    }
                }
                SearchCodeStore.accessToken = accessToken
                // Both flags are passed as false here, while ChatRoomUpdateHandler's retry path
                // passes true for both.
                chatViewModel.loadCalvabexChatList(roomId, false, false)
            }
            else -> {
                val viewModel = owner as AlarmSettingsViewModel
                @Suppress("UNCHECKED_CAST")
                val list = argument as ArrayList<AlarmGroup>
                @Suppress("UNCHECKED_CAST")
                val response = value as Response<AlarmPersonalInfo?>
                // An unsuccessful response or a null body returns without setting menuItems.
                if (response.isSuccessful) {
                    val info = response.body() ?: return
                    val context = viewModel.appContext
                    val items = viewModel.menuItems
                    val corpType = LoginPreferences.getCorpType(context)
                    // A corp type of -1 appends one AlarmGroup built from the response to the
                    // caller's list before publishing it, which mutates that list.
                    if (corpType == -1) {
                        Html.fromHtml(viewModel.getStringById(R.string.advertising_comment_7), 0)
                        list.add(AlarmGroup(info))
                        items.value = list
                    } else if (info.agreeStatus == false) {
                        items.value = list
                        // Corp type 0 and corp type 1 each use their own set of codes, and any
                        // other value publishes the list without posting an event.
                        val currentCorpType = LoginPreferences.getCorpType(viewModel.appContext)
                        if (currentCorpType != 0) {
                            if (currentCorpType == 1) {
                                // Collect the enabled groups among the codes relevant to this corp type
                                val enabledGroups = ArrayList<AlarmGroup>()
                                @Suppress("UNCHECKED_CAST")
                                val currentGroups = items.value as ArrayList<AlarmGroup>?
                                if (currentGroups != null) {
                                    for (alarmGroup in currentGroups) {
                                        // For example, a group with code "7" that is on is kept
                                        // here, while code "1" counts only for corp type 0.
                                        if ((alarmGroup.code == "4" || alarmGroup.code == "7" || alarmGroup.code == "19" || alarmGroup.code == "20") && alarmGroup.getOn()) {
                                            enabledGroups.add(alarmGroup)
                                        }
                                    }
                                }
                                // No event is posted when none of the matching groups are on.
                                if (enabledGroups.isEmpty()) {
                                    return
                                }
                                // String concatenation turns a null termsTitle into the text
                                // "null" instead of failing.
                                RxBus.post(SystemPersonalSettingArray(1, "" + info.termsTitle, enabledGroups))
                            }
                        } else {
                            // Collect the enabled groups among the codes relevant to this corp type
                            val enabledGroups = ArrayList<AlarmGroup>()
                            @Suppress("UNCHECKED_CAST")
                            val currentGroups = items.value as ArrayList<AlarmGroup>?
                            if (currentGroups != null) {
                                for (alarmGroup in currentGroups) {
                                    if ((alarmGroup.code in listOf("1", "4", "8", "9", "11", "12", "13", "14", "22")) && alarmGroup.getOn()) {
                                        enabledGroups.add(alarmGroup)
                                    }
                                }
                            }
                            if (enabledGroups.isEmpty()) {
                                return
                            }
                            // The first argument marks corp type 0, matching the 1 used in the
                            // corp type 1 branch.
                            RxBus.post(SystemPersonalSettingArray(0, "" + info.termsTitle, enabledGroups))
                        }
                    } else {
                        // An agreeStatus of true or null publishes the list with no RxBus event.
                        items.value = list
                    }
                }
            }
        }
    }
}
