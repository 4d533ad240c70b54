/*
 * Handles a tapped corp item; a null item does nothing. If the item is already a favorite, it is
 * removed through updateInterestCorp with false and 12. Otherwise the interest folder list is
 * requested, and the reply goes to InterestFolderListHandler while errors are only logged. In both
 * cases the selected marker is cleared afterwards.
 */
package app.interest

import quaremex.InterestCorpItem
import app.util.Logger2
import com.tellania.app.ui.map.ActInterestCorpMap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class FavFolderClickHandler(
    val activity: ActInterestCorpMap,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val data = value as InterestCorpItem?
        if (data != null) {
            val type = data.getFolderCode()
            val isFav = data.getFav()
            val companyId = data.companyId
            if (isFav) {
                ActInterestCorpMap.updateInterestCorp(activity, false, companyId, 12)
            } else {
                val apiManager = activity.apiManager
                Logger2.printTagged("ApiManager", "requestInterestFavFolder")
                // The folder request, given the io scheduler, is wrapped with the main-thread
                // scheduler.
                val request = q00.ObserveOnSingle(
                    apiManager.apiHttpsMsaPersonalService
                        .getInterestFolders()
                        .e(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                    AndroidSchedulers.mainThread(),
                )
                // The folder code is passed as the handler's keyword argument, and the company id
                // as its corp code.
                val onResponse = InterestFolderListHandler(activity, type, companyId)
                val onError = { e: Any? -> Logger2.printException(e as Throwable) }
                val observer = k00.CallbackSingleObserver<Any>(
                    { onResponse.invoke(it) },
                    { onError.invoke(it) },
                )
                request.b(observer)
                // The subscribed observer is handed to the activity's addDisposable.
                activity.addDisposable(observer)
            }
            activity.viewModel.selectedMarker.setValue(null)
        }
    }
}
