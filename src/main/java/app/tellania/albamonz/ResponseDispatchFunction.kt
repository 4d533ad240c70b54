/*
 * Runs callback logic for Rx subscribers and dialogs on several screens. For the match-status
 * response, it branches on the returned key: start a profile match, load follow-up data once
 * matching is complete, or retry through checkMatchStatusRetry. Each new request runs on the io
 * scheduler, delivers on the main thread and registers its disposable with the view model.
 */
package app.tellania.albamonz

import quaremex.KeyValueData
import app.ui.viewmodel.AlarmSettingsViewModel
import bridge.CallbackWrapper
import app.callbacks.EventCallback as MinHeightLayout
import com.tellania.app.ui.login.ActLogin
import app.search2.AlertDialogFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import jobmap.JobMapViewModel as TellaniaZViewModel
import app.ui.callbacks2.DialogClickListener
import app.match.ErrorReporter
import retrofit2.Response
import app.util.Logger2

/**
 * type picks the target and response: 0 is TellaniaZViewModel with a Response, 1 is ActLogin with a
 * String, and anything else is AlarmSettingsViewModel with a Throwable. A mismatch throws
 * ClassCastException.
 */
class ResponseDispatchFunction(private val target: Any, private val type: Int) : Function1<Any, Unit> {
    override fun invoke(response: Any) {
        when (type) {
            0 -> {
                this.target as TellaniaZViewModel
                response as Response<*>
                // Loading stays on along the not-started and retry paths; only the completed
                // branch turns it off.
                this.target.setLoadingState(true)

                if (response.isSuccessful) {
                    Logger2.printDebug("requestTellaniaZRequiredMatchStatus :: ${response.body()}")
                    // A null body, or a key that matches neither status constant, falls through to
                    // the retry branch.
                    when ((response.body() as KeyValueData?)?.key) {
                        target.MATCHING_STATUS_NOT_STARTED -> {
                            this.target.setLoadingState(true)
                            Logger2.printDebug("requestTellaniaZRequestProfileMatch")
                            // The match result goes to LambdaCallbackWrapper through
                            // WebSettingsHandler kind 0, and failures go to ErrorLogFunction(0)
                            // through WebViewBackgroundHandler.
                            target.apiManager.apiHttpsMsaGeneralService.requestProfileMatch()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(WebSettingsHandler(LambdaCallbackWrapper(target, 0), 0), WebViewBackgroundHandler(ErrorLogFunction(0)))
                                .run(this.target::addDisposable)
                        }
                        target.MATCHING_STATUS_COMPLETED -> {
                            this.target.setLoadingState(false)
                            // Resets the retry counter kept on the view model once matching has
                            // finished.
                            this.target.retryCount = 0
                            // userType 0 loads the resume; any other user type loads the big part
                            // codes instead.
                            if(target.userType == 0) {
                                Logger2.printDebug("requestTellaniaZResume")
                                target.apiManager.apiHttpsMsaPersonalService.getResume()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        WebViewBridgeHandler(CallbackFunction(target, 0), 0),
                                        CallbackWrapper(ErrorReporter(1), 1)
                                    )
                                    .run(this.target::addDisposable)
                            } else {
                                Logger2.printDebug("requestCodesHourlyWagesThisYear")
                                target.apiManager.apiHttpsMsaCodeService.getBigParts()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        PigeonChannelHandler(MinHeightLayout(target, 1), 0),
                                        HandlerAdapter(MapperFunction(0), 0)
                                    )
                                    .run(this.target::addDisposable)
                            }
                        }
                        else -> {
                            this.target.setLoadingState(true)
                            this.target.checkMatchStatusRetry()
                        }
                    }
                } else {
                    // An unsuccessful HTTP response keeps the spinner on, hides the settings view
                    // and retries the status check.
                    this.target.loadingLiveData.value = true
                    target.isSettingVisibleLive.value = false
                    target.checkMatchStatusRetry()
                }
            }
            1 -> {
                this.target as ActLogin
                response as String
                // The response string becomes the dialog message, and DialogClickListener kind 0
                // handles the OK click for the login screen.
                AlertDialogFactory(this.target.activityContext).createWithOk(response, DialogClickListener(this.target, 0))
            }
            else -> {
                this.target as AlarmSettingsViewModel
                response as Throwable
                // On failure the alarm settings header is made visible.
                this.target.setHeaderVisible(true)
            }
        }
    }
}
