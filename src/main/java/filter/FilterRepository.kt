/*
 * Fetches and submits the home job filter through the display service, and keeps the current
 * filter in a shared field. Each request runs on the io scheduler, delivers its result on the
 * Android main thread, and adds its subscription to one composite. Results go to the success and
 * error callbacks, and a submit posts whatever filterHome holds at that moment.
 */
package filter

import app.api2.ApiManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class FilterRepository(private val apiManager: ApiManager) {
    val disposables = CompositeDisposable()
    @JvmField
    internal var filterHome = FilterHome()

    fun fetchDisplayData(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        apiManager.apiAmBffDisplayService
            .getHomeJobFilters()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { it.printStackTrace() }
            .subscribe(
                DisplayDataSuccess(this, onSuccess, onError),
                ErrorCallback(onError)
            ).also { disposables.add(it) }
    }

    fun submitFilterHome(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val body = filterHome

        apiManager.apiAmBffDisplayService
            .postHomeJobFilters(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { it.printStackTrace() }
            .subscribe(
                ResultSuccess(onSuccess, onError),
                {
                    onError(it)
                }
            ).also { disposables.add(it) }
    }

    fun updateParts(parts: ArrayList<FilterHome.Part>) {
        // Does nothing if condition or commonCondition is null, so the parts are dropped until a
        // condition exists.
        filterHome.condition?.commonCondition?.parts = parts
    }
}
