/*
 * Shows the user's interest companies as pins and a list on a Naver map, and reloads both as the
 * camera moves. initViewModel wires the map-ready, marker-click, condition-list and header-touch
 * listeners. The map callback f() compares the current centre, zoom and radius with the values
 * saved at the last fetch (zoomAtFetch, lastRadius, locationState) and calls reloadCorps when they
 * differ enough. reloadCorps runs through loadCorps, which cancels the previous pair of requests
 * and sends a pins request and a list request whose results arrive on the main thread.
 * pendingCameraMove makes the next f() skip its reload after a camera move made by code.
 */
package com.tellania.app.ui.map

import analytics.Ga4Tracker
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.ui.base.BaseWebActivity
import com.tellania.app.R
import com.tellania.app.ui.map.view.ExRecyclerView
import com.tellania.app.ui.map.view.NaverMapView
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import app.search2.CookieHelper
import app.ui.binding.ActivityMapBinding
import app.ui.actions.ActionDispatchLambda
import app.data.AppPrefs
import app.home.EventCallback
import app.compose.lambdas.ResponseHandler
import ui.listeners.ViewListenerAdapter
import androidx.core.view.ViewCompat
import app.interest.CorpMapClickListener
import app.interest.CorpMapConditionListener
import app.interest.InterestCorpUpdateHandler
import app.interest.FavFolderClickHandler
import app.interest.InterestCorpResponseHandler
import app.interest.MapAgreeDialogFragment
import app.interest.MapLoadCallback
import app.util.Logger2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import app.adapter.InterestConditionAdapter
import quaremex.DistanceFilter
import quaremex.MarkerItem
import quaremex.RequestCoordinateEncryption
import callback.FlagListener
import callback.MarkerListener
import app.tellania.albamonz.PagedListViewModel
import app.api2.ServerType
import k00.CallbackSingleObserver as CallbackObserver
import q00.ObserveOnSingle as ObserveOnOperator
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.content.ContextCompat
import app.ui.compose.SlotsViewFactoryImpl
import app.webview2.b1_2
import urls.CorpMapUrlHandler
import styleables.PrefsHelper
import app.util.ToastMaker
import app.ui.callback.WebViewToolbarViewModel

class ActInterestCorpMap : BaseWebActivity(), NaverMap.f_2, NaverMap.j_2 {

    /**
     * Zoom recorded at the last fetch. f() reloads when the current zoom is 1.0 or more away from
     * it, and updateMapPosition(true) resets it to DEFAULT_ZOOM.
     */
    var zoomAtFetch = DEFAULT_ZOOM
    /**
     * Set before camera moves made by code (map ready, marker recentering) so that the next f()
     * skips reloadCorps. f() clears it at the end of every call, so the skip applies to one call
     * only.
     */
    var pendingCameraMove = false
    /**
     * Observers of the in-flight pins and list requests, disposed at the start of the next
     * loadCorps so that only the newest pair stays subscribed.
     */
    var pinsDisposable: CallbackObserver<*>? = null
    var listDisposable: CallbackObserver<*>? = null
    val viewModel: PagedListViewModel by viewModel()
    override val binding get() = super.binding as ActivityMapBinding
    /**
     * nowPosition holds the camera centre copied by saveCameraLocation, and orgLocation holds the
     * centre recorded by updateMapPosition at fetch time.
     */
    val locationState = DistanceFilter()
    /**
     * Zoom seen at the end of the previous f(), so the min-zoom toast fires only on the call where
     * the zoom first equals nMap.q().
     */
    var lastZoom = DEFAULT_ZOOM
    /**
     * Value of getMetersPerUnit(2.0) recorded at fetch time. f() treats a difference of more than
     * 1 from it as a radius change, and reloadCorps zeroes it.
     */
    var lastRadius = 0
    /** Cleared, with the header shown again, when a corp load fails (EventCallback kind 5). */
    var isRequesting = false

    override fun initViewModel(arg: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.mapLayout, ViewListenerAdapter(this))
        binding.mapView.onCreate(arg)

        // reset chooses how to start: with stored agree_LBS_Stat and the fine-location permission
        // granted, it moves to the current location at DEFAULT_ZOOM. With consent but no
        // permission, or without consent once agree_LBS_First is set, it runs f() directly.
        // Otherwise it shows the agreement dialog, provided the activity is alive.
        binding.mapView.onReadyListener = object : FlagListener {
            override fun reset() {
                if (PrefsHelper.getPreferences(this@ActInterestCorpMap).getBoolean("agree_LBS_Stat", false)) {
                    if (ContextCompat.checkSelfPermission(this@ActInterestCorpMap, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) { // 동의함
                        binding.mapView.moveToCurrentLocation(
                            this@ActInterestCorpMap,
                            DEFAULT_ZOOM,
                            true
                        )
                    } else { // 거부함
                        this@ActInterestCorpMap.f()
                    }
                } else {
                    if (PrefsHelper.getPreferences(this@ActInterestCorpMap).getBoolean("agree_LBS_First", false)) {
                        this@ActInterestCorpMap.f()
                    } else if (isActivityAlive) {
                        val df = MapAgreeDialogFragment().apply {
                            arguments = Bundle()
                            this.listener = CorpMapClickListener(this@ActInterestCorpMap)
                        }
                        df.show(supportFragmentManager, "MapAgreeDialogFragment")
                    }
                }
                // Written true after every reset, so the agreement dialog can appear only while
                // this flag is still unset.
                PrefsHelper.getPreferences(this@ActInterestCorpMap).edit().putBoolean("agree_LBS_First", true)
                    .apply()
                binding.mapView.postDelayed({ ActionDispatchLambda(this@ActInterestCorpMap, 1).invoke() }, 100)
            }

            // The enabled argument is ignored. It marks the location as ready, saves the camera
            // centre and sets pendingCameraMove so the next f() does not reload a second time,
            // then reloads at the saved centre.
            override fun setEnabled(enabled: Boolean) {
                viewModel.locationReady = true
                binding.mapView.mNaverMap?.let { saveCameraLocation(it) }
                pendingCameraMove = true
                reloadCorps()
            }

            override fun setMode(mode: Int) {}
        }

        binding.mapView.onMarkerClickListener = object : MarkerListener {
            // Resets paging to 1 and animates the camera to the marker with Easing. A marker whose
            // tag is not a MarkerItem stops after that move.
            override fun onMarkerClick(marker: Marker, index: Int) {
                viewModel.currentPage.value = 1
                val target = LatLng(marker.position.latitude, marker.position.longitude)
                val params = com.naver.maps.map.CameraUpdateParams().apply {
                    a = target
                    b = null
                }
                val update: com.naver.maps.map.c_2 = com.naver.maps.map.c_2.d_2(params)
                update.d(com.naver.maps.map.CameraAnimation.Easing)
                binding.mapView.mNaverMap?.w(update)
                val aim = (marker.tag as? MarkerItem) ?: return
                binding.mapView.selectMarker(marker, true, false)
                // A marker carrying markerItems opens the region list. One with null or empty
                // markerItems opens the detail of that single item instead.
                if (aim.markerItems.isNullOrEmpty().not()) {
                    viewModel.openRegionList(aim.markerItems)
                    // over25 is true for three or more items. It picks the divisor for the
                    // threshold: with interest_map_height = 440 px, the threshold is 200 px for
                    // three or more items and about 244 px otherwise.
                    val over25 = (aim.markerItems?.size ?: 0) >= 3
                    if (isActivityAlive) {
                        val offset = resources.getDimensionPixelOffset(R.dimen.interest_map_height).toFloat() / if (over25) 2.2f else 1.8f
                        val projection = binding.mapView.mNaverMap?.d?.c(marker.position)
                        // Recentering runs only when the marker's projected screen y lies below
                        // that threshold. If the projection is null, the camera is left where the
                        // first move put it.
                        if (projection != null && projection.y > offset) {
                            // Marks the extra move below as programmatic, so f() does not reload
                            // for it.
                            pendingCameraMove = true
                            // shift the marker on screen by a density-scaled amount before recentering
                            val targetY = if (over25) {
                                // At 480 dpi the factor is 480/160 = 3, so the point moves 66 px
                                // down for three or more items and 30 px up otherwise. If reading
                                // the metrics throws, the shift stays 0.
                                var shift = 0f
                                try {
                                    shift = resources.displayMetrics.densityDpi.toFloat() / 160 * 22
                                } catch (e: Exception) {
                                }
                                projection.y + shift.toInt()
                            } else {
                                var shift = 0f
                                try {
                                    shift = resources.displayMetrics.densityDpi.toFloat() / 160 * 10
                                } catch (e: Exception) {
                                }
                                projection.y - shift.toInt()
                            }
                            val targetPoint = PointF(projection.x, targetY)
                            // The camera target is the result of d?.a(targetPoint), or
                            // marker.position when that is null.
                            val markerTarget = binding.mapView.mNaverMap?.d?.a(targetPoint) ?: marker.position
                            NaverMapView.moveCameraTo(binding.mapView, markerTarget.latitude, markerTarget.longitude, true)
                        }
                    }
                } else {
                    viewModel.openCorpDetail(aim)
                }
            }
        }

        binding.recentList.adapter = InterestConditionAdapter(CorpMapConditionListener(this))

        viewModel.selectedUrl.observe(this, CorpMapUrlHandler(this, 2))
        viewModel.selectedMarker.observe(this, FavFolderClickHandler(this))

        // The outer scroll view stops scrolling while the left card reports touch focus and
        // resumes when focus is released.
        binding.headerBinding.leftCard.setOnTouchStatus(object : ExRecyclerView.OnTouchStatusListener {
            override fun onTouchStatusChanged(focus: Boolean) {
                binding.scrollView.scrollingEnabled = !focus
            }
        })

        Ga4Tracker.sendPageView(getString(R.string.ga_around_me_corp_title), getString(R.string.ga_around_me_url))
    }

    override fun onViewReady(view: View) {
        // Marker selection and view-model state are cleared for every click, including back.
        clearMarkers()
        when (view.id) {
            R.id.btnMapRefresh -> {
                // Zeroes the recorded fetch origin and radius before reloading at the saved
                // centre.
                updateMapPosition(true)
                reloadCorps()
            }
            R.id.btnBack -> {
                finish()
            }
            R.id.btnMyLocation -> {
                updateMapPosition(true)
                binding.mapView.moveToCurrentLocation(this, DEFAULT_ZOOM)
            }
            R.id.btnCondition, R.id.txtConditionEmpty -> {
                // Sends the saved centre for encryption and passes the current radius as a string
                // to the success handler.
                val radius = binding.mapView.getMetersPerUnit(2.0)
                val request = RequestCoordinateEncryption().apply {
                    coordinateX = locationState.nowPosition.latitude
                    coordinateY = locationState.nowPosition.longitude
                }
                val observer = CallbackObserver(b1_2(2, this, radius.toString()), SlotsViewFactoryImpl(1))
                ObserveOnOperator(apiManager.requestCoordinateEncryption(request), MainThreadSchedulers.mainThread()).subscribe(observer)
                addDisposable(observer)
            }
        }
    }

    override fun onPageAction(sendObject: String, header: Boolean) {

    }

    override fun onCorpFavoriteChanged(type: Int, code: String, isFav: Boolean) {
        super.onCorpFavoriteChanged(type, code, isFav)

        // Also flips the favourite flag on the matching loaded item. Nothing happens when the list
        // is null or no companyId matches.
        viewModel.items.value?.find { it.companyId == code }?.setFav(isFav)
    }

    fun saveCameraLocation(nMap: NaverMap) {
        locationState.nowPosition.latitude = nMap.h().c().latitude
        locationState.nowPosition.longitude = nMap.h().c().longitude
    }

    /**
     * With reset true, it clears the fetch origin to 0,0 and sets lastRadius and retryCount to 0
     * and zoomAtFetch to DEFAULT_ZOOM. With reset false, it records the centre and radius only
     * when either differs from what was recorded. Does nothing before the map exists.
     */
    fun updateMapPosition(reset: Boolean) {
        val nMap = binding.mapView.mNaverMap ?: return

        // Assigned before the branch, so zoomAtFetch still tracks the zoom even when reset is
        // false and nothing else changed.
        zoomAtFetch = nMap.g().zoom

        locationState.orgLocation.let {
            if (reset) {
                lastRadius = 0
                zoomAtFetch = DEFAULT_ZOOM
                it.latitude = 0.0
                it.longitude = 0.0
                locationState.retryCount = 0
            } else {
                val lat = nMap.h().c().latitude
                val lng = nMap.h().c().longitude
                val unit = binding.mapView.getMetersPerUnit(2.0)
                // locationState.retryCount is compared with, and then holds, the
                // getMetersPerUnit(2.0) value of the last recorded fetch.
                if (lat != it.latitude || lng != it.longitude || unit != locationState.retryCount) {
                    it.latitude = lat
                    it.longitude = lng
                    lastRadius = unit
                    locationState.retryCount = unit
                    zoomAtFetch = nMap.g().zoom
                }
            }
        }
    }

    fun reloadCorps() {
        // Loads at the saved nowPosition, not the live camera, so callers save the camera first
        // when they need its current centre.
        if (isActivityAlive.not()) return
        lastRadius = 0
        val radius = binding.mapView.getMetersPerUnit(2.0)
        val lat = locationState.nowPosition.latitude.toString()
        val lng = locationState.nowPosition.longitude.toString()
        loadCorps(radius, lat, lng)
    }

    override fun f() {
        if (isActivityAlive.not()) return
        val nMap = binding.mapView.mNaverMap ?: return

        val serverType = AppPrefs.environment
        // In TEST and STAGING it writes the zoom and vertical distance into keyword for display.
        if (serverType == ServerType.TEST || serverType == ServerType.STAGING) {
            val verticalDistance = binding.mapView.getMetersPerUnit(1.0)
            val info = "zoom:${nMap.g().zoom}\n세로거리:${verticalDistance}m"
            viewModel.keyword.value = info
        }

        saveCameraLocation(nMap)
        // Before locationReady, this call loads directly. The reload below also requires
        // locationReady, and locationReady is set only at the end, so that call loads exactly
        // once.
        if (viewModel.locationReady.not()) {
            val lat = locationState.nowPosition.latitude.toString()
            val lng = locationState.nowPosition.longitude.toString()
            loadCorps(binding.mapView.getMetersPerUnit(2.0), lat, lng)
        }

        // The view counts as changed when the centre left the range given by
        // getMetersPerUnit(1.5), when the zoom moved 1.0 or more since the fetch (16.0 to 14.8 is
        // 1.2), or when the zoom differs at all and sits at or below nMap.q() or at or above
        // nMap.p().
        val changed = locationState.isBeyondRange(binding.mapView.getMetersPerUnit(1.5)) ||
            Math.abs(zoomAtFetch - nMap.g().zoom) >= 1.0 ||
            (zoomAtFetch != nMap.g().zoom && (nMap.g().zoom <= nMap.q() || nMap.g().zoom >= nMap.p()))
        // Example: after reloadCorps zeroed lastRadius, a current value of 500 gives 500 > 1, so
        // this is true.
        val radiusChanged = Math.abs(lastRadius - binding.mapView.getMetersPerUnit(2.0)) > 1

        if (changed || radiusChanged) {
            // A radius change alone only decides the min-zoom toast. Only a change in the view
            // reloads, and only when pendingCameraMove is not set.
            if (radiusChanged) {
                val zoom = nMap.g().zoom
                if (lastZoom != zoom && zoom == nMap.q()) {
                    ToastMaker.makeText(this, getString(R.string.toast_interest_min_zoom)).show()
                }
            }
            if (viewModel.locationReady && changed && pendingCameraMove == false) {
                reloadCorps()
            }
        }
        pendingCameraMove = false
        if (viewModel.locationReady == false) {
            viewModel.locationReady = true
        }
        lastZoom = nMap.g().zoom
    }

    /**
     * Map click handler: clears the selection unless pendingReset is set, and pendingReset is
     * consumed on every click.
     */
    override fun A(point: PointF, latLng: LatLng) {
        if (viewModel.pendingReset.not()) {
            clearMarkers()
        }
        viewModel.pendingReset = false
    }

    /**
     * Deselects every marker and resets view-model state, but does nothing once the activity is
     * not alive.
     */
    fun clearMarkers() {
        if (isActivityAlive) {
            binding.mapView.mMarkerList.forEach { it.tag as MarkerItem; binding.mapView.selectMarker(it, false, false) }
            viewModel.resetState()
        }
    }

    fun loadCorps(positionUnit: Int, lat: String, lng: String) {
        clearMarkers()
        // When the map exists, it saves the centre and records the fetch origin before the markers
        // and list are emptied.
        binding.mapView.mNaverMap?.run { d(0); saveCameraLocation(this); updateMapPosition(false) }
        binding.mapView.clearMarkers()
        viewModel.setItems(arrayListOf())
        val radius = positionUnit.toString()
        // Integer division: 1000 gives 50 and anything under 20 gives 0.
        val page = positionUnit / 20
        viewModel.setLoading(false)
        // A failing dispose is only printed, and both references are cleared in every case so new
        // observers replace them.
        try {
            pinsDisposable?.dispose()
            listDisposable?.dispose()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        pinsDisposable = null
        listDisposable = null

        val serverType = AppPrefs.environment
        // In TEST and STAGING, sortOrder and areaName are blanked before each load.
        if (serverType == ServerType.TEST || serverType == ServerType.STAGING) {
            viewModel.sortOrder.value = ""
            viewModel.areaName.value = ""
        }

        // Start time handed to the pins handler together with the response.
        val pinsStart = System.currentTimeMillis()

        var isExcludeBar = false
        // A missing cookie keeps false. Kotlin's toBoolean gives true only for "true" in any
        // letter case, so any other value gives false.
        val excludeBarValue = CookieHelper.getCookieValue(apiManager.buildUrl("personal/favorite/corp/map/condition"), "excludeBar")
        if (excludeBarValue != null) {
            try {
                isExcludeBar = excludeBarValue.toBoolean()
            } catch (e: Throwable) {
                // keeps the default when the cookie value can't be parsed
            }
        }

        Logger2.printDebug("isExcludeBar :: ${isExcludeBar}")

        // Pins and list share the same failure callback, EventCallback kind 5.
        val pinsObserver = CallbackObserver(InterestCorpResponseHandler(this, pinsStart), EventCallback(this, 5))
        ObserveOnOperator(apiManager.requestInterestCorpPins(lat, lng, radius, page, isExcludeBar), MainThreadSchedulers.mainThread())
            .subscribe(pinsObserver)
        // Tracked both by the activity's disposables and by pinsDisposable, so the next loadCorps
        // can cancel this request early.
        addDisposable(pinsObserver)
        pinsDisposable = pinsObserver

        val listStart = System.currentTimeMillis()
        // 1 once location is ready, 0 for the first load.
        val locationFlag = if (viewModel.locationReady) 1 else 0
        // Device coordinates equal to exactly 0.0 are replaced with fixed literal coordinates. The
        // camera centre lat/lng is sent separately, followed by page, 1 and 100.
        val defaultLat = when(binding.mapView.mMyLocationLatitude) {
            0.0 -> "37.5659398"
            else -> binding.mapView.mMyLocationLatitude.toString()
        }
        val defaultLng = when(binding.mapView.mMyLocationLongitude) {
            0.0 -> "126.9786012"
            else -> binding.mapView.mMyLocationLongitude.toString()
        }

        val listObserver = CallbackObserver(MapLoadCallback(this, listStart), EventCallback(this, 5))
        ObserveOnOperator(
            apiManager.requestInterestCorpListMsa(
                locationFlag,
                defaultLat,
                defaultLng,
                lat,
                lng,
                radius,
                page,
                1,
                100,
                isExcludeBar
            ),
            MainThreadSchedulers.mainThread()
        ).subscribe(listObserver)
        addDisposable(listObserver)
        listDisposable = listObserver
    }

    /**
     * With isFav true it calls requestInterestFavStatus with target and fromDetail. With false it
     * calls requestInterestFavRemove with code only, so target and fromDetail have no effect
     * there. Both use the same result handlers.
     */
    fun requestFavorite(target: String = "", code: String, isFav: Boolean, fromDetail: Boolean = false) {
        if (isFav) {
            val observer = CallbackObserver(InterestCorpUpdateHandler(this, isFav, code), ResponseHandler(this, 3))
            ObserveOnOperator(apiManager.requestInterestFavStatus(isFav, code, target, fromDetail), MainThreadSchedulers.mainThread())
                .subscribe(observer)
            addDisposable(observer)
        } else {
            val observer = CallbackObserver(InterestCorpUpdateHandler(this, isFav, code), ResponseHandler(this, 3))
            ObserveOnOperator(apiManager.requestInterestFavRemove(code), MainThreadSchedulers.mainThread())
                .subscribe(observer)
            addDisposable(observer)
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to reload after returning with this code.
         */
        private const val GPS_REQUEST_CODE = 10
        const val ZERO = 0
        const val stableFlag = 0

        /** Adds (isFav) or removes the company corpCode as an interest company, as requestFavorite does. */
        @JvmStatic
        fun updateInterestCorp(activity: ActInterestCorpMap, isFav: Boolean, corpCode: String, type: Int) {
            activity.requestFavorite(code = corpCode, isFav = isFav)
        }

        /**
         * Zoom for the first location move, the my-location button and resets of zoomAtFetch.
         */
        private const val DEFAULT_ZOOM = 16.0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only GPS_REQUEST_CODE triggers a reload at the saved centre. Every result still reaches
        // super afterwards.
        when (requestCode) {
            GPS_REQUEST_CODE -> {
                reloadCorps()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_interest_corp_map
    }

    override fun getWebContainer(): FrameLayout? {
        // This screen supplies no web container frame.
        return null
    }

    override fun getViewModel(): WebViewToolbarViewModel {
        // Exposes the Koin-provided viewModel as the toolbar view model.
        return viewModel
    }

    override fun onDestroy() {
        // Each lifecycle method calls super first, then forwards the same event to mapView.
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }
}
