/*
 * Handles an alarm-settings response by copying each group's name onto its items and passing each
 * item's on/off state to BrazeHelper.setCustomAttribute as a bool attribute. Items with code "2"
 * that are on also pass the names of their selected children. The code "4" item's state is stored
 * in preferences. The class is used as a function value, so invoke runs once for each response,
 * and it reads the view model only for its application context. The mode picks the attribute key:
 * 1 uses the firm key, any other value except -1 uses the group key, and -1 skips every
 * BrazeHelper call.
 */
package app.main.viewmodel

import analytics.BrazeHelper
import app.alarm.model.AlarmDataResponse
import app.util.Logger2
import styleables.PrefsHelper
import retrofit2.Response

class BrazeTrackingCallback(
    val mode: Int,
    val viewModel: MainViewModel,
) : (Response<*>) -> Unit {

    override fun invoke(resp: Response<*>) {
        // A failed response or an empty body returns at once, so no attribute or preference is
        // touched.
        if (!resp.isSuccessful) return
        // A non-null body of any other type makes this cast throw ClassCastException.
        val alarm = resp.body() as AlarmDataResponse? ?: return
        val mainViewModel = viewModel

        val groups = alarm.groups ?: return
        var i = 0
        val ii = groups.size
        while (i < ii) {
            val items = groups[i].items

            var j = 0
            val jj = items.size
            while (j < jj) {
                // The group name is set before the mode check, so items carry it even when mode is
                // -1.
                items[j].groupName = groups[i].name
                Logger2.printDebug("items[j].getBrazeTrackingName() :: " + items[j].getGroupKey())
                if (mode != -1) {
                    val isMember = mode == 1
                    if (isMember) {
                        BrazeHelper.setCustomAttribute(
                            context = mainViewModel.appContext,
                            key = items[j].getFirmKey(),
                            value = items[j].getOn().toString(),
                            dataType = "bool",
                        )
                    } else {
                        BrazeHelper.setCustomAttribute(
                            context = mainViewModel.appContext,
                            key = items[j].getGroupKey(),
                            value = items[j].getOn().toString(),
                            dataType = "bool",
                        )
                    }
                    // 수신시간
                    if (items[j].code == "2") {
                        Logger2.printDebug("items[j].getName() : " + items[j].name)
                        // Each selected child's name, with spaces removed, is passed under the key
                        // group key plus "_수신시간". For example, "09:00 ~ 18:00" becomes
                        // "09:00~18:00"; an item that is off passes no time.
                        if (items[j].getOn()) {
                            var k = 0
                            val kk = items[j].items.size
                            while (k < kk) {
                                if (items[j].items[k].getSelected()) {
                                    BrazeHelper.setCustomAttribute(
                                        context = mainViewModel.appContext,
                                        key = items[j].getGroupKey() + "_수신시간",
                                        value = items[j].items[k].name.replace(" ", ""),
                                    )
                                }
                                k++
                            }
                        }
                    }
                }
                // This check runs whatever the mode is, and apply() writes the preference
                // asynchronously.
                if (items[j].code == "4") {
                    val editor = PrefsHelper.getPreferences(mainViewModel.appContext).edit()
                    editor.putBoolean("EVENT_NOTICE_ALARM_STATUS", items[j].getOn())
                    editor.apply()
                }
                j++
            }
            i++
        }
    }
}
