/*
 * Applies the result of a favorite add or remove. A resultCode of 1 sets the fav flag on the
 * matching item in the view model's list. Any other code shows the server's message, or the 503
 * text, as a toast. An HTTP failure parses the error body with Gson and shows its message the same
 * way.
 */
package app.interest

import quaremex.InterestCorpItem
import quaremex.ResponseInterestCorporation
import api.model.ErrorBody
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.ui.map.ActInterestCorpMap
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import retrofit2.Response

class InterestCorpUpdateHandler(
    val activity: ActInterestCorpMap,
    val isFavorite: Boolean,
    val corpId: String,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val response = value as Response<*>
        if (response.isSuccessful) {
            val result = response.body() as ResponseInterestCorporation?
            if (result?.resultCode == 1) {
                // A null list is treated as empty. Only the first item whose companyId matches is
                // updated, because the loop breaks after it.
                for (item in activity.viewModel.items.value as ArrayList<InterestCorpItem>?
                    ?: arrayListOf()) {
                    if (item.companyId == corpId) {
                        item.setFav(isFavorite)
                        break
                    }
                }
            } else {
                val result = response.body() as ResponseInterestCorporation?
                val message = result?.resultMessage ?: activity.getString(R.string.error_503)
                app.util.ToastMaker.make(activity, message).show()
            }
        } else {
            val gson = Gson()
            val gsonObject: Type = object : TypeToken<ErrorBody?>() {}.type
            val json = response.errorBody()?.string()
            // A malformed body raises JsonParseException, which turns into null here.
            val errorBodyData: ErrorBody? = try {
                gson.fromJson(json, gsonObject)
            } catch (e: JsonParseException) {
                null
            }
            // Falls back to the generic 503 text when the body is missing, unparsable or carries no message.
            Logger2.printDebug("errorBodyData.message :: " + errorBodyData?.message)
            app.util.ToastMaker.make(
                activity,
                errorBodyData?.message ?: activity.getString(R.string.error_503)
            ).show()
        }
    }
}
