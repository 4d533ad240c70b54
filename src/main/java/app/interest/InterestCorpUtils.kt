/*
 * Holds helpers for the interest-corp screens: paging and login fields, a marker jitter, a login
 * gate and a count request builder.
 */
package app.interest

import quaremex.MarkerItem
import app.tellania.albamonz.WebViewNavigationCallback
import app.api2.ApiManager
import app.belrinex.LoginOrSubscribeAction
import app.navigation2.Navigator
import app.recent.LoginPreferences
import ads.ResultFunction
import com.tellania.app.TellaniaApp
import com.tellania.app.R
import kotlin.random.Random
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

object InterestCorpUtils {
    @JvmField
    var currentPage = 0
    @JvmField
    var totalPages = 0
    @JvmField
    var pageSize = 10
    @JvmField
    var loggedIn = false

    // Copies the marker's position shifted by a random offset of up to 0.002 on each axis
    @JvmStatic
    fun jitter(marker: MarkerItem): MarkerItem {
        // A fresh marker is built, so the source marker is never changed, and only its latitude
        // and longitude are carried over.
        val markerItem = MarkerItem(null)
        markerItem.markAsEvent()
        // Random.nextDouble() falls in [0, 1), so each offset falls in [-0.002, 0.002). For
        // example, 0.75 gives (0.25)*2*0.002 = 0.001.
        val rngLatOffset = (Random.nextDouble() - 0.5) * 2 * 0.002
        val rngLngOffset = (Random.nextDouble() - 0.5) * 2 * 0.002
        markerItem.setLatitude(marker.getLatitude() + rngLatOffset)
        markerItem.setLongitude(marker.getLongitude() + rngLngOffset)
        markerItem.resetPart()
        return markerItem
    }

    /**
     * The action runs at once only when the saved corp type is 0. Otherwise a dialog offers login:
     * OK opens the login screen and Cancel dismisses the dialog. In that path the action is never
     * run, and a null activity shows nothing.
     */
    @JvmStatic
    fun runIfLoggedIn(activity: androidx.fragment.app.FragmentActivity?, action: LoginOrSubscribeAction) {
        if (LoginPreferences.getSavedCorpType() == 0) {
            action.invoke()
            return
        }
        activity?.also { actItem ->
            androidx.appcompat.app.AlertDialog.Builder(actItem).apply {
                setMessage(TellaniaApp.getContext().getString(R.string.necessary_login_for_event_desc))
                setPositiveButton(TellaniaApp.getContext().getString(R.string.btn_ok)) { _, _ -> Navigator.openLogin(actItem) }
                setNegativeButton(TellaniaApp.getContext().getString(R.string.btn_cancel), DismissDialogClickListener())
                setCancelable(true)
                show()
            }
        }
    }

    /**
     * Each call builds a new ApiManager and subscribes at once. Results go to ResultFunction with
     * the listener and 2, errors go to IgnoreThrowableFunction, and the subscribed observer is
     * returned to the caller.
     */
    @JvmStatic
    fun fetchAlbatalkList(listener: ((retrofit2.Response<*>) -> Any?)? = null): k00.CallbackSingleObserver<Any> {
        val request = q00.ObserveOnSingle(
            ApiManager().apiHttpsAlbatalkService
                .getFindMoniCount()
                .e(io.reactivex.rxjava3.schedulers.Schedulers.io()),
            AndroidSchedulers.mainThread(),
        )
        val onResult = ResultFunction(listener, 2)
        val onError = IgnoreThrowableFunction()
        val observer = k00.CallbackSingleObserver<Any>(
            { onResult.invoke(it) },
            { onError.invoke(it) },
        )
        request.b(observer)
        return observer
    }
}
