/*
 * Fits three unrelated callbacks into one function type and picks the behaviour by kind. Kind 0
 * logs the body of a successful Response and then asks the JobMapViewModel for match status. Kind
 * 1 dismisses an EventPopupFragment when an error arrives, and any other kind renders an HTML
 * string into an AdvertisingViewModel title. target and param must have the types that kind
 * expects, or the casts throw ClassCastException.
 */
package app.tellania.albamonz

import android.text.Html
import app.ui.viewmodel.AdvertisingViewModel
import app.home.EventPopupFragment
import app.util.Logger2
import jobmap.JobMapViewModel
import retrofit2.Response

class LambdaCallbackWrapper(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = target as JobMapViewModel
                val response = param as Response<*>
                if (response.isSuccessful) Logger2.printDebug("requestJobmateZRequestProfileMatch :: ${response.body()}")
                // Runs whether or not the response succeeded; only the log depends on
                // isSuccessful.
                viewModel.requestMatchStatus()
                Unit
            }

            1 -> {
                val fragment = target as EventPopupFragment
                val exception = param as Throwable
                fragment.dismissAllowingStateLoss()
                Unit
            }

            else -> {
                val viewModel = target as AdvertisingViewModel
                val html = param as String
                viewModel.titleText5.set(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
                Unit
            }
        }
    }
}
