/*
 * Naver MapView subclass holding the NaverMap, overlays and listeners, plus helpers for camera
 * moves, zoom and distances. Construction sets the info window adapter and requests the map
 * asynchronously through MapReadyCallback. mNaverMap stays null until something assigns it, and
 * the helpers do nothing or return fallbacks until then. handleFragment passes the view to the
 * host activity's request handler.
 */
package com.tellania.app.ui.map.view

import android.content.Context
import android.location.Location
import android.util.AttributeSet

import androidx.fragment.app.FragmentActivity

import base.RequestHandlerHost

import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapView
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.CircleOverlay
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker

import listener.MapViewReadyListener
import listener.MarkerClickListener

import mapview.MapInfoWindowAdapter
import mapview.MapReadyCallback
import mapview.MapRequestCallback

open class TellaniaZNaverMapView(context: Context, attrs: AttributeSet?) : MapView(context, attrs, 0) {


    /**
     * Null until assigned; moveCamera, getCurrentZoom and getRadiusMeters check it before use.
     */
    var mNaverMap: NaverMap? = null

    var mMyLocationLatitude = 0.0
    var mMyLocationLongitude = 0.0
    var oldZoom = 0.0
    var cameraChangeReason=0

    private var latestLatLng = LatLng(0.0, 0.0)

    fun setLatestLatLng(latlng: LatLng) {
        latestLatLng = latlng
    }


    /**
     * The provider strings are only labels. distanceTo gives meters as a Float, truncated toward
     * zero by toInt.
     */
    fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Int {
        val locationA = Location("point A")
        locationA.run {
            latitude = lat1
            longitude = lng1
        }
        val locationB = Location("point B")
        locationB.run {
            latitude = lat2
            longitude = lng2
        }

        return locationA.distanceTo(locationB).toInt()
    }

    /**
     * Half the distance between two points from naverMap.f() that share f().f() as longitude, so
     * only the first coordinate differs; 1001 m gives 500. Returns 0 while the map is null.
     */
    fun getRadiusMeters(radiuskm: Double) : Int {
        return mNaverMap?.let {naverMap->
            (distanceMeters(
                naverMap.f().d(),
                naverMap.f().f(),
                naverMap.f().e(),
                naverMap.f().f()) /2).toInt()

        } ?: 0
    }

     /**
      * Easing animation is always applied; the callback is attached only when given, and nothing
      * moves while the map is null.
      */
     fun moveCamera(lat: Double, lon: Double, zoom: Double, animation: Boolean, callback: CameraUpdate.b_3?){
        val cameraUpdate: CameraUpdate = CameraUpdate.scrollAndZoomTo(LatLng(lat, lon), zoom)
        cameraUpdate.animate(CameraAnimation.Easing)
         if(callback!=null)
             cameraUpdate.f = callback

         mNaverMap?.moveCamera(cameraUpdate)

    }

    /**
     * Falls back to 19.0 when the map or its camera position is unavailable.
     */
    fun getCurrentZoom() : Double {
        mNaverMap?.let {naverMap->
            naverMap.cameraPosition?.let {
                return it.zoom
            }
        }
        return 19.0
    }

    val circleOverlay = CircleOverlay()

    val marker  = Marker()
    val mMarkerList = arrayListOf<Marker>()
    val infoWindow = InfoWindow()


    var readyListener: MapViewReadyListener? = null
    var markerClickListener: MarkerClickListener? = null
    fun setOnReadyListener(readyListener: MapViewReadyListener){
        this.readyListener = readyListener
    }
    fun setOnMarkerClickListener(markerClickListener: MarkerClickListener){
        this.markerClickListener = markerClickListener
    }


    companion object {
        @JvmStatic
        fun handleFragment(
            mapView: TellaniaZNaverMapView, currentActivity: FragmentActivity?
        ) {
            // Does nothing unless the activity exists, is not finishing, is a RequestHandlerHost
            // and returns a handler.
            if (currentActivity == null || currentActivity.isFinishing) {
                return
            }
            if (currentActivity is RequestHandlerHost) {
                val suppliers: RequestHandlerHost = currentActivity as RequestHandlerHost
                val fragmentController = suppliers.getRequestHandler()
                if (fragmentController != null) {
                    val observer = MapRequestCallback(
                        currentActivity,
                        mapView, currentActivity
                    )
                    fragmentController.request(suppliers, observer, null, true)
                }
            }
        }
        private const val defaultReason = 0

    }
    /**
     * Runs after the property initializers above it, so infoWindow already exists when its adapter
     * is set.
     */
    init {
        val notifier: MapInfoWindowAdapter = MapInfoWindowAdapter(context)
        infoWindow.adapter = notifier
        getMapAsync(MapReadyCallback(this))

    }




}
