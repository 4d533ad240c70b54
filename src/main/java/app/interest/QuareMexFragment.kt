/*
 * Runs a map screen that shows job postings as markers on a Naver map, with a swipeable preview
 * panel for the selected marker, a bottom sheet that holds a web list, and rows of
 * search-condition and keyword tags. When the camera goes idle, f() records the map centre. It
 * then starts the first search or a hotspot request, and requestAreaSearch resets the screen and
 * calls requestSearch. requestSearch either fetches a base condition first or fills mSearchQuery
 * and posts it through requestMsaList. Selection runs from a marker tap through markSelectedMarker
 * into moveToMarker, and hideRecruitPanel or clearSelectedMarkers undo it. Most of this shares
 * flags on the MapViewModel (isSearchRunning, isMarkerVisible, isRefreshing, isFirstLaunch,
 * isMapLoaded) and the positions kept in mMapLocation.
 */
package app.interest

import app.dispatch.ViewClickListenerB
import app.adapter.ConditionAdapter
import app.adapter.ConditionKeywordAdapter
import app.adapter.MapRecruitPreviewAdapter
import analytics.AnalyticsUtil
import analytics.BrazeHelper
import analytics.Ga4Tracker
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audience.SelectableItem
import app.ui.base.BaseFragment
import app.ui.callback.WebViewToolbarViewModel
import app.navigation.events.ActiveBottomBarItem
import app.navigation.events.NavEventBus
import app.screen.events.HideKeyboard
import app.screen.events.ScreenEventBus
import app.auth.callback.WrappedCallback
import app.auth.callback.SplashResponseHandler
import com.tellania.app.TellaniaApp
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.map.data.QuareMexInfo
import quaremex.QuareMexPinDetailItem
import quaremex.DistanceFilter
import quaremex.HasNearAreaData
import quaremex.HotspotData
import quaremex.MarkerItem
import com.tellania.app.ui.map.data.MenuInfoItem
import quaremex.RequestNearByHotSpot
import quaremex.SearchConditionData
import quaremex.ResponseQuareMexSearch
import com.tellania.app.ui.map.view.NaverMapView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.nineoldandroids.view.ViewHelper
import com.nineoldandroids.view.ViewPropertyAnimator
import com.nineoldandroids.view.animation.AnimatorProxy
import app.fenvovo.bridge.ActionAdapter
import app.fenvovo.bridge.DispatchAdapter
import app.ui.binding.AbstractMapBinding
import app.ui.binding.HeaderSearchBinding
import app.search2.buildJobDetailUrl
import app.ui.screen.ResultCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import callback.MarkerListener
import callback.SlotListener
import app.recent.LoginPreferences
import app.search.SharedSubject
import app.search.SelectTag
import app.tellania.albamonz.MapViewModel
import app.credential.ContinuationCallback
import decoration.HorizontalSpaceItemDecoration
import app.map.ui.InfoWindowViewAdapter
import app.navigation2.Navigator
import app.ui.callbacks2.LoginExecutionCallback
import app.ui.callbacks2.ExecutionTagCallback
import app.util.FrgSubMainInsetsListener
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import styleables.PrefsHelper
import app.home.ResponseCallback
import app.home.DeferredActionRunnable
import app.dispatch.CoroutineRunnable
import app.callback.ResponseHandler
import app.ui.capture.ToastUtil
import app.dispatch.NewsPopupClickListener
import app.model.KeyValueItem
import app.util.Logger2
import app.util.PrefsUtil
import app.translate.WebViewTranslator
import kotlin.math.abs

/**
 * Implements the two NaverMap listener interfaces: A is the tap override and f the idle override,
 * and setMapListeners passes this fragment to naverMap.c and naverMap.s. Every view access casts
 * binding to AbstractMapBinding, so these members expect the view to exist.
 */
class QuareMexFragment : BaseFragment(), NaverMap.f_2, NaverMap.j_2 {
    /**
     * Restored in onViewReady from saved state first, otherwise from arguments, under "menu_info".
     * onSaveInstanceState writes it back under the same key.
     */
    var menuInfoItem: MenuInfoItem? = null
    var quareMexInfo: QuareMexInfo? = null
    /**
     * Null until onViewReady builds it from listView.root. State 3 (STATE_EXPANDED) means the web
     * list is open, which handleBackPress and the flMapList click both check.
     */
    var mListBottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Assigned in onViewReady. A and collapseTagBottomSheet read it, so calling them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mTagBottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Radius of the last hotspot request. requestAreaSearch sets it to 0, so on the next idle
     * abs(0 - 500) > 1 counts as a radius change and the hotspot check runs again.
     */
    var mLastRadius: Int = 0
    var mAnimatorSet: AnimatorSet? = null
    var mFloatingAnimator: ValueAnimator? = null
    /**
     * Stamped in requestSearch and copied into the extension condition by updateSearchCondition,
     * so each list request carries the time of the search that built it.
     */
    var mLastRequestTime: Long = 0
    /**
     * Kept so the favourite click can dismiss a visible one before showing a new one, and so
     * onDestroyView can dismiss it.
     */
    var mSpotDialog: MySpotDialog? = null
    var mRecruitListDialog: MapRecruitListDialog? = null
    var mLastMapState: Boolean = false
    /**
     * Null means requestSearch must first fetch a base condition for "AREA_MAP_PIN".
     * requestAreaSearch sets it to null, so each area search starts from a freshly fetched
     * condition.
     */
    var mSearchQuery: SearchConditionData? = null
    /**
     * Renames the property getter on the JVM. Without it, the getter would be getViewModel() and
     * clash with the getViewModel() override below, which returns the same object typed as
     * WebViewToolbarViewModel.
     */
    @get:JvmName("getMapViewModel")
    val viewModel: MapViewModel by viewModel()
    /**
     * nowPosition holds the centre used for the next search. orgLocation and retryCount hold the
     * centre and radius of the last hotspot request, which f() compares to skip duplicates.
     */
    val mMapLocation: DistanceFilter = DistanceFilter()
    /**
     * mCurrentZoomLevel is the zoom of the last search and is set in requestSearch. mLastZoomLevel
     * is the zoom at the end of the previous idle and is used for the minimum-zoom toast.
     */
    var mLastZoomLevel = 15.0
    var mCurrentZoomLevel = 15.0
    var mIsMapReady: Boolean = true
    /**
     * The first preview page selected moves the marker selection even while the panel is not up
     * yet; HotspotPageChangeCallback clears it after that page.
     */
    var isFirstLoad: Boolean = true
    /**
     * One listener shared by the preview pager adapter and MapRecruitListDialog. onAdd opens the
     * detail page, onRemove toggles the scrap, onUpdate opens the apply page, and onToggle runs
     * when the list dialog closes.
     */
    val itemListener: SlotListener = object : SlotListener {
        // Marks the posting read in two places before opening it: on the item itself and on the
        // preview recruit of the hotspot list entry at the same position. A rebuilt page then
        // stays read, and notifyItemChanged redraws only that page.
        override fun onAdd(item: QuareMexPinDetailItem?, position: Int) {
            if (item != null) {
                try {
                    val context = requireContext()
                    AnalyticsUtil.sendClickEvent(
                        context, "\uc54c\ubc14\uc9c0\ub3c4_MO", "\uc9c0\ub3c4_\ucc44\uc6a9\uc815\ubcf4",
                        "\ud074\ub9ad"
                    )
                    if (!item.isRead) {
                        item.isRead = true
                        val markerItems = viewModel.hotspotList.get()
                        // Guards the index. A position at or past the list size, for example 3 in
                        // a list of 3, skips the list update but still marks the item and redraws.
                        if (markerItems != null && markerItems.size > position) {
                            val previewRecruit = markerItems[position].getPreviewRecruit()
                            if (previewRecruit != null) {
                                previewRecruit.isRead = true
                            }
                        }
                        (binding as AbstractMapBinding).reviewPanel.pager.adapter?.notifyItemChanged(position)
                    }
                    // The detail URL carries isScrapReload=y; the page opens with isReload true.
                    val url = buildJobDetailUrl(item.giNo.toString(), mapOf("isScrapReload" to "y"))
                    val activity = activity
                    if (activity != null) {
                        val title = getString(R.string.guin_info_title)
                        Navigator.openWebPage(activity, title, url, isReload = true)
                    }
                } catch (th: Throwable) {
                    Logger2.e(th)
                }
            }
        }

        // Only members whose saved corp type is 0 can scrap. For example, item.isScrap true gives
        // willScrap false and the removal label, and updateScrapState asks the server for that new
        // state. Any other type gets a confirm dialog instead.
        override fun onRemove(item: QuareMexPinDetailItem?, position: Int) {
            if (item != null) {
                try {
                    if (LoginPreferences.getSavedCorpType() == 0) {
                        val isScrapped = item.isScrap
                        val willScrap = !isScrapped
                        val context = requireContext()
                        val label = "\uc2a4\ud06c\ub7a9_" + (if (!isScrapped) "\ub4f1\ub85d" else "\ud574\uc81c")
                        AnalyticsUtil.sendClickEvent(
                            context, "\uc54c\ubc14\uc9c0\ub3c4_MO", "\uc9c0\ub3c4_\ucc44\uc6a9\uc815\ubcf4", label
                        )
                        updateScrapState(this@QuareMexFragment, item.giNo, item.subject, willScrap, position)
                        // The return keeps a scrapping member from also seeing the dialog below.
                        return
                    }
                    val activity = activity
                    if (activity != null) {
                        val message = getString(R.string.desc_scrap_personal_member)
                        val positiveName = getString(R.string.btn_ok)
                        val negativeName = getString(R.string.btn_cancel)
                        val positiveListener = ShowDialogClickListener(activity)
                        val negativeListener = DismissDialogTapListener()
                        // The dialog cannot be cancelled, so the user must press one of the two
                        // buttons. The positive button runs ShowDialogClickListener and the
                        // negative one runs DismissDialogTapListener.
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(null as CharSequence?)
                        builder.setCancelable(false)
                        builder.setMessage(message)
                        builder.setPositiveButton(positiveName, positiveListener)
                        builder.setNegativeButton(negativeName, negativeListener)
                        builder.show()
                    }
                } catch (th: Throwable) {
                    Logger2.e(th)
                }
            }
        }

        // Marks the posting read the same way onAdd does, then opens the apply page, whose URL
        // differs from the detail URL only by applyClick=y.
        override fun onUpdate(item: QuareMexPinDetailItem?, position: Int) {
            if (item != null) {
                try {
                    val context = requireContext()
                    AnalyticsUtil.sendClickEvent(
                        context, "\uc54c\ubc14\uc9c0\ub3c4_MO", "\uc9c0\ub3c4_\ucc44\uc6a9\uc815\ubcf4",
                        "\uc9c0\uc6d0\ud558\uae30"
                    )
                    if (!item.isRead) {
                        item.isRead = true
                        val model = viewModel
                        val isRead = item.isRead
                        val markerItems = model.hotspotList.get()
                        if (markerItems != null && markerItems.size > position) {
                            val previewRecruit = markerItems[position].getPreviewRecruit()
                            if (previewRecruit != null) {
                                previewRecruit.isRead = isRead
                            }
                        }
                        (binding as AbstractMapBinding).reviewPanel.pager.adapter?.notifyItemChanged(position)
                    }
                    openApplyPage(this@QuareMexFragment, item.giNo.toString())
                } catch (th: Throwable) {
                    Logger2.e(th)
                }
            }
        }

        // Undoes what showRecruitList set before opening the dialog: loading ends and markers
        // become clickable again.
        override fun onToggle(isNothing: Boolean) {
            try {
                viewModel.isLoading.set(false)
                viewModel.isMarkerClickable.set(true)
                // With isNothing true, the preview panel slides away and every marker is
                // deselected.
                if (isNothing) {
                    hideRecruitPanel()
                    clearSelectedMarkers()
                }
                // Dropping the reference keeps onDestroyView from dismissing a dialog that has
                // already reported its close.
                mRecruitListDialog = null
            } catch (th: Exception) {
                th.printStackTrace()
            }
        }
    }
    var searchFilter: ResponseQuareMexSearch = ResponseQuareMexSearch()

    /**
     * Handles a tap on the map. It first collapses the tag sheet. A null isMarkerVisible does
     * nothing more.
     */
    override fun A(pointF: PointF, latLng: LatLng) {
        collapseTagBottomSheet()
        val isVisible = viewModel.isMarkerVisible.get()
        if (isVisible != null) {
            // Only when the preview panel is up and showEmpty is set does a tap just deselect.
            // Otherwise, including a visible panel with showEmpty false, the tap switches the map
            // mode.
            if (isVisible && viewModel.showEmpty) {
                clearSelectedMarkers()
                return
            }
            toggleMapMode()
        }
    }

    /**
     * Posts the current condition from mSearchQuery; a null mSearchQuery sends a null condition.
     * The call runs on the io scheduler, and results arrive on the main thread at ResponseHandler
     * built with 1 and, on error, at SplashResponseHandler built with 2.
     */
    fun requestMsaList() {
        val apiManager = getApiManager()
        val condition = mSearchQuery?.condition
        val service = apiManager.apiHttpsMsaGeneralService
        val single = service.requestQuareMexSearch(condition)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val onSuccess = ResponseHandler(this, 1)
        val onError = SplashResponseHandler(this, 2)
        addDisposable(single.subscribe({ onSuccess(it) }, { onError(it) }))
    }

    fun requestHotspot(lat: String, lon: String, radius: String) {
        val apiManager = getApiManager()
        Logger2.d("ApiManager", "requestHotspotMsa")
        val request = RequestNearByHotSpot()
        // The caller f() builds these strings from Double and Int values, so "37.5" becomes 37.5
        // and "500" becomes 500.
        request.lat = lat.toDouble()
        request.lon = lon.toDouble()
        request.radius = radius.toInt()
        val service = apiManager.apiHttpsMsaGeneralService
        val single = service.requestNearByHotSpot(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val onSuccess = ResultCallback(this, 3)
        // A failed request ends as ResultCallback ends a failed reply: no hotspot and no blink.
        val onError = { _: Throwable ->
            viewModel.hasNearbyHotSpot.value = false
            viewModel.nearbyHotSpot.value = null
            (binding as AbstractMapBinding).mapView.tag = null
            stopHotspotBlink()
        }
        addDisposable(single.subscribe({ onSuccess(it) }, { onError(it) }))
    }

    /**
     * The request itself carries only the fixed arguments 3 and false. lat, lon and radius reach
     * only the success and error handlers.
     */
    fun requestNearbySpots(lat: String, lon: String, radius: String) {
        val single = getApiManager().apiHttpsMsaGeneralService.getRecommendedAreas(3, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val onSuccess = CodeListResponseHandler(this, lat, lon, radius)
        val onError = ResetStateErrorFunction(this, lat, lon, radius)
        addDisposable(single.subscribe({ onSuccess(it) }, { onError(it) }))
    }

    /**
     * Only pages whose URL contains the jobmap host string are passed to the translator. Every
     * other page is left as loaded.
     */
    override fun onPageFinished2(view: WebView, url: String) {
        if (url != null && url.contains("jobmap.example", false)) {
            WebViewTranslator.translateWebView(view)
        }
    }

    /**
     * Places the bottom guideline dp above the bottom edge. Unit 1 is COMPLEX_UNIT_DIP, so 212 dp
     * at density 2.0 gives guideEnd 424 px. If the conversion throws, the margin stays 0 and the
     * guideline sits at the bottom.
     */
    fun setGuideLineMargin(dp: Float) {
        val activity: Context? = activity
        if (activity != null && isCreated) {
            val guideline = (binding as AbstractMapBinding).guideline
            val layoutParams = guideline.layoutParams as ConstraintLayout.LayoutParams
            var margin = 0.0f
            try {
                margin = TypedValue.applyDimension(1, dp, activity.resources.displayMetrics)
            } catch (e: Exception) {
            }
            layoutParams.guideEnd = margin.toInt()
            guideline.layoutParams = layoutParams
        }
    }

    /**
     * State 0 shows both the footer and the list's floating button, and any other state hides
     * both.
     */
    override fun onScrollStateChanged(state: Int) {
        setFooterVisible(state == 0)
        animateWebViewVisibility(this, state == 0)
    }

    /**
     * Animates the bottom guideline between 0 and a target made of the resource base margin plus
     * the tag panel height in dp. Showing runs 0 to target through ValueAnimationForwarder, and
     * hiding runs target to 0 through FloatAnimationForwarder.
     */
    fun animateGuideLine(duration: Long, show: Boolean) {
        val activity: Context? = activity
        if (activity != null) {
            if (show) {
                val margin = ResourcesCompat.getFloat(resources, R.dimen.alba_map_bottom_guide_line_margin_value)
                val tagCount = viewModel.tagCount.get()
                // The tag panel height counts only while tagCount is above 0. For example, a 104
                // px container at density 2.0 adds 52 dp, so a base of 160 gives a target of 212.
                val tagHeight = if ((tagCount ?: 0) > 0) (binding as AbstractMapBinding).badgePanel.container.height else 0
                var tagHeightDp: Float
                try {
                    val density = activity.resources.displayMetrics.density
                    tagHeightDp = if (density > 0.0f) tagHeight / density else 0.0f
                } catch (e: Exception) {
                    tagHeightDp = 0.0f
                }
                val target = margin + tagHeightDp
                val animator = ValueAnimator.ofFloat(0.0f, target)
                animator.addUpdateListener(ValueAnimationForwarder(this, animator))
                animator.duration = duration
                animator.start()
                return
            }
            val margin = ResourcesCompat.getFloat(resources, R.dimen.alba_map_bottom_guide_line_margin_value)
            val tagCount = viewModel.tagCount.get()
            val tagHeight = if ((tagCount ?: 0) > 0) (binding as AbstractMapBinding).badgePanel.container.height else 0
            var tagHeightDp: Float
            try {
                val density = activity.resources.displayMetrics.density
                tagHeightDp = if (density > 0.0f) tagHeight / density else 0.0f
            } catch (e: Exception) {
                tagHeightDp = 0.0f
            }
            val target = margin + tagHeightDp
            val animator = ValueAnimator.ofFloat(target, 0.0f)
            animator.addUpdateListener(FloatAnimationForwarder(this, animator))
            animator.duration = duration
            animator.start()
        }
    }

    /**
     * Replaces the whole extension condition of the existing query with a new one holding centre,
     * radius, zoom, attribute filters and request time. It also writes the centre into the sort
     * condition and the page number into pagination.
     */
    fun updateSearchCondition(
        radius: Int,
        latitude: Double,
        longitude: Double,
        page: Int,
        attrFilterTag: ArrayList<Int>
    ) {
        val extension = SearchConditionData.Condition.ExtensionCondition()
        extension.map.latitude = latitude
        extension.map.longitude = longitude
        extension.map.radius = radius
        extension.map.zoom = mCurrentZoomLevel
        extension.map.attributeFilterNos = attrFilterTag
        extension.appRequestDateTimevalue = mLastRequestTime
        // Safe calls mean that with no mSearchQuery or no condition these writes do nothing, and
        // no error is raised.
        mSearchQuery?.condition?.extensionCondition = extension
        mSearchQuery?.condition?.sortTabCondition?.latitude = latitude
        mSearchQuery?.condition?.sortTabCondition?.longitude = longitude
        mSearchQuery?.condition?.pagination?.page = page
        Logger2.d("mLastZoomLevel ::" + mSearchQuery?.condition?.extensionCondition?.map?.zoom)
        Logger2.d("latitude ::" + mSearchQuery?.condition?.extensionCondition?.map?.latitude)
        Logger2.d("radius ::" + mSearchQuery?.condition?.extensionCondition?.map?.radius)
    }

    /**
     * mutableLayer holds the inverse of the value passed in: true here stores false.
     */
    fun updateListVisible(isVisible: Boolean) {
        viewModel.mutableLayer.value = !isVisible
    }

    /**
     * The first call with showEmpty false only sets showEmpty. Later calls flip isRefreshing and
     * run DeferredActionRunnable built with 1 on the UI thread, which handleBackPress also uses
     * when it leaves this mode.
     */
    fun toggleMapMode() {
        if (viewModel.showEmpty) {
            viewModel.isRefreshing = !viewModel.isRefreshing
            val activity: Activity? = activity
            activity?.runOnUiThread(DeferredActionRunnable(1, this))
            return
        }
        viewModel.showEmpty = true
    }

    /**
     * Shows the more button only when the filter row overflows and its last item is not fully in
     * view. An empty or missing radiusList always hides it.
     */
    fun updateMoreButton(isLastItemVisible: Boolean) {
        if (isCreated) {
            val model = viewModel
            val list = viewModel.radiusList.value
            var isVisible = false
            if ((list?.size ?: 0) > 0) {
                val rcPageList = (binding as AbstractMapBinding).filterView.recyclerView
                val scrollRange = rcPageList.computeHorizontalScrollRange()
                val contentWidth = rcPageList.paddingLeft + scrollRange
                // Content width is both paddings plus the scroll range. For example, 16 + 1000 +
                // 16 = 1032 is wider than an 800 px list, so the button shows unless the last item
                // is fully visible.
                if (rcPageList.paddingRight + contentWidth > rcPageList.width && !isLastItemVisible) {
                    isVisible = true
                }
            }
            model.isListExpanded = isVisible
        }
    }

    /**
     * Shrinks the card from its current width to the floating button width over 200 ms, and
     * ProgressUpdateListener applies each step. Any running set is cancelled first, so only one
     * set drives the width.
     */
    fun startFloatingButtonAnimation() {
        cancelFloatingAnimation()
        if (!isCreated) {
            return
        }
        val animator = ValueAnimator.ofInt(
            (binding as AbstractMapBinding).card.width,
            resources.getDimensionPixelOffset(R.dimen.map_floating_btn_width)
        ).setDuration(200L)
        animator.addUpdateListener(ProgressUpdateListener(this))
        mFloatingAnimator = animator
        val set = AnimatorSet()
        set.play(mFloatingAnimator)
        set.interpolator = AccelerateDecelerateInterpolator()
        // Each callback checks isCreated, because the set can finish after the view is gone.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                if (isCreated) {
                    viewModel.floatingButtonWidth.value = resources.getDimensionPixelOffset(R.dimen.map_floating_btn_width)
                    viewModel.dateText.value = ""
                }
            }

            // When the set ends, the floating button shows only if the total count text is
            // non-empty and not "0". A null text leaves the visibility unchanged.
            override fun onAnimationEnd(animation: Animator) {
                if (isCreated) {
                    val model = viewModel
                    val floatingVisible = model.isFloatingVisible
                    val countText = model.totalCountText.get()
                    if (countText != null) {
                        if (countText.length == 0 || countText == "0") {
                            floatingVisible.set(false)
                            return
                        }
                        floatingVisible.set(true)
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                if (isCreated) {
                    viewModel.dateText.value = ""
                }
            }
        })
        mAnimatorSet = set
        set.start()
    }

    /**
     * Opens the list dialog for a marker's postings. It needs an activity and a ready map,
     * otherwise nothing happens.
     */
    fun showRecruitList(markerItem: MarkerItem) {
        val activity = activity
        if (activity != null && (binding as AbstractMapBinding).mapView.mNaverMap != null) {
            val previewRecruit = markerItem.getPreviewRecruit()
            // read_gino is -1 unless the marker's preview posting is already read, so the dialog
            // learns which posting to show as read.
            val readGino = if (previewRecruit != null && previewRecruit.isRead) previewRecruit.giNo else -1
            val latitude = (binding as AbstractMapBinding).mapView.mMyLocationLatitude.toString()
            val longitude = (binding as AbstractMapBinding).mapView.mMyLocationLongitude.toString()
            // Posting numbers are joined with commas, for example [101, 102] becomes "101,102"
            // with ginos_size 2.
            val ginos = markerItem.getRecruitList().joinToString(",")
            val size = markerItem.getRecruitList().size
            val isMapExpanded = viewModel.isRefreshing
            val listener = itemListener
            val dialog = MapRecruitListDialog()
            val bundle = Bundle()
            bundle.putString("latitude", latitude)
            bundle.putString("longitude", longitude)
            bundle.putString("ginos", ginos)
            bundle.putInt("ginos_size", size)
            bundle.putBoolean("map_expanded", isMapExpanded)
            bundle.putInt("read_gino", readGino)
            dialog.arguments = bundle
            dialog.itemListener = listener
            // Marker taps stop and loading starts until the dialog's onToggle turns them back.
            viewModel.isMarkerClickable.set(false)
            viewModel.isLoading.set(true)
            val supportFragmentManager = activity.supportFragmentManager
            dialog.show(supportFragmentManager, "MapRecruitListDialogFragment")
            mRecruitListDialog = dialog
        }
    }

    override fun onScrollThresholdReached(isLimitReached: Boolean) {
    }

    /**
     * Pulses the status panel: after a 2000 ms delay it fades to 0.3 over 300 ms, and the end
     * handler starts again. That restart calls stopHotspotBlink first, which snaps alpha back to
     * 1, so the panel blinks in a loop.
     */
    fun startHotspotBlink() {
        stopHotspotBlink()
        (binding as AbstractMapBinding).statusPanel.root.animate()
            .alpha(0.3f).setDuration(300L).setStartDelay(2000L).setInterpolator(OvershootInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                // stopHotspotBlink clears this listener before cancelling, so stopping does not
                // restart the loop.
                override fun onAnimationEnd(animation: Animator) {
                    startHotspotBlink()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
    }

    /**
     * Same loop as startHotspotBlink, on the card panel, with a shorter 1500 ms delay.
     */
    fun startNearAreaBlink() {
        stopNearAreaBlink()
        (binding as AbstractMapBinding).cardPanel.root.animate()
            .alpha(0.3f).setDuration(300L).setStartDelay(1500L).setInterpolator(OvershootInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    startNearAreaBlink()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
    }

    /**
     * Same loop as startHotspotBlink, on the tag panel, with a 2000 ms delay.
     */
    fun startMyPositionBlink() {
        stopMyPositionBlink()
        (binding as AbstractMapBinding).tagPanel.root.animate()
            .alpha(0.3f).setDuration(300L).setStartDelay(2000L).setInterpolator(OvershootInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    startMyPositionBlink()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
    }

    /**
     * Acts only while the set is running. The set's listeners are removed only after set.cancel,
     * so its cancel handler still resets the button width and the date text.
     */
    fun cancelFloatingAnimation() {
        val set = mAnimatorSet
        if (set != null && set.isRunning) {
            mFloatingAnimator?.cancel()
            mFloatingAnimator?.removeAllListeners()
            set.cancel()
            set.interpolator = null
            set.removeAllListeners()
        }
    }

    /**
     * Restores full alpha, then drops listener and interpolator before cancelling, so the blink's
     * end handler cannot start another round.
     */
    fun stopHotspotBlink() {
        ViewHelper.setAlpha((binding as AbstractMapBinding).statusPanel.root, 1.0f)
        ViewPropertyAnimator.animate((binding as AbstractMapBinding).statusPanel.root).setListener(null)
        ViewPropertyAnimator.animate((binding as AbstractMapBinding).statusPanel.root).setInterpolator(null)
        ViewPropertyAnimator.animate((binding as AbstractMapBinding).statusPanel.root).cancel()
    }

    fun stopNearAreaBlink() {
        ViewHelper.setAlpha((binding as AbstractMapBinding).cardPanel.root, 1.0f)
        ViewPropertyAnimator.animate((binding as AbstractMapBinding).cardPanel.root).setListener(null)
        ViewPropertyAnimator.animate((binding as AbstractMapBinding).cardPanel.root).setInterpolator(null)
        ViewPropertyAnimator.animate((binding as AbstractMapBinding).cardPanel.root).cancel()
    }

    fun stopMyPositionBlink() {
        ViewHelper.setAlpha((binding as AbstractMapBinding).tagPanel.root, 1.0f)
        ViewPropertyAnimator.animate((binding as AbstractMapBinding).tagPanel.root).setListener(null)
        ViewPropertyAnimator.animate((binding as AbstractMapBinding).tagPanel.root).setInterpolator(null)
        ViewPropertyAnimator.animate((binding as AbstractMapBinding).tagPanel.root).cancel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_alba_map
    }

    override fun getMenuId(): Int {
        return 106
    }

    override fun getHeaderView(): View? {
        return (binding as AbstractMapBinding).bottomBar.headerRoot
    }

    override fun getViewModel(): WebViewToolbarViewModel {
        return viewModel
    }

    /**
     * Returns null instead of throwing when the binding or the list overlay cannot be reached.
     */
    override fun getWebContainer(): FrameLayout? {
        try {
            return (binding as AbstractMapBinding).listView.overlay
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Passing null means an open list closes only when its web view has no history to go back to.
     */
    override fun isBackEnabled(): Boolean {
        return handleBackPress(null)
    }

    /**
     * Sets up the screen once the view exists. The steps run in order: analytics and the
     * bottom-bar event, the keyboard subscription and insets, restoring menu data, the bottom
     * sheets, the map, the preview pager, the tag lists, the footer, then the observers.
     */
    override fun onViewReady(mContentView: View, mSavedInstanceState: Bundle?) {
        val activity = activity
        if (activity != null) {
            val params = ArrayList<KeyValueItem>()
            BrazeHelper.logEvent(activity, "\uc54c\ubc14\uc9c0\ub3c4_\ud398\uc774\uc9c0\uc9c4\uc785", params)
        }
        NavEventBus.post(ActiveBottomBarItem(isHome = false, isRecommandAI = false, isQuareMex = true, isManager = false, isMyPage = false))
        val keyboardHandler = KeyboardOrJsResultAction(0, this, mContentView)
        addDisposable(ScreenEventBus.observeType(HideKeyboard::class.java).subscribe { keyboardHandler(it) })
        ViewCompat.setOnApplyWindowInsetsListener((binding as AbstractMapBinding).contentLayout, FrgSubMainInsetsListener())
        // Saved state takes precedence, so the arguments are read only on a fresh start.
        if (mSavedInstanceState != null) {
            menuInfoItem = mSavedInstanceState.getParcelable<MenuInfoItem>("menu_info")
            quareMexInfo = mSavedInstanceState.getParcelable<QuareMexInfo>("alba_map_info")
        } else {
            val arguments = arguments
            if (arguments != null) {
                menuInfoItem = arguments.getParcelable<MenuInfoItem>("menu_info")
                quareMexInfo = arguments.getParcelable<QuareMexInfo>("alba_map_info")
            }
        }
        val menuInfo = menuInfoItem
        if (menuInfo != null) {
            val menuNo = menuInfo.menuNo
            val title = menuInfo.title
            val isHideSearch = menuInfo.isHideSearch
            viewModel.setPageInfo(title, menuInfo.url, isHideSearch, menuNo, menuInfo.param)
        }

        // The tag sheet starts in state 3 (STATE_EXPANDED). Its onSlide keeps mapPadding in step
        // with how far it is open.
        mListBottomSheetBehavior = BottomSheetBehavior.from((binding as AbstractMapBinding).listView.root)
        mTagBottomSheetBehavior = BottomSheetBehavior.from((binding as AbstractMapBinding).tabView.contentLayout)
        mTagBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val context: Context? = this@QuareMexFragment.activity
                if (context != null) {
                    // Worked example: slideOffset 0.5 with a 200 px body height sets
                    // mapPadding to 100.
                    val offset = slideOffset * context.resources.getDimensionPixelOffset(R.dimen.map_tag_body_height)
                    viewModel.mapPadding.set(offset.toInt())
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
        })
        mTagBottomSheetBehavior.state = 3

        val appBarLayout = (binding as AbstractMapBinding).appBar
        BaseFragment.attachAppBarBehavior(appBarLayout)
        (binding as AbstractMapBinding).mapView.onCreate(mSavedInstanceState)
        // The info window gets its views from InfoWindowViewAdapter over this map view. Marker
        // taps go to the listener below, and the ready callback goes to ContinuationCallback.
        val mapView: NaverMapView = (binding as AbstractMapBinding).mapView
        val infoWindow = InfoWindow()
        infoWindow.setAdapter(InfoWindowViewAdapter(mapView))
        mapView.infoWindow = infoWindow
        (binding as AbstractMapBinding).mapView.setOnReadyListener(ContinuationCallback(this))
        (binding as AbstractMapBinding).mapView.setOnMarkerClickListener(object : MarkerListener {
            // The preview pager lists the markers in marker order, so a tapped marker shows its page
            // and is selected as a caller click. Taps wait while the recruit list dialog is open.
            override fun onMarkerClick(marker: Marker, position: Int) {
                if (viewModel.isMarkerClickable.get() == true) {
                    (binding as AbstractMapBinding).reviewPanel.pager.setCurrentItem(position, false)
                    markSelectedMarker(this@QuareMexFragment, position, true)
                }
            }
        })
        (binding as AbstractMapBinding).listView.webView.setBottomSheetScrollCallBack(this)
        // Turning off clipping and keeping 3 pages offscreen lets the neighbouring preview cards
        // stay drawn beside the current one. Orientation 0 is horizontal.
        if (this.activity != null) {
            val viewPager = (binding as AbstractMapBinding).reviewPanel.pager
            viewPager.clipToPadding = false
            viewPager.clipChildren = false
            viewPager.offscreenPageLimit = 3
            viewPager.adapter = MapRecruitPreviewAdapter(itemListener)
            viewPager.orientation = 0
            val pageMargin = viewPager.resources.getDimensionPixelOffset(R.dimen.map_list_page_margin).toFloat()
            val pageOffset = viewPager.resources.getDimensionPixelOffset(R.dimen.map_list_offset).toFloat()
            viewPager.setPageTransformer(PageOffsetTransformer(pageOffset, pageMargin))
            viewPager.registerOnPageChangeCallback(HotspotPageChangeCallback(this))
        }

        // Hidden at the start, so the preview panel sits below the screen until a marker is
        // selected.
        hideRecruitPanel()
        val conditionList = (binding as AbstractMapBinding).infoPanel.recyclerView
        val listContext = (binding as AbstractMapBinding).infoPanel.recyclerView.context
        // 20dp spacing between condition items
        var spacing = 0.0f
        try {
            // For example, at 480 dpi the spacing is 480 / 160 * 20 = 60 px. If the display
            // metrics throw, the spacing stays 0.
            spacing = listContext.resources.displayMetrics.densityDpi.toFloat() / 160 * 20
        } catch (e: Exception) {
        }
        conditionList.addItemDecoration(HorizontalSpaceItemDecoration(spacing.toInt()))
        (binding as AbstractMapBinding).infoPanel.recyclerView.adapter =
            ConditionAdapter(PerformClickListener(this), ConditionRemoveListener(this))
        // Direction 0 is a row. With wrapping, keyword tags flow onto extra rows, which the
        // iv_arrow click collapses to one row or expands.
        val manager = FlexboxLayoutManager(context, 0)
        manager.flexWrap = FlexWrap.WRAP
        manager.flexDirection = FlexDirection.ROW
        manager.alignItems = AlignItems.CENTER
        (binding as AbstractMapBinding).badgePanel.recyclerView.setHasFixedSize(true)
        (binding as AbstractMapBinding).badgePanel.recyclerView.layoutManager = manager
        val keywordAdapter = ConditionKeywordAdapter(manager, ViewClickListenerB(this, 1), KeywordConditionListener(this))
        (binding as AbstractMapBinding).badgePanel.recyclerView.adapter = keywordAdapter
        // Puts the footer back to full alpha and stops any running fade before showing it. The
        // activity's own footer is then hidden, so only this screen's footer is shown.
        ViewHelper.setAlpha((binding as AbstractMapBinding).footerLayout, 1.0f)
        ViewPropertyAnimator.animate((binding as AbstractMapBinding).footerLayout).cancel()
        setFooterVisible(true)
        val mainActivity = this.activity
        if (mainActivity != null && mainActivity is ActMain) {
            mainActivity.setFooterVisible(false)
            mainActivity.hideKeyboard()
        }

        val pageContext = requireContext()
        Ga4Tracker.sendPageView(
            pageContext.getString(R.string.ga_recruit_map_title),
            pageContext.getString(R.string.ga_recruit_map_url)
        )
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        val searchResultHandler = ResponseHandler(this, 3)
        viewModel.mapSearchResult.observe(viewLifecycleOwner, Observer { searchResultHandler(it) })
        val areaChangeHandler = LoginExecutionCallback(this, 3)
        viewModel.selectedItemEvent.observe(viewLifecycleOwner, Observer { areaChangeHandler(it) })
        (binding as AbstractMapBinding).filterView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Hides the more button once the last radius item is fully visible. For example, with
            // 5 items a last visible position of 4 passes true.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = (binding as AbstractMapBinding).filterView.recyclerView.layoutManager as LinearLayoutManager
                val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val list = viewModel.radiusList.value
                updateMoreButton(lastPosition == (list?.size ?: 0) - 1)
            }
        })
        // SelectTag events from the shared subject go to ExecutionTagCallback built with 2. The
        // subscription is disposed through addDisposable like the network calls.
        val refreshEvents = SharedSubject.subject.ofType(SelectTag::class.java)
        val refreshHandler = ExecutionTagCallback(this, 2)
        addDisposable(refreshEvents.subscribe { refreshHandler(it) })
    }

    /**
     * Dispatches clicks by view id. Every click except the tag tip icon first collapses the tag
     * sheet.
     */
    override fun onBindView(mContentView: View) {
        val arrowDown = R.drawable.ic_map_tag_arrow_down
        if (mContentView.id != R.id.imgIcon) {
            collapseTagBottomSheet()
        }
        val id = mContentView.id
        // Logs a GA4 click event whose label is the search prefix plus the current keyword, or the
        // prefix alone when the keyword is null, then opens the keyword search.
        if (id == R.id.btnSearch) {
            val activity: Activity? = activity
            if (activity != null && !activity.isFinishing) {
                val keyword = viewModel.searchKeyword.get()
                Logger2.d("gaLabel ::\uac80\uc0c9_" + (keyword ?: ""))
                val currentKeyword = viewModel.searchKeyword.get()
                val gaLabel = "\uac80\uc0c9_" + (currentKeyword ?: "")
                val event = JSONObject()
                event.put("type", "E")
                event.put("event_name", "click_event")
                event.put("category", "\uacf5\ud1b5_MO")
                event.put("action", "\ud5e4\ub354")
                event.put("label", gaLabel)
                Ga4Tracker.sendGa4Data(event)
                Navigator.openKeywordSearch(activity)
            }
        } else if (id == R.id.viewMyCustomPosition) {
            // Saving MY_CUSTOM_POSITION makes the first camera idle of later visits turn location
            // on directly instead of requesting nearby spots.
            viewModel.isLocationEnabled = true
            val activity = activity
            if (activity != null) {
                val editor = PrefsHelper.getPreferences(activity).edit()
                editor.putBoolean("MY_CUSTOM_POSITION", true)
                editor.apply()
            }
            stopMyPositionBlink()
            viewModel.isCurrentLocationVisible.set(false)
            val tag = mContentView.tag
            // Only a SelectableItem tag moves the map, to that place at zoom 15. Other tags just
            // hide the blink and the current-location hint.
            if (tag != null && tag is SelectableItem) {
                clearSelectedMarkers()
                (binding as AbstractMapBinding).mapView.moveCamera(
                    tag.lat, tag.lon, 15.0, true, WrappedCallback(this)
                )
            }
        } else if (id == R.id.ivMoveLocation) {
            // Opens the area code popup; the picked place returns through moveLocation.
            val activity = activity
            if (activity != null) {
                val title = getString(R.string.area_spot_list)
                Navigator.openCodeSearchPopup(activity, 10, title)
            }
            val context = requireContext()
            AnalyticsUtil.sendClickEvent(context, "\uc54c\ubc14\uc9c0\ub3c4_MO", "\uc9c0\uc5ed\uac80\uc0c9", "\ud074\ub9ad")
            val pageContext = requireContext()
            Ga4Tracker.sendPageView(
                pageContext.getString(R.string.ga_recruit_map_area_title),
                pageContext.getString(R.string.ga_recruit_map_area_url)
            )
        } else if (id == R.id.ivMyLocation) {
            // Without an activity, neither the selection is cleared nor the camera moved, but the
            // click event is still sent.
            val activity = activity
            if (activity != null) {
                clearSelectedMarkers()
                (binding as AbstractMapBinding).mapView.moveToCurrentLocation(activity)
            }
            val context = requireContext()
            AnalyticsUtil.sendClickEvent(context, "\uc54c\ubc14\uc9c0\ub3c4_MO", "\ud604\uc704\uce58", "\ud074\ub9ad")
        } else if (id == R.id.ivSideFavorite) {
            // Opens the saved-spot dialog centred on the map's current camera target. It needs a
            // created view, an activity and a ready map.
            val context = requireContext()
            AnalyticsUtil.sendClickEvent(context, "\uc54c\ubc14\uc9c0\ub3c4_MO", "\uc990\uaca8\ucc3e\uae30", "\ud074\ub9ad")
            clearSelectedMarkers()
            viewModel.onFavoriteClick()
            if (isCreated) {
                val activity = activity
                if (activity != null) {
                    val naverMap = (binding as AbstractMapBinding).mapView.mNaverMap
                    if (naverMap != null) {
                        // A visible earlier dialog is dismissed before the new one replaces it in
                        // mSpotDialog. Dismissal errors are only printed.
                        val addedDialog = mSpotDialog
                        if (addedDialog != null && addedDialog.isAdded) {
                            val visibleDialog = mSpotDialog
                            if (visibleDialog != null && visibleDialog.isVisible) {
                                try {
                                    visibleDialog.dismissAllowingStateLoss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        val latitude = naverMap.h().c().latitude.toString()
                        val longitude = naverMap.h().c().longitude.toString()
                        val listener = object : MySpotDialog.Listener {}
                        val dialog = MySpotDialog()
                        val bundle = Bundle()
                        bundle.putString("latitude_param", latitude)
                        bundle.putString("longitude_param", longitude)
                        dialog.arguments = bundle
                        dialog.pickListener = listener
                        mSpotDialog = dialog
                        val supportFragmentManager = activity.supportFragmentManager
                        dialog.show(supportFragmentManager, "FrgMySpotDialog")
                    }
                }
            }
        } else if (id == R.id.ivResearch) {
            // Flags 3 set both bits, so the search runs with an empty my-location value and no
            // selected item.
            val context = requireContext()
            AnalyticsUtil.sendClickEvent(context, "\uc54c\ubc14\uc9c0\ub3c4_MO", "\uc7ac\uac80\uc0c9", "\ud074\ub9ad")
            requestAreaSearch(this, null, 3)
        } else if (id == R.id.tvEmptyCondition || id == R.id.tvDetailCondition) {
            // While the preview panel is up, the click only deselects. While a search is running,
            // it does nothing.
            if (viewModel.isMarkerVisible.get() == true) {
                clearSelectedMarkers()
                return
            }
            if (!viewModel.isSearchRunning) {
                val context = requireContext()
                AnalyticsUtil.sendClickEvent(context, "\uc54c\ubc14\uc9c0\ub3c4_MO", "\uc0c1\uc138\ud544\ud130", "\ud074\ub9ad")
                val activity = activity
                if (activity != null) {
                    Navigator.openWebPage(
                        activity,
                        url = "jobs/search/detail-conditions?recruitListType=AREA_MAP_PIN&exclude=area"
                    )
                }
            }
        } else if (id == R.id.viewNearbyHotspot) {
            // The blink stops on every click. The hotspot tooltip hides and the camera moves only
            // when the tag is HotspotData.
            stopHotspotBlink()
            val tag = mContentView.tag
            if (tag != null && tag is HotspotData) {
                val context = requireContext()
                val name = tag.hName
                AnalyticsUtil.sendClickEvent(context, "\uc54c\ubc14\uc9c0\ub3c4_MO", "\ud56b\uc2a4\ud31f", name)
                viewModel.isHotspotTooltipShown.set(false)
                moveToHotspot(tag.hName, false, tag.hLatitude, tag.hLongitude, true)
            }
        } else if (id == R.id.fabMapMode) {
            // Passing true makes an open list clear its web history and collapse, then fall
            // through the normal back handling.
            handleBackPress(true)
            val context = requireContext()
            AnalyticsUtil.sendClickEvent(context, "\uc54c\ubc14\uc9c0\ub3c4_MO", "\uc9c0\ub3c4\ubcf4\uae30", "\ud074\ub9ad")
        } else if (id == R.id.llRecruitCnt) {
            // Any non-null tag is cast to MarkerItem, so another type throws ClassCastException.
            val tag = mContentView.tag
            if (tag != null) {
                showRecruitList(tag as MarkerItem)
            }
        } else if (id == R.id.flMapList) {
            // State 3 (expanded) collapses to 4 and switches the map mode. State 4 expands and
            // runs CoroutineRunnable built with 4. Dragging or settling states change nothing, but
            // the click event is still sent.
            val behavior = mListBottomSheetBehavior
            if (behavior != null) {
                val state = behavior.state
                if (state != 3) {
                    if (state == 4) {
                        behavior.state = 3
                        val activity: Activity? = activity
                        activity?.runOnUiThread(CoroutineRunnable(this, 4))
                    }
                } else {
                    behavior.state = 4
                    toggleMapMode()
                }
            }
            val context = requireContext()
            AnalyticsUtil.sendClickEvent(context, "\uc54c\ubc14\uc9c0\ub3c4_MO", "\ubaa9\ub85d\ubcf4\uae30", "\ud074\ub9ad")
        } else if (id == R.id.btnNearArea) {
            // The cast sits inside the try, so a missing or wrong tag only prints a stack trace
            // and the camera stays put. The near-area move uses type 0, the plain camera move.
            val context = requireContext()
            AnalyticsUtil.sendClickEvent(context, "\uc54c\ubc14\uc9c0\ub3c4_MO", "\uacb0\uacfc\uc5c6\uc74c", "\ud074\ub9ad")
            try {
                val nearArea = mContentView.tag as HasNearAreaData
                moveToNearArea(nearArea.hasNearbyLatitude, nearArea.hasNearbyLongitude, 0, "")
                stopNearAreaBlink()
                viewModel.selectedHotspot.value = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (id == R.id.imgIcon) {
            // Tag tip popup, 250dp wide and shown 100dp above the icon
            val context = requireContext()
            // For example, at 480 dpi the popup shift is 750 / 2 = 375 px to the left and 300 px
            // up.
            var popupWidth = 0.0f
            try {
                popupWidth = context.resources.displayMetrics.densityDpi.toFloat() / 160 * 250
            } catch (e: Exception) {
            }
            val offsetX = popupWidth.toInt() / 2
            val context1 = requireContext()
            var popupOffset = 0.0f
            try {
                popupOffset = context1.resources.displayMetrics.densityDpi.toFloat() / 160 * 100
            } catch (e: Exception) {
            }
            val offsetY = popupOffset.toInt()
            val popupWindow = PopupWindow(requireActivity())
            popupWindow.setBackgroundDrawable(BitmapDrawable())
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
            val inflater = requireActivity().getSystemService("layout_inflater") as LayoutInflater
            val tipView = inflater.inflate(R.layout.view_map_tag_tip, null)
            val closeButton = tipView.findViewById<View>(R.id.iv_tip_close) as AppCompatImageView
            closeButton.setOnClickListener(NewsPopupClickListener(popupWindow, 1))
            popupWindow.isFocusable = true
            // -2 is WRAP_CONTENT, so the window takes the size of the inflated tip view.
            popupWindow.width = -2
            popupWindow.height = -2
            popupWindow.contentView = tipView
            popupWindow.showAsDropDown(mContentView, -offsetX, -offsetY)
        } else if (id == R.id.iv_arrow) {
            // The tag holds a drawable id and is compared with the down arrow resource. The first
            // tap, with the tag still null, expands the list.
            val context = context
            if (context != null) {
                // The arrow image's tag records which arrow is shown. Null or the down arrow means
                // the list is collapsed and the next tap expands it; the up arrow means it collapses.
                if ((binding as AbstractMapBinding).badgePanel.image.tag != arrowDown
                    && (binding as AbstractMapBinding).badgePanel.image.tag != null
                ) {
                    // Collapse the tag list to a single row
                    val context1 = getContext()
                    if (context1 != null) {
                        // In the one-row state the guideline sits 212 dp up, which matches a 160
                        // dp base plus the 52 dp row height.
                        val layoutParams = (binding as AbstractMapBinding).guideline.layoutParams as ConstraintLayout.LayoutParams
                        var margin = 0.0f
                        try {
                            // For example, at 480 dpi, 212 dp is 636 px and 52 dp is 156 px.
                            margin = context1.resources.displayMetrics.densityDpi.toFloat() / 160 * 212
                        } catch (e: Exception) {
                        }
                        layoutParams.guideEnd = margin.toInt()
                        (binding as AbstractMapBinding).guideline.layoutParams = layoutParams
                    }
                    val listParams = (binding as AbstractMapBinding).badgePanel.recyclerView.layoutParams
                    if (listParams != null) {
                        var height = 0.0f
                        try {
                            height = context.resources.displayMetrics.densityDpi.toFloat() / 160 * 52
                        } catch (e: Exception) {
                        }
                        listParams.height = height.toInt()
                    }
                    val containerParams = (binding as AbstractMapBinding).badgePanel.container.layoutParams
                    if (containerParams != null) {
                        var height = 0.0f
                        try {
                            height = context.resources.displayMetrics.densityDpi.toFloat() / 160 * 52
                        } catch (e: Exception) {
                        }
                        containerParams.height = height.toInt()
                    }
                    (binding as AbstractMapBinding).badgePanel.recyclerView.requestLayout()
                    (binding as AbstractMapBinding).badgePanel.container.requestLayout()
                    (binding as AbstractMapBinding).badgePanel.image.tag = arrowDown
                    (binding as AbstractMapBinding).badgePanel.image.setImageResource(R.drawable.ic_map_tag_arrow_down)
                    return
                }
                // Expanding lets the list and its container wrap all rows, then flips the tag and
                // image to the up arrow.
                val listParams = (binding as AbstractMapBinding).badgePanel.recyclerView.layoutParams
                if (listParams != null) {
                    listParams.height = -2
                }
                val containerParams = (binding as AbstractMapBinding).badgePanel.container.layoutParams
                if (containerParams != null) {
                    containerParams.height = -2
                }
                (binding as AbstractMapBinding).badgePanel.recyclerView.requestLayout()
                (binding as AbstractMapBinding).badgePanel.container.requestLayout()
                (binding as AbstractMapBinding).badgePanel.image.tag = R.drawable.ic_map_tag_arrow_up
                (binding as AbstractMapBinding).badgePanel.image.setImageResource(R.drawable.ic_map_tag_arrow_up)
                // The 10 ms delay lets the requested layout run first, so updateCompactView reads
                // the container height after expansion.
                Handler(Looper.getMainLooper()).postDelayed({ updateCompactView() }, 10L)
            }
        } else if (id == ((binding as AbstractMapBinding).bottomBar as HeaderSearchBinding).icon.id) {
            // The header icon's id is read through the bottom bar binding. It is compared only
            // after every fixed id above has failed to match.
            val activity = activity
            if (activity != null && activity is ActMain) {
                activity.sendHeaderClickEvent("\ud584\ubc84\uac70")
            }
        } else if (id == R.id.viewEvent) {
            val activity = activity
            if (activity != null) {
                Navigator.openWebPage(activity, url = "events/2025summerfesta")
            }
        }
    }

    /**
     * Once the tag list has its new height, the bottom guide line sits that far above the base
     * margin: base margin plus the list's height in dp, e.g. 160 + 52 = 212 dp for one row.
     */
    fun updateCompactView() {
        if (!isCreated) {
            return
        }
        val margin = ResourcesCompat.getFloat(resources, R.dimen.alba_map_bottom_guide_line_margin_value)
        val tagHeight = (binding as AbstractMapBinding).badgePanel.container.height
        val density = resources.displayMetrics.density
        setGuideLineMargin(margin + if (density > 0.0f) tagHeight / density else 0.0f)
    }

    override fun onViewInit() {
        // The first init runs a full area search with flags 3.
        requestAreaSearch(this, null, 3)
    }

    override fun setTitleText(sendObject: String, isTabTitle: Boolean) {
        val activity = activity
        // Re-searches only when isTabTitle is true and the member type is 0.
        if (activity != null && isTabTitle && LoginPreferences.getCorpType(activity) == 0) {
            requestAreaSearch(this, null, 3)
        }
    }

    /**
     * Handles a camera idle. It may show a one-time snackbar, records the centre, starts the first
     * search once, then checks zoom and radius for a hotspot request and a repeat area search. It
     * does nothing while the activity is finishing.
     */
    override fun f() {
        Logger2.d("cameraIdle")
        val activity: Activity? = activity
        if (activity == null || !activity.isFinishing) {
            val clQuareMex = (binding as AbstractMapBinding).contentLayout
            if (InterestCorpUtils.loggedIn) {
                // The flag defaults to true and is saved as false before the snackbar shows, so a
                // logged-in user sees it only once per stored preferences.
                if (PrefsUtil.mPreferences.getBoolean("FIRST_EVENT_SNACK_BAR", true)) {
                    val editor = PrefsUtil.mPreferences.edit()
                    editor.putBoolean("FIRST_EVENT_SNACK_BAR", false)
                    editor.apply()
                    val message = TellaniaApp.getAppContext().getString(R.string.desc_event_marker_click)
                    // Duration 0 is LENGTH_LONG. The default text is made invisible (4) and the
                    // background transparent (0), so only the inflated layout at index 0 shows.
                    val snackbar = Snackbar.make(clQuareMex, "", 0)
                    val snackbarView = snackbar.view as ViewGroup
                    snackbarView.findViewById<TextView>(R.id.snackbar_text).visibility = 4
                    snackbarView.setBackgroundColor(0)
                    val customLayout = LayoutInflater.from(clQuareMex.context).inflate(R.layout.custom_snackbar_layout, null)
                    val tvMessage = customLayout.findViewById<TextView>(R.id.tv_message)
                    val ivCharacter = customLayout.findViewById<ImageView>(R.id.iv_character)
                    tvMessage.text = message
                    ivCharacter.setImageResource(R.drawable.moni3d)
                    ivCharacter.visibility = 0
                    val layoutParams = snackbarView.layoutParams as FrameLayout.LayoutParams
                    val density = clQuareMex.context.resources.displayMetrics.density
                    // Margins scale with density. For example, at density 3.0 the bottom margin is
                    // 252 px and each side is 48 px.
                    layoutParams.bottomMargin = (84 * density).toInt()
                    layoutParams.leftMargin = (16 * density).toInt()
                    layoutParams.rightMargin = layoutParams.leftMargin
                    snackbarView.layoutParams = layoutParams
                    snackbarView.setPadding(0, 0, 0, 0)
                    snackbarView.addView(customLayout, 0)
                    snackbar.show()
                }
            }

            // Nothing past the snackbar runs until the map exists. The centre is always written to
            // nowPosition first, because requestAreaSearch and the first search read it.
            val naverMap = (binding as AbstractMapBinding).mapView.mNaverMap
            if (naverMap != null) {
                val mapLocation = mMapLocation
                val center = mapLocation.nowPosition
                center.latitude = naverMap.h().c().latitude
                center.longitude = naverMap.h().c().longitude
                // Runs once, on the first idle. It searches with page 1 around the centre, passing
                // searchPeriod as the my-location value.
                if (!viewModel.isMapLoaded) {
                    val point = mapLocation.nowPosition
                    requestSearch(
                        point.latitude, point.longitude, 1,
                        (binding as AbstractMapBinding).mapView.getMetersPerUnit(2.0),
                        viewModel.searchPeriod, null
                    )
                    val currentActivity = this.activity
                    if (currentActivity != null) {
                        // A saved custom position only turns location on. Without it, nearby spots
                        // are requested for the same centre and radius.
                        if (PrefsHelper.getPreferences(currentActivity).getBoolean("MY_CUSTOM_POSITION", false)) {
                            viewModel.isLocationEnabled = true
                        } else {
                            requestNearbySpots(
                                point.latitude.toString(), point.longitude.toString(),
                                (binding as AbstractMapBinding).mapView.getMetersPerUnit(2.0).toString()
                            )
                        }
                    }
                    // isFirstLaunch false here skips the repeat area search below on this first
                    // idle, and it is set back to true before f() returns.
                    viewModel.isMapLoaded = true
                    viewModel.isFirstLaunch = false
                }

                val zoom = naverMap.cameraPosition.zoom
                // The change check passes if the camera moved past isBeyondRange for
                // getMetersPerUnit(4.0), or the zoom moved a whole level, for example 15.0 to 16.2
                // (but not 15.5). A change of any size also counts when the new zoom is at or
                // below naverMap.q() or at or above naverMap.p().
                val isZoomChanged = mapLocation.isBeyondRange((binding as AbstractMapBinding).mapView.getMetersPerUnit(4.0))
                        || abs(mCurrentZoomLevel - zoom) >= 1.0
                        || (mCurrentZoomLevel != zoom && (zoom <= naverMap.q() || zoom >= naverMap.p()))
                // Worked example: mLastRadius 500 with a new radius of 502 counts as changed; 501
                // does not. Units are whatever getMetersPerUnit returns.
                val isRadiusChanged = abs(mLastRadius - (binding as AbstractMapBinding).mapView.getMetersPerUnit(2.0)) > 1
                if (isZoomChanged || isRadiusChanged) {
                    // The toast needs all three conditions: a radius change, a zoom different from
                    // the last idle, and a zoom equal to naverMap.q().
                    if (isRadiusChanged && mLastZoomLevel != naverMap.cameraPosition.zoom
                        && naverMap.cameraPosition.zoom == naverMap.q()
                    ) {
                        val toastActivity = this.activity
                        if (toastActivity != null) {
                            val text = getString(R.string.toast_min_zoom)
                            ToastUtil.show(toastActivity, text)
                        }
                    }
                    val lastLocation = mapLocation.orgLocation
                    val latitude = naverMap.h().c().latitude
                    val longitude = naverMap.h().c().longitude
                    val radius = (binding as AbstractMapBinding).mapView.getMetersPerUnit(2.0)
                    // Uses exact equality. Any difference in latitude, longitude or radius counts
                    // as a new place.
                    if (latitude == lastLocation.latitude && longitude == lastLocation.longitude
                        && radius == mapLocation.retryCount
                    ) {
                        Logger2.d("hotspot dup")
                    } else {
                        // The last location and radius are recorded even when isLocationEnabled
                        // is false and no request is sent. A later idle at the same spot is then
                        // treated as a duplicate.
                        lastLocation.latitude = latitude
                        lastLocation.longitude = longitude
                        mLastRadius = radius
                        mapLocation.retryCount = radius
                        if (viewModel.isLocationEnabled) {
                            requestHotspot(
                                lastLocation.latitude.toString(),
                                lastLocation.longitude.toString(),
                                mLastRadius.toString()
                            )
                        }
                    }
                    // An area search repeats only while isFirstLaunch is true. moveToMarker and
                    // requestAreaSearch set it false before they move the camera, so the idle
                    // their own move causes does not start another search.
                    if (viewModel.isMapLoaded && isZoomChanged && viewModel.isFirstLaunch) {
                        requestAreaSearch(this, null, 3)
                    }
                }
                // Re-arms the repeat search for the next idle after any idle that skipped it.
                if (!viewModel.isFirstLaunch) {
                    viewModel.isFirstLaunch = true
                }
                mLastZoomLevel = naverMap.cameraPosition.zoom
            }
        }
    }

    /**
     * The parent handles the event first. A non-reset event coming from the list's own web view
     * stops there; every other event re-searches the area.
     */
    override fun logPageEvent(viewId: Int, addParam: String, isReset: Boolean) {
        super.logPageEvent(viewId, addParam, isReset)
        // The web view is identified by its hashCode, which callers pass as viewId.
        if (!isReset && viewId == (binding as AbstractMapBinding).listView.webView.hashCode()) {
            return
        }
        requestAreaSearch(this, null, 3)
    }

    /**
     * Updates the scrap state of the current preview page, redraws it, and reloads the list web
     * view unless that view sent the event.
     */
    override fun logEventWithId(viewId: Int, id: String, isScrap: Boolean) {
        try {
            // The id must be numeric, for example "12345". Anything else throws
            // NumberFormatException, which is logged, and then nothing is updated or reloaded.
            viewModel.updateItemChecked((binding as AbstractMapBinding).reviewPanel.pager.currentItem, Integer.parseInt(id), isScrap)
            val adapter = (binding as AbstractMapBinding).reviewPanel.pager.adapter
            adapter?.notifyItemChanged((binding as AbstractMapBinding).reviewPanel.pager.currentItem)
            val webView = findWebView()
            if (webView != null && viewId != webView.hashCode()) {
                webView.reload()
            }
        } catch (e: NumberFormatException) {
            Logger2.e(e)
        }
    }

    /**
     * Keeps a selected marker clear of the preview panel. A far marker just gets centred. A near
     * one is scrolled above a limit line when it lies below it.
     */
    fun moveToMarker(marker: Marker, isCallerClick: Boolean) {
        if (isCreated) {
            val naverMap = (binding as AbstractMapBinding).mapView.mNaverMap
            if (naverMap != null) {
                val radius = (binding as AbstractMapBinding).mapView.getMetersPerUnit(2.0)
                val distance = NaverMapView.distanceMeters(
                    naverMap.h().c().latitude, naverMap.h().c().longitude,
                    marker.position.latitude, marker.position.longitude
                )
                // Far means more than half the radius plus 35 from the centre, for example 535 for
                // a radius of 1000, and it counts only when isCallerClick is false.
                if (distance > radius / 2 + 35 && !isCallerClick) {
                    viewModel.isFirstLaunch = false
                    NaverMapView.moveCameraTo((binding as AbstractMapBinding).mapView, marker.position.latitude, marker.position.longitude, true)
                    return
                }
                val location = IntArray(2)
                (binding as AbstractMapBinding).reviewPanel.rootLayout.getLocationOnScreen(location)
                // The list height counts only while loading and when a selected count exists.
                // Otherwise it is 0 and the limit line sits just above the panel offset.
                val isLoading = viewModel.isLoading.get() == true
                val selectedCount = if (isLoading) viewModel.selectedRecruitCount.get() else null
                val listHeight: Int
                if (isLoading && selectedCount != null) {
                    val context = (binding as AbstractMapBinding).mapView.context
                    var itemHeight = 0.0f
                    try {
                        itemHeight = context.resources.displayMetrics.densityDpi.toFloat() / 160 * 117
                    } catch (e: Exception) {
                    }
                    // Each row is 117 dp. Fewer than 3 postings take one row, and 3 or more take
                    // two. For example, 4 postings at 480 dpi give 2 * 351 = 702 px.
                    listHeight = itemHeight.toInt() * (if (selectedCount < 3) 1 else 2)
                } else {
                    listHeight = 0
                }
                val top = location[1] - listHeight
                // Full-map mode (isRefreshing) leaves only a 4 dp gap above the panel; otherwise
                // the gap is 118 dp.
                val offsetDp = if (viewModel.isRefreshing) 4 else 118
                val offsetContext = (binding as AbstractMapBinding).mapView.context
                var panelOffset = 0.0f
                try {
                    panelOffset = offsetContext.resources.displayMetrics.densityDpi.toFloat() / 160 * offsetDp
                } catch (e: Exception) {
                }
                val limitY = top - panelOffset.toInt()
                val mapInstance = (binding as AbstractMapBinding).mapView.mNaverMap
                val screenPoint = mapInstance?.projection?.toScreenLocation(marker.position)
                if (screenPoint != null) {
                    val limit = limitY.toFloat()
                    // A marker at or above the limit line stays where it is.
                    if (screenPoint.y > limit) {
                        viewModel.isFirstLaunch = false
                        if (listHeight > 0) {
                            val centerPoint = naverMap.projection.toScreenLocation(naverMap.cameraPosition.target)
                            // dx is the negated horizontal offset from the view centre. dy is the
                            // negated offset below the limit, for example a marker at y 1500 with
                            // a limit of 1200 gives -300.
                            val dx = -(screenPoint.x - centerPoint.x)
                            val dy = -(screenPoint.y - limit)
                            val context = (binding as AbstractMapBinding).mapView.context
                            val marginDp = if (viewModel.isRefreshing) 40 else 32
                            var margin = 0.0f
                            try {
                                margin = context.resources.displayMetrics.densityDpi.toFloat() / 160 * marginDp
                            } catch (e: Exception) {
                            }
                            // Subtracts the extra margin from dy. For example, 32 dp at 480 dpi is
                            // 96 px, so -300 becomes -396.
                            val point = PointF(dx, dy - margin.toInt())
                            val update = CameraUpdate.scrollBy(point)
                            update.animate(CameraAnimation.Easing)
                            (binding as AbstractMapBinding).mapView.mNaverMap?.moveCamera(update)
                        } else {
                            // With no list height, the marker is simply centred with animation.
                            NaverMapView.moveCameraTo(
                                (binding as AbstractMapBinding).mapView, marker.position.latitude, marker.position.longitude, true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops every blink loop and the floating animation before the view goes, so none of their
     * listeners runs against a removed view.
     */
    override fun onDestroyView() {
        stopHotspotBlink()
        stopNearAreaBlink()
        stopMyPositionBlink()
        cancelFloatingAnimation()
        // The recruit dialog gets isDialogBackgroundClicked before dismissal. Both dismissals
        // allow state loss and only print errors.
        val recruitDialog = mRecruitListDialog
        if (recruitDialog != null && recruitDialog.isVisible) {
            try {
                recruitDialog.isDialogBackgroundClicked = true
                recruitDialog.dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onDestroyView()
        // The spot dialog is dismissed after super.onDestroyView, and the map view is destroyed
        // last.
        val spotDialog = mSpotDialog
        if (spotDialog != null && spotDialog.isVisible) {
            try {
                spotDialog.dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        (binding as AbstractMapBinding).mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        (binding as AbstractMapBinding).mapView.onLowMemory()
    }

    /**
     * Each lifecycle callback is forwarded to the map view after the parent's own handling.
     */
    override fun onPause() {
        super.onPause()
        // Cleared on pause and set on resume, so it tracks exactly the resumed period.
        active = false
        (binding as AbstractMapBinding).mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        active = true
        (binding as AbstractMapBinding).mapView.onResume()
    }

    /** True while the map is resumed; a delayed refresh (BackPressRunnable kind 3) runs only then. */
    @JvmField var active = false

    /** What a refresh reads: skipRefresh holds the next one back. */
    class RefreshState {
        /**
         * Starts false, so refreshMap searches until something sets it through getState().
         */
        @JvmField var skipRefresh = false
    }

    private val refreshState = RefreshState()

    /**
     * Always returns the one instance held in refreshState, so a flag set through it affects every
     * later refreshMap call.
     */
    fun getState(): RefreshState = refreshState

    /** Searches the area the map shows again. */
    fun refreshMap() {
        if (!refreshState.skipRefresh) requestAreaSearch(this, null, 3)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("menu_info", menuInfoItem)
        outState.putParcelable("alba_map_info", quareMexInfo)
        (binding as AbstractMapBinding).mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        (binding as AbstractMapBinding).mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        (binding as AbstractMapBinding).mapView.onStop()
    }

    /**
     * Resets every selected marker (flag 1) to 0 and deselects it on the map, then slides the
     * preview panel away. It does nothing before the view is created.
     */
    fun clearSelectedMarkers() {
        if (isCreated) {
            val iterator = (binding as AbstractMapBinding).mapView.mMarkerList.iterator()
            while (iterator.hasNext()) {
                val marker = iterator.next()
                // Every marker here is cast to MarkerItem, so each one in mMarkerList needs such a
                // tag.
                val markerItem = marker.tag as MarkerItem
                if (markerItem.getFlag() == 1) {
                    markerItem.setFlag(0)
                    (binding as AbstractMapBinding).mapView.selectMarker(marker, false, true)
                }
            }
            hideRecruitPanel()
        }
    }

    /**
     * Collapses only from state 3 (expanded) to 4 (collapsed). Other states are left alone.
     */
    fun collapseTagBottomSheet() {
        if (mTagBottomSheetBehavior.state == 3) {
            mTagBottomSheetBehavior.state = 4
        }
    }

    /**
     * Returns true when it used the back press. Cases are tried in order: an expanded list, then a
     * shown preview panel, then full-map mode. It returns false only when none applies.
     */
    fun handleBackPress(isForceClose: Boolean?): Boolean {
        val behavior = mListBottomSheetBehavior
        if (behavior != null && behavior.state == 3) {
            // A forced close clears history and collapses, then still runs the canGoBack check
            // below.
            if (isForceClose != null && isForceClose) {
                (binding as AbstractMapBinding).listView.webView.setClearHisgory(true)
                behavior.state = 4
                viewModel.openUrl("about:blank")
            }
            // When the web view has no page to go back to, the list closes to a blank page and the
            // area is searched again.
            if (!(binding as AbstractMapBinding).listView.webView.canGoBack()) {
                behavior.state = 4
                viewModel.openUrl("about:blank")
                requestAreaSearch(this, null, 3)
                // In full-map mode, only CoroutineRunnable built with 4 runs. Otherwise the
                // footer, the guideline and the list are restored here.
                if (viewModel.isRefreshing) {
                    val activity: Activity? = activity
                    activity?.runOnUiThread(CoroutineRunnable(this, 4))
                    return true
                }
                setFooterVisible(true)
                animateGuideLine(200L, true)
                updateListVisible(true)
                return true
            }
            (binding as AbstractMapBinding).listView.webView.setClearHisgory(false)
            (binding as AbstractMapBinding).listView.webView.goBack()
            requestAreaSearch(this, null, 3)
            return true
        }
        // With the list closed, a shown preview panel is the next thing to close.
        val isVisible = viewModel.isMarkerVisible.get()
        if (isVisible != null && isVisible) {
            clearSelectedMarkers()
            return true
        }
        // Leaves the full-map mode: the flag is cleared first, so the runnable (which runs at once
        // on the UI thread) shows the app bar, header, guide line and list again.
        if (viewModel.isRefreshing) {
            viewModel.isRefreshing = false
            val activity: Activity? = activity
            activity?.runOnUiThread(DeferredActionRunnable(1, this))
            return true
        }
        return false
    }

    /**
     * Slides the preview panel down by the root view's height over 300 ms. Any running panel
     * animation is first cancelled with its listener removed, so an earlier end handler does not
     * fire.
     */
    fun hideRecruitPanel() {
        val panel = (binding as AbstractMapBinding).reviewPanel.rootLayout
        try {
            val animator = panel.animate()
            if (animator != null) {
                val clearedAnimator = animator.setListener(null)
                clearedAnimator?.cancel()
            }
            // Before API 11, translationY comes from AnimatorProxy. If the panel is already at the
            // hidden offset, no animation runs and the flags below stay as they are.
            if ((if (AnimatorProxy.NEEDS_PROXY) AnimatorProxy.wrap(panel).translationY else panel.translationY) != panel.rootView.height.toFloat()) {
                val hideAnimator = panel.animate()
                if (hideAnimator != null) {
                    hideAnimator.translationY(panel.rootView.height.toFloat())
                    hideAnimator.setDuration(300L)
                    hideAnimator.setListener(object : Animator.AnimatorListener {
                        override fun onAnimationCancel(animation: Animator) {
                        }

                        // Only a completed slide marks the panel hidden and re-arms isFirstLaunch
                        // for the next idle.
                        override fun onAnimationEnd(animation: Animator) {
                            if (isCreated) {
                                viewModel.isMarkerVisible.set(false)
                                viewModel.isFirstLaunch = true
                            }
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                    hideAnimator.start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers this fragment with the map only when the view exists, the activity is not
     * finishing and the map is ready.
     */
    fun setMapListeners() {
        if (isCreated) {
            val activity: Activity? = activity
            if (activity != null && !activity.isFinishing) {
                val naverMap = (binding as AbstractMapBinding).mapView.mNaverMap
                if (naverMap != null) {
                    naverMap.c(this)
                    naverMap.s = this
                }
            }
        }
    }

    /**
     * Starts a list search around a point. selectedRadius is stored as the page, radius as the
     * search radius, and item as the area whose code becomes an attribute filter.
     */
    fun requestSearch(
        latitude: Double,
        longitude: Double,
        selectedRadius: Int,
        radius: Int,
        myLocationSearch: String,
        item: SelectableItem?
    ) {
        // These flags stay set until the handlers clear them. requestAreaSearch and the
        // detail-condition click both skip while isSearchRunning is true.
        viewModel.isSearchRunning = true
        viewModel.isSearching = true
        viewModel.isLoadMore = false
        val lat = latitude.toString()
        val lon = longitude.toString()
        val rad = radius.toString()
        val builder = Uri.parse("temp://jobmap.example").buildUpon()
        builder.appendQueryParameter("Map_Lat", lat)
        builder.appendQueryParameter("Map_Lng", lon)
        builder.appendQueryParameter("Map_R", rad)
        val uri = builder.build()
        uri?.query
        val naverMap = (binding as AbstractMapBinding).mapView.mNaverMap
        // The zoom falls back to 15.0 when the map or its camera position is missing.
        var zoom = 15.0
        val position = naverMap?.cameraPosition
        mCurrentZoomLevel = position?.zoom ?: 15.0
        viewModel.isListLoading.value = false
        System.currentTimeMillis().toString()
        val currentMap = (binding as AbstractMapBinding).mapView.mNaverMap
        if (currentMap != null) {
            val currentPosition = currentMap.cameraPosition
            if (currentPosition != null) {
                zoom = currentPosition.zoom
            }
        }
        mCurrentZoomLevel = zoom
        mLastRequestTime = System.currentTimeMillis()
        Logger2.d("mLastZoomLevel ::" + mCurrentZoomLevel)
        Logger2.d("latitude ::" + latitude)
        Logger2.d("radius ::" + radius)
        // Without a condition, the base condition is fetched and every argument goes to
        // ConditionResponseFunction. This path returns before the list request.
        if (mSearchQuery == null) {
            val service = getApiManager().apiHttpsMsaGeneralService
            val single = service.requestSearchCondition("AREA_MAP_PIN", null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val onSuccess = ConditionResponseFunction(this, item, radius, latitude, longitude, selectedRadius)
            val onError = ResponseCallback(this, 2)
            addDisposable(single.subscribe({ onSuccess(it) }, { onError(it) }))
            return
        }
        val attributeFilterNos = ArrayList<Int>()
        val selectedArea = viewModel.selectedItemEvent.value
        // Only a selected area with a non-empty code adds a filter, and that code must parse as an
        // Int. For example, "12" adds 12, while "ab" throws.
        if (selectedArea != null && selectedArea.isSelected && selectedArea.code.length > 0) {
            attributeFilterNos.add(Integer.parseInt(selectedArea.code))
        }
        updateSearchCondition(radius, latitude, longitude, selectedRadius, attributeFilterNos)
        requestMsaList()
    }

    /**
     * Moves the camera to a hotspot and then calls HotspotToastCallback with isHotSpot and the
     * name.
     */
    fun moveToHotspot(name: String, isHotSpot: Boolean, latitude: Double, longitude: Double, isAnimating: Boolean) {
        val listener = HotspotToastCallback(isHotSpot, this, name)
        // The animated path also sets zoom 15.0 through the map view's moveCamera.
        if (isAnimating) {
            (binding as AbstractMapBinding).mapView.moveCamera(latitude, longitude, 15.0, true, listener)
            return
        }
        // The unanimated path scrolls to the point and keeps the current zoom, and finishCallback
        // fires the same listener.
        val mapView = (binding as AbstractMapBinding).mapView
        val update = CameraUpdate.scrollTo(LatLng(latitude, longitude))
        update.animate(CameraAnimation.None)
        update.finishCallback(listener)
        mapView.mNaverMap?.moveCamera(update)
    }

    /**
     * Types 1 and 8 use the hotspot path with isHotSpot false. Every other type, including the 0
     * that moveLocation passes, moves at zoom 15 with WrappedCallback.
     */
    fun moveToNearArea(latitude: Double, longitude: Double, type: Int, name: String) {
        if (type != 1 && type != 8) {
            (binding as AbstractMapBinding).mapView.moveCamera(
                latitude, longitude, 15.0, true, WrappedCallback(this)
            )
            return
        }
        moveToHotspot(name, false, latitude, longitude, true)
    }

    /**
     * Moves the map to a place picked in the area search popup (ActMain's result 2001); the move
     * ends in an area search there, as for a near area.
     */
    fun moveLocation(latitude: Double, longitude: Double, address: String, name: String) {
        moveToNearArea(latitude, longitude, 0, name)
    }

    /**
     * Sets isSearchRunning before posting the condition, so area searches wait until the handlers,
     * ActionAdapter and DispatchAdapter built with 2, react.
     */
    fun requestDetailConditionSearch(condition: SearchConditionData.Condition) {
        viewModel.isSearchRunning = true
        val service = getApiManager().apiHttpsMsaGeneralService
        val single = service.searchRecruitCondition(condition)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val onSuccess = ActionAdapter(this, 2)
        val onError = DispatchAdapter(this, 2)
        addDisposable(single.subscribe({ onSuccess(it) }, { onError(it) }))
    }

    companion object {
        /**
         * Showing makes the list button visible, fades it to 0.8 and animates the bottom margin
         * from 12 to the resource value. Hiding fades it to 0 and runs the margin back to 12. Both
         * take 200 ms.
         */
        @JvmStatic
        fun animateWebViewVisibility(fragment: QuareMexFragment, show: Boolean) {
            val activity = fragment.activity
            if (activity != null) {
                if (show) {
                    (fragment.binding as AbstractMapBinding).listView.fab.visibility = View.VISIBLE
                    (fragment.binding as AbstractMapBinding).listView.fab.animate()
                        .alpha(0.8f).setListener(null).setDuration(200L)
                    val animator = ValueAnimator.ofFloat(
                        12.0f,
                        ResourcesCompat.getFloat(fragment.resources, R.dimen.alba_map_web_bottom_margin_value)
                    )
                    animator.addUpdateListener(MarginAnimationListener12(fragment, activity, animator))
                    animator.duration = 200L
                    animator.start()
                    return
                }
                (fragment.binding as AbstractMapBinding).listView.fab.animate()
                    .alpha(0.0f).setListener(AnimatorHideListener(fragment)).setDuration(200L)
                val animator = ValueAnimator.ofFloat(
                    ResourcesCompat.getFloat(fragment.resources, R.dimen.alba_map_web_bottom_margin_value),
                    12.0f
                )
                animator.addUpdateListener(MarginAnimationListener16(fragment, activity, animator))
                animator.duration = 200L
                animator.start()
            }
        }

        /**
         * Sends the desired scrap state. ScrapToggleResponseHandler gets that state, the title and
         * the pager position, and errors go to LogErrorFunction.
         */
        @JvmStatic
        fun updateScrapState(fragment: QuareMexFragment, recruitNo: Int, title: String, isScrap: Boolean, position: Int) {
            val single = fragment.getApiManager().requestScrap(recruitNo, isScrap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val onSuccess = ScrapToggleResponseHandler(isScrap, fragment, title, position)
            val onError = LogErrorFunction()
            fragment.addDisposable(single.subscribe({ onSuccess(it) }, { onError(it) }))
        }

        /**
         * An index at or past the marker count does nothing. Markers without a tag are skipped,
         * every other unselected marker gets flag 0, and the chosen one is selected only if its
         * flag is still 0, so tapping an already selected marker changes nothing.
         */
        @JvmStatic
        fun markSelectedMarker(fragment: QuareMexFragment, index: Int, isCallerClick: Boolean) {
            if ((fragment.binding as AbstractMapBinding).mapView.mMarkerList.size > index) {
                val selectedMarker: Marker = (fragment.binding as AbstractMapBinding).mapView.mMarkerList[index]
                val iterator = (fragment.binding as AbstractMapBinding).mapView.mMarkerList.iterator()
                while (iterator.hasNext()) {
                    val marker = iterator.next()
                    if (marker.tag == null) {
                        continue
                    }
                    val markerItem = marker.tag as MarkerItem
                    if (marker == selectedMarker) {
                        if (markerItem.getFlag() == 0) {
                            markerItem.setFlag(1)
                            (fragment.binding as AbstractMapBinding).reviewPanel.tabBar.tag = markerItem
                            fragment.viewModel.selectedRecruitCount.set(markerItem.getRecruitList().size)
                            (fragment.binding as AbstractMapBinding).mapView.selectMarker(marker, true, true)
                            // If the panel is already up (translationY 0), the map moves now.
                            // Otherwise the move waits 400 ms, longer than the 300 ms slide in
                            // hideRecruitPanel.
                            if ((fragment.binding as AbstractMapBinding).reviewPanel.rootLayout.translationY == 0.0f) {
                                fragment.moveToMarker(selectedMarker, isCallerClick)
                            } else {
                                (fragment.binding as AbstractMapBinding).mapView.postDelayed(
                                    { fragment.moveToMarker(selectedMarker, isCallerClick) }, 400L
                                )
                            }
                            val isVisible = fragment.viewModel.isMarkerVisible.get()
                            if (isVisible != null && !isVisible) {
                                fragment.viewModel.isMarkerVisible.set(true)
                                (fragment.binding as AbstractMapBinding).reviewPanel.rootLayout.animate().setListener(null).cancel()
                                val animator = (fragment.binding as AbstractMapBinding).reviewPanel.rootLayout.animate()
                                animator.translationY(0.0f)
                                // While loading, the panel jumps into place (0 ms) instead of
                                // sliding.
                                animator.setDuration(if (fragment.viewModel.isLoading.get() == true) 0L else 300L)
                                animator.start()
                            }
                        }
                    } else {
                        markerItem.setFlag(0)
                    }
                    marker.tag = markerItem
                }
            }
        }

        /**
         * Same as the detail URL in onAdd, plus applyClick=y.
         */
        @JvmStatic
        fun openApplyPage(fragment: QuareMexFragment, recruitNo: String) {
            val url = buildJobDetailUrl(recruitNo, mapOf("isScrapReload" to "y", "applyClick" to "y"))
            val activity = fragment.activity
            if (activity != null) {
                val title = fragment.getString(R.string.guin_info_title)
                Navigator.openWebPage(activity, title, url, isReload = true)
            }
        }

        // Bit 1 of flags clears the my-location flag, bit 2 drops the selected item
        @JvmStatic
        fun requestAreaSearch(fragment: QuareMexFragment, item: SelectableItem?, flags: Int) {
            // For example, flags 3 give an empty my-location value and a null item, while flags 0
            // keep "1" and the item passed in.
            val isMyLocationSearch = if ((flags and 1) != 0) "" else "1"
            val selectedItem = if ((flags and 2) != 0) null else item
            val mapLocation = fragment.mMapLocation
            // Nothing runs while a search is running, while the preview panel is shown, or before
            // the view exists.
            if (!fragment.viewModel.isSearchRunning) {
                val isVisible = fragment.viewModel.isMarkerVisible.get()
                if ((isVisible == null || !isVisible) && fragment.isCreated) {
                    fragment.viewModel.isSearchRunning = true
                    fragment.viewModel.isMarkerVisible.set(false)
                    fragment.clearSelectedMarkers()
                    // Clears the markers, schedules ResetProgressRunnable after 150 ms, hides the
                    // floating button and resets its width and date text before the new search.
                    fragment.viewModel.buildMarkerList(0, "0.0", "0.0", "0")
                    (fragment.binding as AbstractMapBinding).filterView.recyclerView.postDelayed(
                        ResetProgressRunnable(fragment), 150L
                    )
                    fragment.viewModel.isFloatingVisible.set(false)
                    fragment.cancelFloatingAnimation()
                    fragment.viewModel.floatingButtonWidth.value =
                        fragment.resources.getDimensionPixelOffset(R.dimen.map_floating_btn_width)
                    fragment.viewModel.dateText.value = ""
                    // Zeroing the last radius makes the next idle count as a radius change and
                    // re-check hotspots.
                    fragment.mLastRadius = 0
                    val naverMap = (fragment.binding as AbstractMapBinding).mapView.mNaverMap
                    if (naverMap != null) {
                        // isFirstLaunch false keeps the idle that follows from starting a second
                        // area search.
                        fragment.viewModel.isFirstLaunch = false
                        naverMap.d(0)
                        val center = fragment.mMapLocation.nowPosition
                        center.latitude = naverMap.h().c().latitude
                        center.longitude = naverMap.h().c().longitude
                    }
                    // Dropping the query makes requestSearch fetch a fresh base condition before
                    // listing.
                    fragment.mSearchQuery = null
                    fragment.requestSearch(
                        mapLocation.nowPosition.latitude,
                        mapLocation.nowPosition.longitude,
                        fragment.viewModel.getSelectedRadius(),
                        (fragment.binding as AbstractMapBinding).mapView.getMetersPerUnit(2.0),
                        isMyLocationSearch,
                        selectedItem
                    )
                }
            }
        }
    }
}
