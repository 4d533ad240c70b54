/*
 * On a successful response, shows a toast built from the view model's appContext and strings. A
 * failed response shows nothing.
 */
package app.ui.viewmodel

import android.os.Handler
import android.os.Looper
import app.alarm.model.AlarmGroup
import app.search2.ToastHelper
import com.tellania.app.R
import kotlin.jvm.functions.Function1
import retrofit2.Response

internal class ToastResponseHandler(
    private val owner: AlarmSettingsViewModel, private val response: AlarmGroup
) : Function1<Response<*>, Unit> {

    override fun invoke(it: Response<*>) {
        if (it.isSuccessful) {
            owner.run {
                // Here response is the AlarmGroup passed in, not the Response. Only an explicit
                // false agreeStatus picks advertising_comment_20; a null personalInfo or status
                // falls back to advertising_comment_17.
                val toast = ToastHelper.createToast(
                    appContext,
                    if (response.personalInfo?.agreeStatus == false) {
                        getStringById(R.string.advertising_comment_20)
                    } else {
                        getStringById(R.string.advertising_comment_17)
                    },
                    true
                )
                toast.show()
                // The cancel is posted on the main looper, so the toast is removed 1500 ms after
                // show whatever its own length.
                Handler(Looper.getMainLooper()).postDelayed(
                    { toast.cancel() }, 1500
                )
            }
        }
    }
}
