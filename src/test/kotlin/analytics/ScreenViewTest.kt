/*
 * setUp points the app at a new local server. The test then starts ActSetting with the title extra
 * and runs the main looper for one second of looper time. Finally it inspects the events that the
 * FirebaseAnalytics instance recorded, using only those recorded after the count taken before the
 * start.
 */
package analytics

import android.content.Intent
import android.os.Looper
import app.util.PrefsUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.tellania.app.R
import com.tellania.app.ui.setting.ActSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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
 * The settings screen, started as the app starts it (DeepLinkHandler's tellania://setting?type=main),
 * logs its view: it reaches the Firebase Analytics stand-in as screen_view with the screen name and
 * class that Ga4Tracker gives it, with the logged-out dimension.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenViewTest {
    private lateinit var server: TellaniaServer

    @Before
    fun setUp() {
        server = TellaniaServer(0, File("../stubs/server/data"))
        server.start()
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun settingsScreenViewReachesAnalytics() {
        val app = RuntimeEnvironment.getApplication()
        val analytics = FirebaseAnalytics.getInstance(app)
        // The count taken first lets drop(before) skip every event logged earlier in the process.
        val before = analytics.loggedEvents.size
        val intent = Intent(app, ActSetting::class.java).putExtra("COMMON_POPUP_TITLE", app.getString(R.string.menu_setting_title))
        Robolectric.buildActivity(ActSetting::class.java, intent).setup()
        // Ten 100 ms idles give posted and delayed work up to one second of looper time in which
        // to log.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        val views = analytics.loggedEvents.drop(before).filter { it.name == "screen_view" }
        // Exactly one screen_view is expected, so a screen that logged its view twice, for
        // instance on both create and resume, fails here.
        assertEquals(1, views.size)
        assertEquals(app.getString(R.string.ga_app_set_title), views[0].params.getString("screen_name"))
        assertEquals(app.getString(R.string.ga_app_set_url), views[0].params.getString("screen_class"))
        assertEquals("APP", views[0].params.getString("dimension4"))
        assertEquals("N", views[0].params.getString("dimension22"))
    }
}
