/*
 * Holds LiveData for a list of selectable items, paging, keyword, result count, error text and a
 * chosen name, code and region, plus the user answers that setUserInfo writes. The list starts as
 * an empty ArrayList and the boolean flags start false, while the other holders have no value
 * until they are set.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.audience.SelectableItem
import app.ui.callback.WebViewToolbarViewModel
import repository.AreaCodeRepository

class SearchViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {

    /**
     * A new AreaCodeRepository is created for each view model instance.
     */
    val repository = AreaCodeRepository()

    val areaCodeList : MutableLiveData<ArrayList<SelectableItem>> = MutableLiveData<ArrayList<SelectableItem>>(ArrayList())
    val loading5     : MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val searching    : MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val pageIndex    : MutableLiveData<Int>     = MutableLiveData<Int>()
    val keyword      : MutableLiveData<String> = MutableLiveData<String>()
    val resultCount  : MutableLiveData<Int>     = MutableLiveData<Int>()
    val errorMessage : MutableLiveData<String> = MutableLiveData<String>()
    val hasMore      : MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    val selectedName    : MutableLiveData<String> = MutableLiveData<String>()
    val selectedCode    : MutableLiveData<String> = MutableLiveData<String>()
    val selectedRegion  : MutableLiveData<String> = MutableLiveData<String>()

    // The new user's answers, which the suit page shows: type, gender, suit flag, age and area text.
    val userType     : MutableLiveData<Int>     = MutableLiveData<Int>()
    val userGender   : MutableLiveData<String> = MutableLiveData<String>()
    val isSuit       : MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val userAge      : MutableLiveData<Int>     = MutableLiveData<Int>()
    val areaText     : MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Assigns through value, so it must run on the main thread; each assignment notifies its own
     * observers at once, so an observer of userType can run before the other four hold the new
     * answers.
     */
    fun setUserInfo(type: Int, gender: String, suit: Boolean, age: Int, areas: String) {
        userType.value = type
        userGender.value = gender
        isSuit.value = suit
        userAge.value = age
        areaText.value = areas
    }
}
