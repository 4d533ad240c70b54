package com.tellania.app.ui.map

import android.content.Intent
import android.os.Looper
import android.view.View
import com.naver.maps.geometry.LatLng
import com.tellania.app.R
import com.tellania.app.ui.map.data.WorkplaceMapInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J13, the workplace map: started with the workplace it shows, it puts the workplace's marker
 * there and moves the camera onto it; the route button asks for the route to the workplace.
 */
@RunWith(RobolectricTestRunner::class)
class WorkplaceMapTest {

    @Test
    fun showsTheWorkplaceAndAsksForTheRouteToIt() {
        val app = RuntimeEnvironment.getApplication()
        val workplace = WorkplaceMapInfo(latitude = 37.5636, longitude = 126.9827, cName = "명동 카페", gNo = "1001")
        val intent = Intent(app, ActWorkplaceMap::class.java).putExtra(ActWorkplaceMap.INTENT_KEY, workplace)
        Robolectric.buildActivity(ActWorkplaceMap::class.java, intent).setup().use { c ->
            val activity = c.get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val map = activity.binding.mapView

            val marker = map.mMarkerList.single()
            assertEquals(LatLng(37.5636, 126.9827), marker.position)
            assertTrue(marker.map === map.mNaverMap)
            assertEquals(LatLng(37.5636, 126.9827), map.mNaverMap!!.cameraPosition.target)

            val route = activity.findViewById<View>(R.id.tvRoute)
            assertEquals(View.VISIBLE, route.visibility)
            route.performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertTrue(opened.dataString!!.startsWith("https://m.map.naver.com/route.nhn?ey=37.5636&ex=126.9827"))
            assertTrue(opened.dataString!!.endsWith("ename=%EB%AA%85%EB%8F%99+%EC%B9%B4%ED%8E%98"))
        }
    }
}
