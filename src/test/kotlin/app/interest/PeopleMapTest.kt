package app.interest

import com.tellania.app.LauncherStart
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.MapLayoutBinding
import app.util.PrefsUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quaremex.AreaInfo
import quaremex.ResumeAreaData
import server.TellaniaServer
import styleables.PrefsHelper
import java.io.File

/**
 * J12, the people map: from the launcher to ActMain, whose drawer opens menu 607; the talent
 * areas around the camera come from the server as markers, and a tapped marker opens its area's
 * resume list in the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class PeopleMapTest {

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun talentAreasAroundTheCameraBecomeMarkersAndATapOpensTheirResumes() {
        val server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        try {
            val app = RuntimeEnvironment.getApplication()
            PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
            // The location agreement was answered before (declined), so the map asks for the
            // areas around its camera.
            PrefsHelper.getPreferences(app).edit().putBoolean("agree_LBS_First", true).apply()

            // The launcher's splash, its notice confirmed, then ActMain as the splash starts it.
            Robolectric.buildActivity(ActMain::class.java, LauncherStart.toMain()).setup().use { c ->
                val activity = c.get()
                // The drawer's menu row, as a user taps it; ActMain opens the menu it hands over.
                activity.findViewById<View>(R.id.btnMenu).performClick()
                fun drawerText(text: String) = views(activity.findViewById(R.id.menuContainer))
                    .filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
                LauncherStart.await("the drawer's menu groups") { drawerText("기업 서비스") != null }
                (drawerText("기업 서비스")!!.parent as View).performClick()
                var row: TextView? = null
                LauncherStart.await("the drawer lists the people map") {
                    row = drawerText("내 주변 인재")
                    row != null
                }
                (row!!.parent as View).performClick()
                val menu = shadowOf(app).nextStartedActivity
                assertNotNull("the menu starts ActMain with its menu", menu?.getStringExtra("MenuData"))
                c.newIntent(menu)

                var fragment: PeopleMapFragment? = null
                LauncherStart.await("people map shown") { (activity.getSubFragment() as? PeopleMapFragment)?.also { fragment = it } != null }
                val binding = fragment!!.binding as MapLayoutBinding
                val map = binding.mapView
                LauncherStart.await("area markers shown") { map.mMarkerList.isNotEmpty() }

                // The areas within the map's radius of the camera (Seoul city hall), not Seogyo-dong.
                val areas = map.mMarkerList.associateBy { (it.tag as AreaInfo).areaName }
                assertEquals(setOf("서울 중구 명동", "서울 중구 을지로", "종로"), areas.keys)
                assertTrue(map.mMarkerList.all { it.map === map.mNaverMap })

                areas.getValue("서울 중구 명동").performClick()
                LauncherStart.await("resume list loaded") { shadowOf(binding.mapControls.webView).lastLoadedUrl?.contains("areaCode=I010") == true }
                assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(binding.mapControls.root).state)

                // A resume scrapped on the sheet's page (its toapp://scrap link): the open page
                // reloads and the map stays as it was.
                val page = shadowOf(binding.mapControls.webView)
                val reloads = page.reloadInvocations
                assertTrue(page.webViewClient.shouldOverrideUrlLoading(binding.mapControls.webView, "toapp://scrap?id=1&isScrap=1"))
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue("the sheet's page reloads", page.reloadInvocations > reloads)
                assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(binding.mapControls.root).state)
                assertEquals(3, map.mMarkerList.size)

                // The move bubble's arrow follows each new summary's angle, back to 0 for none.
                val model = fragment!!.getViewModel2()
                model.filterState.set(Gson().fromJson("{\"hasResumeNearAreaArrowAngle\":90}", ResumeAreaData::class.java))
                binding.executePendingBindings()
                assertEquals(90f, binding.bottomSheet.iconView.rotation)
                model.filterState.set(ResumeAreaData())
                binding.executePendingBindings()
                assertEquals(0f, binding.bottomSheet.iconView.rotation)
            }
        } finally {
            server.stop()
        }
    }
}
