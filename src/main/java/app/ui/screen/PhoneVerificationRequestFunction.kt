/*
 * Confirms the phone verification code held in JoinViewModel. When invoked with a result callback,
 * it rejects codes shorter than six characters at once. Otherwise it sends the formatted phone
 * number and the code to the confirm endpoint on the IO scheduler, and delivers success through
 * ResponseCallback and errors through ResultHandler on the main thread.
 */
package app.ui.screen

import app.api.RequestVerificationsPhoneConfirm
import app.callback.ResultHandler
import app.callback2.ConsumerAdapter
import app.callback2.ErrorConsumerAdapter
import app.callback2.JoinViewModel
import app.callback2.ResponseCallback
import app.util.PriceFormatter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PhoneVerificationRequestFunction(private val receiver: JoinViewModel) :
    Function1<Function2<Boolean, String?, Unit>, Unit> {
    override fun invoke(function: Function2<Boolean, String?, Unit>) {
        // The check runs before any request is built, so a five-character code gets (false,
        // message) synchronously and no network call is made.
        if (receiver.code.value.length < 6) {
            function(
                false,
                "인증번호를 정확히 입력해 주세요."
            )
            return
        }
        val apiManager = receiver.apiManager
        val formatPhoneNumber =
            PriceFormatter.formatPhoneNumber(
                receiver.phone.value
            )
        val value = receiver.code.value
        val verificationsPhoneConfirm =
            RequestVerificationsPhoneConfirm()
        verificationsPhoneConfirm.phoneNumber = formatPhoneNumber
        verificationsPhoneConfirm.verificationCode = value
        // The subscription is handed to receiver.addDisposable, which owns its lifetime from here.
        receiver.addDisposable(
            apiManager.apiAmBffDisplayService
                .confirmPhoneVerification(verificationsPhoneConfirm)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ConsumerAdapter(
                        ResponseCallback(0, this.receiver, function), 0
                    ),
                    ErrorConsumerAdapter(
                        ResultHandler(function, 1), 0
                    )
                )
        )
    }
}
