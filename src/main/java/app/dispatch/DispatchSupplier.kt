/*
 * Wraps zero-argument suppliers chosen by kind. Kinds 0 to 3 each return a value computed from
 * target. The last kind records location consent and returns Unit. It tracks an analytics event,
 * sets a user attribute and saves two preference flags. It then sends the map agreement request on
 * the IO scheduler, with the main-thread scheduler passed to the wrapping Observable, and
 * registers the observer with the view model. When a callback bridge exists, it also asks the main
 * screen's location finder for a location.
 */
package app.dispatch

import app.home.LocationCallback2
import app.jobfilter.CoachMarkContext
import com.braze.support.l_2
import com.tnkfactory.ad.basic.CpsDetailWebDialog
import handlers.WebViewErrorHandler
import handlers.WebViewSuccessHandler
import observable.Observable
import observers.Observer2
import pager.PagerState
import dorderel.PendingActionCall
import app.deferred.BrazePushSupplier
import reactive.Subscribable
import app.scheduler.Schedulers
import schedulers.IoScheduler
import state.AdStateHandler
import state.CommandScheme
import text.TextStyleSpanA
import text.TextStyleSpanB
import analytics.BrazeHelper
import analytics.OnboardingStates
import app.util.Logger2
import app.util.PrefsUtil

class DispatchSupplier(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = target as CpsDetailWebDialog
                return CpsDetailWebDialog.b(fragment)
            }
            1 -> {
                val state = target as PagerState
                return state.resolve()
            }
            2 -> {
                val userId = target as String
                return l_2.b(userId)
            }
            3 -> {
                val scheme = target as CommandScheme
                return scheme.evaluate()
            }
            else -> {
                val context = target as CoachMarkContext
                OnboardingStates.locationServiceAgree.track()
                BrazeHelper.setAttribute(context.activity, "위치기반서비스동의여부", "true")
                // Each flag is written through its own editor and saved with apply(), which
                // returns before the values are written to disk.
                PrefsUtil.mPreferences.edit().apply {
                    putBoolean("agree_LBS_First", true)
                    apply()
                }
                PrefsUtil.mPreferences.edit().apply {
                    putBoolean("agree_LBS_Stat", true)
                    apply()
                }
                val viewModel = context.viewModel
                val apiManager = viewModel.apiManager
                Logger2.printTagged("ApiManager", "requestMapAgreeMsa")
                val service = apiManager.apiHttpsMsaGeneralService
                // subscribeOn places the network request on IoScheduler; the Observable below
                // pairs that source with the main-thread scheduler.
                val source = service.requestMapAgreeMsa().subscribeOn(IoScheduler.instance)
                val scheduler = Schedulers.mainThread()
                val request: Subscribable = Observable(source, scheduler)
                TextStyleSpanA(2)
                val onSuccess = WebViewSuccessHandler()
                TextStyleSpanB(3)
                val onError = WebViewErrorHandler()
                val observer = Observer2(onSuccess, onError)
                request.subscribe(observer)
                // Adding the observer to the view model ties the request's subscription to the
                // view model's disposables.
                viewModel.addDisposable(observer)
                // Without a callback, consent is saved and the request is sent, but no location is
                // requested.
                context.callback?.let { bridge ->
                    val onLocationResult = AdStateHandler(context)
                    val onLocationError = BrazePushSupplier(2)
                    val main = bridge.main
                    val pendingAction = PendingActionCall(onLocationError)
                    // Exceptions from requestLocation are logged, not rethrown, so the supplier
                    // still returns Unit.
                    try {
                        // When locationFinder is null the safe call skips the request.
                        main.locationFinder?.requestLocation(main, LocationCallback2(main, pendingAction, onLocationResult), null, false)
                    } catch (e: Exception) {
                        Logger2.printError(e)
                    }
                }
                return Unit
            }
        }
    }
}
