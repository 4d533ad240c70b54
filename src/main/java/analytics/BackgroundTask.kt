/*
 * Runs one of several background jobs picked by the integer taskType. What param1 and param2 must
 * be depends on that job, and a mismatch fails with a ClassCastException when run() starts. Job 0
 * logs an AppsFlyer event, job 1 pushes a ViewState through a CompanionController, and job 2
 * starts an autocomplete request for a SearchHomeViewModel.
 */
package analytics

import android.content.Context
import com.tellania.app.TellaniaApp
import com.appsflyer.AppsFlyerLib
import com.tnkfactory.ad.TnkSession
import app.code.viewmodel.ResponseCallback
import app.code.viewmodel.SearchHomeViewModel
import app.scheduler.Schedulers
import app.util.Logger2
import viewstate.CompanionController
import viewstate.ViewState

class BackgroundTask(private val taskType: Int, private val param1: Any?, private val param2: Any?) : Runnable {
    override fun run() {
        when (taskType) {
            // param1 is the event value map and param2 the event name; the application context is
            // used, not a caller's.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val params = param1 as HashMap<String, Any>
                val eventName: String = param2 as String
                Logger2.printDebug("AppsFlyer map :: $params")
                val appFlyerInstance = AppsFlyerLib.getInstance()
                appFlyerInstance.logEvent(TellaniaApp.appContext(), eventName, params)
            }
            1 -> {
                val controller = param1 as CompanionController
                val state = param2 as ViewState
                // The updater always gets the state, but the holder gets it only while attached.
                // Both happen between beginUpdate and endUpdate, which must stay paired.
                controller.beginUpdate()
                controller.updater.update(state)
                val holder = controller.holder
                if (holder.isAttached()) {
                    holder.update(state)
                }
                controller.endUpdate()
            }
            2 -> {
                val viewModel = param1 as SearchHomeViewModel
                val query = param2 as String
                val apiManager = viewModel.apiManager
                Logger2.printDebug("requestAutoKeywordListMsa")
                // The request runs on the io scheduler and the result arrives on the main thread,
                // where it goes to a ResponseCallback with code 0 and the query. Errors are only
                // printed. The subscription is handed to the view model so it can be disposed with
                // it.
                val observer = apiManager.apiHttpsMsaGeneralService.getAutoWords(query)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                val observable = observer.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                val callback = ResponseCallback(0, viewModel, query)
                val subscriber = observable.subscribe({ callback.invoke(it) }, { it.printStackTrace() })
                viewModel.addDisposable(subscriber)
            }
            else -> {
                // Reached for any taskType other than 0, 1 or 2. param1 must be a Function1 and
                // param2 a Context.
                TnkSession.a(param1 as Function1<*, *>, param2 as Context)
            }
        }
    }
}
