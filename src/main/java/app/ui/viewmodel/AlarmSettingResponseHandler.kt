/*
 * Handles the server's reply to an alarm on/off save for one menu item: it finds the item in the
 * view model's menuItems by itemCode and applies the requested state alarmOn to it. On a
 * successful response it sends Braze attributes and events, and shows short-lived toasts chosen by
 * item code and by the corp type from LoginPreferences. It may also send a GA4 event and raise a
 * chat-alarm UI event. It then updates the item's on, selection and check flags and posts a
 * RefreshEvent. The constructor arguments carry the context of one save request, so each handler
 * instance serves one call. The progress indicator is hidden whatever the outcome.
 */
package app.ui.viewmodel

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.edit
import analytics.BrazeHelper
import analytics.Ga4SendTask
import app.home.ChatManager
import app.recent.LoginPreferences
import app.search2.EventBus
import app.search2.RefreshEvent
import app.search2.ToastHelper
import app.ui.capture.ToastUtil
import app.util.ConsumableEvent
import app.util.Logger2
import com.tellania.app.TellaniaApp
import com.tellania.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response
import styleables.PrefsHelper

/**
 * Used as the Retrofit response callback. parentCode names the sub-option chosen for the item.
 * suppressToast silences only the corp-type toasts in the last when block, not the code-specific
 * toasts above it.
 */
class AlarmSettingResponseHandler(
    private val viewModel: AlarmSettingsViewModel,
    private val itemCode: String,
    private val alarmOn: Boolean,
    private val parentCode: String,
    private val suppressToast: Boolean
) : Function1<Response<*>, Unit> {
    override fun invoke(response: Response<*>) {
        // A failed response skips every state change, so the item keeps its previous isOn and only
        // the progress indicator is cleared.
        if (response.isSuccessful) {
            // Walks every item instead of stopping at the first match, so if two items share
            // itemCode, each one gets the whole treatment. A null or empty list does nothing.
            viewModel.menuItems.value?.forEach { o ->
                if (o.code == itemCode) {
                    // Read once and reused by both when blocks below. The attribute key uses
                    // buildCorporateKey only for 1, so -1, 0 and 2 all use buildGroupKey.
                    val corpType = LoginPreferences.getCorpType(viewModel.appContext)
                    BrazeHelper.sendCustomAttribute(
                        viewModel.appContext,
                        if (corpType == 1) o.buildCorporateKey() else o.buildGroupKey(),
                        alarmOn.toString()
                    )
                    // Code "4" is the only item that logs a Braze event and mirrors its state into
                    // preferences. A corp type outside -1, 0 and 1 logs no event but still writes
                    // the preference.
                    if (o.code == "4") {
                        when (corpType) {
                            -1, 0 -> {
                                if (alarmOn) {
                                    BrazeHelper.logEvent(viewModel.appContext, "개인_공지이벤트알림_ON", ArrayList())
                                } else {
                                    BrazeHelper.logEvent(viewModel.appContext, "개인_공지이벤트알림_OFF", ArrayList())
                                }
                            }
                            1 -> {
                                if (alarmOn) {
                                    BrazeHelper.logEvent(viewModel.appContext, "기업_공지이벤트알림_ON", ArrayList())
                                } else {
                                    BrazeHelper.logEvent(viewModel.appContext, "기업_공지이벤트알림_OFF", ArrayList())
                                }
                            }
                        }
                        // Written only after the server accepted the change, so
                        // EVENT_NOTICE_ALARM_STATUS holds the confirmed state.
                        val prefs: SharedPreferences = PrefsHelper.getPrefs(viewModel.appContext)
                        prefs.edit { putBoolean("EVENT_NOTICE_ALARM_STATUS", alarmOn) }
                    }
                    // These three branches are exclusive and checked in order, so an item matching
                    // both tooltipCode and alertCode takes only this first one. The message
                    // removes the literal "알림" from the name and trims it, e.g. "X 알림" becomes
                    // "X". comment_11 is used for off and comment_10 for on.
                    if (o.code == "4" || o.code == "11" || o.code == viewModel.tooltipCode) {
                        val toast =
                            ToastHelper.createToast(
                                viewModel.appContext,
                                if (!alarmOn) String.format(
                                    viewModel.getStringById(R.string.advertising_comment_11),
                                    o.name.replace("알림", "").trim()) else String.format(
                                    viewModel.getStringById(R.string.advertising_comment_10),
                                    o.name.replace("알림", "")
                                        .trim()),
                                true,
                            )
                        toast.show()
                        // Cancelling after 1500 ms on the main looper caps how long the toast
                        // stays, whatever duration createToast gave it.
                        Handler(Looper.getMainLooper()).postDelayed(
                            { toast.cancel() },
                            1500L
                        )
                    } else if (o.code == viewModel.alertCode) {
                        // For the alert item the full name is used unchanged: comment_22 for off,
                        // comment_21 for on, and false instead of true as the last argument.
                        val toast: Toast = ToastHelper.createToast(
                            viewModel.appContext,
                            if (!alarmOn)
                                String.format(viewModel.getStringById(R.string.advertising_comment_22), o.name)
                            else String.format(
                                viewModel.getStringById(R.string.advertising_comment_21),
                                o.name
                            ),
                            false
                        )
                        toast.show()
                        Handler(Looper.getMainLooper()).postDelayed(
                            { toast.cancel() },
                            1500L
                        )

                        // GA4 is sent only when switching on. The label comes from the saved corp
                        // type, and any value outside -1..2 falls back to the same label as -1.
                        if (alarmOn) {
                            val type: String =
                                when (LoginPreferences.getSavedCorpType()) {
                                    -1 -> "비회원_채팅"
                                    0 -> "개인회원_채팅"
                                    1 -> "기업회원_채팅"
                                    2 -> "지점코드_채팅"
                                    else -> "비회원_채팅"
                                }
                            val jsonObject = JSONObject()
                            jsonObject.put("type", "E")
                            jsonObject.put("event_name", "click_event")
                            jsonObject.put("category", "푸시알림_APP")
                            jsonObject.put("action", "알림설정")
                            jsonObject.put("label", type)
                            Logger2.printDebug("jsonData :: $jsonObject")

                            // The send is launched in a new Main-dispatcher scope, so it is not
                            // tied to the view model's lifecycle.
                            CoroutineScope(Dispatchers.Main).launch {
                                Ga4SendTask.send(jsonObject)
                            }
                        }

                        // The chat-alarm dialog is requested only when turning on and a non-empty
                        // chat setting URL exists. Its message depends on whether the saved corp
                        // type is 1.
                        val chatSettingUrl: String? = ChatManager.getChatSettingUrl()
                        if (!chatSettingUrl.isNullOrEmpty() && alarmOn) {
                            viewModel.uiEvents.value = ConsumableEvent(
                                AlarmSettingsViewModel.UiEvent.ShowAlertChatEvent(
                                    title = TellaniaApp.ContextHolder.get()
                                        .getString(R.string.success_chat_alarm_setting_title),
                                    msg = if (LoginPreferences.getSavedCorpType() == 1) {
                                        TellaniaApp.ContextHolder.get()
                                            .getString(R.string.success_chat_alarm_setting_msg_company)
                                    } else {
                                        TellaniaApp.ContextHolder.get()
                                            .getString(R.string.success_chat_alarm_setting_msg_personal)
                                    },
                                    url = ChatManager.getChatSettingUrl() ?: ""
                                )
                            )
                        }
                    } else if (o.code == viewModel.onBoardingCode) {
                        // The onBoardingCode item uses ToastUtil with fixed on/off strings and no
                        // timed cancel.
                        ToastUtil.showToast(
                            viewModel.appContext,
                            if (alarmOn) viewModel.getStringById(R.string.albamonz_set_alarm_on_desc) else viewModel.getStringById(
                                R.string.albamonz_set_alarm_off_desc
                            )
                        )
                    }

                    // The local model changes only here, after server success. The sub-item
                    // handling below reads the new value through o.isOn.
                    o.isOn = alarmOn
                    // Sub-item selection runs only for a non-zero type that has subItems and is
                    // now on; every other case clears isChecked. For example, switching a type 2
                    // item off always falls to the else branch.
                    if (o.type != 0 && o.subItems.isNotEmpty() && o.isOn) {
                        // For type 2, the option whose code equals parentCode is selected and
                        // becomes the sole entry of subItems, and every other option in items is
                        // deselected. If nothing matches, all options are deselected and subItems
                        // keeps its old content.
                        if (o.type == 2) {
                            for (select in o.items) {
                                if (select.code == parentCode) {
                                    // Only item code "2" reports the chosen option to Braze. The
                                    // key is the group key plus a suffix, and the spaces are
                                    // stripped from the option name, e.g. "7 AM" becomes "7AM".
                                    if (o.code == "2") {
                                        Logger2.printDebug("getBrazeTrackingName" + o.buildGroupKey())
                                        Logger2.printDebug("o.getName()" + select.name)
                                        BrazeHelper.sendCustomAttribute(
                                            viewModel.appContext,
                                            o.buildGroupKey() + "_수신시간",
                                            select.name.replace(" ", "")
                                        )
                                    }
                                    select.isSelected = true
                                    o.subItems = arrayListOf(select)
                                    o.notifyItemChanged(9)
                                } else {
                                    select.isSelected = false
                                }
                            }
                        } else if (o.type == 1 || o.type == 3) {
                            // Types 1 and 3 change nothing when parentCode is empty. Type 3 first
                            // overwrites each sub-item's code with parentCode, so all of them end
                            // up selected. Type 1 selects only sub-items whose code already equals
                            // parentCode.
                            if (o.subItems.isNotEmpty() && parentCode.isNotEmpty()) {
                                for (item in o.subItems) {
                                    if (o.type == 3) {
                                        item.code = parentCode
                                    }
                                    item.isSelected = (item.code == parentCode)
                                }
                            }
                        }
                        o.isChecked = true
                        o.notifyItemChanged(10)
                    } else {
                        o.isChecked = false
                        o.notifyItemChanged(10)
                    }

                    // A second, corp-type driven pass of toasts that respects suppressToast. Corp
                    // type 2 or any other value shows none here.
                    when (corpType) {
                        -1 -> if (o.code == "1" || o.code == "4") {
                            if (!suppressToast) {
                                val toast: Toast =
                                    ToastHelper.createToast(
                                        viewModel.appContext,
                                        if (!alarmOn) String.format(
                                            viewModel.getStringById(R.string.advertising_comment_11),
                                            o.name.replace("알림", "").trim()) else String.format(
                                            viewModel.getStringById(R.string.advertising_comment_10),
                                            o.name.replace("알림", "")
                                                .trim()),
                                        true,
                                    )
                                toast.show()
                                Handler(Looper.getMainLooper()).postDelayed(
                                    { toast.cancel() },
                                    1500L
                                )
                            }

                            if (LoginPreferences.getCorpType(viewModel.appContext) == -1) {
                                val menuItems = viewModel.menuItems.value
                                if (menuItems != null) {
                                    // When turning on, the AGREE row's agreement is marked agreed
                                    // and the whole adapter is refreshed. Turning off leaves the
                                    // agreement unchanged.
                                    for (item in menuItems) {
                                        val code: String? = item.code
                                        if (code == "AGREE") {
                                            if (alarmOn) {
                                                item.agreement?.agreeStatus = true
                                                viewModel.menuAdapter.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        0 -> {
                            // This is the same code set that NoticeListResponseHandler uses for
                            // corp type 0 when it collects items needing consent.
                            val codes = setOf(
                                "1",
                                "4",
                                "8",
                                "9",
                                "11",
                                "12",
                                "13",
                                "14",
                                "22"
                            )

                            if (o.code in codes && !suppressToast) {
                                val toast = ToastHelper.createToast(
                                    viewModel.appContext,
                                    if (!alarmOn) String.format(
                                        viewModel.getStringById(R.string.advertising_comment_11),
                                        o.name.replace("알림", "").trim()
                                    ) else String.format(
                                        viewModel.getStringById(R.string.advertising_comment_10),
                                        o.name.replace("알림", "").trim()
                                    ),
                                    true,
                                )
                                toast.show()
                                Handler(Looper.getMainLooper()).postDelayed(
                                    { toast.cancel() },
                                    1500L
                                )
                            }
                        }

                        1 -> {
                            // Corp type 1 uses the same smaller set that NoticeListResponseHandler
                            // checks for corporate consent.
                            val codes = setOf(
                                "4",
                                "7",
                                "19",
                                "20"
                            )

                            if (o.code in codes && !suppressToast) {
                                val toast = ToastHelper.createToast(
                                    viewModel.appContext,
                                    if (!alarmOn) String.format(
                                        viewModel.getStringById(R.string.advertising_comment_11),
                                        o.name.replace("알림", "").trim()
                                    ) else String.format(
                                        viewModel.getStringById(R.string.advertising_comment_10),
                                        o.name.replace("알림", "").trim()
                                    ),
                                    true,
                                )
                                toast.show()
                                Handler(Looper.getMainLooper()).postDelayed(
                                    { toast.cancel() },
                                    1500L
                                )
                            }

                        }
                    }

                    // isUseCheck becomes false only when code "13" is switched off; every other
                    // case sets it to true. ItemAlarmResponseHandler reads this flag to choose
                    // between a child-select prompt and a direct save.
                    o.isUseCheck = (alarmOn || o.code != "13")
                    // Posted once for each matching item, after all of its local changes.
                    EventBus.post(RefreshEvent(0, false, 15))
                }
            }
        }
        // Runs on success and on failure alike, so the progress indicator is hidden on either
        // outcome.
        viewModel.setProgressVisible(false)
    }
}
