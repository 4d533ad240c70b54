/*
 * Wraps the Naver Maps MapView to show job markers. addMarkers turns MarkerItem rows into markers
 * kept in mMarkerList, each with a click listener holding its list index, and selectMarker and
 * removeMarkerAt rework icons or the list from that same state. The NaverMap is requested through
 * getMapAsync in init; while mNaverMap is null, camera moves do nothing, distances read 0 and
 * markers attach to no map. moveToCurrentLocation sends a location request whose
 * LocationResultHandler stores the fix here and moves the camera.
 */
package com.tellania.app.ui.map.view

import android.content.Context
import android.graphics.PointF
import android.location.Location
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import app.ui.base.BaseWebActivity
import quaremex.MarkerItem
import callback.FlagListener
import callback.MarkerListener
import app.map.ui.MapReadyListener
import app.map.ui.MarkerClickListener
import app.map.ui.MarkerTouchListener
import com.tellania.app.R
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapView
import com.naver.maps.map.NaverMap
import app.map.ui.InfoWindowTextAdapter
import com.naver.maps.map.overlay.Align
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage

open class NaverMapView : MapView {

    /**
     * Null until assigned once the map is ready; every use goes through a null check, so calls
     * made earlier are skipped.
     */
    var mNaverMap: NaverMap? = null
    @JvmField
    var onReadyListener: FlagListener? = null
    @JvmField
    var onMarkerClickListener: MarkerListener? = null

    /**
     * Null until setInfoTextAdapter runs; the close and open calls in this class do nothing while
     * it is null.
     */
    var infoWindow: InfoWindow? = null
    /**
     * Written by LocationResultHandler each time a fix with nonzero coordinates arrives; stays 0.0
     * before then.
     */
    var mMyLocationLatitude = 0.0
    var mMyLocationLongitude = 0.0

    /**
     * Holds the markers on the map in order; MarkerClickListener and MarkerTouchListener are built
     * with positions in this list, so that order must match the indexes they were given.
     */
    val mMarkerList: ArrayList<Marker>

    /**
     * Ninety percent of getMetersPerUnit(1.0), truncated: 1000 m gives 900; it is 0 while the map
     * is not ready.
     */
    val radius: Int
        get() = (getMetersPerUnit(1.0) * 0.9).toInt()

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs)

    fun setOnReadyListener(listener: FlagListener) {
        onReadyListener = listener
    }

    fun setOnMarkerClickListener(listener: MarkerListener) {
        onMarkerClickListener = listener
    }

    /**
     * 지도 영역의 두 지점 사이 거리(m)를 divisor로 나눈 값을 가져온다.
     * 지도가 준비되지 않았으면 0을 반환한다.
     */
    fun getMetersPerUnit(divisor: Double): Int {
        val naverMap = mNaverMap ?: return 0
        // Measures between two points built from values of naverMap.h(), both using i() as the
        // second coordinate, then divides and truncates: 5000 m with divisor 2.0 gives 2500.
        return (distanceMeters(naverMap.h().e(), naverMap.h().i(), naverMap.h().f(), naverMap.h().i()) / divisor).toInt()
    }

    /**
     * 마커를 생성하여 지도에 삽입한다.
     *
     * @param items 마커목록
     * @param isMarkerFlagClicked true이면 info창을 닫는다.
     */
    fun addMarkers(items: ArrayList<MarkerItem>, isMarkerFlagClicked: Boolean) {
        if (isMarkerFlagClicked) {
            infoWindow?.let { it.close() }
        }
        val tempMarkerList = arrayListOf<Marker>()
        for (markerItem in items) {
            // Items with more than one recruitList entry get their name cut to 15 characters (a
            // 20-character name keeps its first 15) and flag set to 0; this changes the caller's
            // MarkerItem objects in place.
            if (!markerItem.recruitList.isNullOrEmpty()) {
                if (markerItem.recruitList.size > 1) {
                    if (markerItem.name.length > 15) {
                        markerItem.name = markerItem.name.substring(0, 15)
                    }
                    markerItem.flag = 0
                }
            }
             // Every marker carries its MarkerItem as tag, which selectMarker later casts back;
             // the anchor pins the bottom centre of the icon to the position.
             Marker().run {
                 tag = markerItem
                 position = LatLng(markerItem.latitude, markerItem.longitude)
                 icon = getMarkerIcon(markerItem.part, false)
                 anchor = PointF(0.5f, 1f)
                 tempMarkerList.add(this)
            }
        }
        // Clearing only after the new markers are built empties mMarkerList, so each index i below
        // equals the marker's position in that list.
        clearMarkers()
        val iterator = tempMarkerList.size
        for (i in 0 until iterator) {
            this.mMarkerList.add(tempMarkerList[i])
            tempMarkerList[i].onClickListener = MarkerClickListener(this@NaverMapView, i)
            tempMarkerList[i].map = mNaverMap
        }
    }

    /**
     * 마커 전체를 삭제한다.
     */
    fun clearMarkers() {
        // Each old marker loses its map, click listener and tag, so it is neither drawn nor
        // clickable once the list is emptied.
        val iterator = mMarkerList.iterator()
        while (iterator.hasNext()) {
            iterator.next().run {
                infoWindow?.let { it.close() }
                onClickListener = null
                tag = null
                map = null
            }
        }
        mMarkerList.clear()
    }

    /**
     * 특정 인덱스의 마커를 삭제한다.
     *
     * @param index 마커인덱스
     */
    fun removeMarkerAt(index: Int) {
        // Builds fresh copies of every marker except the one at index, copying tag, position,
        // icon, anchor and size; on a non-empty list an index outside its range makes
        // mMarkerList[index] throw.
        var markerList = arrayListOf<Marker>()
        val iterator = this.mMarkerList.iterator()
        while (iterator.hasNext()) {
            val marker = iterator.next()
            if (marker != this.mMarkerList[index]) {
                Marker().run {
                    tag = marker.tag
                    position = marker.position
                    icon = marker.icon
                    anchor = marker.anchor
                    width = marker.width
                    height = marker.height
                    markerList.add(this)
                }
            }
        }
        // The copies are added after clearing, so each new MarkerTouchListener index matches the
        // new position, shifted down past the removed marker: removing 1 from three markers puts
        // the old 2 at index 1.
        clearMarkers()
        val iterator1 = markerList.size
        for (i in 0 until iterator1) {
            this.mMarkerList.add(markerList[i])
            markerList[i].onClickListener = MarkerTouchListener(this@NaverMapView, i)
            markerList[i].map = mNaverMap
        }
    }

    /**
     * 마커 선택시 나머지 marker 이미지를 unselected 이미지로 변경하고,
     * 선택한 marker는 selected 리소스를 설정한다.
     *
     * @param marker 선택된 마커
     * @param isMarkerFlagClicked marker선택에 따라 marker flag이미지 변경여부
     * @param isInfoWindowVisible info창 보임여부
     */
    fun selectMarker(
        marker: Marker,
        isMarkerFlagClicked: Boolean,
        isInfoWindowVisible: Boolean
    ) {
        if (isInfoWindowVisible) {
            infoWindow?.let { it.close() }
        }
        // With isMarkerFlagClicked, the marker identical to marker gets its part's selected icon
        // and the rest unselected ones; otherwise all get unselected icons. Each tag is cast to
        // MarkerItem, so untagged markers from addMarkerAt must not be in the list here.
        if (isMarkerFlagClicked) {
            mMarkerList.iterator().let {
                while (it.hasNext()) {
                    val markerObject = it.next()
                    val markerItem = markerObject.tag as MarkerItem
                    markerObject.icon = if (marker === markerObject) {
                        getMarkerIcon(markerItem.part, true)
                    } else {
                        getMarkerIcon(markerItem.part, false)
                    }
                    if (marker === markerObject) {
                        // The window was closed above; it is reopened above the chosen marker only
                        // when isInfoWindowVisible is true.
                        if (isInfoWindowVisible) {
                            infoWindow?.let {
                                it.close()
                                it.open(marker, Align.Top)
                            }
                        }
                    }
                }
            }
        } else {
            mMarkerList.iterator().let {
                while (it.hasNext()) {
                    val markerObject = it.next()
                    val markerItem = markerObject.tag as MarkerItem
                    markerObject.icon = getMarkerIcon(markerItem.part, false)
                }
            }
        }
    }

    /**
     * Info windows of this map show the tapped marker's name as text (InfoWindowTextAdapter).
     */
    fun setInfoTextAdapter() {
        infoWindow = InfoWindow().apply { adapter = InfoWindowTextAdapter(context) }
    }

    /** Adds the workplace's marker at coords (a workplace that is not the app's own posting). */
    fun addWorkplaceMarkerAt(coords: LatLng) {
        addMarkerAt(coords, R.drawable.ic_default_new)
    }

    /** Adds the job post's marker at coords. */
    fun addAlbaMarkerAt(coords: LatLng) {
        addMarkerAt(coords, R.drawable.ic_select_new)
    }

    /**
     * Adds an untagged marker without a click listener to mMarkerList, anchored at its bottom
     * centre.
     */
    private fun addMarkerAt(coords: LatLng, iconRes: Int) {
        Marker().run {
            position = coords
            icon = OverlayImage.fromResource(iconRes)
            anchor = PointF(0.5f, 1f)
            mMarkerList.add(this)
            map = mNaverMap
        }
    }

    /**
     * 카메라를 이동한다.
     *
     * @param latitude 위도
     * @param longitude 경도
     * @param zoomLevel 줌 레벨
     * @param isAnimate 애니메이션 호출여부
     * @param callback 카메라의 이동이 완료 되었을 때 호출됩니다.
     */
    fun moveCamera(latitude: Double, longitude: Double, zoomLevel: Double, isAnimate: Boolean, callback: CameraUpdate.b_3?) {
        // zoomLevel is applied together with the move; callback is attached through finishCallback
        // only when non-null, and nothing moves while mNaverMap is null.
        val latlng = LatLng(latitude, longitude)
        val cameraUpdate = CameraUpdate.scrollAndZoomTo(latlng, zoomLevel)
            .apply {
                if (isAnimate) {
                    animate(CameraAnimation.Easing)
                } else {
                    animate(CameraAnimation.None)
                }
                callback?.let { finishCallback(it) }
            }
        mNaverMap?.moveCamera(cameraUpdate)
    }

    /**
     * 현재의 위치로 이동한다.
     *
     * @param activity 위치를 요청할 화면
     * @param zoomLevel 줌 레벨
     * @param isAnimate 애니메이션 호출여부
     */
    @JvmOverloads
    fun moveToCurrentLocation(activity: FragmentActivity, zoomLevel: Double = 15.0, isAnimate: Boolean = false) {
        // Only a BaseWebActivity that is not finishing requests location.
        if (activity.isFinishing || activity !is BaseWebActivity) return
        // The same activity serves as the context for both the found and the cancel toasts; if
        // requireLocationFinder is null no request is made.
        activity.requireLocationFinder?.requestLocation(
            activity,
            LocationResultHandler(activity, this,
                zoomLevel, isAnimate, activity), null, true
        )
    }

    companion object {
        /**
         * 두 지점 사이의 거리(m)를 가져온다.
         *
         * @param latitude 지점1의 위도
         * @param longitude 지점1의 경도
         * @param latitude2 지점2의 위도
         * @param longitude2 지점2의 경도
         * @return 두 지점의 간격
         */
        fun distanceMeters(
            latitude: Double,
            longitude: Double,
            latitude2: Double,
            longitude2: Double
        ): Int {
            // Location.distanceTo returns metres as a float, truncated here; the provider strings
            // only name the points.
            val marker1 = Location("point A").apply {
                this.latitude = latitude
                this.longitude = longitude
            }
            val marker2 = Location("point B").apply {
                this.latitude = latitude2
                this.longitude = longitude2
            }
            return marker1.distanceTo(marker2).toInt()
        }

        /**
         * 해당 코드에 맞춰 marker 이미지를 반환한다.
         *
         * @param code 작업형태분류 코드
         * @param isSelected 선택여부
         * @return Marker이미지
         */
        private fun getMarkerIcon(code: String, isSelected: Boolean): OverlayImage {
            // Selected markers use ic_select_hotspot_new for Z00 and ic_select_new for every other
            // code; unselected ones map each listed code to its own drawable and any other code,
            // such as ABC, to ic_default_new.
            if (isSelected) {
                return OverlayImage.fromResource(
                    if ("Z00" == code) R.drawable.ic_select_hotspot_new else R.drawable.ic_select_new,
                )
            }
            when (code) {
                "100" -> return OverlayImage.fromResource(
                    R.drawable.ic_food_new)
                "101" -> return OverlayImage.fromResource(
                    R.drawable.ic_coffee_new)
                "102" -> return OverlayImage.fromResource(
                    R.drawable.ic_bread_new)
                "103" -> return OverlayImage.fromResource(
                    R.drawable.ic_bar_new)
                "300" -> return OverlayImage.fromResource(
                    R.drawable.ic_store_new)
                "301" -> return OverlayImage.fromResource(
                    R.drawable.ic_sales_new)
                "400" -> return OverlayImage.fromResource(
                    R.drawable.ic_service_new)
                "600" -> return OverlayImage.fromResource(
                    R.drawable.ic_expert_new)
                "700" -> return OverlayImage.fromResource(
                    R.drawable.ic_research_new)
                "800" -> return OverlayImage.fromResource(
                    R.drawable.ic_build_new)
                "900" -> return OverlayImage.fromResource(
                    R.drawable.ic_it_new)
                "A00" -> return OverlayImage.fromResource(
                    R.drawable.ic_edu_new)
                "B00" -> return OverlayImage.fromResource(
                    R.drawable.ic_design_new)
                "C00" -> return OverlayImage.fromResource(
                    R.drawable.ic_media_new)
                "D00" -> return OverlayImage.fromResource(
                    R.drawable.ic_drive_new)
                "D01" -> return OverlayImage.fromResource(
                    R.drawable.ic_rider_new)
                "D02" -> return OverlayImage.fromResource(
                    R.drawable.ic_foot_new)
                "E00" -> return OverlayImage.fromResource(
                    R.drawable.ic_hospital_new)
                "Z00" -> return OverlayImage.fromResource(
                    R.drawable.ic_hotspot_new)
                "ZZZ" -> return OverlayImage.fromResource(
                    R.drawable.moni3d)
                else -> return OverlayImage.fromResource(
                    R.drawable.ic_default_new)
            }
        }

        /**
         * 카메라를 해당 위치로 이동한다.
         *
         * @param latitude 위도
         * @param longitude 경도
         * @param isAnimate 애니메이션 호출여부
         */
        fun moveCameraTo(
            naverMapView: NaverMapView,
            latitude: Double,
            longitude: Double,
            isAnimate: Boolean
        ) {
            val latlng = LatLng(latitude, longitude)
            // scrollTo keeps the current zoom, unlike moveCamera, which also zooms.
            val cameraUpdate = CameraUpdate.scrollTo(latlng).apply {
                if (isAnimate) {
                    animate(CameraAnimation.Easing)
                } else {
                    animate(CameraAnimation.None)
                }
            }
            naverMapView.mNaverMap?.moveCamera(cameraUpdate)
        }

        /**
         * 카메라를 기본줌 레벨과 함께 해당 위치로 이동한다.
         *
         * @param latitude 위도
         * @param longitude 경도
         * @param isAnimate 애니메이션 호출여부
         */
        fun moveCameraToDefaultZoom(
            naverMapView: NaverMapView,
            latitude: Double,
            longitude: Double,
            isAnimate: Boolean
        ) {
            // Uses zoom 14.0, while moveToCurrentLocation defaults to 15.0.
            naverMapView.moveCamera(latitude, longitude, 14.0, isAnimate, null)
        }
    }

    init {
        // The list is created here because the property has no initializer; getMapAsync then
        // requests the map with a MapReadyListener holding this view.
        mMarkerList = arrayListOf<Marker>()
        getMapAsync(MapReadyListener(this))
    }
}
