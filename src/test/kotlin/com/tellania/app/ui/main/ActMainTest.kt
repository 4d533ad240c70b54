/*
 * Starts ActMain from LauncherStart.toMain() against a local TellaniaServer and checks what a user
 * reaches from it: the home page in a web view, the server's event popup, a drawer menu, the
 * footer tabs, and what happens when the app goes to the background and back. Web views are found
 * by walking the view tree under a container and reading Robolectric's last loaded URL, so no page
 * renders. settle() runs the main looper for simulated seconds with short real sleeps between
 * steps, so the server's answers arrive before the next check.
 */
package com.tellania.app.ui.main

import com.tellania.app.LauncherStart
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.search2.BecameBackground
import app.search2.BecameForeground
import app.search2.EventBus
import app.util.PrefsUtil
import com.braze.Braze
import com.tellania.app.R
import com.tellania.app.ui.login.ActLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.TellaniaServer
import java.io.File
import java.time.Duration

/**
 * J1 and J2: the app started from its launcher reaches the main screen, whose drawer and footer open their pages;
 * the app going to the background and back pauses and resumes the screen's web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ActMainTest {

    private lateinit var server: TellaniaServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper while the app's requests go to the server and their answers come back. */
    private fun settle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(50)
    }

    /** The launcher's splash, its permission notice confirmed as a user does, then the activity it starts. */
    private fun startFromLauncher(): ActivityController<ActMain> {
        // setup() runs create, start and resume; settle() then lets the start request and the home
        // page load finish before the test looks.
        return Robolectric.buildActivity(ActMain::class.java, LauncherStart.toMain()).setup().also { settle() }
    }

    /**
     * The root followed by all its descendants, depth first, so views can be found by type rather
     * than by id.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The first WebView under the container that has loaded a URL, or null when none has.
     */
    private fun webViewUrl(activity: ActMain, container: Int): String? =
        views(activity.findViewById(container)).filterIsInstance<WebView>()
            .firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }

    @Test
    fun theStartReachesTheMainScreenWithItsHomePage() {
        val main = startFromLauncher().get()
        // The served list is the failure message, so a failing run shows every request the server
        // got.
        assertTrue(server.served().toString(), "POST app/start" in server.served())
        val home = webViewUrl(main, R.id.mainContainer)
        // The home page comes from the domain set in startServer, the local server's address.
        assertTrue("home page: $home", home!!.startsWith("http://127.0.0.1:${server.port()}/"))
    }

    @Test
    fun theServersEventShowsAsAPopupThatItsCloseButtonCloses() {
        val main = startFromLauncher().get()
        // The popup is found by its fragment tag; a missing fragment fails the cast.
        val popup = main.supportFragmentManager.findFragmentByTag("FrgEventDialog") as androidx.fragment.app.DialogFragment
        assertTrue(popup.dialog!!.isShowing)
        popup.dialog!!.window!!.decorView.findViewById<View>(R.id.btnClose).performClick()
        settle()
        // After closing, the fragment may have dropped its dialog or only hidden it; either counts
        // as closed.
        assertTrue(popup.dialog == null || !popup.dialog!!.isShowing)
    }

    @Test
    fun aDrawerMenuOpensItsPage() {
        val controller = startFromLauncher()
        val main = controller.get()
        main.findViewById<View>(R.id.btnMenu).performClick()
        settle()
        val row = views(main.findViewById(R.id.menuContainer)).filterIsInstance<TextView>()
            .first { it.text.toString() == "지역별 알바" }
        (row.parent as View).performClick()
        // The menu starts ActMain again with MenuData; newIntent hands that intent to the running
        // activity rather than building a new one.
        val opened = shadowOf(app).nextStartedActivity
        assertNotNull("the menu starts ActMain with its menu", opened?.getStringExtra("MenuData"))
        controller.newIntent(opened)
        settle()
        val page = webViewUrl(main, R.id.subContainer)
        assertTrue("menu page: $page", page!!.contains("jobs/area"))
    }

    @Test
    fun theFootersTabsAskAGuestToLogIn() {
        val main = startFromLauncher().get()
        // nextStartedActivity pops each start, so the second tab's check sees only its own.
        for (tab in listOf(R.id.tvFooterMyPage, R.id.tvFooterChat)) {
            main.findViewById<View>(R.id.footerView).findViewById<View>(tab).performClick()
            settle()
            assertEquals(ActLogin::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun theAppGoingToTheBackgroundAndBackPausesAndResumesTheHomeWebView() {
        val c = startFromLauncher()
        // The finished splash goes, as Android takes it away once the main screen shows.
        LauncherStart.splash!!.pause().stop().destroy()
        // The web view's shadow records onPause and onResume calls for the checks below.
        val web = shadowOf(c.get().webView!!)
        // What the application's lifecycle tracker tells the screens (BaseWebActivity listens).
        val told = mutableListOf<Any>()
        // The subscriptions are kept so they can be disposed at the end.
        val listening = listOf(
            EventBus.listen(BecameBackground::class.java).subscribe { told += it },
            EventBus.listen(BecameForeground::class.java).subscribe { told += it },
        )
        // Read before pausing, so the check below counts only the flush this pause causes.
        val flushes = Braze.getInstance(app).flushRequests
        // The app goes to the background: its one activity is paused (Braze is asked to flush) and stopped.
        c.pause().stop()
        assertTrue(told.toString(), told.singleOrNull() is BecameBackground)
        assertTrue(web.wasOnPauseCalled())
        assertEquals(flushes + 1, Braze.getInstance(app).flushRequests)
        // And back to the front.
        c.restart().resume()
        assertTrue(told.toString(), told.size == 2 && told[1] is BecameForeground)
        assertTrue(web.wasOnResumeCalled())
        // Disposing keeps these listeners from collecting events from later tests.
        listening.forEach { it.dispose() }
    }
}
