/*
 * Holds the state of a search-condition form that works in two modes, set by searchMode: 0 for the
 * search condition setup and 1 for the suit setup. Each condition lives in a FilterGroup, whose
 * LiveData flags and item lists feed the screen and whose click handlers update the group's
 * selection. setSearchData fills every group from an AudienceTarget, using catalogue JSON for the
 * list-based groups. buildSearchData reads the groups back into a new AudienceTarget. Nearly every
 * change ends in requestConditionCount, which sends that target to the API and stores the result
 * in countLiveData, but only once isReady is false.
 */
package app.code.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsUtil
import com.tellania.app.R
import com.google.gson.Gson
import app.audience.AudienceTarget
import app.audience.ConditionCount
import app.audience.SelectableItem
import app.api2.ApiManager
import app.screen.events.HideKeyboard
import app.screen.events.ScreenEventBus
import app.screen.events.SendFirebaseSuitEvent
import app.search2.AnalyticsHelper
import app.search2.SearchCodeListType
import app.search2.SearchCodeStore
import app.keyword.ui.DetailSearchAdapter
import app.ui.callback.WebViewToolbarViewModel
import app.ui.capture.ToastUtil
import java.util.ArrayList
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SearchConditionViewModel(
    application: Application,
    apiManager: ApiManager,
) : WebViewToolbarViewModel(application, apiManager) {

    /**
     * One selection group of the form, keyed by childType, which picks the analytics category in
     * sendAnalytics, setAllChecked and the outer click handlers. The group is the click listener
     * of both of its adapters, so taps in either list come back here. items is the primary list
     * and secondItems the alternative list; primaryFlag and secondaryFlag say which one the group
     * uses, and checkedFlag and activeFlag hold the group's extra options.
     */
    inner class FilterGroup(val childType: String) : DetailSearchAdapter.DetailSearchClickListener {
        val enabledFlag = MutableLiveData(true)
        val searchModeFlag = MutableLiveData(false)

        val selectedAdapter = DetailSearchAdapter(this)
        val secondAdapter = DetailSearchAdapter(this)

        /**
         * Caps how many entries of items a long click may select. With the default of 0,
         * selectedCount is also 0, so the check in onItemLongClick blocks every first selection.
         */
        val maxCount = MutableLiveData(0)
        @JvmField
        val selectedCount = MutableLiveData(0)
        val checkedFlag = MutableLiveData(false)
        val activeFlag = MutableLiveData(false)
        val primaryFlag = MutableLiveData(false)
        val secondaryFlag = MutableLiveData(false)

        val items = MutableLiveData(ArrayList<SelectableItem>())
        val itemsFlag = MutableLiveData(true)
        val secondItems = MutableLiveData(ArrayList<SelectableItem>())

        val searchText = MutableLiveData("")
        val extraText = MutableLiveData("")

        /**
         * Replaces the group's whole state in one call. Arguments that are left out fall back to
         * empty lists, false and 0, so a call with no arguments clears the group. enabledFlag,
         * itemsFlag and extraText are never touched here, so they keep their earlier values.
         */
        fun updateFilter(
            selected: ArrayList<SelectableItem> = ArrayList(),
            secondSelected: ArrayList<SelectableItem> = ArrayList(),
            all: Boolean = false,
            active: Boolean = false,
            primary: Boolean = false,
            secondary: Boolean = false,
            inputString: String = "",
            maxCount: Int = 0
        ) {
            // searchModeFlag is a copy of the outer searchMode taken at call time. It does not
            // follow later changes to searchMode until updateFilter runs again.
            this.searchModeFlag.value = searchMode == 1
            this.searchText.value = inputString
            this.items.value = selected
            this.secondItems.value = secondSelected
            this.checkedFlag.value = all
            this.activeFlag.value = active
            this.primaryFlag.value = primary
            this.secondaryFlag.value = secondary

            this.maxCount.value = maxCount
            // The count comes from the new list, so entries already marked selected in `selected`
            // are counted. For example, setSearchData passes regions that are all pre-marked.
            this.selectedCount.value = getSelectedCount()
        }

        /**
         * Removes the entry whose code matches from items. It returns right after the first match,
         * which also keeps the loop from going on over a list it has just shortened. If no code
         * matches, nothing changes and no count request is sent.
         */
        override fun onTextClick(v: View, code: String) {
            ScreenEventBus.post(HideKeyboard())

            // 선택삭제인 경우에만
            val codes = items.value
            codes?.let {
                for ((index, item) in it.withIndex()) {
                    if (item.code == code) {
                        it.removeAt(index)
                        selectedAdapter.notifyDataSetChanged()
                        val count = getSelectedCount()
                        selectedCount.value = count

                        requestConditionCount()
                        return
                    }
                }
            }
        }

        /**
         * Toggles entry i of secondItems. The analytics event is sent only when the entry becomes
         * selected, with isSelect false, which gives the direct-selection label. A count request
         * is sent even when secondItems is null.
         */
        override fun onItemClick(i: Int, v: View) {
            ScreenEventBus.post(HideKeyboard())

            if (searchMode == 1) {
                var action = ""
                when (childType) {
                    "7" -> action = "근무요일-직접선택"
                }
                if (action.isNotEmpty()) {
                    ScreenEventBus.post(SendFirebaseSuitEvent(action))
                }
            }

            val list = secondItems.value
            if (list != null) {
                list[i].isCodeSelected = list[i].isCodeSelected.not()

                if (list[i].isCodeSelected) {
                    sendAnalytics(list[i], false)
                }

                // The count is recomputed from the whole list. When the last selection is cleared,
                // checkedFlag is reset so that no exclusion option remains without a selection.
                var selectedCount = 0
                for (item in list) {
                    if (item.isCodeSelected) {
                        selectedCount++
                    }
                }
                if (selectedCount == 0) {
                    checkedFlag.value = false
                }
            }

            requestConditionCount()
        }

        /**
         * Toggles entry i of items, subject to the maxCount cap. Selecting sends analytics with
         * isSelect true, which gives the list-selection label.
         */
        override fun onItemLongClick(i: Int, v: View) {
            ScreenEventBus.post(HideKeyboard())

            if (searchMode == 1) {
                var action = ""
                when (childType) {
                    "3" -> action = "근무기간"
                    "6" -> action = "고용형태"
                    "7" -> action = "근무요일-목록선택"
                    "8" -> action = "근무시간-목록선택"
                }
                if (action.isNotEmpty()) {
                    ScreenEventBus.post(SendFirebaseSuitEvent(action))
                }
            }

            val codes = items.value
            codes?.let {
                val selected = codes[i].isCodeSelected
                // The cap applies only when an entry is being selected; deselecting is never
                // blocked. Example: with maxCount 3 and three entries selected, long-pressing a
                // fourth unselected entry shows the over-limit toast and returns, with no change
                // and no count request.
                if (!selected && selectedCount.value == maxCount.value) {
                    val countMessage = appContext.getString(R.string.condition_count_over, maxCount.value.toString())
                    ToastUtil.show(appContext, countMessage, "text", countMessage)
                    return
                }

                codes[i].isCodeSelected = !selected
                if (!selected) {
                    sendAnalytics(codes[i], true)
                }

                selectedCount.value = getSelectedCount()
                selectedCount.value?.let {
                    if (it == 0) {
                        checkedFlag.value = false
                    }
                }

                requestConditionCount()
            }
        }

        /**
         * Builds a new list of the selected entries of items on each read, and returns an empty
         * list when items is null. The list is new, but its elements are the same objects held in
         * items.
         */
        val items2: ArrayList<SelectableItem>
            get() {
                val codes = ArrayList<SelectableItem>()
                val list: ArrayList<SelectableItem>? = items.value
                if (list != null) {
                    for (item in list) {
                        if (item.isCodeSelected) codes.add(item)
                    }
                }
                return codes
            }
        /**
         * The same filtering as items2, applied to secondItems.
         */
        val secondItems2: ArrayList<SelectableItem>
            get() {
                val codes = ArrayList<SelectableItem>()
                val list: ArrayList<SelectableItem>? = secondItems.value
                if (list != null) {
                    for (item in list) {
                        if (item.isCodeSelected) codes.add(item)
                    }
                }
                return codes
            }

        fun getSecondSelectedCount(): Int {
            var total = 0
            val codes: ArrayList<SelectableItem>? = secondItems.value
            if (codes != null) {
                for (item in codes) {
                    if (item.isCodeSelected)
                        total++
                }
            }
            return total
        }

        /**
         * Counts the selected entries of items; null counts as 0. selectedCount is kept equal to
         * this value by updateFilter, setItems and the click handlers.
         */
        fun getSelectedCount(): Int {
            var total = 0
            val codes: ArrayList<SelectableItem>? = items.value
            if (codes != null) {
                for (item in codes) {
                    if (item.isCodeSelected)
                        total++
                }
            }
            return total
        }

        /**
         * Sends a click event only in setup mode (0) and only for childType "3", "6", "7" and "8";
         * other groups leave category empty and send nothing. For "7" and "8" the label puts a
         * list-or-direct prefix before the title, chosen by isSelect. Any exception is printed and
         * swallowed, so analytics never interrupts a click.
         */
        fun sendAnalytics(item: SelectableItem, isSelect: Boolean) {
            try {
                if (searchMode == 0) {
                    var category = ""
                    var label = ""
                    when (childType) {
                        "3" -> {
                            category = "근무기간"
                            label = item.title
                        }
                        "6" -> {
                            category = "고용형태"
                            label = item.title
                        }
                        "7" -> {
                            category = "근무요일"
                            label = (if (isSelect) "목록에서 선택" else "직접 선택") + ">" + item.title
                        }
                        "8" -> {
                            category = "근무시간"
                            label = (if (isSelect) "목록에서 선택" else "직접 선택") + ">" + item.title
                        }
                    }
                    if (category.isNotEmpty()) {
                        appContext.getString(R.string.ga_condition_title)
                        appContext.getString(R.string.ga_condition_url)
                        AnalyticsUtil.sendClickEvent(appContext, "검색조건_MO", category, label)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Sets checkedFlag for every group. The analytics event fires only when the option is
         * turned on, in setup mode, and for childType "4", "5", "7" or "8".
         */
        fun setAllChecked(flag: Boolean) {
            // 성별에는 무관제외
            // 연령에는 무관제외
            // 근무요일에는 협의제외
            // 근무시간에는 협의제외
            checkedFlag.value = flag
            if (flag) {
                if (searchMode == 0) {
                    when (childType) {
                        "4" -> {
                            AnalyticsHelper.prepareConditionEvent(appContext, "무관제외", R.string.ga_condition_title, R.string.ga_condition_url, "label")
                            val analyticsActionString = "무관제외"
                            AnalyticsUtil.sendClickEvent(appContext, "검색조건_MO", "연령", analyticsActionString)
                        }
                        "5" -> {
                            AnalyticsHelper.prepareConditionEvent(appContext, "무관제외", R.string.ga_condition_title, R.string.ga_condition_url, "label")
                            val analyticsActionString = "무관제외"
                            AnalyticsUtil.sendClickEvent(appContext, "검색조건_MO", "성별", analyticsActionString)
                        }
                        "7" -> {
                            AnalyticsHelper.prepareConditionEvent(appContext, "협의제외", R.string.ga_condition_title, R.string.ga_condition_url, "label")
                            val analyticsActionString = "협의제외"
                            AnalyticsUtil.sendClickEvent(appContext, "검색조건_MO", "근무요일", analyticsActionString)
                        }
                        "8" -> {
                            AnalyticsHelper.prepareConditionEvent(appContext, "협의제외", R.string.ga_condition_title, R.string.ga_condition_url, "label")
                            val analyticsActionString = "협의제외"
                            AnalyticsUtil.sendClickEvent(appContext, "검색조건_MO", "근무시간", analyticsActionString)
                        }
                    }
                }
            }
        }

        fun setEnabled(flag: Boolean) {
            enabledFlag.value = flag
        }

        /**
         * Setting items directly also refreshes selectedCount, so the cap check in onItemLongClick
         * sees the new list.
         */
        fun setItems(list: ArrayList<SelectableItem>) {
            items.value = list
            selectedCount.value = getSelectedCount()
        }

        /**
         * Switches the group between its primary list (order 0) and its alternative list (order
         * 1). Each switch clears the selections of the list being left, and clears checkedFlag.
         * Pressing the mode that is already active changes nothing, but a count request is still
         * sent.
         */
        fun pressAllOrder(order: Int) {
            ScreenEventBus.post(HideKeyboard())

            when (order) {
                0 -> if (primaryFlag.value == false) {
                    this.primaryFlag.value = true
                    this.secondaryFlag.value = false

                    val codes2 = secondItems.value!!
                    for (item in codes2) {
                        // 근무시간은 직접 입력값도 비움
                        if (childType == "8") {
                            item.name = ""
                            item.code = ""
                        }
                        item.isCodeSelected = false
                    }
                    checkedFlag.value = false
                }
                1 -> if (secondaryFlag.value == false) {
                    this.primaryFlag.value = false
                    this.secondaryFlag.value = true

                    val codes = items.value!!
                    for (item in codes) {
                        item.isCodeSelected = false
                    }
                    // secondItems has no stored count, so only selectedCount needs resetting here.
                    selectedCount.value = 0
                    checkedFlag.value = false
                }
            }
            requestConditionCount()
        }

        /**
         * Routes clicks in the group to the outer onViewClicked, so the keyboard is hidden first.
         */
        override fun onClick(view: View) {
            onViewClicked(view)
        }

        /** The input's clear icon empties the typed text. */
        fun onClearClick(view: View) {
            searchText.value = ""
        }
    }

    /**
     * menuNo, listType and queryString are copied when requestConditionCount starts and passed to
     * the count API unchanged.
     */
    var menuNo = 0
    var listType = 0

    /**
     * Read through the whole class: it selects analytics, extra groups in buildSearchData and
     * setSearchData, and the suit flag of the count request.
     */
    var searchMode = 0 // 0: 검색조건설정, 1: 수트설정
    var isRefreshing = false
    var isBusy = false
    // Kept across recreation by the screen; picks the suit reset message.
    var isModified = false
    // The suit's push setting and whether the screen asked for a search, both from the last
    // loaded condition set.
    var pushSuitStat = false
    var searchRequested = false
    val isCountVisible = MutableLiveData(false)
    val TAG = "ActDetailSearchModel"
    var keyword = ""
    /**
     * sortCode and displayType are written from areaGroup and barReadStat in setSearchData and
     * sent back in buildSearchData.
     */
    var sortCode = "1"
    var displayType = "1"
    var queryString = ""
    var pendingKeyword = ""
    /**
     * While this is true, requestConditionCount returns at once. It starts as true, so no count is
     * requested until it is cleared.
     */
    var isReady = true

    // Top
    val searchEnabled = MutableLiveData(true)
    val keywordLiveData = MutableLiveData("")
    val queryLiveData = MutableLiveData("")
    val loadingLiveData = MutableLiveData(false)
    val countLiveData = MutableLiveData(0)

    // Filters
    val categoryFilter = FilterGroup("1")
    val subCategoryFilter = FilterGroup("2")
    val periodFilter = FilterGroup("3")
    val ageFilter = FilterGroup("4")
    val genderFilter = FilterGroup("5")
    val employmentTypeFilter = FilterGroup("6")
    val workDayFilter = FilterGroup("7")
    val workTimeFilter = FilterGroup("8")

    /**
     * agreementFilter and extraFilter have an empty childType, and locationFilter uses "9". None
     * of these matches any analytics branch, so the three groups send no childType-based events.
     */
    val agreementFilter = FilterGroup("")
    val locationFilter = FilterGroup("9")
    val extraFilter = FilterGroup("")

    /**
     * Every view click on the screen hides the keyboard before the base handling runs.
     */
    public override fun onViewClicked(view: View) {
        ScreenEventBus.post(HideKeyboard())
        super.onViewClicked(view)
    }

    /**
     * Order 0 toggles checkedFlag and order 1 toggles activeFlag of the agreement group. Turning
     * either one on turns the other off, so both are never true together. Example: with both off,
     * order 0 sets activeFlag to false and checkedFlag to true. Pressing order 1 next sets
     * checkedFlag to false and activeFlag to true. buildSearchData turns these into eduType "1" or
     * "2".
     */
    fun pressAgreement(order: Int) {
        ScreenEventBus.post(HideKeyboard())

        val filter = agreementFilter

        when (order) {
            0 -> {
                if (filter.checkedFlag.value == true) {
                    filter.setAllChecked(false)
                }
                else {
                    val flag = filter.checkedFlag.value
                    flag?.let {
                        filter.activeFlag.value = it
                        filter.setAllChecked(flag.not())
                    }
                }
            }
            1 -> {
                val selectedFlag = filter.activeFlag

                if (selectedFlag.value == true) {
                    selectedFlag.value = false
                }
                else {
                    val flag = selectedFlag.value
                    flag?.let {
                        filter.setAllChecked(it)
                        selectedFlag.value = flag.not()
                    }
                }
            }
        }

        requestConditionCount()
    }

    /**
     * Order 0 toggles male (primaryFlag) and order 1 toggles female (secondaryFlag), as exclusive
     * choices. Example: with both off, order 0 sets secondaryFlag to the old primary value, false,
     * and primaryFlag to true. Pressing order 0 again only clears primaryFlag.
     */
    fun pressGender(order: Int) {
        ScreenEventBus.post(HideKeyboard())
        ScreenEventBus.post(SendFirebaseSuitEvent("성별"))

        val filter = genderFilter

        when (order) {
            0 -> { // 남자
                if (filter.primaryFlag.value == true) {
                    filter.primaryFlag.value = false
                }
                else {
                    val flag = filter.primaryFlag.value
                    if (flag != null) {
                        if (searchMode == 0) {
                            AnalyticsHelper.prepareConditionEvent(appContext, "남자", R.string.ga_condition_title, R.string.ga_condition_url, "label")
                            val analyticsActionString = "남자"
                            AnalyticsUtil.sendClickEvent(appContext, "검색조건_MO", "성별", analyticsActionString)
                        }

                        filter.secondaryFlag.value = flag
                        filter.primaryFlag.value = flag.not()
                    }
                }
            }
            1 -> { // 여자
                if (filter.secondaryFlag.value == true) {
                    filter.secondaryFlag.value = false
                }
                else {
                    val selectedFlag = filter.secondaryFlag
                    val flag = selectedFlag.value
                    if (flag != null) {
                        if (searchMode == 0 ) {
                            AnalyticsHelper.prepareConditionEvent(appContext, "여자", R.string.ga_condition_title, R.string.ga_condition_url, "label")
                            val analyticsActionString = "여자"
                            AnalyticsUtil.sendClickEvent(appContext, "검색조건_MO", "성별", analyticsActionString)
                        }

                        filter.primaryFlag.value = flag
                        selectedFlag.value = flag.not()
                    }
                }
            }
        }

        // Once neither gender is chosen, the exclusion option is cleared, because buildSearchData
        // only sends isGenderExp together with a gender.
        if (filter.primaryFlag.value == false &&
            filter.secondaryFlag.value == false
        ) {
            filter.setAllChecked(false)
        }

        requestConditionCount()
    }

    /**
     * 수트 등록/수정 폼 데이타
     */
    fun buildSearchData(): AudienceTarget {
        // Reads every group into a new AudienceTarget. Groups that have no value leave that field
        // as AudienceTarget sets it. The education group and the suit name are filled in only in
        // suit mode.
        val searchData = AudienceTarget()

        // 연령
        run {
            val filter = ageFilter
            // The age and its exclusion flag are written only when text was typed, so an unchecked
            // box with an empty field sends no age data.
            filter.searchText.value?.let {
                if (it.isNotEmpty()) {
                    searchData.age = filter.searchText.value ?: ""
                    searchData.isAgeExp = filter.checkedFlag.value == true
                }
            }
        }

        // 성별
        run {
            val filter = genderFilter
            if (filter.primaryFlag.value == true) {
                searchData.gender = "1" // 1: 남자, 2: 여자
            }
            else if (filter.secondaryFlag.value == true) {
                searchData.gender = "2"
            }
            // isGenderExp is written only when a gender was set by the branches above.
            if (searchData.gender != null) {
                searchData.isGenderExp = filter.checkedFlag.value == true
            }
        }

        // 근무지역
        run {
            val filter = categoryFilter
            // The whole items list is sent, not only the selected entries. The region list holds
            // only chosen regions: setSearchData marks them all selected, and onTextClick removes
            // deselected ones.
            if (filter.items.value?.isNotEmpty() == true) {
                searchData.area = filter.items.value!!
            }
            searchData.isAreaExp = filter.checkedFlag.value == true
            searchData.areaGroup = sortCode
        }

        // 직종
        run {
            val filter = subCategoryFilter
            if (filter.items.value?.isNotEmpty() == true) {
                searchData.part = filter.items.value!!
            }
            searchData.barReadStat = displayType
        }

        if (searchMode == 1) {
            run {
                val filter = agreementFilter
                if (filter.items.value?.isNotEmpty() == true) {
                    val items = filter.items.value
                    items?.let {
                        // Only the first item is sent. setSearchData fills this list with at most
                        // one entry.
                        searchData.edu = it[0]
                    }
                    var flag = ""
                    // eduType stays empty when the group is disabled, which setSearchData does for
                    // the code "0" or an empty catalogue. Otherwise checkedFlag gives "1" and
                    // activeFlag gives "2", with checkedFlag taking priority.
                    if (filter.enabledFlag.value != false) {
                        if (filter.checkedFlag.value == true) {
                            flag = "1"
                        }
                        else if (filter.activeFlag.value == true) {
                            flag = "2"
                        }
                    }
                    searchData.eduType = flag
                }
            }

            // 수트명: 수트설정일때
            val filter = extraFilter
            searchData.suitName = filter.searchText.value ?: ""
        }

        // 검색어
        val filter = locationFilter
        // Both keyword fields come from the same group: searchText for the included keywords and
        // extraText for the excluded ones.
        searchData.incKwd = filter.searchText.value ?: ""
        searchData.eptKwd = filter.extraText.value ?: ""

        // 근무기간
        run {
            val filter = periodFilter
            // Only the selected catalogue entries are sent, and only when the catalogue list is
            // not empty.
            filter.items.value?.let {
                if (it.isNotEmpty()) {
                    searchData.dterm = filter.items2
                }
            }
        }

        // 근무요일
        run {
            val filter = workDayFilter
            val items1 = filter.items2
            val items2: ArrayList<SelectableItem> = filter.secondItems2
            // In list mode the selected entries are sent as a list. In direct mode the selected
            // codes are joined by commas, for example codes "1", "3" and "5" become "1,3,5". If
            // the active mode has no selection, neither field is set.
            if (filter.primaryFlag.value == true &&
                items1.isNotEmpty()
            ) {
                searchData.dweek = items1
            }
            else if (filter.secondaryFlag.value == true &&
                items2.isNotEmpty()
            ) {
                var customStr = ""
                for ((i, item) in items2.withIndex()) {
                    customStr += ((if (i == 0) "" else ",")
                            + item.code)
                }
                searchData.dweekCustom = customStr
            }
            searchData.isDweekExp = filter.checkedFlag.value == true
        }

        // 근무시간
        run {
            val filter = workTimeFilter
            val items1 = filter.items2
            val items2: ArrayList<SelectableItem> = filter.secondItems2
            // A range is sent only when at least two direct entries are selected. setSearchData
            // builds exactly two, start and end, each selected only if its code is non-empty. So a
            // start time without an end time sends no range.
            if (filter.primaryFlag.value == true &&
                items1.isNotEmpty()
            ) {
                searchData.dtime = items1
            }
            else if (filter.secondaryFlag.value == true &&
                items2.size > 1
            ) {
                searchData.dtimeStart = items2[0].code
                searchData.dtimeEnd = items2[1].code
            }
            searchData.isDtimeExp = filter.checkedFlag.value == true
        }

        // 고용형태
        searchData.setEmpmnt(employmentTypeFilter.items2)

        return searchData
    }

    /**
     * 입력된 정보로 검색해서 카운트 업데이트
     */
    fun requestConditionCount() {
        // The snapshot and the request are both skipped while isReady is true.
        if (isReady) return

        val menuNo = this.menuNo
        val listType = this.listType
        val queryString: String = this.queryString

        // 입력 정보로부터 조건 데이타 생성
        val searchData = buildSearchData()
        // The built target is turned into request parameters together with the current keyword and
        // whether suit mode is on.
        val params =
            searchData.toMap(
                keyword,
                searchMode == 1
            )

        val suitMode = searchMode == 1
        // The first lambda stores the response's count in countLiveData for display. The second
        // only prints the error, so a failed request leaves the previous count on screen.
        val single = apiManager.requestConditionCount(queryString, menuNo, listType, params, suitMode)
        val observer = k00.CallbackSingleObserver<ConditionCount>(
            { response -> countLiveData.value = response.getCount() },
            { error -> error.printStackTrace() }
        )
        q00.ObserveOnSingle(single.e(io.reactivex.rxjava3.schedulers.Schedulers.io()), AndroidSchedulers.mainThread()).b(observer)
        // The observer is registered with addDisposable, the same as every other count request.
        addDisposable(observer)
    }

    /**
     * Rebuilds every group from a stored condition set. List groups combine a catalogue of all
     * choices, taken from SearchCodeStore or a string resource, with the codes saved in
     * searchData: a catalogue entry is marked selected when any saved entry has the same code. A
     * catalogue that is missing, empty or fails to parse gives an empty list instead of an error.
     */
    fun setSearchData(searchData: AudienceTarget) {
        // Setup Mode
        if (searchMode == 0) {
            // The toolbar button text depends on the mode: reset in setup mode, or delete in suit
            // mode when a keyword is present.
            val hint = appContext.getString(R.string.btn_reset)
            setContent(hint, "")
        }
        else {
            // 키워드가 있으면 삭제 버튼
            if (keyword.length > 0) {
                val hint: String = appContext.getString(R.string.suit_btn_del)
                setContent(hint, "")
            }

            // 수트명 추가
            val filter = extraFilter
            filter.searchText.value = searchData.suitName
        }

        // 검색어
        val filter = locationFilter
        filter.searchText.value = searchData.incKwd
        filter.extraText.value = searchData.eptKwd

        // 근무지역
        run {
            // Saved regions and job types are used as the lists themselves. Each entry is marked
            // selected, so both getSelectedCount and buildSearchData count the whole list, up to a
            // cap of 10.
            val regionItems = searchData.area
            for (item in regionItems) {
                item.isCodeSelected = true
                item.type = 0
            }
            categoryFilter.updateFilter(
                all = searchData.isAreaExp,
                maxCount = 10,
                selected = regionItems
            )

            val flag = searchMode == 1
            categoryFilter.setEnabled(flag)

            sortCode = searchData.areaGroup
        }

        // 직종
        run {
            val items = searchData.part
            for (item in items) {
                item.isCodeSelected = true
                item.type = 0
            }
            subCategoryFilter.updateFilter(
                maxCount = 10, selected = items
            )
            displayType = searchData.barReadStat
        }

        // 성별
        run {
            // A missing or empty gender clears the group. Any value other than "1" is shown as
            // female.
            val gender: String? = searchData.gender
            if (gender != null &&
                gender.isNotEmpty()
            ) {
                val isMale: Boolean = searchData.gender == "1"
                genderFilter.updateFilter(
                    all = searchData.isGenderExp,
                    primary = isMale,
                    secondary = !isMale
                )
            }
            else {
                genderFilter.updateFilter()
            }
        }

        // 연령
        run {
            val age: String? = searchData.age
            if (age != null &&
                age.isNotEmpty()
            ) {
                ageFilter.updateFilter(
                    all = searchData.isAgeExp,
                    inputString = searchData.age ?: ""
                )
            }
            else {
                ageFilter.updateFilter()
            }
        }

        // 근무기간 제이슨 가지고오기
        run {
            val selectedItems: ArrayList<SelectableItem> = searchData.dterm
            var items: ArrayList<SelectableItem>
            try {
                // Catalogue matches are compared by code only. Saved entries whose code is not in
                // the catalogue are dropped silently.
                val json = SearchCodeStore.regionJson
                if (json.isNullOrEmpty()) {
                    items = arrayListOf()
                }
                else {
                    val gson = Gson()
                    items  =  gson.fromJson(json, SearchCodeListType().type)
                }
            } catch (e: Exception) {
                items = arrayListOf()
            }

            for (item in items) {
                item.type = 1
                if (selectedItems.isNotEmpty()) {
                    for (selectedItem in selectedItems) {
                        if (selectedItem.code == item.code) {
                            item.isCodeSelected = true
                        }
                    }
                }
            }
            // Six is the selection cap for the period group.
            periodFilter.updateFilter(
                maxCount = 6, selected = items
            )
        }

        // 근무요일 제이슨 가지고오기
        run {
            val selectedItems: ArrayList<SelectableItem> = searchData.dweek
            var items: ArrayList<SelectableItem>
            try {
                val json = SearchCodeStore.stationJson
                if (json.isNullOrEmpty()) {
                    items = arrayListOf()
                }
                else {
                    val gson = Gson()
                    items  =  gson.fromJson(json, SearchCodeListType().type)
                }
            } catch (e: Exception) {
                items = arrayListOf()
            }

            for (item in items) {
                item.type = 1
                if (selectedItems.isNotEmpty()) {
                    for (selectedItem in selectedItems) {
                        if (selectedItem.code == item.code) {
                            item.isCodeSelected = true
                        }
                    }
                }
            }

            // The direct day choices come from the week_json string resource, not from
            // SearchCodeStore.
            var items2: ArrayList<SelectableItem>
            try {
                val json = appContext.getString(R.string.week_json)
                if (json.isNullOrEmpty()) {
                    items2 = arrayListOf()
                }
                else {
                    val gson = Gson()
                    items2  =  gson.fromJson(json, SearchCodeListType().type)
                }
            } catch (e: Exception) {
                items2 = arrayListOf()
            }

            for (item in items2) {
                item.type = 2
                // dweekCustom is split on commas and each part is compared with the codes. For
                // example, "1,3" selects the week entries whose codes are "1" and "3".
                if (searchData.dweekCustom.isNotEmpty()) {
                    val codes = searchData.dweekCustom.split(",")
                    for (selectedItem in codes) {
                        try {
                            if (selectedItem == item.code) {
                                item.isCodeSelected = true
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // An empty dweekCustom means list mode; any custom value switches the group to direct
            // mode.
            val flag: Boolean = searchData.dweekCustom.isEmpty()
            workDayFilter.updateFilter(
                all = searchData.isDweekExp,
                primary = flag,
                secondary = !flag,
                maxCount = 3,
                selected = items,
                secondSelected = items2
            )
        }

        // 근무시간
        run {
            val selectedItems = searchData.dtime
            var items: ArrayList<SelectableItem>
            try {
                val json = SearchCodeStore.cityJson
                if (json.isNullOrEmpty()) {
                    items = arrayListOf()
                }
                else {
                    val gson = Gson()
                    items  =  gson.fromJson(json, SearchCodeListType().type)
                }
            } catch (e: Exception) {
                items = arrayListOf()
            }

            for (item in items) {
                item.type = 1
                if (selectedItems.isNotEmpty()) {
                    for (selectedItem in selectedItems) {
                        if (selectedItem.code == item.code) {
                            item.isCodeSelected = true
                        }
                    }
                }
            }
            // The direct time pair is always built as two entries, start then end. This matches
            // buildSearchData, which reads index 0 as the start and index 1 as the end.
            val selectedItems2 = ArrayList<SelectableItem>()
            val selectableItem = SelectableItem(searchData.dtimeStart, searchData.dtimeStart)
            selectableItem.isCodeSelected = selectableItem.code != ""
            selectableItem.type = 3
            selectedItems2.add(selectableItem)
            val selectableItem2 = SelectableItem(searchData.dtimeEnd, searchData.dtimeEnd)
            selectableItem2.isCodeSelected = selectableItem2.code != ""
            selectableItem2.type = 3
            selectedItems2.add(selectableItem2)
            // The group is in list mode only when both start and end are empty; a single stored
            // bound is enough for direct mode.
            val flag =
                searchData.dtimeStart.isEmpty() && searchData.dtimeEnd.isEmpty()
            workTimeFilter.updateFilter(
                all = searchData.isDtimeExp,
                primary = flag,
                secondary = !flag,
                maxCount = 3,
                selected = items,
                secondSelected = selectedItems2
            )
        }

        // 고용형태 제이슨 가지고오기
        run {
            val selectedItems = searchData.getEmpmnt()
            var items: ArrayList<SelectableItem>
            try {
                val json = SearchCodeStore.groupJson
                if (json.isNullOrEmpty()) {
                    items = arrayListOf()
                }
                else {
                    val gson = Gson()
                    items  =  gson.fromJson(json, SearchCodeListType().type)
                }
            } catch (e: Exception) {
                items = arrayListOf()
            }

            for (item in items) {
                item.type = 1
                if (selectedItems.isNotEmpty()) {
                    for (selectedItem in selectedItems) {
                        if (selectedItem.code == item.code) {
                            item.isCodeSelected = true
                        }
                    }
                }
            }
            employmentTypeFilter.updateFilter(
                maxCount = 7, selected = items
            )
        }

        // 모드: 수트설정일때
        if (searchMode == 1) {
            // 학력 제이슨 가지고오기
            var items: ArrayList<SelectableItem>
            try {
                val json = SearchCodeStore.tabJson
                if (json.isNullOrEmpty()) {
                    items = arrayListOf()
                }
                else {
                    val gson = Gson()
                    items  =  gson.fromJson(json, SearchCodeListType().type)
                }
            } catch (e: Exception) {
                items = arrayListOf()
            }

            val selectedItems = ArrayList<SelectableItem>()
            // When no education value is stored, the first catalogue entry is used. With an empty
            // catalogue, nothing is selected and the group is disabled.
            val edu = searchData.edu
            // If no education value is stored, the first catalogue entry is used. With an empty
            // catalogue nothing is selected and the group is disabled.
            if (edu != null) {
                selectedItems.add(edu) // 학력 정보가 있는 경우
            }
            else if (items.isNotEmpty()) {
                selectedItems.add(items[0]) // 없으면 첫 항목으로
            }

            val primaryFlag: Boolean
            val secondaryFlag: Boolean

            // 학력 코드가 "0"이 아닌 경우
            if (selectedItems.isNotEmpty() && selectedItems[0].code != "0") {
                // A code of "0", or no entry at all, disables the group and clears both options.
                // Otherwise eduType "1" turns on checkedFlag, and any other non-empty eduType
                // turns on activeFlag.
                agreementFilter.setEnabled(true)
                if (searchData.eduType.isNotEmpty()) {
                    agreementFilter.setEnabled(true)
                    if (searchData.eduType == "1") {
                        primaryFlag = true
                        secondaryFlag = false
                    }
                    else {
                        secondaryFlag = true
                        primaryFlag = false
                    }
                }
                else {
                    primaryFlag = false
                    secondaryFlag = false
                }
            }
            else {
                agreementFilter.setEnabled(false)
                primaryFlag = false
                secondaryFlag = false
            }
            // The chosen entry's name is shown as the group's text; it is empty when nothing is
            // selected.
            val name = selectedItems.firstOrNull()?.name ?: ""
            agreementFilter.updateFilter(
                all = primaryFlag,
                active = secondaryFlag,
                inputString = name,
                selected = selectedItems
            )
        }

        // 수트명
        run {
            val filter = extraFilter
            // Runs in both modes and overwrites the suit name set earlier in this method with the
            // same value, and it also clears the rest of the group.
            filter.updateFilter(inputString = searchData.suitName)
        }

        // 검색어
        run {
            val filter = locationFilter
            // updateFilter resets searchText but leaves extraText alone, so the excluded keywords
            // set above are kept.
            filter.updateFilter(inputString = searchData.incKwd)
        }
    }

    /**
     * Resets every filter to an empty condition set; with requestCount the new count is asked for
     * right away.
     */
    fun requestConditionInit(requestCount: Boolean = true) {
        // A default AudienceTarget goes through the same path as stored data. The catalogues are
        // still loaded, so list groups come back with all entries unselected, not empty.
        setSearchData(AudienceTarget())
        if (requestCount) requestConditionCount()
    }

    fun setLoading(isLoading: Boolean) {
        loadingLiveData.value = isLoading
    }

    /**
     * A finished load ends the loading state.
     */
    fun setLoaded(loaded: Boolean) {
        // setLoaded(true) clears the loading state, and setLoaded(false) turns it on.
        setLoading(!loaded)
    }

    fun setSearchEnabled(enable: Boolean) {
        searchEnabled.value = enable
    }
}
