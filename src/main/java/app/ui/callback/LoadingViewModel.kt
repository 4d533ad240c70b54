/*
 * Keeps an RxJava disposable bag that is emptied when the ViewModel is cleared, and a Boolean
 * state flow whose writable side is initData and whose read-only side is loadingState;
 * resetLoading puts it back to false.
 */
package app.ui.callback

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.api2.ApiManager
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import io.reactivex.rxjava3.disposables.Disposable as Observer2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class LoadingViewModel(application: Application, apiManager: ApiManager) :
    AndroidViewModel(application) {

    val apiManager: ApiManager = apiManager
    val disposables = DisposableBag()

    init {
        // created but never kept
        MutableStateFlow<Boolean?>(null)
    }

    /**
     * Starts at false, so a collector of loadingState sees false, not null, before anything else
     * writes to initData.
     */
    val initData: MutableStateFlow<Boolean?> = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean?> = initData.asStateFlow()

    override fun onCleared() {
        this.disposables.clear()
    }

    fun addDisposable(disposable: Observer2) {
        this.disposables.add(disposable)
    }

    fun resetLoading() {
        // The flow's value setter (its state update from any value, written as compareAndSet(null, ...)).
        initData.value = false
    }

}
