/*
 * Runs one of two click actions chosen by kind. One logs a click event and starts login with
 * snsType "KAKAO". The other posts postFindMoni and routes its result to handlers bound to the
 * fragment. The return value is Unit for the login path and the request's Disposable for the
 * other.
 */
package app.belrinex

import analytics.OnboardingStates
import app.api2.ApiManager
import app.dispatch.ResultDelegate
import app.interest.QuareMexFragment
import app.navigation2.Navigator
import callbacks.MarketingTimeline
import com.tellania.app.ui.onboarding.v2.OnboardingSocialLoginActivity
import errors.FailureCallback
import handlers.SuccessResultHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Kind 0 expects an OnboardingSocialLoginActivity and any other kind an QuareMexFragment. A
 * mismatch throws a ClassCastException.
 */
class LoginOrSubscribeAction(private val target: Any, private val kind: Int) : () -> Any {

    override operator fun invoke(): Any {
        when (kind) {
            0 -> { val activity = target as OnboardingSocialLoginActivity
                 OnboardingStates.loginStartKakao.sendClickEvent()
                 Navigator.openLoginExecution(activity, snsType = "KAKAO")
                 return Unit
                 }
            else -> { val fragment = target as QuareMexFragment
                      val onSuccess = ResultDelegate(fragment, 3)
                      val timeline = MarketingTimeline(fragment)
                      // A new ApiManager is created on each invocation rather than being held by
                      // this object.
                      val service = ApiManager().apiHttpsAlbatalkService
                      // The request runs on the IO scheduler, and its callbacks run on the main
                      // thread. Success goes to SuccessResultHandler with a ResultDelegate and
                      // MarketingTimeline built on the fragment, and failure goes to
                      // FailureCallback.
                      val disposable = service.postFindMoni()
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(SuccessResultHandler(1, onSuccess, timeline), FailureCallback(1))
                      fragment.addDisposable(disposable)
                      return disposable
                      }
        }
    }
}
