package app.interest

import android.content.Intent
import android.os.Looper
import app.ui.binding.MapLayoutBinding
import app.util.PrefsUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tellania.app.ui.main.ActMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quaremex.AreaInfo
import server.TellaniaServer
import styleables.PrefsHelper
import java.io.File
import java.time.Duration

/**
 * J12, the people map: ActMain opens menu 607 as Navigator.openMenu hands it over; the talent
 * areas around the camera come from the server as markers, and a tapped marker opens its area's
 * resume list in the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class PeopleMapTest {

    @Test
    fun talentAreasAroundTheCameraBecomeMarkersAndATapOpensTheirResumes() {
        val server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        try {
            val app = RuntimeEnvironment.getApplication()
            PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
            // The location agreement was answered before (declined), so the map asks for the
            // areas around its camera.
            PrefsHelper.getPreferences(app).edit().putBoolean("agree_LBS_First", true).apply()
            // ActMain as the splash starts it, then the menu as Navigator.openMenu hands it over.
            val start = Intent(app, ActMain::class.java).putExtra("isInit", true)
            val menu = Intent(app, ActMain::class.java)
                .putExtra("moveHome", true)
                .putExtra("moveHomeType", 1)
                .putExtra("MenuData", """{"id":607,"name":"내 주변 인재","url":""}""")
                .putExtra("url", "")
                .putExtra("param", "")
            Robolectric.buildActivity(ActMain::class.java, start).setup().use { c ->
                val activity = c.get()
                shadowOf(Looper.getMainLooper()).idle()
                c.newIntent(menu)
                fun await(what: String, check: () -> Boolean) {
                    repeat(200) {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                        if (check()) return
                        Thread.sleep(10)
                    }
                    throw AssertionError(what)
                }
                val fragment = activity.getSubFragment() as PeopleMapFragment
                val binding = fragment.binding as MapLayoutBinding
                val map = binding.mapView
                await("area markers shown") { map.mMarkerList.isNotEmpty() }

                // The areas within the map's radius of the camera (Seoul city hall), not Seogyo-dong.
                val areas = map.mMarkerList.associateBy { (it.tag as AreaInfo).areaName }
                assertEquals(setOf("서울 중구 명동", "서울 중구 을지로", "종로"), areas.keys)
                assertTrue(map.mMarkerList.all { it.map === map.mNaverMap })

                areas.getValue("서울 중구 명동").performClick()
                await("resume list loaded") { shadowOf(binding.mapControls.webView).lastLoadedUrl?.contains("areaCode=I010") == true }
                assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(binding.mapControls.root).state)
            }
        } finally {
            server.stop()
        }
    }
}
