/*
 * Handles a single callback argument according to the mode fixed at construction, and treats t as
 * a different receiver in each mode. Mode 0 routes a ShowHideWebViewModal event from ActMain to
 * whichever fragment is showing. Mode 2 copies an advanced-keyword response into a
 * SearchHomeViewModel. Mode 3 dismisses a visible login dialog. Mode 1 and every other value pass
 * t and the argument to static helpers. Each mode casts t and arg to its own types, so a
 * mismatched pair throws ClassCastException on the first invoke.
 */
package app.home

import app.fenvovo.bridge.FlutterMapFragment
import com.tellania.app.ui.main.ActMain
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.TnkOfferwall
import app.util.Logger2
import app.search2.ShowHideWebViewModal
import retrofit2.Response
import search.keyword.ResponseAdvancedKeyword
import app.code.viewmodel.SearchHomeViewModel
import app.ui.binding.MainScreenBinding
import app.interest.QuareMexFragment
import app.interest.LoginDialogFragment
import app.interest.MapFragment
import app.interest.PeopleMapFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class ActionHandler(val t: Any, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Modes 0, 2 and 3 return Unit, while mode 1 and the else branch return whatever the
        // helper returns.
        return when (mode) {
            0 -> {
                val activity = t as ActMain
                val it = arg as ShowHideWebViewModal
                Logger2.printDebug("ShowHideWebViewModal :: $it")
                Logger2.printDebug("activity?.window?.decorView?.rootView?.isShown :: " + activity.window?.decorView?.rootView?.isShown)
                Logger2.printDebug("activity?.window?.decorView?.rootView?.isActivated :: " + activity.window?.decorView?.rootView?.isActivated)
                // When the root view is not shown, no event is routed. Only a root ("/") event is
                // kept as pendingResultEvent, and any other URL is dropped.
                if (activity.window?.decorView?.rootView?.isShown() == true) {
                    // With the main page visible, HomeFragment applies its own "/" filter in
                    // handleShowHide, MainHomeFragment gets the event through handleRouteState,
                    // and any other fragment type ignores it.
                    if (activity.getMainViewModel().mainPageVisible.value == true) {
                        val fragment = activity.getMainFragment()
                        if (fragment is HomeFragment) {
                            fragment.handleShowHide(it)
                        } else if (fragment is MainHomeFragment) {
                            fragment.handleRouteState(it)
                        }
                    } else {
                        // A root event is stored as pending here but is still passed to the sub
                        // fragment below.
                        if (it.url == "/") {
                            activity.pendingResultEvent = it
                        }
                        val currentFragment = activity.getSubFragment()
                        // If there is no sub fragment, or it is one of the three excluded types,
                        // the event is ignored.
                        if (currentFragment != null && currentFragment !is QuareMexFragment && currentFragment !is FlutterMapFragment && currentFragment !is PeopleMapFragment) {
                            if (currentFragment is MapFragment) {
                                val fr = currentFragment
                                // A null web view URL becomes an empty string, which contains only
                                // an empty event URL.
                                val webRawUrl = (fr.binding as MainScreenBinding).webView.url ?: ""
                                val v = it.shouldShow
                                // Applies only when the map's web URL contains the event URL. For
                                // example, "/jobs/list" matches the event URL "/jobs", but a web
                                // URL of exactly "/" never matches.
                                if (webRawUrl != "/" && webRawUrl.contains(it.url)) {
                                    val mapViewModel = fr.mapViewModel
                                    // In web view mode, a currentIndex of -1 hides the web layer
                                    // whatever the event says. Otherwise the web layer is visible
                                    // exactly when shouldShow is false.
                                    if (mapViewModel.viewModeLive.value == mapViewModel.viewModeWeb) {
                                        if (mapViewModel.currentIndex == -1) {
                                            mapViewModel.isWebVisibleLive.value = false
                                        } else {
                                            mapViewModel.isWebVisibleLive.value = !v
                                        }
                                    }
                                    // The header uses the same inversion in every view mode, and
                                    // updateMapLayout then applies the new flags.
                                    fr.mapViewModel.showHeader = !v
                                    fr.updateMapLayout()
                                }
                            } else {
                                // Any other sub fragment is cast to SubMainWebFragment. A failed
                                // cast or an exception inside applyShowHideModal is printed, and
                                // the event goes no further.
                                try {
                                    (currentFragment as SubMainWebFragment).applyShowHideModal(it)
                                } catch (ex: Throwable) {
                                    ex.printStackTrace()
                                }
                            }
                        }
                    }
                } else if (it.url == "/") {
                    activity.pendingResultEvent = it
                }
                Unit
            }

            1 -> {
                return UserJavascriptInterfaceBase.z(t as String?, arg as BrazeUser?)
            }

            2 -> {
                val vm = t as SearchHomeViewModel
                val response = arg as Response<ResponseAdvancedKeyword>
                // A failed call, a null body or null items all reset the history to an empty list
                // and show section one. A successful list shows it only when empty: 0 items gives
                // true, 3 items give false.
                if (response.isSuccessful) {
                    val body = response.body()
                    val items = body?.items
                    if (items != null) {
                        vm.historyKeywords.set(items)
                        vm.sectionOneVisible.set(items.isEmpty())
                    } else {
                        vm.historyKeywords.set(ArrayList())
                        vm.sectionOneVisible.set(true)
                    }
                } else {
                    vm.historyKeywords.set(ArrayList())
                    vm.sectionOneVisible.set(true)
                }
                // Loaded is set in every outcome, including errors.
                vm.setLoaded(true)
                Unit
            }

            3 -> {
                val dialog = t as LoginDialogFragment
                // Dismissal is tried only while the dialog is visible. dismissAllowingStateLoss
                // still works after state is saved, and any exception is printed and swallowed.
                if (dialog.isVisible) {
                    try {
                        dialog.dismissAllowingStateLoss()
                    } catch (ie: Exception) {
                        ie.printStackTrace()
                    }
                }
                Unit
            }

            else -> {

                // Every mode other than 0 to 3 ends here, so t must be a Function2 and arg a
                // TnkError or null.
                TnkOfferwall.u(t as Function2<*, *, *>, arg as TnkError?)
            }

        }
    }

}
