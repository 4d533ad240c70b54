/*
 * Shows one location on a Naver map inside a web-activity base, with no web container of its own.
 * initViewModel reads a WorkplaceMapInfo from the intent and lets its isTellania flag pick the
 * title, the loading state, the page-view event and the marker type. It creates the map view and
 * installs a listener that centres the camera on the location and drops a marker there. The back
 * button finishes the activity, and the nearby button opens a menu carrying the coordinates. Every
 * lifecycle callback is forwarded to the map view after the super call.
 */
package com.tellania.app.ui.map

import analytics.Ga4Tracker
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.ui.base.BaseWebActivity
import callback.FlagListener
import com.tellania.app.R
import com.tellania.app.ui.map.data.QuareMexInfo
import com.tellania.app.ui.map.data.WorkplaceMapInfo
import com.google.gson.Gson
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import app.ui.binding.MapViewBinding
import app.navigation2.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.callback.WebViewToolbarViewModel
import app.tellania.albamonz.WorkplaceMapViewModel

class ActWorkplaceMap : BaseWebActivity() {

    private val viewModel: WorkplaceMapViewModel by viewModel()

    override val binding: MapViewBinding
        get() = super.binding as MapViewBinding

    /**
     * Stays null until the extras are read; the map listener and the nearby button both read it.
     */
    private var workplaceMapInfo: WorkplaceMapInfo? = null

    override fun initViewModel(savedInstanceState: Bundle?) {
        // Without extras nothing here runs, so the map view gets no onCreate and no listener is
        // installed.
        intent?.extras?.also {
            workplaceMapInfo = it.getParcelable(ActWorkplaceMap.INTENT_KEY)
            viewModel.workplaceMapInfo.set(workplaceMapInfo)
            // Missing info counts as an Tellania map. That flag also drives the loading state, the
            // title and the page-view event below.
            val isTellania = workplaceMapInfo?.isTellania ?: true
            viewModel.isLoading.value = isTellania
            if (isTellania) {
                viewModel.setTitle(viewModel.appContext.getString(R.string.workplace_map_title))
            } else {
                viewModel.setTitle(viewModel.appContext.getString(R.string.workplace_default_map_title))
            }
            // onCreate must reach the map view before its adapter and listener are set, following
            // the activity lifecycle.
            binding.mapView.onCreate(savedInstanceState)
            binding.mapView.setInfoTextAdapter()
            binding.mapView.onReadyListener = object : FlagListener {
                override fun setMode(mode: Int) {
                }

                override fun setEnabled(enabled: Boolean) {
                }

                // reset is the only callback with a body, and it does nothing when no map info was
                // received.
                override fun reset() {
                    val info = workplaceMapInfo ?: return
                    val coords = LatLng(info.latitude, info.longitude)
                    // CameraAnimation.None moves the camera straight to the point with no
                    // transition.
                    CameraUpdate.scrollTo(
                        coords
                    ).apply {
                        this.animate(
                            CameraAnimation.None
                        )
                    }.also {
                        binding.mapView.mNaverMap?.moveCamera(it)
                    }
                    // Only an explicit false picks the workplace marker, so both true and null get
                    // the alba marker.
                    if (info.isTellania == false) binding.mapView.addWorkplaceMarkerAt(coords)
                    else binding.mapView.addAlbaMarkerAt(coords)
                }
            }
        }
        // The page view is sent only when the loading state was set true, which follows the
        // isTellania flag when extras were present.
        if (viewModel.isLoading.value == true) {
            Ga4Tracker.sendPageView(
                getString(R.string.ga_recruit_web_map_title),
                getString(R.string.ga_recruit_web_map_url)
            )
        }
    }

    override fun onPageAction(sendObject: String, floatingVisibility: Boolean) {
    }

    override fun onViewReady(view: View) {
        when (view.id) {
            R.id.btnBack -> finish()

            // Nothing happens without map info. Otherwise the latitude and longitude are passed to
            // Navigator.openMenu as a JSON string with an empty url.
            R.id.tvNearbyAlba -> workplaceMapInfo?.let {
                Navigator.openMenu(
                    this,
                    url = "",
                    menuNo = 106,
                    param = Gson().toJson(QuareMexInfo(it.latitude, it.longitude))
                )
            }

            else -> Unit
        }
    }

    /**
     * Returning null means the base class gets no container for web content.
     */
    override fun getWebContainer(): FrameLayout? = null

    override fun getViewModel(): WebViewToolbarViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.activity_workplace_map

    /**
     * Each forwarding override calls super first and then passes the event to the map view.
     */
    override fun onDestroy() {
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

    companion object {
        /**
         * Callers must put a parcelable WorkplaceMapInfo under this key, because initViewModel
         * reads it back with getParcelable.
         */
        const val INTENT_KEY = "workplace_map_info"
    }
}
