/*
 * Gates opening the job filter sheet on login and adult certification. A logged-out user goes
 * straight to FilterLoadAction, while a logged-in one gets there only after the certification call
 * reports adultImChk == 1. isLoading is set here and is cleared either by FilterLoadAction or on
 * each refusal path, where minorAlert fires instead.
 */
package app.jobfilter

import androidx.compose.runtime.MutableState
import app.util.PrefsUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LoginCheckAction(
    private val owner: CoachMarkContext,
    private val isLoading: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Both guards return without changing state: the first for a request already running, the
        // second for a sheet already pending.
        if (isLoading.value) return

        // 이미 시트를 띄우는 중이면 무시
        if (owner.coachMarkPending) return
        isLoading.value = true
        val viewModel = owner.viewModel
        val handleLoad = FilterLoadAction(
            owner = owner,
            isLoading = isLoading
        )

        if (PrefsUtil.getPreferences().getBoolean("isLogin", false)) {
            // Results are observed on the main thread, so the state writes and the overlay added
            // by FilterLoadAction happen there. The subscription is registered with the view model
            // for disposal.
            viewModel.apiManager.apiHttpsMsaGeneralService.getAdultCertificationMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data ->
                        val info = data.body()
                        if (info != null) {
                            if (info.adultImChk == 1) {
                                handleLoad()
                            } else {
                                // 미성년자면 그냥 막고 안내만
                                isLoading.value = false
                                viewModel.minorAlert.call()
                            }
                        } else {
                            // 응답 없어도 그냥 안내만
                            isLoading.value = false
                            viewModel.minorAlert.call()
                        }
                    },
                    { _: Throwable ->
                        // 인증 확인 실패 시 로드하지 않고 안내만
                        isLoading.value = false
                        viewModel.minorAlert.call()
                    }
                )
                .also(viewModel::addDisposable)
        } else {
            handleLoad()
        }
    }
}
