/*
 * Handles the result of a GPS lookup for the detail search screen. It starts a location search
 * when the location qualifies, and shows a message when it doesn't. The request's result comes
 * back on the Android main thread. The success and error callbacks are wrapped into an observer,
 * which the activity tracks as a disposable. onCancel shows a settings error and clears loading.
 */
package app.codeselect

import adapters.ConsumerAdapter
import android.location.Location
import app.backnav.BackCompatUtils
import app.location.LocationFinder
import app.ui.callbacks2.LoginErrorCallback
import app.webview2.SetDownloadListenerHandler
import com.tellania.app.R
import com.tellania.app.ui.search.ActDetailSearch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class GpsLocationListener(private val activity: ActDetailSearch) : LocationFinder.LocationResultListener {
    override fun onLocationFound(location: Location) {
        // A result that arrives after the activity is gone is ignored.
        if (activity.isActivityAlive()) {
            activity.viewModel.setLoading(false)
            // Both coordinates must be strictly positive. For example, latitude -33.9 or longitude
            // 0.0 goes to the toast branch with no request.
            val result: Any? = if (location.latitude > 0 && location.longitude > 0) {
                activity.viewModel.setLoading(true)
                val request = activity.apiManager.searchByLocation(
                    location.latitude.toString(),
                    location.longitude.toString()
                ).e(io.reactivex.rxjava3.schedulers.Schedulers.io())
                // Results are observed on the main thread so the callbacks can touch views.
                val observed = q00.ObserveOnSingle(request, AndroidSchedulers.mainThread())
                val observer = k00.CallbackSingleObserver(
                    com.google.firebase.messaging.x_2(SetDownloadListenerHandler(activity, 1), 4),
                    ConsumerAdapter(LoginErrorCallback(activity, 1), 2)
                )
                observed.b(observer)
                // Registering the observer with the activity lets it be disposed of together with
                // the activity's other subscriptions.
                activity.addDisposable(observer)
                Unit
            } else {
                activity.activityContext.run {
                    val message = getString(R.string.gps_no_search)
                    app.util.ToastMaker.make(this, message).also { it.show() }
                }
            }
            // Fallback message when no toast could be produced
            if (result == null) {
                activity.activityContext.run {
                    val message = getString(R.string.gps_no_search)
                    BackCompatUtils.showMessageDialog(message, "text", this, message)
                }
            }
        }
    }

    override fun onCancel() {
        activity.run {
            val message = getString(R.string.gps_setting_error_message3)
            app.util.ToastMaker.make(this, message).show()
            activity.viewModel.setLoading(false)
        }
    }
}
