/*
 * Starts ActMain from the launcher, finds the home page's ABWebView and calls its JavaScript
 * bridge as a job page's map link would. It captures the ActWorkplaceMap intent the bridge starts
 * and builds that activity from the intent. The test checks the single marker, the camera target
 * and the route button. The route tap must start an intent carrying the workplace's coordinates
 * and its encoded name.
 */
package com.tellania.app.ui.map

import com.tellania.app.LauncherStart
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.util.PrefsUtil
import app.web.LegacyWebBridge
import com.naver.maps.geometry.LatLng
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import com.tellania.app.web.ABWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TellaniaServer
import java.io.File
import java.time.Duration

/**
 * J13, the workplace map: from the launcher to ActMain, whose page asks for a job's workplace map
 * (the bridge's goGibRead_Map); ActWorkplaceMap puts the workplace's marker there and moves the
 * camera onto it, and the route button asks for the route to the workplace.
 */
@RunWith(RobolectricTestRunner::class)
class WorkplaceMapTest {

    /**
     * Up to 200 rounds of 50 ms of looper time with a 10 ms real sleep, ten seconds of looper time
     * in all. Returns as soon as check passes and otherwise fails with the given label.
     */
    private fun await(what: String, check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError(what)
    }

    /**
     * Pre-order list of the root and all of its descendants, the root first.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aPagesWorkplaceMapShowsTheWorkplaceAndAsksForTheRouteToIt() {
        val server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        try {
            val app = RuntimeEnvironment.getApplication()
            PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
            Robolectric.buildActivity(ActMain::class.java, LauncherStart.toMain()).setup().use { main ->
                var page: ABWebView? = null
                // The page is created asynchronously, so the lookup is repeated inside the check
                // until it finds one.
                await("home page") {
                    page = views(main.get().findViewById(R.id.mainContainer)).filterIsInstance<ABWebView>().firstOrNull()
                    page != null
                }
                // The page's script calls the app's bridge as a job page's map link does.
                (shadowOf(page!!).getJavascriptInterface("android") as LegacyWebBridge)
                    .goGibRead_Map("37.5636", "126.9827", "", "", "명동 카페", "1001")
                var opened: Intent? = null
                // nextStartedActivity hands each started intent over once, so the first non-null
                // one is kept.
                await("workplace map started") { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
                assertEquals(ActWorkplaceMap::class.java.name, opened!!.component?.className)

                // The started intent is not run by itself under Robolectric, so the map activity
                // is built from it directly.
                Robolectric.buildActivity(ActWorkplaceMap::class.java, opened).setup().use { c ->
                    val activity = c.get()
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                    val map = activity.binding.mapView

                    // single() also asserts there is exactly one marker.
                    val marker = map.mMarkerList.single()
                    assertEquals(LatLng(37.5636, 126.9827), marker.position)
                    // The marker must be attached to this map, not merely created.
                    assertTrue(marker.map === map.mNaverMap)
                    // The camera target equals the workplace point that the bridge was given.
                    assertEquals(LatLng(37.5636, 126.9827), map.mNaverMap!!.cameraPosition.target)

                    val route = activity.findViewById<View>(R.id.tvRoute)
                    assertEquals(View.VISIBLE, route.visibility)
                    route.performClick()
                    // The route tap starts the next activity; ey and ex carry the workplace's
                    // latitude and longitude, in that order.
                    val routeIntent = shadowOf(app).nextStartedActivity
                    assertTrue(routeIntent.dataString!!.startsWith("https://m.map.naver.com/route.nhn?ey=37.5636&ex=126.9827"))
                    // The encoded ename is checked at the end of the intent's data, in form
                    // encoding.
                    assertTrue(routeIntent.dataString!!.endsWith("ename=%EB%AA%85%EB%8F%99+%EC%B9%B4%ED%8E%98"))
                }
            }
        } finally {
            server.stop()
        }
    }
}
