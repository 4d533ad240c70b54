/*
 * Reacts to a recommendation response for the fragment. On a successful reply with a body, it
 * picks the first qualifying item, stores it as the selected place, turns loading on, disables
 * location and starts the hotspot blink. A missing qualifying item, a null body or a failed
 * response each run the same fallback instead. The fallback stops the blink, clears loading,
 * re-enables location and requests the hotspot again using the three constructor values.
 */
package app.interest

import app.search.model.RecommendResponse
import retrofit2.Response
import styleables.PrefsHelper

class CodeListResponseHandler(
    val fragment: QuareMexFragment,
    val jobRcdNo: String,
    val prevSchoolId: String,
    val paymentType: String,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val response = value as Response<*>
        if (response.isSuccessful) {
            val body = response.body() as RecommendResponse?
            if (body != null) {
                val vm = fragment.viewModel
                val items = body.items
                val appContext = vm.appContext
                // The login flag is read from preferences under "isLogin" and defaults to false.
                val isLoggedIn = PrefsHelper.getPreferences(appContext).getBoolean("isLogin", false)
                // The first item that matches wins. Type 1 needs a non-empty school name and
                // login, type 3 needs only login, and type 4 always qualifies. For example, a
                // logged-out user can only match type 4 items.
                val mprpConditionSalary = items.find {
                    (it.type == 1 && it.schoolName.length > 0 && isLoggedIn) ||
                            (it.type == 3 && isLoggedIn) ||
                            it.type == 4
                }
                if (mprpConditionSalary != null) {
                    fragment.viewModel.selectedPlace.set(mprpConditionSalary)
                    fragment.viewModel.isLoading.set(true)
                    fragment.viewModel.isLocationEnabled = false
                    fragment.startHotspotBlink()
                } else {
                    fragment.stopHotspotBlink()
                    fragment.viewModel.isLoading.set(false)
                    fragment.viewModel.isLocationEnabled = true
                    // The three fallback branches are identical, so a change to one must be copied
                    // to the other two.
                    fragment.requestHotspot(jobRcdNo, prevSchoolId, paymentType)
                }
            } else {
                fragment.stopHotspotBlink()
                fragment.viewModel.isLoading.set(false)
                fragment.viewModel.isLocationEnabled = true
                fragment.requestHotspot(jobRcdNo, prevSchoolId, paymentType)
            }
        } else {
            fragment.stopHotspotBlink()
            fragment.viewModel.isLoading.set(false)
            fragment.viewModel.isLocationEnabled = true
            fragment.requestHotspot(jobRcdNo, prevSchoolId, paymentType)
        }
    }
}
