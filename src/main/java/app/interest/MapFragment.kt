/*
 * Hosts a page that switches between a web view mode and a Naver map mode, with both driven by one
 * Koin-provided view model. onViewReady restores the menu and map info from the arguments or the
 * saved state, passes the page info to the view model, sets up observers, the header touch
 * listener and the recruit pager, and then loads the initial state. Clicks, back presses, web
 * callbacks and scroll callbacks all lead into the view model. updateMapLayout then brings the
 * header, tab and footer margins in line with viewModel.showHeader after each mode or scroll
 * change.
 */
package app.interest

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.adapter.MapRecruitAdapter2
import jobmap.JobMapViewModel as TellaniaZViewModel
import analytics.AnalyticsUtil
import analytics.BrazeHelper
import analytics.Ga4Tracker
import app.navigation2.Navigator
import app.navigation.events.NavEventBus
import app.navigation.events.ActiveBottomBarItem
import app.recent.LoginPreferences
import app.translate.WebViewTranslator
import app.ui.base.BaseFragment
import app.ui.binding.MainScreenBinding
import app.ui.callback.WebViewToolbarViewModel
import app.util.DeviceInfo2
import app.util.Logger2.printDebug
import app.util.ViewSlideAnimator
import app.util.distinctLiveData
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.map.data.QuareMexInfo
import com.tellania.app.ui.map.data.MenuInfoItem
import com.tellania.app.web.ABWebView
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.NaverMap
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MapFragment : BaseFragment(), NaverMap.OnCameraIdleListener, NaverMap.OnMapClickListener {
    var menuInfoItem: MenuInfoItem? = null
    var tellaniaMapInfo: QuareMexInfo? = null

    var lastTouchTime: Long = 0
    var recruitDialog: MapRecruitListDialog2? = null

    /**
     * Resolved lazily by Koin. getViewModel() and mapViewModel both return this same instance, so
     * the base class and the host work on shared state.
     */
    private val viewModel: TellaniaZViewModel by viewModel()

    /** The map page's view model, for the host and its handlers (getMapViewModel() from Java). */
    val mapViewModel: TellaniaZViewModel
        get() = viewModel

    override val binding: MainScreenBinding
        get() = super.binding as MainScreenBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_albamonz_map
    }

    override fun getViewModel(): WebViewToolbarViewModel {
        return viewModel
    }

    /**
     * The binding getter casts super.binding. Any exception while reading the container is turned
     * into null, so callers get no container instead of a crash.
     */
    override fun getWebContainer(): FrameLayout? {
        return try {
            binding.containerLayout
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns true when the back press is consumed. In web mode that happens only if the web view
     * can step back, and it does so. In map mode it always happens: the loading view is shown if a
     * load is running, otherwise the view model resets to its initial state. Any other mode
     * returns false.
     */
    override fun isBackEnabled(): Boolean {
        if (viewModel.viewModeLive.value == viewModel.viewModeWeb) {
            val web: ABWebView? = findWebView()

            if (web != null) {
                printDebug("web.copyBackForwardList().currentIndex :: ${web.copyBackForwardList().currentIndex}")
                if (web.canGoBack()) {
                    web.goBack()
                    return true
                }
            }
        } else if (viewModel.viewModeLive.value == viewModel.viewModeMap) {
            if (viewModel.isLoadingLive.value == true) {
                viewModel.showLoading()

                return true
            }

            viewModel.loadInitialState()

            return true
        }

        return false
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        (activity as? ActMain)?.apply {
            setPendingState(false)
            resetSearchState()
        }

        // A fresh start reads from the arguments; recreation reads the keys that
        // onSaveInstanceState wrote. On API 33 and later the typed getParcelable is used. Older
        // releases use the untyped call with a safe cast, so a value of the wrong type becomes
        // null.
        if (savedInstanceState == null) {
            arguments?.apply {
                menuInfoItem =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelable("menu_info", MenuInfoItem::class.java)
                    } else {
                        getParcelable<Parcelable>("menu_info") as? MenuInfoItem
                    }

                tellaniaMapInfo =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelable("albamonz_map_info", QuareMexInfo::class.java)
                    } else {
                        getParcelable<Parcelable>("albamonz_map_info") as? QuareMexInfo
                    }
            }
        } else {
            savedInstanceState.apply {
                menuInfoItem =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelable("menu_info", MenuInfoItem::class.java)
                    } else {
                        getParcelable<Parcelable>("menu_info") as? MenuInfoItem
                    }
                tellaniaMapInfo =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelable("albamonz_map_info", QuareMexInfo::class.java)
                    } else {
                        getParcelable<Parcelable>("albamonz_map_info") as? QuareMexInfo
                    }
            }
        }

        printDebug("menuInfoItem :: $menuInfoItem")

        // With no menu info, setPageInfo is never called.
        menuInfoItem?.apply {
            viewModel.setPageInfo(title, url, isHideSearch, menuNo, param)
        }

        viewModel.viewModeLive.observe(viewLifecycleOwner) { updateMapLayout() }
        viewModel.eventLive.distinctLiveData().observe(viewLifecycleOwner) { }

        binding.headerBinding.actionBar.setOnTouchListener(HeaderTouchListener(this))

        viewModel.loadInitialState()

        // Side padding of 20 dp with clipping turned off lets the neighbouring cards show at the
        // edges, and the transformer adds a 2 dp gap. Three pages on each side are kept offscreen.
        activity?.let {
            binding.footerBinding.pager.apply {
                clipToPadding = false
                clipChildren = false
                offscreenPageLimit = 3
                adapter = MapRecruitAdapter2(viewModel.albaListener)
                orientation = ViewPager2.ORIENTATION_HORIZONTAL

                setPageTransformer(MarginPageTransformer(DeviceInfo2.dipToPx(2f)))
                setPadding(DeviceInfo2.dipToPx(20f), 0, DeviceInfo2.dipToPx(20f), 0)

                registerOnPageChangeCallback(viewModel.pageListener)
            }
        }

        binding.loadingView.playAnimation()

        activity?.let {
            // The Braze entry event is logged only when the saved corp type is 0.
            if (LoginPreferences.getSavedCorpType() == 0) {
                BrazeHelper.logEvent(it, "제트개인_지도뷰채용관_페이지진입", arrayListOf())
            }
        }

        // Posts a bottom-bar state with all four flags set to false.
        NavEventBus.post(ActiveBottomBarItem(false, false, isQuareMex = false, isMyPage = false))
    }

    /**
     * btnSearch and clMenu are matched by resource id. The other branches compare against ids read
     * from the binding, so the binding must exist when a click arrives.
     */
    override fun onBindView(view: View) {
        when (view.id) {
            R.id.btnSearch -> {
                val currentActivity = activity

                // Search opens only while the activity is present and not finishing, and the GA
                // event is sent before navigating.
                if (currentActivity != null && !currentActivity.isFinishing) {
                    reportGaSearchEvent()

                    Navigator.openKeywordSearch(currentActivity)
                }
            }
            binding.backView.id -> {
                AnalyticsUtil.sendClickEvent(requireContext(), "알바몬제트_지도_MO", "목록보기", "클릭")

                // The page script is asked to refetch before the view model returns to its initial
                // state.
                findWebView()?.runJavascript("checkRecommendRefetch()")
                viewModel.loadInitialState()
            }
            binding.headerBinding.actionBar.id -> {
                printDebug("dispatchTouchEvent onclick")
                viewModel.showLoading()

                // Flips the flag: false becomes true, while true or null becomes false.
                val current = viewModel.wishAreaLive.value
                viewModel.wishAreaLive.value = current == false
            }
            binding.headerBinding.rightContainer.id -> {
                val fragment = AlarmFragment.newInstance(viewModel.notifySetting)
                fragment.listener = viewModel.notifyListener
                fragment.show(
                    childFragmentManager,
                    AlarmFragment.TAG
                )
            }
            binding.headerBinding.leftContainer.id -> {
                viewModel.showLoading()

                val dialog = ConditionDialogFragment()
                dialog.arguments = Bundle()
                dialog.show(childFragmentManager, ConditionDialogFragment.TAG)
                return
            }
            binding.footerBinding.tabBar.id -> {
                val position = binding.footerBinding.pager.currentItem
                viewModel.clickViewpagerAlbaCount(position)
            }
            binding.topImage.id -> {
                AnalyticsUtil.sendClickEvent(requireContext(), "알바몬제트_지도_MO", "지도 이동", "현위치")
            }
            binding.logoImage.id -> {
                AnalyticsUtil.sendClickEvent(requireContext(), "알바몬제트_지도_MO", "지도 이동", "탐색위치")

                viewModel.updateMarkers()
                viewModel.updateMapLocation()
            }

            binding.closeView.id -> {
                closeSearchBar()
                viewModel.showHeader = true
                updateMapLayout()
            }
            R.id.clMenu -> {
                if (activity is ActMain) {
                    (activity as ActMain).sendHeaderClickEvent("햄버거")
                }
            }
        }

    }

    private fun reportGaSearchEvent() {
        // Spaces are stripped from the keyword. For example, "part time" gives the prefix followed
        // by "parttime", and a null keyword leaves only the prefix.
        val gaLabel = "검색_" + (viewModel.searchKeywordLive.value?.replace(" ", "") ?: "")

        printDebug("gaLabel ::$gaLabel")

        val json = JSONObject()
        json.put("type", "E")
        json.put("event_name", "click_event")
        json.put("category", "공통_MO")
        json.put("action", "헤더")
        json.put("label", gaLabel)
        Ga4Tracker.sendGa4Data(json)
    }

    /**
     * Reloads the web view and refreshes the view model's user type from the saved corp type.
     */
    override fun setTitleText(sendObject: String, isSubTitle: Boolean) {
        binding.webView.reload()
        viewModel.userType = LoginPreferences.getSavedCorpType()
    }

    override fun onCameraIdle() {
        printDebug("naver map onCameraIdle")

        // Nothing proceeds while the activity is finishing or while isReqLoadMap is set.
        if (activity?.isFinishing == true || viewModel.isReqLoadMap) {
            return
        }

        if (viewModel.isLoadingLive.value == true) {
        }
    }

    override fun onMapClick(point: PointF, coord: LatLng) {
        printDebug("naver map onMapClick")
    }

    override fun onPageStarted2(view: WebView, url: String, favicon: Bitmap?) {
        printDebug("onWebPageStarted")

        super.onPageStarted2(view, url, favicon)
    }

    override fun onPageFinished2(view: WebView, url: String) {
        printDebug("onWebPageFinished")

        // Marks the reload as finished before the base class handles the page-finished event.
        viewModel.isReloadLive.value = false
        super.onPageFinished2(view, url)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        printDebug("doUpdateVisitedHistory: $url")

        // Only resource URLs that contain this host trigger the translator; a null URL never does.
        if (url?.contains("jobsite.example") == true) {
            WebViewTranslator.translateWebView(view)
        }
    }

    override fun onScrollStateChanged(scrollState: Int) {
        // The header is shown only for scroll state 0. Any other state hides it, and the layout is
        // updated straight away.
        viewModel.showHeader = (scrollState == 0)

        updateMapLayout()
    }

    override fun onScrollThresholdReached(isTop: Boolean) {
        printDebug("onscroll isTop :: $isTop")

        // The move button shows once the view is scrolled away from the top. The value is written
        // only when it changes, because setting a LiveData value notifies observers even when the
        // value is the same.
        val showMoveButton = !isTop
        if (viewModel.isMoveEnabledLive.value != showMoveButton) {
            viewModel.isMoveEnabledLive.value = showMoveButton
        }
    }

    /**
     * In web mode the tab layout slides; in map mode or with no mode set, the bottom layout
     * slides. That view gets the values 10 and 70 and the recruit footer gets 20 and 80, with
     * showHeader choosing the state.
     */
    fun updateMapLayout() {
        with(binding) {
            appBarLayout.setExpanded(viewModel.showHeader, true)

            setMainVisibility(viewModel.showHeader)

            viewModel.let { vm ->
                val currentView = when (vm.viewModeLive.value) {
                    vm.viewModeWeb -> tabLayout
                    vm.viewModeMap -> bottomLayout
                    else -> bottomLayout
                }

                ViewSlideAnimator.slideBottomMargin(
                    currentView,
                    isCreated,
                    vm.showHeader,
                    10f,
                    70f
                )

                val recruitView: View = footerBinding.rootLayout

                ViewSlideAnimator.slideBottomMargin(
                    recruitView,
                    isCreated,
                    vm.showHeader,
                    20f,
                    80f
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Only after data has loaded and while in map mode does it set isReload and request the
        // match status again. Web mode and a resume before data has loaded do nothing here.
        viewModel.also {
            if (it.isDataLoaded) {
                if (it.viewModeLive.value == it.viewModeMap) {
                    it.isReload = true
                    it.requestMatchStatus()
                }
            }
        }
    }

    override fun logEventWithId(pageID: Int, id: String, scrap: Boolean) {
        printDebug("onScrap pageID :: $pageID")
        printDebug("onScrap id :: $id")
        printDebug("onScrap scrap :: $scrap")

        viewModel.apply {
            val pager = binding.footerBinding.pager
            val position = pager.currentItem

            // id must be numeric; toInt() throws a NumberFormatException otherwise.
            val intId = id.toInt()

            // Viewpager scrap 상태 변경
            viewModel.markerListLive.value?.also { markerList ->
                if (markerList.size > position) {
                    // Recruits are matched by giNo, not by position. The size check only makes
                    // sure the pager's position falls inside the list. Only the first match is
                    // updated, and then only the current pager item is redrawn.
                    for (marker in markerList) {
                        val recruit = marker.previewRecruit

                        if (recruit != null && intId == recruit.giNo) {
                            recruit.isScrap = scrap

                            break
                        }
                    }
                }
            }

            pager.adapter?.notifyItemChanged(pager.currentItem)
        }

        // The web view is reloaded unless pageID equals its hashCode.
        findWebView()?.let {
            if (pageID != it.hashCode()) {
                it.reload()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Writes the same two keys that onViewReady reads on recreation; null values are stored as
        // they are.
        outState.putParcelable("menu_info", menuInfoItem)
        outState.putParcelable("albamonz_map_info", tellaniaMapInfo)
    }

}
