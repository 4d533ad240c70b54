/*
 * Stores the search conditions from a successful response with a body in SearchCodeStore, then
 * shows the fragment with an empty selection string. A successful empty body does nothing. An
 * unsuccessful response shows error_502 and finishes the popup.
 */
package app.codeselect

import android.os.Bundle
import app.audience.SearchConditions
import app.search2.SearchCodeStore
import com.tellania.app.R
import com.tellania.app.ui.search.ActCodeSearchPopup
import retrofit2.Response

class SearchCodesResponseHandler(private val popup: ActCodeSearchPopup, private val bundle: Bundle) : Function1<Response<*>, Unit> {
    override fun invoke(response: Response<*>) {
        if (response.isSuccessful) {
            val data = response.body() as SearchConditions?
            if (data != null) {
                SearchCodeStore.storeSearchCodes(data)
                popup.showFragment(bundle, "")
            }
        } else {
            val errorMessage = popup.activityContext.getString(R.string.error_502)
            popup.showMessageAndFinish(errorMessage)
        }
    }
}
