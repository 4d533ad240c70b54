/*
 * Handles the reply to a search-condition request made from ActNewUser. A successful reply with a
 * body is stored on the activity and extended with the user's details. It is then sent on as a
 * recruit-condition search, whose result goes to NewUserResponseCallback, or on error through
 * ErrorConsumer kind 0 to NewUserFailureCallback. A failed reply finishes the activity as canceled
 * for kind 0 and relaunches it for a result otherwise. A successful reply with a null body does
 * nothing.
 */
package app.bridge2

import quaremex.SearchConditionData
import app.search.model.DetailSearchCondition
import app.search2.CookieHelper
import com.tellania.app.ui.new_user.ActNewUser
import retrofit2.Response
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ConditionResponseHandler(
    private val kind: Int,
    private val activity: ActNewUser,
    private val userInfo: DetailSearchCondition
) : (Response<*>) -> Unit {
    override fun invoke(response: Response<*>) {
        if (response.isSuccessful) {
            val body = response.body() as SearchConditionData?
            if (body != null) {
                activity.stateHolder = body
                val conditionId = body.conditionId
                // A null condition id is stored as an empty cookie value.
                CookieHelper.setCookie("ConditionId", conditionId ?: "")
                val c = SearchConditionData.Condition.DetailCondition(null)
                c.areas = userInfo.areas?.filterNotNull()
                c.age = userInfo.age
                val gender = c.genderType
                gender.key = userInfo.gender ?: ""
                // Any gender other than exactly MALE, null included, gets the value F; a null
                // gender also leaves the key empty.
                c.genderType.value = if (userInfo.gender == "MALE") "M" else "F"
                // stateHolder must already hold the new body, since the condition written here and
                // read next belongs to it.
                activity.stateHolder.condition.detailCondition = c
                val api = activity.getApiManager()
                val detail = activity.stateHolder.condition
                val single = q00.ObserveOnSingle<Response<Any>>(
                    api.apiHttpsMsaGeneralService.searchRecruitCondition(detail).e(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                    AndroidSchedulers.mainThread()
                )
                val observer = k00.CallbackSingleObserver<Response<Any>>(
                    NewUserResponseCallback(kind, activity),
                    ErrorConsumer(NewUserFailureCallback(kind, activity), 0)
                )
                single.b(observer)
                activity.addDisposable(observer)
            }
        } else if (kind == 0) {
            activity.finishWithCanceled()
        } else {
            ActNewUser.launchForResult(kind, activity)
        }
    }
}
