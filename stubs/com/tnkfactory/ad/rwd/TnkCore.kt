// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the SDK's one
// repository of loaded ads. No ad server is reached here, so the lists stay as the app fills them
// (empty at first) and dataChanged tells observers when they change; its service task's requests
// and the repository's loads answer that there is no ad.
package com.tnkfactory.ad.rwd

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.ad.rwd.data.constants.ErrorCodes
import com.tnkfactory.framework.vo.ValueObject

object TnkCore {
    class OffRepository {
        val newsList = ArrayList<AdListVo>()
        val dataChanged = MutableLiveData(false)
        val adItemClickHistory = ArrayList<AdListVo>()

        /** The shopping search's favourite keywords: the ad server can't be reached, so the request fails. */
        fun getFavoriteKeywordList(context: Context): FavoriteKeywordRequest = FavoriteKeywordRequest()

        /** Drops the clicked ads of appId from the click history (the recent list). */
        fun removeAdItemClickHistory(appId: Long) {
            if (adItemClickHistory.removeAll { it.app_id == appId }) dataChanged.postValue(true)
        }

        fun getFavoriteKeywordList(context: Context?): Request<ArrayList<String>> = Request()

        fun loadNewsAdData(): Request<ArrayList<AdListVo>> = Request()
    }

    /** A load from the ad server: none is reached here, so execute answers the error handler (no ad). */
    class Request<T> {
        private var onError: ((TnkError) -> Unit)? = null

        fun setOnSuccess(handler: (T) -> Unit): Request<T> = this

        fun setOnError(handler: (TnkError) -> Unit): Request<T> = apply { onError = handler }

        fun execute() {
            onError?.invoke(TnkError(ErrorCodes.NO_AD, ErrorCodes.getErrorMessage(ErrorCodes.NO_AD)))
        }
    }

    /** A shopping (CPS) search: the ad server can't be reached, so nothing is found. */
    @JvmStatic
    fun cpsSearch(keyword: String?) {
    }

    /** A request to the ad server: execute hands the outcome to the error handler (no server here). */
    class FavoriteKeywordRequest {
        private var onError: ((TnkError) -> Unit)? = null

        fun setOnSuccess(handler: (ArrayList<*>) -> Unit): FavoriteKeywordRequest = this

        fun setOnError(handler: (TnkError) -> Unit): FavoriteKeywordRequest {
            onError = handler
            return this
        }

        fun execute() {
            onError?.invoke(TnkError(ErrorCodes.NO_AD, ErrorCodes.getErrorMessage(ErrorCodes.NO_AD)))
        }
    }

    @get:JvmName("offRepositoryValue")
    val offRepository = OffRepository()

    @JvmStatic
    fun getOffRepository(): OffRepository = offRepository

    /** The SDK's requests to its ad server; none is reached here. */
    class ServiceTask {
        /** A placement's ads: the ad server can't be reached, so the request fails (no ad). */
        fun getPlacementAdList(placementCode: String): ResultState<ValueObject> =
            ResultState.Error(TnkError(ErrorCodes.NO_AD, ErrorCodes.getErrorMessage(ErrorCodes.NO_AD)))
    }

    private val serviceTask = ServiceTask()

    @JvmStatic
    fun getServiceTask(): ServiceTask = serviceTask
}
