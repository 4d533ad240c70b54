/*
 * Holds the map screen's state as observable fields and LiveData, which init fills with defaults
 * and click handlers and small helpers then change. The tag adapter's listener toggles one
 * selection in placeList, and the page adapter's listener single-selects in radiusList. Both then
 * post the clicked item as an event for the view. buildMarkerList fills radiusList with numbered
 * entries, and getSelectedRadius reads the chosen one back as an Int. The tooltip-closed flag and
 * the search date are written to preferences, so they outlast this object.
 */
package app.tellania.albamonz

import android.app.Application
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import app.adapter.AlbaTagAdapter
import app.adapter.PinPageAdapter
import quaremex.ConditionInfo
import quaremex.HasNearAreaData
import quaremex.HotspotData
import quaremex.MarkerItem
import quaremex.ResponseQuareMexSearch
import retrofit2.Response
import app.api2.ApiManager
import app.audience.SelectableItem
import app.interest.InterestCorpUtils
import analytics.AnalyticsUtil
import androidx.databinding.ObservableField as ObservableValue
import styleables.PrefsHelper
import com.tellania.app.R
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MapViewModel(
    application: Application,
    apiManager: ApiManager
) : BaseKeywordViewModel(
    application,
    apiManager
) {
    // UI 상태 플래그
    var isTooltipVisible = false
    var isMapLoaded = false
    var isSearchRunning = false
    var isLocationEnabled = false
    var isListExpanded = false
    var isFilterApplied = false

    // 상태 관찰
    val isLoading = ObservableValue<Boolean>()
    val isRefreshing2 = ObservableValue<Boolean>()
    /**
     * Starts false and is set from the login state at the end of init.
     */
    val isBusy = MutableLiveData(false)
    val isHotspotTooltipShown = ObservableValue(true)
    val isEmptyResult = ObservableValue<Boolean>()
    val isDateSearchEnabled = ObservableValue(false)
    val isNetworkError = ObservableValue<Boolean>()
    val isRetryNeeded = ObservableValue<Boolean>()

    // 장소/위치
    val selectedPlace = ObservableValue<SelectableItem>()
    val searchKeyword = ObservableValue<String>()
    val selectedLocation = ObservableValue<HotspotData>()
    val latitude = ObservableValue<String>()
    val longitude = ObservableValue<String>()
    val searchRadius = ObservableValue<String>()
    val hotspotList = ObservableValue<ArrayList<MarkerItem>>()
    val isMarkerVisible = ObservableValue<Boolean>()
    val isCurrentLocationVisible = ObservableValue<Boolean>()

    // 지도 상태
    val zoomLevel = ObservableValue<Int>()
    val isCameraMoving = ObservableValue<Boolean>()
    val markerList = ObservableValue<ArrayList<ConditionInfo>>()
    val clusterList = ObservableValue<ArrayList<ConditionInfo>>()
    val mapPadding = ObservableValue<Int>()

    // LiveData (UI 상태)
    val searchKeywordText = MutableLiveData("")
    val zoomLevelValue = MutableLiveData(0)
    /**
     * Pixel offset read from resources once, when the object is built.
     */
    val floatingButtonWidth: MutableLiveData<Int?> = MutableLiveData(
        (appContext.resources.getDimensionPixelOffset(R.dimen.map_floating_btn_width))
    )
    val dateText = MutableLiveData("")
    val isFilterVisible = MutableLiveData(false)
    val selectedHotspot = MutableLiveData<HasNearAreaData?>(null)
    // The near-hotspot reply: whether one was found, and which.
    val hasNearbyHotSpot = MutableLiveData(false)
    val nearbyHotSpot = MutableLiveData<HotspotData?>(null)
    /**
     * Posted by the tag adapter's click listener with the tapped item.
     */
    val selectedItemEvent = MutableLiveData<SelectableItem?>(null)
    // 선택된 마커의 채용공고 수 (목록 높이 계산용)
    val selectedRecruitCount = ObservableValue<Int>()
    // 채용공고 목록이 열려 있는 동안 마커 클릭을 막는다.
    val isMarkerClickable = ObservableValue(true)
    val tagCount = ObservableValue(0)
    val isFloatingVisible = ObservableValue(false)
    val totalCountText = ObservableValue<String>()
    val mutableLayer = MutableLiveData(false)
    val mapSearchResult = MutableLiveData<Response<ResponseQuareMexSearch>?>()
    var isSearching = false
    // True while a hotspot search for the map is in flight.
    var isLoadingMap = false
    val matchCount = ObservableValue<String>()
    val toastMessage = ObservableValue<String>()
    var isLoadMore = false
    /**
     * placeList is declared further down, but it is only read when a click happens, after
     * construction has finished.
     */
    val markerClickHandler = AlbaTagAdapter(object : AlbaTagAdapter.AlbaTagClickListener {
        override fun onAlbaTagClick(selectedPlace: SelectableItem) {
            // Spaces are removed from the tag name before it is used as the analytics label.
            val tagName = selectedPlace.name.replace(" ", "")
            appContext.getString(R.string.ga_recruit_map_title)
            appContext.getString(R.string.ga_recruit_map_url)
            AnalyticsUtil.sendClickEvent(appContext, "알바지도_MO", "속성필터", tagName)
            val code = selectedPlace.code
            placeList.value?.let {
                for (item in it) {
                    // Only the item with the clicked code is marked, and only when its
                    // isCodeSelected is false; every other item is cleared, so tapping an already
                    // chosen tag leaves nothing selected.
                    item.selected = (item.code == code && !item.isCodeSelected)
                }
            }
            selectedItemEvent.value = selectedPlace
        }
    })
    val placeList =
        MutableLiveData<ArrayList<SelectableItem>>(ArrayList<SelectableItem>())
    /**
     * Posted by the page adapter's click listener with the tapped item.
     */
    val selectedPlaceEvent = MutableLiveData<SelectableItem?>(null)
    val placeClickHandler = PinPageAdapter(object : PinPageAdapter.PinPageClickListener {
        override fun onPinPageClick(selectedPlace: SelectableItem) {
            appContext.getString(R.string.ga_recruit_map_title)
            appContext.getString(R.string.ga_recruit_map_url)
            AnalyticsUtil.sendClickEvent(
                appContext,
                "알바지도_MO",
                "페이징",
                "클릭_" + selectedPlace.code
            )
            val code = selectedPlace.code
            radiusList.value?.let {
                for (item in it) {
                    // Single selection: exactly the entries whose code equals the clicked code end
                    // up selected.
                    item.selected = (item.code == code)
                }
            }
            selectedPlaceEvent.value = selectedPlace
        }
    })
    /**
     * Property initialisers run in declaration order before init, so this copies isBusy's starting
     * false and does not follow isBusy afterwards.
     */
    val isListLoading = MutableLiveData<Boolean?>(isBusy.value)
    val radiusList =
        MutableLiveData<ArrayList<SelectableItem>>(ArrayList<SelectableItem>())
    /**
     * Same as isListLoading: a one-time copy taken before init sets isBusy, so it starts false.
     */
    val isSearchEnabled = MutableLiveData<Boolean?>(isBusy.value)
    var searchPeriod: String = ""
    var isFirstLaunch: Boolean = true
    val mapRefreshEvent = ObservableValue<Boolean?>()

    init {
        val zoomFactor = ObservableValue<Float>()
        try {
            val value = DecimalFormat(".#").format(0.3f).toFloat()

            val factor: Float = when (value) {
                0.1f -> 0.325f
                0.2f -> 0.35f
                0.3f -> 0.375f
                0.4f -> 0.4f
                0.5f -> 0.425f
                0.6f -> 0.45f
                0.7f -> 0.475f
                0.8f -> 0.5f
                0.9f -> 0.525f
                1.0f -> 0.55f
                else -> 0.3f
            }

            zoomFactor.set(factor)
        } catch (e: NumberFormatException) {
            zoomFactor.set(0.3f)
        }

        // Gives the nullable observable fields definite starting values so bindings never read
        // null for them.
        mapRefreshEvent.set(false)
        isLoading.set(false)
        isRefreshing2.set(false)
        isNetworkError.set(false)
        isRetryNeeded.set(false)
        isMarkerVisible.set(false)

        isEmptyResult.set(false)
        isCurrentLocationVisible.set(true)

        latitude.set("")
        searchKeyword.set("")
        zoomLevel.set(0)

        // The tooltip stays hidden once dismissHotspotTooltip has saved its flag; otherwise it is
        // shown.
        if (PrefsHelper.getPreferences(appContext).getBoolean("HOTSPOT_TOOLTIP_CLOSE2", false)) {
            isHotspotTooltipShown.set(false)
        } else {
            isHotspotTooltipShown.set(true)
        }

        isBusy.value = (InterestCorpUtils.loggedIn)
    }

    /**
     * 핫스팟 툴팁을 닫고 닫힌 상태를 로컬에 저장
     */
    fun dismissHotspotTooltip() {
        // Only the first dismissal writes the preference; later calls find the tooltip hidden and
        // do nothing.
        if (isHotspotTooltipShown.get() == true) {
            isHotspotTooltipShown.set(false)
            // The core-ktx edit block applies the change asynchronously by default.
            PrefsHelper.getPreferences(appContext).edit {
                putBoolean("HOTSPOT_TOOLTIP_CLOSE2", true)
            }
        }
    }

    /**
     * 오늘 날짜를 검색 기간 정보를 저장
     */
    fun saveSearchPeriod() {
        val calendar = Calendar.getInstance()
        // Adding 0 days leaves the calendar on the current day.
        calendar.add(Calendar.DATE, 0)
        val date = Date(calendar.timeInMillis)
        // The day is stored as a yyyy-MM-dd string formatted with the device's default locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        PrefsHelper.getPreferences(appContext).edit {
            putString("MAP_SEARCH_PERIOD", sdf.format(date))
        }
        // After the date is saved, date search is switched off.
        isDateSearchEnabled.set(false)
    }

    /**
     * URL 이동 이벤트
     */
    fun openUrl(url: String) {
        // The URL is handed over through the inherited keyword field.
        this.keyword.set(url)
    }

    /**
     * 플래그정보 업데이트
     */
    fun updateItemChecked(position: Int, giNo: Int, isScrap: Boolean) {
        // position only gates the search (it must be below the list size); the item is found by
        // giNo. For example, with 3 items and position 5, nothing changes.
        hotspotList.get()?.let { items ->
            if (items.size > position) {
                items.forEach { item ->
                    val recruit = item.previewRecruit
                    if (recruit != null && giNo == recruit.giNo) {
                        item.previewRecruit?.isScrap = isScrap
                        // Returns from the whole function after the first match, so later items
                        // with the same giNo keep their old value.
                        return
                    }
                }
            }
        }
    }

    /**
     * 선택된 반경 정보
     */
    /**
     * The saved-spot list is about to open over the map, so the marker preview closes.
     */
    fun onFavoriteClick() {
        isMarkerVisible.set(false)
    }

    /**
     * Returns the code of the first entry with isCodeSelected as an Int, or 1 when radiusList is
     * null, empty or has no such entry. A code that is not numeric makes toInt throw
     * NumberFormatException.
     */
    fun getSelectedRadius(): Int {
        var radius = 1
        radiusList.value?.let {
            val selected = it.firstOrNull { item -> item.isCodeSelected }
            radius = selected?.code?.toInt() ?: 1
        }
        return radius
    }

    /**
     * 반경 선택 목록 생성.
     */
    fun buildMarkerList(maxZoom: Int, initLat: String, initLon: String, initRadius: String) {
        // Replaces radiusList with entries coded "1".."maxZoom", for example "1","2","3" for
        // maxZoom 3. A maxZoom of 0 or less leaves it empty.
        val list = ArrayList<SelectableItem>()
        if (maxZoom != 0) {
            for (i in 1..maxZoom) {
                val item = SelectableItem(i.toString(), i.toString())
                // Only the first entry starts selected.
                item.selected = (i == 1)
                // initLat and initLon must parse as doubles, or NumberFormatException is thrown;
                // every entry gets the same coordinates and initRadius as stat.
                item.lat = initLat.toDouble()
                item.lon = initLon.toDouble()
                item.stat = initRadius
                list.add(item)
            }
        }
        radiusList.value = list
    }
}
