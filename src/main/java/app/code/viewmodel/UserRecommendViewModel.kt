/*
 * Keeps the recommended keyword items for a UserRecommendAdapter, which reports taps to
 * onRecommendClick.
 */
package app.code.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.audience.SelectableItem
import app.keyword.ui.UserRecommendAdapter
import app.ui.callback.WebViewToolbarViewModel
import app.util.Logger2

class UserRecommendViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager), UserRecommendAdapter.OnRecommendClickListener {

    var itemCount: Int = 0
    val recommendAdapter = UserRecommendAdapter(this)
    var pageSize: Int = 1
    /** the list's layout type (setAdapter's initType): 2 columns for the part page (pageSize 5), else 0 */
    var selectedPosition: Int = 0

    val recommendItems = MutableLiveData<ArrayList<SelectableItem>?>(ArrayList())

    /**
     * 추천키워드
     */
    override fun onRecommendClick(code: String, v: View, didSelect: Boolean) {
        Logger2.debug("FrgUserRecommendModel", code)
        // Every item with the tapped code has isSelected set to the opposite of didSelect, so true
        // gives false. recommendItems is not set again, so its observers are not notified.
        recommendItems.getValue()?.forEach {
            if (it.code == code) {
                it.isSelected = !didSelect
            }
        }
    }
}
