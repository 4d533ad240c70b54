/*
 * Deletes one condition from the corporate map search, whose state is kept in cookies for the
 * personal/favorite/corp/map/condition URL. onConditionDelete reads the name, work-week,
 * part-detail and part-code cookies. It then tries a matching name cookie, then a matching entry
 * in the part-detail list, then the work-week cookie if it exists. The first branch that applies
 * writes cookies through CookieHelper with a callback that invokes an ActionSupplier or
 * ActionDispatchLambda on the activity. The later branches are not reached.
 */
package app.interest

import quaremex.ConditionInfo
import app.adapter.InterestConditionAdapter
import app.api2.ApiManager
import app.dispatch.ActionSupplier
import app.ui.actions.ActionDispatchLambda
import com.tellania.app.ui.map.ActInterestCorpMap
import java.net.URLDecoder
import org.json.JSONObject
import app.callback.StringJoiner
import app.search2.CookieHelper
import app.util.DeviceInfo2.urlDecode
import app.util.DeviceInfo2.urlEncode

class CorpMapConditionListener(private val activity: ActInterestCorpMap) : InterestConditionAdapter.InterestConditionClickListener {
    override fun onConditionDelete(condition: ConditionInfo) {

        var jsonData = CookieHelper.getCookieValue(ApiManager.getUrl("personal/favorite/corp/map/condition"), "corpSearchCNameCondition")
        val workWeekJsonData = CookieHelper.getCookieValue(ApiManager.getUrl("personal/favorite/corp/map/condition"), "corpSearchGuinCondition")
        val partJsonData = CookieHelper.getCookieValue(ApiManager.getUrl("personal/favorite/corp/map/condition"), "corpSearchPartDetailCondition")
        val partsCodeData = CookieHelper.getCookieValue(ApiManager.getUrl("personal/favorite/corp/map/condition"), "corpSearchPartCondition")

        // The name cookie is compared after URL-decoding, and a failed decode is caught and
        // compared as an empty string.
        if (jsonData != null && condition.conditionName == jsonData.toString().let { try { if (it.isNotEmpty()) URLDecoder.decode(it, "UTF-8") ?: "" else "" } catch (e: Exception) { "" } }) {

            CookieHelper.setCookieValue(
                ApiManager.getUrl("personal/favorite/corp/map/condition"),
                "corpSearchCNameCondition",
                jsonData.toString(),
                { ActionSupplier(activity, 3).invoke() }
            )

            return
        }

        if (partJsonData != null) {
            var changed = false
            var data = partJsonData.toString()
            data = try { if (data.isNotEmpty()) (URLDecoder.decode(data, "UTF-8") ?: "") else "" } catch (e: Exception) { "" }
            var simpleDecodedString: String?
            var myChangedArr = ""
            var simpleCodeString = ""
            data.split(";")
                .forEach { json: String ->
                    simpleDecodedString = json
                    // Each piece must be a JSON object with string fields name and code. Otherwise
                    // JSONObject or getString throws JSONException, which is not caught here.
                    val entry = JSONObject(simpleDecodedString)
                    // Entries whose name differs are kept: their codes are joined with commas and
                    // their JSON pieces with semicolons. For example, deleting "A" from
                    // {"name":"A","code":"1"};{"name":"B","code":"2"} leaves only the piece for B
                    // and the code list "2". Every entry with the matching name is dropped.
                    if (entry.getString("name") != condition.conditionName) {
                        if (simpleCodeString.isNotEmpty()) {
                            simpleCodeString += "," + entry.getString("code")
                        } else {
                            simpleCodeString = entry.getString("code")
                        }
                        myChangedArr = if (myChangedArr.isNotEmpty()) {
                            StringJoiner.join(';', myChangedArr, json)
                        } else {
                            json
                        }
                    } else {
                        changed = true
                    }
                }
            if(changed) {
                // This passes each cookie's name and its current decoded value, then the
                // URL-encoded new part list and code list, with callback code 3.
                CookieHelper.rewriteCookie(
                    ApiManager.getUrl("personal/favorite/corp/map/condition"),
                    "corpSearchPartDetailCondition",
                    urlDecode(partJsonData.toString()),
                    "corpSearchPartCondition",
                    urlDecode(partsCodeData.toString()),
                    urlEncode(myChangedArr),
                    urlEncode(simpleCodeString),
                    { ActionSupplier(activity, 3).invoke() })
                return
            }

            // No part entry matched, so the work-week cookie is written instead. This path uses
            // ActionDispatchLambda with 1, while the branch below, taken when there is no part
            // cookie, uses ActionSupplier with 3.
            if (workWeekJsonData != null) {
                CookieHelper.setCookieValue(
                    ApiManager.getUrl("personal/favorite/corp/map/condition"),
                    "corpSearchGuinCondition",
                    workWeekJsonData,

                    { ActionDispatchLambda(activity, 1).invoke() }
                )

                return
            }
        } else if (workWeekJsonData != null) {
            CookieHelper.setCookieValue(
                ApiManager.getUrl("personal/favorite/corp/map/condition"),
                "corpSearchGuinCondition",
                workWeekJsonData,

                { ActionSupplier(activity, 3).invoke() }
            )
        }
    }

}
