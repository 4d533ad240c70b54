/*
 * Decides how a corp is favorited once the folder list arrives. If resultCode is 1 and the reply
 * says isAlwaysInterestCorp, or it has no folders, the corp is added directly through
 * updateInterestCorp with true and 8. Otherwise a folder selector opens, carrying a MapTarget and
 * the folders. Any other result code shows the 503 toast. An unsuccessful HTTP response is
 * silently ignored.
 */
package app.interest

import quaremex.InterestCorpFavResponse
import android.os.Bundle
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.ui.map.ActInterestCorpMap
import com.google.gson.Gson
import retrofit2.Response

class InterestFolderListHandler(
    val activity: ActInterestCorpMap,
    val keyword: String,
    val corpCode: String,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val response = value as Response<*>
        if (response.isSuccessful) {
            Logger2.printDebug("success :: " + response.body())
            val result = response.body() as InterestCorpFavResponse?
            if (result?.resultCode == 1) {
                val body = response.body() as InterestCorpFavResponse?
                if (body?.isAlwaysInterestCorp == true) {
                    ActInterestCorpMap.updateInterestCorp(activity, true, corpCode, 8)
                } else {
                    val megaMap = response.body() as InterestCorpFavResponse?
                    if (megaMap?.items.isNullOrEmpty()) {
                        ActInterestCorpMap.updateInterestCorp(activity, true, corpCode, 8)
                    } else {
                        val list = (response.body() as InterestCorpFavResponse?)?.items ?: arrayListOf()
                        FrgInterestFoldSelector().also { iterator ->
                            iterator.mapTarget = MapTarget(activity, keyword, corpCode)
                            // The folders travel as a JSON string under "param", so the selector
                            // must parse that same list shape.
                            iterator.arguments = Bundle().also { bundle ->
                                bundle.putString("param", Gson().toJson(list))
                            }
                            iterator.show(activity.supportFragmentManager, "FrgInterestFoldSelector")
                        }
                    }
                }
            } else {
                app.util.ToastMaker.make(
                    activity,
                    activity.getString(R.string.error_503)
                ).show()
            }
        }
    }
}
