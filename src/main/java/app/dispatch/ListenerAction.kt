/*
 * Routes one callback argument to one of seven handlers, each of which casts kind to the object it
 * acts on. The handlers cover forwarding an ad list entry, opening a parsed URI, a failed login,
 * requesting the main filter popup, finishing a detail search, storing a measured width and
 * setting a notification subscription.
 */
package app.dispatch

import android.net.Uri
import api.model.LegacyResultResponse
import app.di.ToHexDigit as AppLambdaFunctions
import app.match.ContextSubscriber
import app.navigation.events.ShowMainFilterPopup
import app.util.Logger2
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.search.ActDetailSearch
import com.braze.BrazeUser
import com.braze.enums.NotificationSubscriptionType
import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep
import com.tnkfactory.ad.basic.TnkEmbedNewList
import com.tnkfactory.ad.off.data.AdListVo
import filter.FilterResultHandler
import androidx.compose.ui.unit.IntSize
import popup.FilterPopupCallback
import androidx.compose.runtime.MutableState as MutableValueHolder

/**
 * target selects the handler, and arg must have the type that branch casts to.
 */
class ListenerAction(private val kind: Any, private val target: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (target) {
            0 -> {
                return TnkEmbedNewList.a(kind as TnkEmbedNewList, arg as AdListVo)
            }
            1 -> {
                val appLambdaFunctions = kind as AppLambdaFunctions
                val data = arg as String
                // An exception from parsing or from the lambda is printed and swallowed, so this
                // branch still returns Unit.
                try {
                    appLambdaFunctions.invoke(Uri.parse(data))
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                return Unit
            }
            2 -> {
                val main = kind as ActLogin
                val error = arg as Throwable
                // Login is enabled again, then the activity finishes with result code 0, which is
                // Activity.RESULT_CANCELED.
                main.loginViewModel.setLoginEnabled(true)
                main.activityContext.setResult(0)
                main.activityContext.finish()
                return Unit
            }
            3 -> {
                val main = kind as ActMain
                val popupEvent = arg as ShowMainFilterPopup
                Logger2.printDebug("ShowMainFilterPopup")
                // The popup is requested only when none is showing and the filter-popup flag is
                // exactly true. A null flag is treated like false.
                if (!main.getMainViewModel().isPopupShown) {
                    val selectedTab = main.getMainViewModel().filterPopupEnabled.value
                    if (selectedTab == true) {
                        // The flag is cleared before the fetch starts, so the popup stays disabled
                        // until something sets it again.
                        main.getMainViewModel().setFilterPopupEnabled(false)
                        val mainViewModel2 = main.getMainViewModel()
                        val onSuccess = FilterPopupCallback(1, main, popupEvent)
                        val onError = ContextSubscriber(main, 2)
                        // A successful fetch goes through FilterResultHandler to
                        // FilterPopupCallback, which holds the activity and the original event.
                        // Errors go to ContextSubscriber.
                        mainViewModel2.campaignRepository.fetchDisplayData(FilterResultHandler(1, mainViewModel2, onSuccess), onError)
                    }
                }
                return Unit
            }
            4 -> {
                val main = kind as ActDetailSearch
                val responseVo = arg as LegacyResultResponse
                // The search screen finishes with a null result whatever the response contains.
                main.finishWithResult(null)
                return Unit
            }
            // The measured size's width (the upper 32 bits of its packed value) becomes the Float,
            // e.g. a size of 10 x 20 gives 10.0f.
            5 -> {
                (kind as MutableValueHolder<Float>).value = (arg as IntSize).width.toFloat()
                return Unit
            }
            else -> {
                // Every target above 5 lands here, so kind and arg must have these types.
                return SetPushNotificationSubscriptionStep.b(kind as NotificationSubscriptionType, arg as BrazeUser)
            }
        }
    }
}
