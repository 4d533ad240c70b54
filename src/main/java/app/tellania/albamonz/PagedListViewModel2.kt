/*
 * Holds the state of a paged area list: title texts, the filter, flags and the visible page. The
 * flags start false except flagThree, which is true only for a logged-in user whose corp type is
 * 1. setPage cuts a full item list into pages of ten and tells the view whether more pages exist.
 */
package app.tellania.albamonz

import android.app.Application
import quaremex.AreaInfo
import quaremex.ResumeAreaData
import app.api2.ApiManager
import app.interest.PeopleMapFragment
import app.recent.LoginPreferences
import observable.ObservableField
import androidx.lifecycle.MutableLiveData

class PagedListViewModel2(
    application: Application,
    apiManager: ApiManager
) : BaseKeywordViewModel(application, apiManager) {

    var searchParams: PeopleMapFragment? = null
    val filterState = ObservableField<ResumeAreaData>()
    val titleText3 = ObservableField<CharSequence>()
    val subtitleText2 = ObservableField<String>()
    val pageItems = ObservableField<ArrayList<AreaInfo>>()
    val flagOne = ObservableField<Boolean>()
    val flagTwo = ObservableField<Boolean>()
    val flagThree = ObservableField<Boolean>()
    val flagFour = ObservableField<Boolean>()
    val hasNextPage = ObservableField<Boolean>()
    // The text of the header search, sent with the search click event.
    val searchText = MutableLiveData("")

    init {
        subtitleText2.set("")
        titleText3.set("")
        flagOne.set(false)
        flagTwo.set(false)
        showHeader = true
        flagFour.set(false)
        hasNextPage.set(false)

        flagThree.set(
            when {
                LoginPreferences.isLoggedIn(appContext) &&
                    LoginPreferences.getCorpType(appContext) == 1 -> true
                else -> false
            }
        )
    }

    /**
     * With 25 items and page 2 the offset is 10 and the end is 20, so items 10 to 19 are shown.
     * Page 3 ends at the list size, 25. Lists of ten or fewer are shown whole with no next page,
     * and a null list shows an empty page. hasNextPage is set true whenever the list has more than
     * ten items.
     */
    fun setPage(page: Int, items: ArrayList<AreaInfo>?) {
        when {
            items != null -> when {
                items.size > 10 -> {
                    val unit = 10
                    val offset = (page - 1) * unit
                    pageItems.set(
                        ArrayList(
                            items.subList(
                                when {
                                    offset <= 0 -> 0
                                    else -> offset
                                },
                                when {
                                    items.size > page * unit -> page * unit
                                    else -> items.size
                                }
                            )
                        )
                    )
                    hasNextPage.set(true)
                }
                else -> {
                    pageItems.set(items)
                    hasNextPage.set(false)
                }
            }
            else -> {
                pageItems.set(ArrayList())
                hasNextPage.set(false)
            }
        }
    }

}
