/*
 * Runs one of three handlers, chosen by `$id`, casting `$receiver` and the argument to the types
 * that branch expects. Branch 0 logs a Throwable and reports failure through a (Boolean, String)
 * callback. Branch 1 copies alarm settings from a successful response into Braze custom
 * attributes. Any other id hands a String to h0_2.a.
 */
package app.callback2

import app.util.Logger2
import app.alarm.model.AlarmDataResponse
import app.recent.LoginPreferences
import analytics.BrazeHelper
import com.tellania.app.ui.login.ActLoginExecution
import com.braze.storage.h0_2
import retrofit2.Response

// Shared callback; `$id` selects which handler runs for `$receiver`
class RequestCallback(
    val `$receiver`: Any, val `$id`: Int
) : (Any?) -> Any? {

    /**
     * arg must match `$id`: a Throwable for 0, a Response<AlarmDataResponse> for 1, and a String
     * otherwise. Any other type throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (`$id`) {
        // Logs the error, then calls the receiver with false and the exception's message, using
        // the fixed fallback text when the message is null.
        0 -> {
            val `it` = arg as Throwable
            Logger2.logErrorWithTag("requestCheckMemberId error", `it`)
            (`$receiver` as (Boolean, String) -> Unit).invoke(
                false, `it`.message ?: "네트워크 오류가 발생했습니다."
            )
            Unit
        }
        1 -> {
            val receiver = `$receiver` as ActLoginExecution
            val `it` = arg as Response<AlarmDataResponse>
            // A failed response, a null body or a null groups list falls through to Unit with no
            // attribute set and no error reported.
            if (`it`.isSuccessful()) {
                Logger2.printDebug("braze :: sendBrazeAlarmCompanyState")
                val alarmData = `it`.body()
                if (alarmData != null) {
                    alarmData.groups?.let { alarmTopItems ->
                        for (i in 0 until alarmTopItems.size) {
                            // Each item is stamped with its group's name before its attribute is
                            // sent, so 2 groups of 3 items give 6 setCustomAttribute calls.
                            val subItems = alarmTopItems[i].items
                            for (j in 0 until subItems.size) {
                                subItems[j].groupName = alarmTopItems[i].name
                                Logger2.printDebug("items[j].getBrazeTrackingName() :: " + subItems[j].getFirmKey())
                                // The corp type is read again for every item, from the receiver's
                                // activity context.
                                val name = when {
                                    // Corp type 1 (a company member) sends the firm key; any other
                                    // value sends the group key.
                                    LoginPreferences.getCorpType(receiver.getActivityContext()) == 1 -> {
                                        subItems[j].getFirmKey()
                                    }
                                    else -> {
                                        subItems[j].getGroupKey()
                                    }
                                }
                                // The attribute value is the toString of getOn(), under the key
                                // chosen above.
                                val definedValue = subItems[j].getOn()
                                BrazeHelper.setCustomAttribute(
                                    receiver.getActivityContext(),
                                    name,
                                    definedValue.toString()
                                )
                            }
                        }
                    }
                }
            }
            Unit
        }
        else -> h0_2.a(`$receiver` as h0_2, arg as String)
    }
}
