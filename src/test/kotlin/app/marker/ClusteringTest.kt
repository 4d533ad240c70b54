/*
 * setUp puts a real MapView in a bare activity, lays it out at 1080x1920, waits for its NaverMap,
 * and builds a ClusterManager holding four items. Each test moves the camera and then counts the
 * Marker overlays on the map. settle follows every change, because the manager works on its
 * controller's executor and the results reach the map through the main looper.
 */
package app.marker

import android.app.Activity
import android.os.Looper
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapView
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The map's clustering rule: items close together on the screen show as one cluster marker with
 * their count; items apart show as separate markers.
 */
@RunWith(RobolectricTestRunner::class)
class ClusteringTest {

    /**
     * The smallest ClusterItem possible: a fixed position and nothing else.
     */
    private class Spot(private val position: LatLng) : ClusterItem {
        override fun getPosition(): LatLng = position
    }

    private lateinit var map: NaverMap
    private lateinit var manager: ClusterManager<Spot>

    // Three spots within about 100 m of each other and one 2.6 km away.
    private val a = Spot(LatLng(37.5665, 126.9780))
    private val b = Spot(LatLng(37.5669, 126.9782))
    private val c = Spot(LatLng(37.5661, 126.9786))
    private val far = Spot(LatLng(37.5900, 126.9780))

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mapView = MapView(activity)
        activity.setContentView(mapView)
        // layout gives the view its size directly, without a measure pass, so positions can be
        // turned into screen pixels.
        mapView.layout(0, 0, 1080, 1920)
        // The callback runs through the main looper, so map is set only after the idle below.
        mapView.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        // A 70-pixel cluster distance, zooms 0 to 20, no animation.
        manager = ClusterManager(
            ResolutionProvider { 70.0 }, DistanceCalculator(), ClusterFactory(), NullResolver(),
            MarkerPool(), DefaultClusterMarkerUpdater(), DefaultItemMarkerUpdater(),
            0, 20, 0, 20, 70.0, 0,
        )
        // The LinkedHashMap fixes the order in which the items, each with its value, are added.
        manager.addItems(linkedMapOf<Any?, Any?>(a to "a", b to "b", c to "c", far to "far"))
        manager.setMap(map)
        settle()
    }

    private fun settle() {
        repeat(4) {
            // First the empty task is waited for, then the looper is idled, so work on the
            // executor and what it posts to the main thread both get a turn. Four rounds cover
            // work that queues further work.
            manager.controller.executor.submit {}.get()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun moveTo(latLng: LatLng, zoom: Double) {
        map.moveCamera(CameraUpdate.scrollAndZoomTo(latLng, zoom))
        settle()
    }

    private fun markers(): List<Marker> = map.overlays.filterIsInstance<Marker>()

    @Test
    fun closeItemsBecomeOneClusterWithTheirCount() {
        // At zoom 14 the three spots about 100 m apart fall within the 70-pixel distance and form
        // one cluster, while far stays a marker of its own.
        moveTo(LatLng(37.58, 126.978), 14.0)

        val shown = markers()
        assertEquals(2, shown.size)
        // single throws unless exactly one marker has a caption, so this also proves that only the
        // cluster carries one.
        val cluster = shown.single { it.captionText.isNotEmpty() }
        assertEquals("3", cluster.captionText)
        val single = shown.single { it.captionText.isEmpty() }
        assertEquals(far.position, single.position)

        // A tap on the cluster zooms in until it comes apart.
        cluster.performClick()
        settle()
        // The zoom rose, and no marker still shows the count of 3.
        assertTrue(map.cameraPosition.zoom > 14.0)
        assertTrue(markers().none { it.captionText == "3" })
    }

    @Test
    fun itemsApartAreSeparateMarkers() {
        // At zoom 18 the same 100 m gaps span far more than 70 pixels, so each close spot gets its
        // own marker. Only these three are shown; far, out of this view, gets none.
        moveTo(LatLng(37.5665, 126.9782), 18.0)

        val shown = markers()
        assertEquals(3, shown.size)
        assertTrue(shown.all { it.captionText.isEmpty() })
        assertEquals(setOf(a.position, b.position, c.position), shown.map { it.position }.toSet())
    }
}
