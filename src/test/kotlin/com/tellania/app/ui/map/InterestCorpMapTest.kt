/*
 * Logs a member in through the API, stores the login state the app reads and opens
 * ActInterestCorpMap. After the map is ready, the camera moves, and the test waits until the
 * server's companies there appear both as map markers and as list rows. It then taps the first row
 * twice. Each tap toggles the company's interest state, and the test checks the row's state and
 * also asks the server directly, the second tap reversing the first.
 */
package com.tellania.app.ui.map

import com.tellania.app.LauncherStart
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.api2.ApiManager
import app.recent.LoginPreferences
import app.ui.binding.InterestCorpBinding
import app.util.PrefsUtil
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quaremex.MarkerItem
import server.TellaniaServer
import styleables.PrefsHelper
import java.io.File
import java.time.Duration

/**
 * J13, the interest-company map: the companies around the camera come from the server as markers
 * and rows, and a row's heart adds the company to the member's interest companies and, tapped
 * again, removes it.
 */
@RunWith(RobolectricTestRunner::class)
class InterestCorpMapTest {

    @Test
    fun companiesAroundBecomeMarkersAndRowsAndTheHeartAddsAndRemovesOne() {
        val server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        try {
            val app = RuntimeEnvironment.getApplication()
            PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
            // Takes the same ApiManager from Koin that the activity uses, so its login session is
            // shared with the app's requests.
            val api = GlobalContext.get().get<ApiManager>()
            // What a login leaves: the server session (cookie) and the member kept in the preferences.
            api.requestAutoLogin(0, "jobseeker1", "pass1234!", "", "", "", "", "", "").blockingGet()
            // commit writes at once, before the activity reads these flags.
            PrefsHelper.getPreferences(app).edit().putBoolean("isLogin", true).putInt("login_corp_type", 0)
                .putBoolean("agree_LBS_First", true).commit()
            LoginPreferences.saveMemberNo(app, "1001")

            Robolectric.buildActivity(ActInterestCorpMap::class.java, Intent(app, ActInterestCorpMap::class.java)).setup().use { c ->
                val activity = c.get()
                val map = activity.binding.mapView
                // The map is ready only once mNaverMap is set, and camera moves need it.
                LauncherStart.await("map ready") { map.mNaverMap != null }
                // Lets the first load after the map's readiness finish before the camera moves.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                // The user pans the map to Gangnam station.
                map.mNaverMap!!.moveCamera(CameraUpdate.scrollTo(LatLng(37.4990, 127.0319)))
                // Markers and rows come from the same server response, so both must be filled.
                LauncherStart.await("company markers and rows") { map.mMarkerList.isNotEmpty() && !activity.viewModel.items.value.isNullOrEmpty() }
                // Each marker's tag holds the MarkerItem it was built from.
                val markers = map.mMarkerList.map { (it.tag as MarkerItem).getName() }.toSet()
                val rows = activity.viewModel.items.value!!
                assertEquals(setOf("Bean Street Cafe", "Daily Mart"), markers)
                assertEquals(markers, rows.map { it.getName() }.toSet())

                val list = activity.binding.listView
                // The first bound row; its view model is the company the heart acts on.
                val row = DataBindingUtil.getBinding<InterestCorpBinding>(list.getChildAt(0))!!
                val company = row.contentViewModel!!
                // Queries the server outside the app, around the same point as the camera, and
                // reads the favourite flag of the same companyId.
                fun isInterest() = api.requestInterestCorpListMsa(1, "37.4990", "127.0319", "37.4990", "127.0319", "5000", 100, 1, 100, false)
                    .blockingGet().body()!!.corpItem!!.first { it.companyId == company.companyId }.getFav()
                assertFalse(isInterest())

                row.container.performClick()
                // Waits for the row's own state to change before asking the server.
                LauncherStart.await("added as an interest company") { company.getFav() }
                assertTrue(isInterest())

                row.container.performClick()
                LauncherStart.await("removed again") { !company.getFav() }
                assertFalse(isInterest())
            }
        } finally {
            server.stop()
        }
    }
}
