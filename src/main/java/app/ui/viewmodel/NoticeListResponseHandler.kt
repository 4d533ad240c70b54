/*
 * Fetches the notice agreement status and publishes the prepared alarm list into the view model's
 * menuItems. The corp type from LoginPreferences chooses the path. For -1, an AlarmGroup built
 * from the response is appended before the list is published. For other corp types the list is
 * published as is. When agreement is explicitly false, the items that are already on and whose
 * code is in a set for that corp type are gathered and posted over RxBus as a
 * SystemPersonalSettingArray. A failed response or a null body leaves menuItems unchanged.
 */
package app.ui.viewmodel

import android.text.Html
import app.alarm.model.AlarmGroup
import app.alarm.model.AlarmPersonalInfo
import app.recent.LoginPreferences
import app.system.model.SystemPersonalSettingArray
import app.system.model.RxBus
import com.tellania.app.R
import retrofit2.Response

/**
 * items is supplied by the caller, is appended to for corp type -1, and is then assigned directly
 * as the LiveData value, so the view model holds that same list instance.
 */
class NoticeListResponseHandler(
    private val viewModel: AlarmSettingsViewModel,
    private val items: ArrayList<AlarmGroup>
) : Function1<Response<AlarmPersonalInfo>, Unit> {
    override fun invoke(response: Response<AlarmPersonalInfo>) {
        if (response.isSuccessful) {
            response.body()?.let { item ->
                val context = viewModel.appContext
                val liveItems = viewModel.menuItems
                when (LoginPreferences.getCorpType(context)) {
                    -1 -> {
                        Html.fromHtml(viewModel.getStringById(R.string.advertising_comment_7), 0)
                        // Appended at the end, so the response-based row comes after all prepared
                        // items. Calling invoke twice with the same list appends it twice.
                        items.add(AlarmGroup(item))
                        liveItems.value = items
                    }
                    else -> {
                        if (item.agreeStatus == false) {
                            liveItems.value = items
                            // The corp type is read a second time here; values other than 0 and 1
                            // post nothing.
                            when (LoginPreferences.getCorpType(viewModel.appContext)) {
                                0 -> {
                                    // Only items that are on and whose code is in the set are
                                    // collected. For example, items "4" and "7", both on, give a
                                    // list holding just "4", because "7" is not in this set.
                                    // Nothing is posted when the list is empty.
                                    val alarmList = ArrayList<AlarmGroup>()
                                    liveItems.value?.forEach { o ->
                                        val code = setOf(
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
                                        if (o.code in code && o.getOn()) {
                                            alarmList.add(o)
                                        }
                                    }
                                    if (alarmList.size > 0) {
                                        RxBus.post(
                                            SystemPersonalSettingArray(
                                                0,
                                                item.termsTitle.toString(),
                                                alarmList
                                            )
                                        )
                                    }
                                }
                                1 -> {
                                    // The same collection for corp type 1 with its smaller code
                                    // set; the posted array carries 1 instead of 0.
                                    val alarmList = ArrayList<AlarmGroup>()
                                    liveItems.value?.forEach { o ->
                                        val code = setOf(
                                            "4",
                                            "7",
                                            "19",
                                            "20"
                                        )
                                        if (o.code in code && o.getOn()) {
                                            alarmList.add(o)
                                        }
                                    }
                                    if (alarmList.size > 0) {
                                        RxBus.post(
                                            SystemPersonalSettingArray(
                                                1,
                                                item.termsTitle.toString(),
                                                alarmList
                                            )
                                        )
                                    }
                                }
                            }
                        } else {
                            // When agreeStatus is true or null, the list is published without any
                            // prompt.
                            liveItems.value = items
                        }
                    }
                }
            }
        }
    }
}
