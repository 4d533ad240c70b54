/*
 * Runs a map screen that pairs a map view with a bottom-sheet web view and fetches summary data
 * for the visible area from the API. onViewReady restores menuInfo and mapInfo, then wires the
 * map's ready listener, marker clicks and bottom-sheet callbacks. requestPeopleSummary either
 * reloads the web view or, when the camera has moved or the scale changed enough, sends a new
 * request. The sheet state is shared with the view model flags showEmpty, isRefreshing and
 * keyword, which handleBackPress, collapseBottomSheet and toggleSelectionMode read and change
 * together. The companion functions run the 200 ms margin and fab animations used when the sheet
 * or main panels open and close.
 */
package app.interest

import quaremex.AreaInfo
import quaremex.DistanceFilter
import analytics.BrazeHelper
import analytics.Ga4Tracker
import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import app.map.ui.InfoWindowTextAdapter
import app.tellania.albamonz.PagedListViewModel2
import app.navigation.events.ActiveBottomBarItem
import app.navigation.events.NavEventBus
import app.navigation2.Navigator
import app.ui.base.BaseFragment
import app.ui.binding.MainBaseBinding
import app.ui.binding.MapLayoutBinding
import app.ui.callback.WebViewToolbarViewModel
import app.util.Logger2
import callback.FlagListener
import callback.MarkerListener
import com.nineoldandroids.view.ViewHelper
import com.nineoldandroids.view.ViewPropertyAnimator
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.map.data.QuareMexInfo
import com.tellania.app.ui.map.data.MenuInfoItem
import com.tellania.app.ui.map.view.NaverMapView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import errorhandlers.MyStoreErrorHandler
import handlers.PeopleSummaryResultHandler
import maphandlers.MyStoreResultHandler
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import styleables.PrefsHelper
import kotlin.math.abs

/**
 * Hosts the map view and forwards its lifecycle calls, and is itself passed to the map in
 * registerMapCallback so that the A, E and M overrides below receive its callbacks.
 */
class PeopleMapFragment : BaseFragment(), NaverMap.f_2, NaverMap.j_2 {
    /**
     * Null until onViewReady builds it from mapControls.root; requestPeopleSummary does nothing
     * while it is null.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private val mapViewModel: PagedListViewModel2 by viewModel()
    private var menuInfo: MenuInfoItem? = null
    private var mapInfo: QuareMexInfo? = null
    /**
     * Holds the getMetersPerUnit(1.0) value from the last request that was sent, not a camera
     * zoom; it starts at 0, so the first comparison against any value above 1 triggers a request.
     */
    private var lastZoomLevel = 0
    /**
     * Keeps two positions: nowPosition, refreshed on every summary check, and orgLocation, moved
     * only when a request is sent, so isBeyondRange can compare the current point with the last
     * requested one.
     */
    private val locationTracker = DistanceFilter()
    override fun getLayoutId(): Int {
        return R.layout.fragment_people_map
    }

    override fun getMenuId(): Int {
        return 607
    }

    override fun getHeaderView(): View {
        return (binding as MapLayoutBinding).includedToolbar.iconView
    }

    override fun getViewModel(): WebViewToolbarViewModel {
        return getViewModel2()
    }

    /**
     * Returns null rather than throwing if the binding cast or the mapControls access fails.
     */
    override fun getWebContainer(): FrameLayout? {
        return try {
            (binding as MapLayoutBinding).mapControls.overlay
        } catch (ignore: Exception) {
            null
        }
    }

    /**
     * Passing null means only the plain back-press path runs, with no forced collapse first.
     */
    override fun isBackEnabled(): Boolean {
        return handleBackPress(null)
    }

    /**
     * Restored state wins over fragment arguments; if neither is present, menuInfo and mapInfo
     * stay null and the map ready handler returns at once.
     */
    override fun onViewReady(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // 저장 정보 연결
        if (savedInstanceState != null) {
            // 복원시
            menuInfo = savedInstanceState.getParcelable<MenuInfoItem>("menu_info")
            mapInfo =
                savedInstanceState.getParcelable<QuareMexInfo>("people_map_info")
        } else {
            // 초기 데이터 설정
            val args = arguments
            if (args != null) {
                menuInfo = args.getParcelable<MenuInfoItem>("menu_info")
                mapInfo =
                    args.getParcelable<QuareMexInfo>("people_map_info")
            }
        }
        // Copied to a local val because the property is a mutable var and can't be smart-cast.
        if (menuInfo != null) {
            val menuInfo: MenuInfoItem = menuInfo!!
            getViewModel2().setPageInfo(
                menuInfo.title,
                menuInfo.url,
                menuInfo.isHideSearch,
                id,
                menuInfo.param
            )
        }
        // The view model is pointed back at this fragment as both page source and search params
        // before the map view is created.
        attachAppBarBehavior((binding as MapLayoutBinding).appBar)
        getViewModel2().pageSource = this
        getViewModel2().searchParams = this
        setMainVisibility(true)
        (binding as MapLayoutBinding).mapView.onCreate(savedInstanceState)
        // Every marker info window shares this single InfoWindow with a text adapter.
        with((binding as MapLayoutBinding).mapView) {
            infoWindow = InfoWindow().apply {
                adapter = InfoWindowTextAdapter(context)
            }
        }
        (binding as MapLayoutBinding).mapView.setOnReadyListener(object :
            FlagListener {
            // Runs once the map is ready and decides where the camera starts, based on the
            // coordinates in mapInfo.
            override fun reset() {
                val info = mapInfo ?: return
                val latitude = info.latitude
                val longitude = info.longitude
                // A zero latitude or longitude is treated as having no stored position, so the
                // camera falls back to the location-consent flow instead of a fixed point.
                if (latitude == 0.0 || longitude == 0.0) {
                    // 현재 위치 기반 동작
                    val activity = activity ?: return
                    val prefs = PrefsHelper.get(activity)
                    // With consent stored, the camera moves to the device location at zoom 14.0
                    // only when fine location is granted; otherwise a summary is requested for the
                    // current camera.
                    if (prefs.getBoolean("agree_LBS_Stat", false)) {
                        // lbs 수신 동의 - 사용자 권한 여부에 따라 처리
                        when {
                            ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED -> {
                                (binding as MapLayoutBinding).mapView.moveToCurrentLocation(activity, 14.0)
                            }

                            else -> {
                                requestPeopleSummary(false)
                            }
                        }
                    } else {
                        // agree_LBS_First marks that the consent prompt was handled once, so a
                        // user who declined only gets the summary request and the dialog is not
                        // shown again.
                        if (prefs.getBoolean("agree_LBS_First", false)) {
                            // lbs 수신 거절한 상태 - 위와 동일
                            requestPeopleSummary(false)
                        } else {
                            // 최초 실행 - 지도 권한 안내
                            val agreeListener = NaverMapClickListener(this@PeopleMapFragment, activity)
                            MapAgreeDialogFragment().apply {
                                arguments = Bundle()
                                listener = agreeListener
                            }.show(activity.supportFragmentManager, "MapAgreeDialogFragment")
                        }
                    }
                    // Written after every branch above, which is what limits
                    // MapAgreeDialogFragment to the first launch with no stored position.
                    prefs.edit {
                        putBoolean("agree_LBS_First", true)
                    }
                    // 오버레이 이벤트 리스너 등록
                    (binding as MapLayoutBinding).mapView.postDelayed({
                        // Map callbacks are registered 100 ms later on this path, and the early
                        // return skips the camera move because there is no stored coordinate.
                        registerMapCallback()
                    }, 100)
                    return
                }
                // With stored coordinates, callbacks are registered at once and the camera moves
                // there at the default zoom.
                registerMapCallback()
                NaverMapView.moveCameraToDefaultZoom((binding as MapLayoutBinding).mapView, latitude, longitude, false)
            }

            override fun setEnabled(enabled: Boolean) {
            }

            override fun setMode(mode: Int) {
            }
        })
        (binding as MapLayoutBinding).mapView.setOnMarkerClickListener(object : MarkerListener {
          // Only markers whose tag is an AreaInfo react; any other tag or no tag is ignored.
          override fun onMarkerClick(marker: Marker, position: Int) {
            val tag = marker.tag
            if (tag != null && tag is AreaInfo) {
                val info = tag
                // Clearing showEmpty first means the next map tap only sets it back instead of
                // flipping isRefreshing in toggleSelectionMode.
                getViewModel2().showEmpty = false
                collapseBottomSheet()
                activity?.let {
                    getViewModel2().keyword.set(info.getResumeListUrl(it))
                }
            }
          }
        })
        // 웹뷰 스크롤 콜백 설정
        (binding as MapLayoutBinding).mapControls.webView.setBottomSheetScrollCallBack(this)
        // The web view starts GONE; it is shown while the sheet settles or is dragged past an
        // offset of 0.1 and hidden again once the sheet is collapsed.
        bottomSheetBehavior =
            BottomSheetBehavior.from<View>((binding as MapLayoutBinding).mapControls.root)
        bottomSheetBehavior?.run {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    // Only COLLAPSED and SETTLING matter here; the other states leave visibility
                    // as the slide callback last set it.
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> (binding as MapLayoutBinding).mapControls.webView.visibility =
                            View.GONE

                        BottomSheetBehavior.STATE_SETTLING -> {
                            if ((binding as MapLayoutBinding).mapControls.webView.visibility == View.GONE) {
                                (binding as MapLayoutBinding).mapControls.webView.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
                ) {
                    // For example, an offset of 0.05 keeps the web view hidden, while 0.2 makes it
                    // visible before the sheet finishes opening.
                    if (slideOffset > 0.1f) {
                        if ((binding as MapLayoutBinding).mapControls.webView.visibility == View.GONE) {
                            (binding as MapLayoutBinding).mapControls.webView.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
        (binding as MapLayoutBinding).mapControls.webView.visibility = View.GONE
        // The main activity's pending and search state are reset only when the host is ActMain.
        activity?.let {
            if (it is ActMain) {
                it.setPendingState(false)
                it.resetSearchState()
            }
        }
        // Logs page entry to the analytics helpers with an empty attribute list and a page view
        // built from string resources.
        BrazeHelper.logEvent(requireContext(), "기업_내주변인재_페이지진입", ArrayList())
        // GA4 이벤트
        Ga4Tracker.sendPageView(
            getString(R.string.ga_resume_map_title),
            getString(R.string.ga_resume_map_url)
        )
        // Every bottom bar flag is false, so the navigation bus is told that none of those tabs is
        // active on this screen.
        NavEventBus.post(ActiveBottomBarItem(isHome = false, isRecommandAI = false, isQuareMex = false, isManager = false, isMyPage = false))
    }

    /**
     * Routes clicks by view id; the last branch compares against the toolbar icon frame's id read
     * at runtime rather than a constant.
     */
    override fun onBindView(view: View) {
        when (view.id) {
            R.id.btnSearch -> {
                // Nothing is logged or opened once the activity is finishing.
                activity?.takeUnless { it.isFinishing }?.let {
                    Logger2.printDebug("gaLabel ::검색_" + getViewModel2().searchText.value.orEmpty())
                    // The label is the search prefix plus the current search text, or just the
                    // prefix when the text is null, sent as a click event JSON object before
                    // keyword search opens.
                    val label = "검색_" + getViewModel2().searchText.value.orEmpty()
                    val r = JSONObject()
                    r.also {
                        it.put("type", "E")
                        it.put("event_name", "click_event")
                        it.put("category", "공통_MO")
                        it.put("action", "헤더")
                        it.put("label", label)
                    }
                    Ga4Tracker.sendGa4Data(r)
                    Navigator.openKeywordSearch(it)
                }
            }

            R.id.ivMoveLocation -> {
                activity?.let {
                    Navigator.openCodeSearchPopup(it, 10, getString(R.string.area_spot_list))
                }
            }

            R.id.ivMyLocation -> {
                activity?.let {
                    (binding as MapLayoutBinding).mapView.moveToCurrentLocation(it, 14.0)
                }
            }

            // The company info request is registered with addDisposable, and its result and error
            // go to the store handlers created with this fragment.
            R.id.ivMyStore -> {
                getApiManager().requestCompanyInfo()
                    .subscribe(MyStoreResultHandler(this, 1), MyStoreErrorHandler(this, 4))
                    .also { addDisposable(it) }
            }

            // Passing true makes handleBackPress collapse an expanded sheet and clear the web
            // history first.
            R.id.fabMapMode -> {
                handleBackPress(true)
            }

            // Returns without any change when no filterState item is set; otherwise the sheet is
            // toggled and keyword gets the decoded list URL.
            R.id.llExtendedPeopleBtn -> {
                val item = getViewModel2().filterState.get() ?: return
                collapseBottomSheet()
                context?.let {
                    getViewModel2().keyword.set(item.getDecodedResumeListUrl(it))
                }
            }

            (binding as MapLayoutBinding).includedToolbar.iconFrame.id -> {
                activity?.run {
                    if (this is ActMain) {
                        sendHeaderClickEvent("햄버거")
                    }
                }
            }
        }
    }

    /**
     * Refreshes from the main activity go through the normal distance and scale checks, without
     * forcing a request.
     */
    override fun refreshOnMain() {
        requestPeopleSummary(false)
    }

    /**
     * Both parcelables use the same keys that onViewReady reads back, so a restored fragment
     * resumes with the same menu and map info, including any uuid already assigned.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("menu_info", menuInfo)
        outState.putParcelable("people_map_info", mapInfo)
        (binding as MapLayoutBinding).mapView.onSaveInstanceState(outState)
    }

    /**
     * Despite its name this toggles the sheet: expanded becomes collapsed and flips the selection
     * mode, collapsed becomes expanded with a cleared web history; any other state, or no
     * behavior, is left alone.
     */
    fun collapseBottomSheet() {
        when (bottomSheetBehavior?.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetBehavior?.run {
                    state = BottomSheetBehavior.STATE_COLLAPSED
                    toggleSelectionMode()
                }
            }

            // Opening from collapsed also queues ClearStateRunnable on the UI thread so the view
            // state is reset as the sheet comes up.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                bottomSheetBehavior?.run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // 웹뷰 리셋
                    (binding as MapLayoutBinding).mapControls.webView.setClearHisgory(true)
                    activity?.run {
                        runOnUiThread(ClearStateRunnable(this@PeopleMapFragment, 0))
                    }
                }
            }
        }
    }

    /**
     * Both arguments are ignored; any title update forces a fresh summary request with init set to
     * true.
     */
    override fun setTitleText(
        sendObject: String,
        pending: Boolean
    ) {
        requestPeopleSummary(true)
    }

    fun getViewModel2(): PagedListViewModel2 {
        return mapViewModel
    }

    /**
     * Returns true when it consumed the back press, either by changing the sheet or web view or by
     * clearing a refreshing state, and false when the caller should handle it.
     */
    fun handleBackPress(bottomSheetExpand: Boolean?): Boolean {
        val behavior = bottomSheetBehavior
        // Web view history and sheet collapse are only handled while the sheet is fully expanded.
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            (binding as MapLayoutBinding).mapControls.webView.run {
                // A forced collapse happens before the canGoBack check, so the web view still
                // decides below whether to go back or close.
                if (bottomSheetExpand != null && bottomSheetExpand) {
                    setClearHisgory(true)
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                // With no page left to go back to, the sheet closes, the map summary is requested
                // again and the web view is sent to about:blank through keyword.
                if (!canGoBack()) {
                    setClearHisgory(true)
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    // 웹뷰 닫기
                    requestPeopleSummary(true)
                    getViewModel2().keyword.set("about:blank")
                    // While refreshing, only ClearStateRunnable runs and the main panels, guide
                    // line and search bar are not restored.
                    if (getViewModel2().isRefreshing) {
                        activity?.apply {
                            runOnUiThread(ClearStateRunnable(this@PeopleMapFragment, 0))
                        }
                        return true
                    }
                    setMainVisibility(true)
                    animateGuideLineMargin(this@PeopleMapFragment, true)
                    animateSearchBarToggle(true)
                    return true
                }
                // Normal back navigation keeps the history, unlike the closing paths above that
                // pass true.
                setClearHisgory(false)
                // 웹뷰 스택 처리
                goBack()
                return true
            }
        }
        // With the sheet not expanded, a refreshing state is cleared by the back press instead of
        // leaving the screen.
        if (getViewModel2().isRefreshing) {
            activity?.apply {
                runOnUiThread(ClearStateRunnable(this@PeopleMapFragment, 1))
            }
            getViewModel2().isRefreshing = false
            return true
        }
        // Falls through only when the sheet is not expanded and nothing is refreshing.
        return false
    }

    /**
     * Skipped until the fragment is created and while the activity is finishing or the map is not
     * yet available; otherwise this fragment is handed to the map through c and the s property.
     */
    fun registerMapCallback() {
        if (!isCreated) return
        val map = activity
            ?.takeUnless { it.isFinishing }
            ?.let { (binding as MapLayoutBinding).mapView.mNaverMap }
        if (map != null) {
            map.c(this)
            map.s = this
        }
    }

    /**
     * 지도 선택
     */
    override fun A(pointF: PointF, latLng: LatLng) {
        // A tap on the map reuses the same selection toggle as closing the sheet.
        toggleSelectionMode()
    }

    override fun E(
        x: Int
    ) {
        // Main visibility and the web bottom margin animation follow whether x equals 0, both
        // showing when it does and hiding otherwise.
        setMainVisibility(x == 0)
        animateWebBottomMargin(this@PeopleMapFragment, x == 0)
    }

    /**
     * Intentionally does nothing with the callback.
     */
    override fun M(x: Boolean) {
    }

    /**
     * The map view is destroyed with the fragment view, and the pulse and layout animations are
     * cancelled so they stop touching views that are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (binding as MapLayoutBinding).mapView.onDestroy()
        resetSearchIconAnimation()
        resetLayoutAnimation()
    }

    /**
     * Forwards the low memory signal so the map view can release its resources.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        (binding as MapLayoutBinding).mapView.onLowMemory()
    }

    /**
     * Paired with onResume below to pause and resume the map view.
     */
    override fun onPause() {
        super.onPause()
        (binding as MapLayoutBinding).mapView.onPause()
    }

    /**
     * The footer blur is set to plain white while this screen is shown and reset to white_80 in
     * onStop.
     */
    override fun onResume() {
        super.onResume()
        (binding as MapLayoutBinding).mapView.onResume()
        // Only an ActMain host has the footer binding, so other activities are skipped.
        val mainActivity: ActMain? = if (activity is ActMain) activity as ActMain? else null
        mainActivity?.run {
            (getBinding2() as MainBaseBinding).footerView.setBlurOverlayColor(R.color.white)
        }
    }

    override fun onStart() {
        super.onStart()
        (binding as MapLayoutBinding).mapView.onStart()
    }

    /**
     * Restores the footer overlay colour for other screens; this override does not forward onStop
     * to the map view.
     */
    override fun onStop() {
        super.onStop()
        // 설정값 기본 상태로 변경
        val mainActivity: ActMain? = if (activity is ActMain) activity as ActMain? else null
        mainActivity?.run {
            (getBinding2() as MainBaseBinding).footerView.setBlurOverlayColor(R.color.white_80)
        }
    }

    /**
     * init forces a request regardless of distance or scale; example: lastZoomLevel 120 and a
     * current getMetersPerUnit(1.0) of 122 gives zoomCheck 2, which is above 1, so a request is
     * sent.
     */
    fun requestPeopleSummary(init: Boolean) {
        // Ignored before the fragment is created, so early refresh calls are dropped.
        if (!isCreated) return
        bottomSheetBehavior?.also {
            // An open sheet means the web view is on screen, so it is reloaded instead of fetching
            // map data.
            if (it.state == BottomSheetBehavior.STATE_EXPANDED) {
                super.refreshOnMain()
                (binding as MapLayoutBinding).mapControls.webView.reload()
            } else {
                val naverMap = (binding as MapLayoutBinding).mapView.mNaverMap
                if (naverMap != null) {
                    // The current position is always refreshed, even when no request follows, so
                    // the range check uses the latest coordinates read through h().c().
                    with(locationTracker.nowPosition) {
                        latitude = naverMap.h().c().latitude
                        longitude = naverMap.h().c().longitude
                    }
                    // isBeyondRange is given getMetersPerUnit(5.0) as its range, so the allowed
                    // drift grows with the current scale.
                    val distanceCheck =
                        locationTracker.isBeyondRange(
                            (binding as MapLayoutBinding).mapView.getMetersPerUnit(5.0)
                        )
                    val zoomCheck =
                        abs(lastZoomLevel - (binding as MapLayoutBinding).mapView.getMetersPerUnit(1.0))
                    // Falls back to 1 when the map has no camera position at this point.
                    var zoom = 1
                    // The origin and the stored scale move only when a request is sent, so small
                    // pans add up until they pass the range.
                    if (init || distanceCheck || zoomCheck > 1) {
                        locationTracker.orgLocation.run {
                            latitude = naverMap.h().c().latitude
                            longitude = naverMap.h().c().longitude
                        }
                        // Sending resets the scale baseline, so the next call compares against
                        // this value.
                        lastZoomLevel = (binding as MapLayoutBinding).mapView.getMetersPerUnit(1.0)
                        val position = locationTracker.nowPosition
                        (binding as MapLayoutBinding).mapView.mNaverMap?.cameraPosition?.let { camera ->
                            zoom = 1 + camera.zoom.toInt()
                        }
                        // 서버 요청
                        mapInfo?.let { info ->
                            if (info.uuid.isEmpty()) {
                                // A missing uuid is filled with the current time in milliseconds,
                                // and because it is stored in mapInfo, later requests and saved
                                // state reuse it.
                                info.uuid = System.currentTimeMillis().toString()
                            }
                            // Zoom is sent as 1 plus the truncated camera zoom, so 14.7 becomes
                            // 15, and the scale is sent as text; errors are only logged.
                            getApiManager().requestPeopleSummaryMsa(
                                position.latitude.toString(),
                                position.longitude.toString(),
                                zoom,
                                (binding as MapLayoutBinding).mapView.getMetersPerUnit(1.0).toString(),
                                info.uuid
                            )
                                .subscribe(
                                    PeopleSummaryResultHandler(this, 3),
                                    { e: Throwable -> Logger2.printException(e) }
                                )
                                .also { disposable -> addDisposable(disposable) }
                        }
                    }
                    naverMap.cameraPosition.zoom
                }
            }
        }
    }

    /**
     * The info panel slides back to x 0 when shown and moves right by its own width when hidden,
     * both over 150 ms.
     */
    fun animateSearchBarToggle(show: Boolean) {
        if (show) {
            ViewPropertyAnimator.animate((binding as MapLayoutBinding).infoPanel.root).translationX(0.0F).setDuration(150L).start()
            return
        }
        // The panel width is read at call time, so a panel that has not been laid out yet gets an
        // offset of 0.
        ViewPropertyAnimator.animate((binding as MapLayoutBinding).infoPanel.root)
            .translationX((binding as MapLayoutBinding).infoPanel.root.width.toFloat()).setDuration(150L).start()
    }

    /**
     * When showEmpty is already true, isRefreshing flips and ClearStateRunnable runs; otherwise
     * only showEmpty is set, so a toggle right after a marker click changes nothing else.
     */
    fun toggleSelectionMode() {
        if (getViewModel2().showEmpty) {
            getViewModel2().isRefreshing = !getViewModel2().isRefreshing
            activity?.apply {
                runOnUiThread(ClearStateRunnable(this@PeopleMapFragment, 2))
            }
        } else {
            getViewModel2().showEmpty = true
        }
    }

    /**
     * Loops by calling itself on each animation end: the alpha is reset to 1, then fades to 0.3
     * over 300 ms after a 900 ms delay.
     */
    fun startPulseAnimation() {
        resetSearchIconAnimation()
        // 검색 아이콘 애니메이션
        (binding as MapLayoutBinding).bottomSheet.iconView.animate()
            .alpha(0.3f)
            .setDuration(300)
            .setStartDelay(900)
            .setInterpolator(OvershootInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Restarting here keeps the pulse going until resetSearchIconAnimation removes
                // this listener.
                override fun onAnimationEnd(animation: Animator) {
                    startPulseAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
    }

    /**
     * Alpha goes back to 1 and the listener and interpolator are cleared before cancelling, so the
     * loop in startPulseAnimation has nothing left to restart it.
     */
    fun resetSearchIconAnimation() {
        // 검색 아이콘 애니메이션 해제
        val pulseImage = (binding as MapLayoutBinding).bottomSheet.iconView
        ViewHelper.setAlpha(pulseImage, 1.0F)
        ViewPropertyAnimator.animate(pulseImage).setListener(null)
        ViewPropertyAnimator.animate(pulseImage).setInterpolator(null)
        ViewPropertyAnimator.animate(pulseImage).cancel()
    }

    /**
     * Returns the bottom layout to full alpha and scale 1 and cancels any running animation on it.
     */
    fun resetLayoutAnimation() {
        // 지도 영역 원복
        val bottomLayout = (binding as MapLayoutBinding).bottomLayout
        // Alpha and both scales are set directly, so the layout looks right even if the cancelled
        // animation never finishes.
        ViewHelper.setAlpha(bottomLayout, 1.0F)
        ViewHelper.setScaleX(bottomLayout, 1f)
        ViewHelper.setScaleY(bottomLayout, 1f)
        ViewPropertyAnimator.animate(bottomLayout).setListener(null)
        ViewPropertyAnimator.animate(bottomLayout).setInterpolator(null)
        ViewPropertyAnimator.animate(bottomLayout).cancel()
    }

    /**
     * 애니메이션 설정
     */
    companion object {
        /**
         * Does nothing when the fragment is detached; both directions run 200 ms animations
         * between 16 and the dimen value.
         */
        fun animateWebBottomMargin(fragment: PeopleMapFragment, visible: Boolean) {
            val activity = fragment.activity ?: return
            if (visible) {
                (fragment.binding as MapLayoutBinding).mapControls.fab.visibility = View.VISIBLE
                (fragment.binding as MapLayoutBinding).mapControls.fab.animate().alpha(0.8F)
                    .setListener(null).setDuration(200L)
                // Showing fades the fab to 0.8 and grows the margin from 16 to the dimen value,
                // with each frame going to MarginAnimationListener2.
                val animation = ValueAnimator.ofFloat(
                    16F,
                    ResourcesCompat.getFloat(fragment.resources, R.dimen.alba_map_web_bottom_margin_value)
                )
                animation.addUpdateListener(MarginAnimationListener2(fragment, activity, animation))
                animation.duration = 200L
                animation.start()
                return
            }
            (fragment.binding as MapLayoutBinding).mapControls.fab.animate().alpha(0.0F)
                .setListener(HideOnEndListener(fragment)).setDuration(200L)
            // Hiding fades the fab to 0 with HideOnEndListener and runs the margin back from the
            // dimen value to 16 through a different listener.
            val animation = ValueAnimator.ofFloat(
                ResourcesCompat.getFloat(fragment.resources, R.dimen.alba_map_web_bottom_margin_value),
                16F
            )
            animation.addUpdateListener(MarginAnimationListener16Alt(fragment, activity, animation))
            animation.duration = 200L
            animation.start()
        }

        /**
         * popDismiss picks the direction between 0 and the guide line dimen value, with a
         * different update listener for each way.
         */
        fun animateGuideLineMargin(fragment: PeopleMapFragment, popDismiss: Boolean) {
            val activity = fragment.activity ?: return
            if (popDismiss) {
                // The dismiss path, used when the sheet closes from back press, grows the guide
                // line margin from 0.
                val animation = ValueAnimator.ofFloat(
                    0F,
                    ResourcesCompat.getFloat(fragment.resources, R.dimen.people_map_bottom_guide_line_margin_value)
                )
                animation.addUpdateListener(MarginAnimatorUpdater(fragment, activity, animation))
                animation.duration = 200L
                animation.start()
                return
            }
            // The opposite path shrinks the margin back to 0 over the same 200 ms.
            val animation = ValueAnimator.ofFloat(
                ResourcesCompat.getFloat(fragment.resources, R.dimen.people_map_bottom_guide_line_margin_value),
                0F
            )
            animation.addUpdateListener(DpMarginAnimationListener(fragment, activity, animation))
            animation.duration = 200L
            animation.start()
        }
    }
}
