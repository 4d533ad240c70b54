/*
 * Runs one of seven callback bodies chosen by the hint given at construction, casting the stored
 * target and the single argument to the types that branch expects; a mismatched pair fails with a
 * ClassCastException when invoked. The push-agreement branch (1) chains work: it builds an Rx
 * single for the company info request, subscribes an observer whose success and error handlers
 * both carry the agreement's type and suit, and registers that observer with the activity for
 * disposal. The other branches update view models, finish or open screens, or forward to library
 * helpers.
 */
package app.ui.callbacks2

import android.app.Activity
import android.net.Uri
import app.code.viewmodel.SearchConditionViewModel
import app.api2.ServerType
import app.data.AppPrefs
import app.home.ReloadErrorHandler
import app.home.ReloadResponseHandler
import app.navigation.events.MainToApp
import app.navigation.events.NavEventBus
import app.navigation2.Navigator
import app.recent.LoginPreferences
import app.search2.AlertDialogFactory
import app.system.model.AgreePushData
import app.util.Logger2
import app.util.PrefsUtil
import app.webview2.DestroyWebViewHandler
import bridge.DataLoadHandler
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.search.ActDetailSearch
import com.tellania.app.ui.setting.ActSetting
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.TnkOfferwall
import api.model.LegacyResultResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Callbacks chosen by [hint]: a failed login (0), reloading after the push agreement (1),
 * the search save result (2), a Braze user action (3), a failed condition count (4),
 * a settings menu label (5) and a Tnk offerwall error (other values).
 */
class ActionCallback(@JvmField val target: Any, @JvmField val hint: Int) : Function1<Any?, Any?> {

    /**
     * Hints 0, 1, 2, 4 and 5 return Unit; hint 3 and the default branch return whatever their
     * forwarded library call returns.
     */
    override fun invoke(p0: Any?): Any? {
        return when (hint) {
            0 -> {
                val error = p0 as Throwable
                val login = target as ActLogin
                // Login is re-enabled first, then RESULT_CANCELED is set before finish() so the
                // result is delivered to the calling screen.
                login.loginViewModel.setLoginEnabled(true)
                login.activityContext.setResult(Activity.RESULT_CANCELED)
                login.activityContext.finish()
                Unit
            }
            1 -> {
                val agreePushData = p0 as AgreePushData
                val main = target as ActMain
                // The footer is hidden before the reload request is built and subscribed.
                main.setFooterVisible(false)
                // subscribe on the io scheduler, observe on the main thread
                val single = q00.ObserveOnSingle(
                    main.apiManager.requestCompanyInfo().e(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                    AndroidSchedulers.mainThread()
                )
                // Success goes through DestroyWebViewHandler wrapping ReloadResponseHandler,
                // failure through DataLoadHandler wrapping ReloadErrorHandler; both inner handlers
                // get the same type and suit from the agreement.
                val observer = k00.CallbackSingleObserver(
                    DestroyWebViewHandler(
                        ReloadResponseHandler(main, agreePushData.type, agreePushData.suit),
                        1
                    ),
                    DataLoadHandler(
                        ReloadErrorHandler(main, agreePushData.type, agreePushData.suit)
                    )
                )
                // Subscribing here is what starts the request.
                single.b(observer)
                // Registered with the activity so the pending request is disposed together with
                // the activity's other subscriptions.
                main.addDisposable(observer)
                Unit
            }
            2 -> {
                val it = p0 as LegacyResultResponse
                val search = target as ActDetailSearch
                // A resultCode of 1 is the only success: the screen finishes with a null result.
                // Any other code shows resultMessage and turns search back on with loading off, so
                // the user can try again.
                if (it.resultCode == 1) {
                    search.finishWithResult(null)
                } else {
                    AlertDialogFactory(search.activityContext).createMessage(it.resultMessage)
                    search.viewModel.setSearchEnabled(true)
                    search.viewModel.setLoading(false)
                }
                Unit
            }
            3 -> {
                // The target string and the user are handed to the library helper, and its result
                // is returned unchanged.
                UserJavascriptInterfaceBase.k(target as String, p0 as BrazeUser)
            }
            4 -> {
                val e = p0 as Throwable
                val viewModel = target as SearchConditionViewModel
                // The failure is only logged, with an empty string when the throwable has no
                // message; nothing in the view model changes.
                Logger2.debug(viewModel.TAG, e.message ?: "")
                Unit
            }
            5 -> {
                val type = p0 as String
                val setting = target as ActSetting
                when (type) {
                    "고객센터" -> {
                        // The first label posts a URI event for the main screen's side menu with
                        // tab 7, and then closes settings.
                        val homePath = Uri.parse("toapp://openSideMenu?isFavHide=0&tabID=7")
                        NavEventBus.post(MainToApp(homePath))
                        setting.finish()
                    }
                    "PC버전" -> {
                        val activityContext = setting.activityContext
                        // A missing slot falls back to an empty string, so the TEST and STAGING
                        // hosts are then built with no slot in the name.
                        val devDomain = PrefsUtil.mPreferences.getString("DEV_DOMAIN_SLOT", "") ?: ""
                        // TEST and STAGING insert the dev slot into the host, while REAL and
                        // UITEST share one host. The when has no else, so a new ServerType value
                        // needs its own branch. keepType=1 is appended to every choice.
                        val url = when (AppPrefs.environment) {
                            ServerType.TEST -> "https://jts%s.jobboard.example/".format(devDomain)
                            ServerType.STAGING -> "https://stg%s-www.jobboard.example/".format(devDomain)
                            ServerType.REAL, ServerType.UITEST -> "https://www.jobboard.example/"
                        }
                        Navigator.openUrl(activityContext, "$url?keepType=1")
                    }
                    "사업자정보확인" -> {
                        Navigator.openUrl(setting.activityContext, "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000")
                    }
                    "개인정보처리방침" -> {
                        // The terms labels open a web popup titled with the label itself, with its
                        // URL built by the API manager from a terms path. A label that matches no
                        // branch does nothing.
                        Navigator.openWebPopup(setting.activityContext, type, setting.apiManager.getWebUrl("service-center/terms/privacy"))
                    }
                    "보스몬 이용약관" -> {
                        Navigator.openWebPopup(setting.activityContext, type, setting.apiManager.getWebUrl("service-center/terms/boss-mon"))
                    }
                    "위치기반서비스 이용약관" -> {
                        Navigator.openWebPopup(setting.activityContext, type, setting.apiManager.getWebUrl("service-center/terms/location-based-services"))
                    }
                    "알바몬 제트 이용약관" -> {
                        Navigator.openWebPopup(setting.activityContext, type, setting.apiManager.getWebUrl("service-center/terms/tellania-z"))
                    }
                    "회원약관" -> {
                        Navigator.openWebPopup(setting.activityContext, type, setting.apiManager.getWebUrl("service-center/terms/member"))
                    }
                }
                Unit
            }
            else -> {
                // Unchecked cast: the target must be a two-argument function. It goes to the
                // offerwall helper together with the error, and that helper's result is returned.
                @Suppress("UNCHECKED_CAST")
                TnkOfferwall.x(target as Function2<Any?, Any?, Unit>, p0 as TnkError)
            }
        }
    }
}
