/*
 * Parses a JSON response into SearchConditions with Gson, then opens the popup's fragment with the
 * items serialized back to a JSON string.
 */
package app.codeselect

import android.os.Bundle
import app.audience.SearchConditions
import app.util.ToastMaker
import com.tellania.app.R
import com.tellania.app.ui.search.ActCodeSearchPopup
import com.google.gson.Gson
import com.google.gson.JsonObject

class SearchCodesParseHandler(private val popup: ActCodeSearchPopup, private val bundle: Bundle) : Function1<JsonObject, Unit> {
    override fun invoke(response: JsonObject) {
        try {
            val data = Gson().fromJson(response.toString(), SearchConditions::class.java)
            val selectedCodes = Gson().toJson(data.getItems())
            popup.showFragment(bundle, selectedCodes)
        } catch (e: Exception) {
            ToastMaker.make(popup.activityContext, popup.activityContext.getString(R.string.error_502)).show()
            popup.activityContext.finish()
        }
    }
}
