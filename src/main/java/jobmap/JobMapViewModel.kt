/*
 * Holds the state of a screen that switches between a web page and a map of job markers. It turns
 * filter, area, pay, part and marker taps into search-condition changes, map requests and one-shot
 * view events. The mutable searchCondition is the shared centre: listeners and adapters edit its
 * pay, part, quick-start, area and map fields, then requestMapInfo posts it to the search service
 * and publishes the returned markers through markerListLive. conditionItems mirrors the filters as
 * chips, and buildWebUrl reads those chips plus excludeOptions to append query parameters to
 * currentUrl for web mode. Screen commands leave as ConsumableEvent values on eventLive and
 * mapActionLive, and isReload tells loadInitialState whether to rebuild and reload the web URL.
 */
package jobmap

import app.adapter.FilterAdapter
import app.adapter.PlaceAdapter
import analytics.AnalyticsUtil
import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R
import com.naver.maps.geometry.LatLng
import app.interest.AlarmFragment
import app.interest.PartListDialog
import app.interest.TellaniaPayFragment
import app.system.model.RxBus
import app.search.TellaniaZWebCondition
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import callback.RangeListener
import callback.ItemListener
import callback.SlotListener
import app.recent.LoginPreferences
import quaremex.ConditionItem
import quaremex.LocationData
import quaremex.QuareMexPinDetailItem
import quaremex.SearchConditionData
import quaremex.SearchConditionData.Condition.ExtensionCondition.TellaniaZ.PayCondition
import quaremex.MarkerItem
import quaremex.NotifyData
import quaremex.PartData
import quaremex.PayCode
import androidx.databinding.ObservableField as ObservableValue
import app.util.ConsumableEvent
import app.util.Logger2 as LogUtil
import app.util.PrefsUtil
import app.util.PriceFormatter
import app.search2.buildJobDetailUrl

/**
 * 지도/웹 화면의 상태와 조회 조건을 관리하는 ViewModel
 */
class JobMapViewModel(
    application: Application,
    apiManager: ApiManager,
) : WebViewToolbarViewModel(application, apiManager) {
    /**
     * Set by condition changes, the alarm listener and refresh. loadInitialState reloads the web
     * page only when this is true and a URL was already loaded, and then clears it. buildWebUrl
     * also clears it when building fails.
     */
    var isReload = false
    var isMatched = false
    /**
     * Counts NOT_STARTED replies from requestMatchStatus. checkMatchStatusRetry shows an alert and
     * resets it once it reaches 5, and resets it whenever the view mode is web.
     */
    var retryCount = 0
    /**
     * True while a requestMapInfo call is pending. The area adapter and the quick and reset chips
     * do nothing while it is set. Both the success and the error callbacks clear it.
     */
    var isReqLoadMap = false

    /**
     * viewModeLive holds one of these two strings, and loadInitialState compares against them to
     * derive the visibility flags.
     */
    val viewModeWeb = "VIEWMODE_WEB"
    val viewModeMap = "VIEWMODE_MAP"
    /**
     * The job map's web page, the redirect target of the location setting page.
     */
    val mainUrlPath = "jobs/sample-map"
    /**
     * requestMatchStatus compares the reply key with NOT_STARTED to decide whether to try again.
     */
    val MATCHING_STATUS_NOT_STARTED = "NOT_STARTED"
    val MATCHING_STATUS_COMPLETED = "COMPLETED"
    val loadingLiveData = MutableLiveData(false)
    val periodList =
        listOf("ONE_MONTH_THREE_MONTH", "THREE_MONTH_SIX_MONTH", "SIX_MONTH_ONE_YEAR", "ONE_YEAR_OVER")
    /**
     * When false, buildConditionList leaves out the quick-work chip (id 1).
     */
    var showQuickWork = true
    /**
     * Read once when the ViewModel is built. loadInitialState and showLoading branch on the values
     * 0, 1 and -1 to decide whether the web, map and bottom views show.
     */
    var userType = LoginPreferences.getSavedCorpType()
    /**
     * The single request body for the map search. Listeners change its nested fields in place
     * rather than replacing it, so getPayCondition and getWishAreaNo read what the listeners last
     * wrote.
     */
    var searchCondition = SearchConditionData.Condition()
    /**
     * Replaced by each web condition that init receives from RxBus. buildWebUrl reads its exclude
     * flags, and loadInitialState writes the wish area number into it.
     */
    var excludeOptions = TellaniaZWebCondition()
    /**
     * The wish areas shown by areaAdapter. selectMarkerArea replaces this list with copies where
     * only the matching area is selected, and updateMarkers then copies the selected item into
     * searchCondition.
     */
    var areaItems: List<LocationData> = emptyList()
    /**
     * The part list the reset chip restores. setPartsData copies it, so active flags set later on
     * partsData do not leak back into this list.
     */
    var initialPartsData: List<PartData> = emptyList()
    /**
     * Assigned through setPartsData, which copies each item. The JvmName keeps the generated
     * setter from clashing with that method's JVM signature.
     */
    @set:JvmName("setPartsDataProperty") var partsData: List<PartData> = emptyList()
    /**
     * Codes derived by updatePartCodes. buildWebUrl turns them into the parts query parameter.
     */
    var partCodes: List<String> = emptyList()
    /**
     * Filled by the hourly-wage request in init. Until that request answers, the pay popup gets an
     * empty list and findPayLabel returns an empty string.
     */
    var payCodeList: List<PayCode> = emptyList()
    var notifySetting = NotifyData()
    /**
     * Drawable for the alarm button, switched by updateAlarmIcon from notifySetting.
     */
    val alarmIcon = MutableLiveData(R.drawable.system_alarm_z_off)
    /**
     * Starts with the empty areaItems; updateMarkers publishes later lists.
     */
    val areaItemsLive = MutableLiveData(areaItems)
    val areaSelectLive = MutableLiveData(false)
    /**
     * Area chips. onStart switches the search to the tapped area, and onEnd opens the location
     * setting page with the current wish area number.
     */
    val areaAdapter: PlaceAdapter =
        PlaceAdapter(object : RangeListener {
            // The steps run in order: save the area number to preferences, mark the tapped item in
            // selectMarkerArea, copy its coordinates and radius into searchCondition and draw the
            // circle in updateMarkers, then move the camera there in updateMapLocation. A null
            // wishAreaNo selects items whose number is 0. This path does not call requestMapInfo.
            override fun onStart(locationData: LocationData) {
                LogUtil.debug("item click :: " + locationData.areaName)
                if (!isReqLoadMap) {
                    saveWishAreaNo(locationData.wishAreaNo)
                    AnalyticsUtil.sendClickEvent(getContext(), "잡맵_지도_MO", "위치", "변경")
                    isReload = true
                    selectMarkerArea(selectMarker = locationData.wishAreaNo ?: 0)
                    updateMarkers()
                    updateMapLocation()
                } else {
                    LogUtil.error("server call fail : isReqLoadMap")
                }
            }

            override fun onEnd(locationData: LocationData) {
                LogUtil.debug("item click onItemClickSettingLocation")
                AnalyticsUtil.sendClickEvent(getContext(), "잡맵_지도_MO", "위치", "설정")
                // The redirect points back to the map page, and %s takes getWishAreaNo(); a null
                // number is formatted as the text null.
                eventLive.value =
                    ConsumableEvent(
                        ViewAction.ShowPopupSettingLocation(
                            url =
                                String.format(
                                    "personal/sample-map/onboarding/location?redirect_url=/jobs/sample-map&wishAreaNo=%s",
                                    getWishAreaNo(),
                                ),
                        ),
                    )
            }
        })
    var conditionItems: List<ConditionItem> = emptyList()
    val conditionItemsLive = MutableLiveData(conditionItems)
    /**
     * Filter chips keyed by id: 0 is reset, 1 is quick work, 2 is pay and 3 is part. Any other id
     * only triggers showLoading.
     */
    val conditionAdapter: FilterAdapter =
        FilterAdapter(object : ItemListener {
            override fun onSelect(conditionItem: ConditionItem) {
                val data = eventLive
                // Runs for every chip, including pay and part, which only open popups.
                showLoading()
                when (conditionItem.id) {
                    1 -> { // quick
                        if (!isReqLoadMap) {
                            isReload = true
                            // The chip's current state is inverted, so a tap toggles quick start.
                            // The same inverted value goes to the chip, keeping the chip and the
                            // search in step.
                            searchCondition.extensionCondition.tellaniaZ.quickStart = conditionItem.state.not()
                            if (searchCondition.extensionCondition.tellaniaZ.quickStart) {
                                AnalyticsUtil.sendClickEvent(getContext(), "잡맵_지도_MO", "조회조건", "필터_빠른근무")
                            }
                            updateConditions(
                                id = 1,
                                title = null,
                                state = conditionItem.state.not(),
                            )
                            requestMapInfo()
                        }
                    }
                    2 -> { // pay
                        LogUtil.debug("ShowPopupPay")
                        // The pay and part chips only open popups. The search changes later, when
                        // payListener or partListener receives the choice.
                        data.value =
                            ConsumableEvent(
                                ViewAction.ShowPopupPay(
                                    payCodeList = payCodeList,
                                    mySelectedPayCode = getPayCondition(),
                                ),
                            )
                    }
                    3 -> { // part
                        LogUtil.debug("part")
                        data.value =
                            ConsumableEvent(
                                ViewAction.ShowPopupPart(
                                    partList = partsData,
                                    partActiveCount = getActivePartCount(),
                                ),
                            )
                    }
                    0 -> { // reset
                        if (!isReqLoadMap) {
                            AnalyticsUtil.sendClickEvent(getContext(), "잡맵_지도_MO", "조회조건", "초기화")
                            isReload = true
                            // Reset clears quick start and pay, then rebuilds the chip list from
                            // those cleared values, which drops the reset chip. It then restores
                            // copies of the initial parts and recomputes the codes.
                            searchCondition.extensionCondition.tellaniaZ.quickStart = false
                            setPayCondition(null, null)
                            buildConditionList()
                            setPartsData(initialPartsData)
                            updatePartCodes()
                            // buildConditionList gives the part chip a false state, so this call
                            // re-derives its title and state from the restored parts. If any
                            // initial part is active, the reset chip comes back.
                            updateConditions(
                                3,
                                if (getActivePartCount() == 0) {
                                    getString(R.string.part)
                                } else {
                                    getString(R.string.select_part_condtion).format(getActivePartCount())
                                },
                                getActivePartCount() != 0,
                            )
                            requestMapInfo()
                        }
                    }
                    else -> {
                    }
                }
            }
        })

    /**
     * Starts in web mode, using a literal equal to viewModeWeb.
     */
    val viewModeLive = MutableLiveData("VIEWMODE_WEB")
    var currentUrl = ""
    val webUrlLive = MutableLiveData<String>()
    val isMapModeLive = MutableLiveData(false)
    val isWebLive = MutableLiveData(true)
    val isWebVisibleLive = MutableLiveData(true)
    val isSettingVisibleLive = MutableLiveData(false)
    val isFilterVisibleLive = MutableLiveData(true)
    val isBottomVisibleLive = MutableLiveData(true)
    val searchKeywordLive = MutableLiveData("")

    /**
     * The screen observes this for ViewAction commands such as popups, alerts and the login
     * prompt.
     */
    val eventLive = MutableLiveData<ConsumableEvent<ViewAction>>()
    val mapActionLive = MutableLiveData<ConsumableEvent<MapAction>>()
    /**
     * Set from the search reply, and null when the reply has no body. pageListener and
     * clickViewpagerAlbaCount look up markers here by pager position.
     */
    val markerListLive = MutableLiveData<ArrayList<MarkerItem>>()
    val markerCountLive = MutableLiveData<Int>()

    /**
     * Receives the pay popup's choice. A null payType clears the pay filter and gives the chip its
     * default pay label.
     */
    val payListener =
        object : TellaniaPayFragment.PayTypeSelectListener {
            override fun onPayTypeSelected(selectPayCondition: PayCondition) {
                LogUtil.debug("onClickPay selectPayCondition : $selectPayCondition")
                isReload = true
                setPayCondition(selectPayCondition.moreThanWon, selectPayCondition.payType)
                // With a payType, the chip shows the amount formatted together with the type's
                // display name, and a null amount is formatted as 0. Without a payType, run is
                // skipped and the plain pay string is used.
                val wageText = selectPayCondition.payType?.run {
                    PriceFormatter.formatWonWithPayType(selectPayCondition.moreThanWon ?: 0, selectPayCondition.displayName.orEmpty())
                } ?: getString(R.string.pay)
                updateConditions(
                    id = 2,
                    title = wageText,
                    state = selectPayCondition.payType != null,
                )
                if (selectPayCondition.payType != null) {
                    AnalyticsUtil.sendClickEvent(getContext(), "잡맵_지도_MO", "조회조건", "필터_급여")
                }
                requestMapInfo()
            }
        }

    val partListener =
        object : PartListDialog.PartSelectListener {
            override fun onPartsSelected(partList: List<PartData>) {
                LogUtil.debug("partList :: $partList")
                isReload = true
                // The chosen list is copied in and the codes are rebuilt before the chip and the
                // search use them.
                setPartsData(partList)
                updatePartCodes()
                updateConditions(
                    id = 3,
                    title =
                        if (getActivePartCount() == 0) {
                            getString(R.string.part)
                        } else {
                            getString(R.string.select_part_condtion).format(getActivePartCount())
                        },
                    state = getActivePartCount() != 0,
                )
                if (getActivePartCount() > 0) {
                    AnalyticsUtil.sendClickEvent(getContext(), "잡맵_지도_MO", "조회조건", "필터_업직종")
                }
                requestMapInfo()
            }
        }

    /**
     * Handles the marker detail cards. onUpdate opens the job detail with the apply flag, onAdd
     * opens it without that flag, and onRemove toggles the scrap. A null item is ignored, and any
     * thrown error is only logged.
     */
    val albaListener =
        object : SlotListener {
            override fun onUpdate(
                data: QuareMexPinDetailItem?,
                position: Int,
            ) {
                if (data != null) {
                    try {
                        AnalyticsUtil.sendClickEvent(getContext(), "잡맵_지도_MO", "공고", "제트 지원")
                        val url =
                            buildJobDetailUrl(
                                data.giNo.toString(),
                                mapOf("isScrapReload" to "y", "applyClick" to "y"),
                            )
                        eventLive.value =
                            ConsumableEvent(ViewAction.ShowOpenPopup(url, getString(R.string.guin_info_title)))
                    } catch (e: Throwable) {
                        LogUtil.exception(e)
                    }
                }
            }

            override fun onRemove(
                data: QuareMexPinDetailItem?,
                position: Int,
            ) {
                if (data != null) {
                    try {
                        // Scrapping needs corp type 0, read fresh from preferences rather than
                        // from userType. Any other type gets the login prompt.
                        if (LoginPreferences.getSavedCorpType() == 0) {
                            // The request asks for the opposite of the card's current scrap state.
                            // The card's isScrap is not changed here, and the request's result is
                            // only logged.
                            val wishRegistered = !data.isScrap
                            val event =
                                if (data.isScrap) "스크랩_해제" else "스크랩_등록"
                            LogUtil.debug("eventLabel :: $event")
                            AnalyticsUtil.sendClickEvent(getContext(), "잡맵_지도_MO", "공고", event)
                            requestWishArea(
                                guinNo = data.giNo,
                                position = position,
                                vm = this@JobMapViewModel,
                                wishRegistered = wishRegistered,
                            )
                        } else {
                            eventLive.value = ConsumableEvent(ViewAction.ShowLoginPopup)
                        }
                    } catch (e: Throwable) {
                        LogUtil.exception(e)
                    }
                }
            }

            override fun onToggle(isEndAd: Boolean) {
            }

            override fun onAdd(
                data: QuareMexPinDetailItem?,
                position: Int,
            ) {
                if (data != null) {
                    try {
                        // The analytics label depends on whether the job is highlighted; a null
                        // isHighlight counts as normal.
                        val event =
                            if (data.isHighlight == true) "클릭_강조" else "클릭_일반"
                        LogUtil.debug("eventLabel :: $event")
                        AnalyticsUtil.sendClickEvent(getContext(), "잡맵_지도_MO", "공고", event)
                        val url =
                            buildJobDetailUrl(
                                data.giNo.toString(),
                                mapOf("isScrapReload" to "y"),
                            )
                        eventLive.value =
                            ConsumableEvent(ViewAction.ShowOpenPopup(url, getString(R.string.guin_info_title)))
                    } catch (e: Throwable) {
                        LogUtil.exception(e)
                    }
                }
            }
        }

    /**
     * Stores the alarm popup's setting and refreshes the icon. It also sets isReload, so the next
     * loadInitialState reloads the web page.
     */
    val notifyListener =
        object : AlarmFragment.OnSettingChangeListener {
            override fun onSettingChanged(notifyData: NotifyData) {
                isReload = true
                notifySetting = notifyData
                updateAlarmIcon()
            }
        }

    val isLoadingLive = MutableLiveData(false)
    /**
     * Tracks the pager page. It sets currentIndex and asks the map to draw the info window for
     * that marker and move to it. It then shows the page counter only when the marker holds more
     * than one job.
     */
    val pageListener =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                LogUtil.debug("onPageSelected :: $position")
                currentIndex = position

                mapActionLive.value = ConsumableEvent(MapAction.DrawInfoWindowNaverMap(position))

                mapActionLive.value = ConsumableEvent(MapAction.MoveNaverMapSeletedMarker(position))

                // A null marker list counts as 0 jobs. For example, a marker with 3 recruit
                // entries sets markerPageCountLive to 3 and pageSelectLive to true, while 1 entry
                // sets pageSelectLive to false.
                val markerItem = markerListLive.value?.run { this[position].recruitList.size } ?: 0
                LogUtil.debug("markerItem :: $markerItem")
                if (markerItem > 1) {
                    markerPageCountLive.value = markerItem
                    pageSelectLive.set(true)
                } else {
                    pageSelectLive.set(false)
                }
            }
        }

    val markerPageCountLive = MutableLiveData<Int>()
    val pageSelectLive = ObservableValue<Boolean>()
    val isMoveEnabledLive = MutableLiveData(false)
    val isReloadLive = MutableLiveData(false)

    val latLngLive = MutableLiveData<ConsumableEvent<LatLng>>()

    /**
     * Whether the map page's header shows; MapFragment and the page's show/hide modal set it and
     * MapFragment.updateMapLayout applies it.
     */
    var showHeader = true

    /**
     * Set when the map page asks to expand the map (BaseLambdaDispatcher).
     */
    var isMapExpanded = false

    /**
     * The marker page shown in the pager; -1 until one is selected.
     */
    var currentIndex = -1

    /**
     * Set from the web condition's isRefresh (UiStateHandler) and read when MapFragment resumes.
     */
    var isDataLoaded = false

    /**
     * Toggled by MapFragment's wish-area button; its binding shows the area list while true.
     */
    val wishAreaLive = MutableLiveData(false)

    /**
     * Starts the wage-code request and the bus subscription, and registers both with
     * addDisposable.
     */
    init {
        searchCondition = SearchConditionData.Condition()
        searchCondition.pagination.page
        searchCondition.pagination.size

        LogUtil.debug("requestCodesHourlyWagesThisYear")
        // The wage list is fetched on the io scheduler and assigned on the main thread. A missing
        // body or collection leaves an empty list.
        addDisposable(
            apiManager.apiHttpsMsaCodeService
                .getHourlyWages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> payCodeList = response.body()?.collection.orEmpty() },
                    { e -> LogUtil.exception(e) },
                ),
        )

        addDisposable(
            RxBus.observeEvent(TellaniaZWebCondition::class.java).subscribe { condition -> excludeOptions = condition as TellaniaZWebCondition },
        )
    }

    /**
     * Called by requestMatchStatus after it raises retryCount on a NOT_STARTED reply. In web mode
     * it resets the count and stops. In map mode it schedules requestMatchStatus again after 10
     * seconds until the count reaches 5, then shows the alert and resets. For example, the fifth
     * NOT_STARTED reply makes retryCount 5, so an alert shows instead of a sixth request.
     */
    fun checkMatchStatusRetry() {
        if (viewModeLive.value == viewModeWeb) {
            retryCount = 0
        } else {
            if (retryCount >= 5) {
                retryCount = 0
                eventLive.value = ConsumableEvent(ViewAction.ShowAlert(msg = getString(R.string.error_albamonz_matching)))
            } else {
                // 10초 뒤 매칭 상태를 다시 조회
                val mainHandler = Handler(Looper.getMainLooper())
                // The retry runs on the main looper, the same thread where reply handling and the
                // LiveData writes happen.
                mainHandler.postDelayed({
                    requestMatchStatus()
                }, 10000)
            }
        }
    }

    /**
     * Returns the object held inside searchCondition, so any caller that changes it also changes
     * the search.
     */
    fun getPayCondition(): PayCondition = searchCondition.extensionCondition.tellaniaZ.payCondition

    /**
     * Counts parts whose active flag is set; an empty list gives 0.
     */
    fun getActivePartCount(): Int {
        var count = 0
        for (i in partsData.indices) {
            if (partsData[i].active) count++
        }
        return count
    }

    /**
     * Searches payCodeList in order for the first code with this payType. It returns an empty
     * string for a null type, for no match, or for a missing display name.
     */
    fun findPayLabel(payType: String?): String {
        if (payType != null) {
            for (value in 0 until payCodeList.size) {
                if (payCodeList[value].payType == payType) return payCodeList[value].displayName.orEmpty()
            }
        }
        return ""
    }

    fun getWishAreaNo(): Int? = searchCondition.extensionCondition.tellaniaZ.wishAreaNo

    /**
     * Rebuilds the chips in the order pay, part, then quick work if shown, without a reset chip.
     * The pay and quick states follow searchCondition, while the part chip always starts
     * unselected. Callers that need the reset chip or a part state call updateConditions
     * afterwards.
     */
    fun buildConditionList() {
        val tempList: MutableList<ConditionItem> = ArrayList()
        tempList.add(
            ConditionItem(
                id = 2,
                title = getContext().getString(R.string.pay),
                state = searchCondition.extensionCondition.tellaniaZ.payCondition.hasPayType(),
            ),
        )
        tempList.add(
            ConditionItem(
                id = 3,
                title = getContext().getString(R.string.part),
                state = false,
            ),
        )
        if (showQuickWork) {
            tempList.add(
                ConditionItem(
                    id = 1,
                    title = getContext().getString(R.string.quick_work),
                    state = searchCondition.extensionCondition.tellaniaZ.quickStart,
                ),
            )
        }
        conditionItems = tempList.toList()
        conditionItemsLive.value = conditionItems
    }

    fun loadWebUrl(urlPath: String) {
        // This local currentUrl shadows the field, so the field is not changed. Only the result of
        // ApiManager.getFullUrl is published to the web view.
        val currentUrl = ApiManager.getFullUrl(apiManager, urlPath)
        webUrlLive.value = currentUrl
    }

    /**
     * Missing coordinates become 0.0, 0.0 in the camera move.
     */
    fun updateMapLocation() {
        val myPlaceData =
            MapAction.MoveNaverMap(
                latitude = (searchCondition.extensionCondition.map.latitude ?: 0.0),
                longitude = (searchCondition.extensionCondition.map.longitude ?: 0.0),
            )
        mapActionLive.value = ConsumableEvent(myPlaceData)
    }

    /**
     * Only a NOT_STARTED key leads to another attempt. Any other key, an empty body or an error
     * ends the cycle.
     */
    fun requestMatchStatus() {
        LogUtil.debug("requestMapRequiredMatchStatus")
        addDisposable(
            apiManager.apiHttpsMsaGeneralService
                .getRequiredMatchStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if (response.body()?.key == MATCHING_STATUS_NOT_STARTED) {
                            retryCount++
                            checkMatchStatusRetry()
                        }
                    },
                    { e -> LogUtil.exception(e) },
                ),
        )
    }

    /**
     * Marks a request as pending and emits the current centre through latLngLive, with 0.0 for
     * missing values. It then posts searchCondition, and the reply's markers replace
     * markerListLive.
     */
    fun requestMapInfo() {
        isReqLoadMap = true
        latLngLive.value =
            ConsumableEvent(
                LatLng(
                    searchCondition.extensionCondition.map.latitude ?: 0.0,
                    searchCondition.extensionCondition.map.longitude ?: 0.0,
                ),
            )
        addDisposable(
            apiManager.apiHttpsMsaGeneralService
                .requestQuareMexSearch(searchCondition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        isReqLoadMap = false
                        markerListLive.value = response.body()?.markerItems
                    },
                    { e ->
                        isReqLoadMap = false
                        LogUtil.exception(e)
                    },
                ),
        )
    }

    /**
     * Writes both fields of the shared pay condition; passing two nulls clears the pay filter, as
     * reset does.
     */
    fun setPayCondition(
        wage: Int?,
        wageCode: String?,
    ) {
        searchCondition.extensionCondition.tellaniaZ.payCondition.payType = wageCode
        searchCondition.extensionCondition.tellaniaZ.payCondition.moreThanWon = wage
    }

    /**
     * Copies the selected area's number, coordinates and zoom radius into searchCondition, and its
     * name into the search keyword. It then publishes the list and asks the map to draw that
     * place. If several areas are selected, the last one wins. If none is, searchCondition keeps
     * its previous area and the drawing uses those values.
     */
    fun updateMarkers() {
        for ((index, locationData) in areaItems.withIndex()) {
            if (locationData.selected) {
                searchCondition.extensionCondition.tellaniaZ.wishAreaNo = areaItems[index].wishAreaNo
                val latitude = areaItems[index].latitude ?: 0.0
                val longitude = areaItems[index].longitude ?: 0.0
                searchCondition.extensionCondition.map.latitude = latitude
                searchCondition.extensionCondition.map.longitude = longitude
                // The zoom type's value is used as the radius. A missing zoom type gives 0, which
                // is converted to Double for the drawing.
                searchCondition.extensionCondition.map.radius = areaItems[index].zoomType?.value ?: 0
            }
        }
        areaItems.forEachIndexed { index, locationData ->
            if (locationData.selected) {
                searchKeywordLive.value = areaItems[index].areaName ?: ""
            }
        }
        areaItemsLive.value = areaItems

        val myPlaceData =
            MapAction.DrawMyPlaceNaverMap(
                latitude = (searchCondition.extensionCondition.map.latitude ?: 0.0),
                longitude = (searchCondition.extensionCondition.map.longitude ?: 0.0),
                radius = (searchCondition.extensionCondition.map.radius?.toDouble() ?: 0.0),
            )

        mapActionLive.value = ConsumableEvent(myPlaceData)
    }

    /**
     * Puts the screen elements back to visible: the settings button and the filter bar show, and
     * the bottom bar shows unless userType is 1. isLoadingLive is set to false.
     */
    fun showLoading() {
        isLoadingLive.value = false
        isSettingVisibleLive.value = true
        isFilterVisibleLive.value = true
        if (userType != 1) {
            isBottomVisibleLive.value = true
        }
    }

    /**
     * No selection and full selection both send every code, so the search gets a part list
     * whenever parts exist. For example, with 5 parts and 2 active, those 2 codes are sent; with 0
     * or 5 active, all 5 are sent.
     */
    fun updatePartCodes() {
        val partCodes = ArrayList<String>()
        // 선택이 없거나 전부 선택이면 모든 업직종 코드를 사용
        if (getActivePartCount() == 0 || getActivePartCount() == partsData.size) {
            for (i in partsData.indices) {
                partCodes.add(partsData[i].resolvedPartCode)
            }
        } else {
            for (i in partsData.indices) {
                if (partsData[i].active) partCodes.add(partsData[i].resolvedPartCode)
            }
        }
        this.partCodes = partCodes.toList()
        // The same codes feed partCodes, used for the web URL, and the search body.
        this.searchCondition.extensionCondition.tellaniaZ.parts = partCodes.toList()
    }

    fun setPartsData(partsData: List<PartData>) {
        // Each item is copied so later active changes, such as those from markSelectedParts,
        // don't reach the caller's objects.
        this.partsData = partsData.map { it.copy() }
    }

    /**
     * Only an alarm value of true switches the icon on; false and null show it off.
     */
    fun updateAlarmIcon() {
        val isAlarmOn = notifySetting.alarm == true
        alarmIcon.value = if (isAlarmOn) R.drawable.system_alarm_z_on else R.drawable.system_alarm_z_off
    }

    /**
     * Only sets active flags and never clears them, so parts that were already active stay active.
     * Matching is by resolvedPartCode, and repeated codes have no further effect.
     */
    fun markSelectedParts(partCodeList: List<String>) {
        for (part in partsData.indices) {
            for (selectedPart in partCodeList.indices) {
                if (partCodeList[selectedPart] == partsData[part].resolvedPartCode) {
                    partsData[part].active = true
                }
            }
        }
    }

    /**
     * Derives the visibility flags from web mode and the user type, then decides what to load. On
     * the first call, with no URL yet, it opens the map page with the saved wish area added, or
     * the bare path when none is saved. On later calls it rebuilds and reloads only when isReload
     * is set. It ends by clearing isReload and resetting currentUrl to the bare page, so the next
     * buildWebUrl starts from it.
     */
    fun loadInitialState() {
        val searchCondition = this.searchCondition
        try {
            val wishAreaNo = searchCondition.extensionCondition.tellaniaZ.wishAreaNo
            if (wishAreaNo != null) {
                // The web condition stores the area number as a string.
                excludeOptions.wishAreaNo = wishAreaNo.toString()
            }
        } catch (e: Throwable) {
            LogUtil.exception(e)
        }
        showLoading()

        viewModeLive.value = viewModeWeb
        // viewModeLive was just set to web, so this is true. In the lines below, map mode and the
        // settings button therefore come out false for every user type.
        isWebLive.value = viewModeLive.value == viewModeWeb

        if (userType == 1) {
            isMapModeLive.value = false
        } else {
            isMapModeLive.value = viewModeLive.value == viewModeMap
        }

        if (userType == -1) {
            isWebVisibleLive.value = false
        } else {
            isWebVisibleLive.value = viewModeLive.value == viewModeWeb
        }
        isSettingVisibleLive.value = viewModeLive.value == viewModeMap
        // The bottom bar shows only for user type 0, replacing what showLoading set.
        isBottomVisibleLive.value = userType == 0

        LogUtil.debug("webUrlLD.value :: ${webUrlLive.value}")

        if (webUrlLive.value == null) {
            // A stored 0 means no saved area; saveWishAreaNo writes this key.
            val savedWishAreaNo = PrefsUtil.mPreferences.getInt("ALBAMONZ_WISH_AREA_NO", 0)
            LogUtil.debug("loadWishAreaNo :: $savedWishAreaNo")
            if (savedWishAreaNo != 0) {
                isReload = false
                currentUrl = ApiManager.getFullUrl(apiManager, mainUrlPath)
                this.searchCondition.extensionCondition.tellaniaZ.wishAreaNo = savedWishAreaNo
                buildWebUrl()
                loadWebUrl(currentUrl)
            } else {
                loadWebUrl(mainUrlPath)
            }
        } else if (isReload) {
            buildWebUrl()
            isReloadLive.value = true
            loadWebUrl(currentUrl)
        }
        isReload = false
        currentUrl = ApiManager.getFullUrl(apiManager, mainUrlPath)
    }

    /**
     * The menu's title becomes the toolbar title; the map page itself is always mainUrlPath.
     */
    fun setPageInfo(title: String, url: String, isHideSearch: Boolean, menuNo: Int, param: String?) {
        setTitle(title)
    }

    /**
     * The pager's count button: opens the job list of the marker shown at position.
     */
    fun clickViewpagerAlbaCount(position: Int) {
        // A missing list or an out-of-range position does nothing.
        val markerItem = markerListLive.value?.getOrNull(position) ?: return
        eventLive.value = ConsumableEvent(ViewAction.ShowVerticalAlbaList(markerItem))
    }

    /**
     * Reloads the map page's state, rebuilding its web URL (menu 620 on an open map).
     */
    fun refresh() {
        isReload = true
        loadInitialState()
    }

    /**
     * The settings button hides while loading and shows again when loading ends.
     */
    fun setLoadingState(isLoading: Boolean) {
        loadingLiveData.value = isLoading
        isSettingVisibleLive.value = !isLoading
    }

    /**
     * Appends query parameters to currentUrl through one Uri.Builder, so each append keeps the
     * earlier ones and currentUrl ends up as the full string. The chips decide which filters go
     * in: quick start, pay and parts only when their chip state is true. For example, area 12 with
     * an active pay chip adds wishAreaNo=12, then payType and moreThanWon. It should start from
     * the bare page, because parameters already in currentUrl are kept and appended again. Any
     * exception is logged and clears isReload.
     */
    fun buildWebUrl() {
        try {
            val uri = Uri.parse(currentUrl).buildUpon()
            if (getWishAreaNo() != null) {
                currentUrl = uri.appendQueryParameter("wishAreaNo", (getWishAreaNo() ?: 0).toString()).toString()
            }

            if (excludeOptions.excludeHomeWork == true) {
                currentUrl = uri.appendQueryParameter("excludeHomeWork", "true").toString()
            }
            if (excludeOptions.excludeDuplication == true) {
                currentUrl = uri.appendQueryParameter("excludeDuplication", "true").toString()
            }
            conditionItems.indices.forEach { index ->
                if (conditionItems[index].id == 1 && conditionItems[index].state) {
                    currentUrl = uri.appendQueryParameter("quickStart", "true").toString()
                }
                if (conditionItems[index].id == 2 && conditionItems[index].state) {
                    currentUrl = uri.appendQueryParameter("payType", getPayCondition().payType).toString()
                    currentUrl = uri.appendQueryParameter("moreThanWon", getPayCondition().moreThanWon.toString()).toString()
                    LogUtil.debug("mapChangeAppConditionWebUrl :: $currentUrl")
                }
                if (conditionItems[index].id == 3 && conditionItems[index].state) {
                    LogUtil.debug("partsCodeDataList :: $partCodes")
                    // ["코드1","코드2"] 형태의 문자열로 변환
                    var partCode = ""
                    // Builds a bracketed list of quoted codes, so codes A and B give ["A","B"]. An
                    // empty partCodes leaves an empty string, and that empty string is still
                    // appended.
                    partCodes.indices.forEach { index ->
                        if (partCode.isEmpty()) {
                            partCode += "["
                        }
                        partCode = if (index == partCodes.lastIndex) {
                            "$partCode\"${partCodes[index]}\"]"
                        } else {
                            "$partCode\"${partCodes[index]}\","
                        }
                    }
                    currentUrl = uri.appendQueryParameter("parts", partCode).toString()
                }
            }
        } catch (e: Throwable) {
            LogUtil.exception(e)
            isReload = false
        }
    }

    /**
     * Rewrites the chip list. It drops the reset chip (id 0) if present, then sets the state of
     * the chip with this id, and its title when the title is not null. If any chip is on, it puts
     * a new reset chip first. For example, turning pay on in [pay, part, quick] gives [reset, pay,
     * part, quick], and turning it off again with the others off gives [pay, part, quick]. The
     * ConditionItem objects are edited in place, so the previous list sees the same changes.
     */
    fun updateConditions(
        id: Int,
        title: String?,
        state: Boolean,
    ) {
        val tempConditionItem = conditionItems.toMutableList()

        // 기존 초기화 항목 제거
        for (index in tempConditionItem.indices) {
            if (tempConditionItem[index].id == 0) {
                // Stopping after the first removal keeps the loop's precomputed indices in range.
                tempConditionItem.removeAt(index)
                break
            }
        }
        tempConditionItem.indices.forEach { index ->
            if (tempConditionItem[index].id == id) {
                if (title != null) {
                    tempConditionItem[index].title = title
                }
                tempConditionItem[index].state = state
            }
        }
        // 선택된 조건이 하나라도 있으면 맨 앞에 항목 추가
        for (index in tempConditionItem.indices) {
            if (tempConditionItem[index].state) {
                tempConditionItem.add(0, ConditionItem(0))
                break
            }
        }

        conditionItems = tempConditionItem.toList()

        conditionItemsLive.value = conditionItems
    }

    /**
     * Works on copies, so the objects in the old list are not changed. It does not publish
     * areaItemsLive; updateMarkers does that next. An empty list is left as it is.
     */
    fun selectMarkerArea(selectMarker: Int) {
        if (areaItems.isNotEmpty()) {
            val tempItems = areaItems.map { it.copy() }
            tempItems.indices.forEach { index -> tempItems[index].selected = tempItems[index].wishAreaNo == selectMarker }
            areaItems = tempItems.map { it.copy() }
        }
    }

    companion object {
        @JvmStatic
        fun requestWishArea(
            guinNo: Int,
            position: Int,
            vm: JobMapViewModel,
            wishRegistered: Boolean,
        ) {
            // Sends the scrap registration or removal for job guinNo through the given ViewModel's
            // apiManager and adds the call to its disposables. position is only logged.
            vm.addDisposable(
                vm.apiManager
                    .requestScrap(guinNo, wishRegistered)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { LogUtil.debug("requestScrap :: $guinNo, $position, $wishRegistered") },
                        { e -> LogUtil.exception(e) },
                    ),
            )
        }

        @JvmStatic
        fun saveWishAreaNo(wishAreaNo: Int?) {
            if (wishAreaNo != null) {
                val editor = PrefsUtil.mPreferences.edit()
                editor.putInt("ALBAMONZ_WISH_AREA_NO", wishAreaNo)
                editor.apply()
            }
        }
    }

    /**
     * Commands the ViewModel sends to the screen through eventLive.
     */
    sealed class ViewAction {
        object ShowNothing : ViewAction()

        object CloseScreen : ViewAction()

        /**
         * 로그인이 필요할 때 보내는 이벤트
         */
        object ShowLoginPopup : ViewAction()

        /**
         * [msg] 로 alert 팝업을 표시하는 이벤트
         */
        data class ShowAlert(
            val msg: String,
        ) : ViewAction()

        /**
         * [url] 과 [title] 로 WebView 팝업을 표시하는 이벤트
         */
        data class ShowOpenPopup(
            val url: String,
            val title: String,
        ) : ViewAction()

        /**
         * 업직종 선택 팝업을 표시하는 이벤트
         *
         * @property partList 팝업에 표시할 [PartData] 목록
         * @property partActiveCount 선택된 항목 수
         */
        data class ShowPopupPart(
            val partList: List<PartData>,
            val partActiveCount: Int,
        ) : ViewAction()

        /**
         * 급여 조건 선택 팝업을 표시하는 이벤트
         *
         * @property payCodeList 팝업에 표시할 [PayCode] 목록
         * @property mySelectedPayCode 현재 선택된 급여 조건
         */
        data class ShowPopupPay(
            val payCodeList: List<PayCode>,
            val mySelectedPayCode: PayCondition,
        ) : ViewAction()

        /**
         * [url] 로 위치 설정 팝업을 표시하는 이벤트
         */
        data class ShowPopupSettingLocation(
            val url: String,
        ) : ViewAction()

        /**
         * Sent by clickViewpagerAlbaCount with the marker whose job list should open.
         */
        data class ShowVerticalAlbaList(
            val markerItem: MarkerItem,
        ) : ViewAction()

        data class UpdateViewpager(
            val position: Int,
        ) : ViewAction()
    }

    /**
     * Drawing and camera commands sent through mapActionLive. The marker indexes are positions in
     * markerListLive, which match the pager pages.
     */
    sealed class MapAction {
        /**
         * @property positionMarkerItems 선택된 marker item 의 index
         */
        data class DrawInfoWindowNaverMap(val positionMarkerItems: Int) : MapAction()

        data class DrawMarkerNaverMap(val markerItems: ArrayList<MarkerItem>) : MapAction()

        /**
         * Sent by updateMarkers, where radius is the selected area's zoom type value.
         */
        data class DrawMyPlaceNaverMap(val latitude: Double, val longitude: Double, val radius: Double) : MapAction()

        /**
         * Sent by updateMapLocation to move the camera without drawing.
         */
        data class MoveNaverMap(val latitude: Double, val longitude: Double) : MapAction()

        /**
         * @property positionMarkerItem 선택된 marker item 의 index
         */
        data class MoveNaverMapSeletedMarker(val positionMarkerItem: Int) : MapAction()
    }
}
