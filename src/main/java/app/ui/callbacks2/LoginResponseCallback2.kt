/*
 * Holds two callbacks: one routes a login response to profile setup or to the main home, the other
 * turns a string into styled footer text on the advertising view model.
 */
package app.ui.callbacks2

import android.content.Intent
import android.text.Html
import com.tellania.app.ui.login.ActLoginExecution
import com.tellania.app.ui.onboarding.v2.ProfileSetupActivity
import app.api.ResponseHasData
import app.navigation2.Navigator
import retrofit2.Response
import app.ui.viewmodel.AdvertisingViewModel

class LoginResponseCallback2(
    @JvmField val target: Any?,
    @JvmField val selectCode: Int,
) : Function1<Any?, Unit> {

    // selectCode picks which of the bundled callbacks runs against target
    override fun invoke(p1: Any?): Unit = when (selectCode) {
        0 -> run {
            val activity = target as ActLoginExecution
            val response = p1 as Response<ResponseHasData>
            ActLoginExecution.DEFAULT_FLAG
            // An unsuccessful response does nothing at all; only a successful one navigates.
            if (response.isSuccessful) {
                val responseData = response.body()
                // Only an explicit hasData of false opens profile setup. A null body or any other
                // hasData value goes to the main home.
                if (responseData != null && responseData.hasData == false) {
                    val intent = Intent(activity, ProfileSetupActivity::class.java)
                    Navigator.startActivityWithTransition(activity, intent, 5, false)
                    activity.finishWithResult(true, 1)
                } else {
                    Navigator.openMainHome(activity)
                }
            }
            Unit
        }

        else -> run {
            val viewModel = target as AdvertisingViewModel
            val it = p1 as String
            // Each occurrence of that literal marker is wrapped in a coloured font tag before
            // parsing. Flag 0 is Html.FROM_HTML_MODE_LEGACY.
            viewModel.footerText.set(
                Html.fromHtml(
                    it.replace("(선택)", "<font color=\"#9E9E9E\">(선택)</font>"),
                    0
                )
            )
            Unit
        }
    }
}
