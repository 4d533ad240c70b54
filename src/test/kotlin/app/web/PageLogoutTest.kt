/*
 * Runs the app against a local stub server, reached through the CUSTOM_WEB_DOMAIN preference, and
 * checks the legacy bridge's logout. The server starts before each test and stops after it,
 * following a final drain of the main looper so queued work does not run against a stopped server.
 * The test writes the stored login keys and calls logout on the page's "android" bridge. It polls,
 * with short real sleeps and looper drains for up to ten seconds, until the activity starts
 * another screen. It then expects the logout request served, the login cleared with an empty
 * loginId, and ActMain started.
 */
package app.web

import android.content.Intent
import android.os.Looper
import app.recent.LoginPreferences
import app.util.PrefsUtil
import com.tellania.app.ui.common.ActCommonWebView
import com.tellania.app.ui.main.ActMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TellaniaServer
import styleables.PrefsHelper
import java.io.File

/** J3: a page logs the member out through the android bridge: the server ends the session, the stored login is cleared, the main home opens. */
@RunWith(RobolectricTestRunner::class)
class PageLogoutTest {
    private lateinit var server: TellaniaServer

    @Before
    fun startServer() {
        // Port 0 is passed and port() read back, so the domain below uses the port the server
        // actually listens on; the data folder is resolved from the working directory.
        server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun stopServer() {
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    @Test
    fun aPagesLogoutLogsOutAndOpensTheMainHome() {
        val app = RuntimeEnvironment.getApplication()
        // A member logged in on the device (the keys the login keeps).
        PrefsHelper.getPreferences(app).edit().putBoolean("isLogin", true).putString("loginId", "jobseeker1").commit()
        assertTrue(LoginPreferences.isLoggedIn(app))
        val intent = Intent(app, ActCommonWebView::class.java)
            .putExtra("COMMON_POPUP_TITLE", "")
            .putExtra("url", "https://pages.example/my-page")
        Robolectric.buildActivity(ActCommonWebView::class.java, intent).setup().use { c ->
            val activity = c.get()
            val bridge = shadowOf(activity.webView!!).getJavascriptInterface("android") as LegacyWebBridge

            bridge.logout()
            val until = System.currentTimeMillis() + 10_000
            var next: Intent? = null
            // The logout request does not finish on the main thread; each round gives it real
            // time, then runs what it posted back.
            while (next == null && System.currentTimeMillis() < until) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(activity).nextStartedActivity
            }

            // The served list is matched by method and path.
            assertTrue(server.served().contains("GET member/logout"))
            assertFalse(LoginPreferences.isLoggedIn(app))
            // The id is set to an empty string rather than removed, so the null default is not
            // what comes back.
            assertEquals("", PrefsHelper.getPreferences(app).getString("loginId", null))
            assertEquals(ActMain::class.java.name, next?.component?.className)
        }
    }
}
