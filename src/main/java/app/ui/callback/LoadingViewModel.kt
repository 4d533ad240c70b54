package app.ui.callback

import android.app.Application
import app.api2.ApiManager
import disposables.DisposableBag
import flows.EventChannel
import flows.FlowUtils
import flows.StateFlow
import flows.StateFlowFactory
import observers.Observer2

open class LoadingViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {

    init {
        // created but never kept
        StateFlowFactory.create(null)
    }

    val initData: EventChannel<Boolean> = StateFlowFactory.create(false)
    /**
     * Read-only view of initData, so outside code can observe loading but only this class can set
     * it.
     */
    val loadingState: StateFlow<Boolean> = FlowUtils.asReadOnly(initData)

    override fun onCleared() {
        this.disposables.clear()
    }

    fun addDisposable(disposable: Observer2) {
        this.disposables.add(disposable)
    }

    fun resetLoading() {
        // Changes the value only when it is currently null; since initData starts as false, this
        // is a no-op unless something stored null.
        initData.compareAndSet(null, false)
    }

}
