/*
 * Opens the main screen's filter and area sheets by posting the home page's navigation events on
 * the bus. It drives the Compose sheets through their semantics: it finds nodes by text and
 * invokes their click actions. The first test picks a job type and applies it. It then checks that
 * the stored filter on the stub server, the server's home list and the script loaded into the page
 * all reflect the choice. The second checks the version and code-list requests made at start and
 * the city tabs of the area sheet. roots, nodes and click read the lateinit main, so each test
 * assigns it before using them. settle pumps the looper and forces compose layout.
 */
package com.tellania.app.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.tellania.app.LauncherStart
import app.navigation.events.NavEventBus
import app.navigation.events.ShowMainAreaPopup
import app.navigation.events.ShowMainFilterPopup
import app.util.PrefsUtil
import app.garvito.GarviToRepository
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.TellaniaServer
import java.io.File
import java.time.Duration

/**
 * J10: the job filter sheet of the main screen, opened as the home page asks for it
 * (ShowMainFilterPopup on the navigation bus), takes a job type from the job-type sheet; applied,
 * the filter reaches the server, whose home list narrows to that job type, and the page's callback
 * script runs on the home page. The sheets' code lists are the ones the app's start fetched from
 * the server; the area sheet (ShowMainAreaPopup) lists the server's cities.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class MainFilterSheetTest {

    /**
     * Assigned in each test right after the activity is built; any helper called earlier throws.
     */
    private lateinit var main: ActMain

    /** Runs the main looper while requests come back; the compositions on screen lay out as a frame would. */
    private fun settle() = repeat(12) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The real sleep lets worker threads deliver HTTP responses before the next looper round.
        Thread.sleep(50)
        // Without this layout pass, newly composed sheets would have no laid-out semantics nodes
        // to find or click.
        roots().forEach { it.measureAndLayoutForTest() }
    }

    /**
     * Dialogs have their own windows outside the activity's decor view, so the shown and
     * still-showing ones are added. Every compose root inside each window is collected.
     */
    private fun roots(): List<ViewRootForTest> =
        (listOf(main.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { views(it) }.filterIsInstance<ViewRootForTest>()

    /**
     * Pre-order list of the root and all of its descendants, the root first.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The semantics of every composition on screen: the main window's and the shown dialogs'. */
    private fun nodes(activity: ActMain): List<SemanticsNode> =
        roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * Yields an empty list for nodes with no Text property.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Takes the last clickable node with the text. Dialog roots follow the main window in roots,
     * so when a text repeats, the later sheet wins. For example, 적용하기 is on both the job-type
     * sheet and the filter sheet. On failure, the message lists every text on screen.
     */
    private fun click(activity: ActMain, text: String) {
        val node = nodes(activity).lastOrNull { text in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: throw AssertionError("no '$text' to tap among ${nodes(activity).map { texts(it) }}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun aJobTypeChosenInTheFilterSheetNarrowsTheHomeList() {
        val server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        try {
            val app = RuntimeEnvironment.getApplication()
            PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
            PrefsUtil.putString("SERVER_HOME_VIEW_TYPE", "V2")
            // Taken before any filter, so the narrowed list can be compared with it below.
            val allJobs = server.homeJobs("guest").size()

            val intent = Intent(app, ActMain::class.java).putExtra("isInit", true)
            Robolectric.buildActivity(ActMain::class.java, intent).setup().use { c ->
                main = c.get()
                // The code lists are fetched asynchronously at start, and the sheets build their
                // choices from them.
                LauncherStart.await("the code lists the start fetches") { GarviToRepository().getEntries("JOB_KEYWORD") != null }
                settle()
                // The home page asks for the filter popup at its job types.
                NavEventBus.post(ShowMainFilterPopup("parts", "reloadList()"))
                settle()
                assertTrue("the filter sheet", nodes(main).any { "알바 매칭 필터" in texts(it) })

                click(main, "추가하기")
                assertTrue("the job-type sheet", nodes(main).any { "하는 일 추가" in texts(it) })
                click(main, "카페")
                // The job-type sheet lies over the filter sheet, so this tap applies only the job
                // type.
                click(main, "적용하기")
                assertFalse("the job-type sheet closed", nodes(main).any { "하는 일 추가" in texts(it) })
                assertTrue("the chosen job type in the filter sheet", nodes(main).any { "카페" in texts(it) })

                // With the job-type sheet closed, the only remaining 적용하기 is the filter sheet's.
                click(main, "적용하기")
                assertFalse("the filter sheet closed", nodes(main).any { "알바 매칭 필터" in texts(it) })
                // Reads the filter the server stored for guest and takes the first part of its
                // common condition.
                val part = server.homeFilter("guest").getAsJsonObject("condition").getAsJsonObject("commonCondition")
                    .getAsJsonArray("parts")[0] as JsonObject
                assertEquals("1000", part.get("code").asString)
                val home = server.homeJobs("guest")
                // After filtering, the home list has two jobs, fewer than before, and each has the
                // part code that was stored.
                assertEquals(2, home.size())
                assertTrue(home.size() < allJobs)
                assertTrue(home.all { it.asJsonObject.get("partCode").asString == "1000" })
                // The page's callback script runs on the home page.
                val webViews = views(main.findViewById(com.tellania.app.R.id.mainContainer)).filterIsInstance<WebView>()
                // The shadow records the last URL loaded. The callback from the event arrives as a
                // javascript: URL.
                assertTrue(webViews.any { shadowOf(it).lastLoadedUrl == "javascript:reloadList()" })
            }
            // Drains work left after the activity closes, before the server stops.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.stop()
        }
    }

    @Test
    fun theStartBringsTheServersCodeListsAndTheAreaSheetListsItsCities() {
        val server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        try {
            PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
            Robolectric.buildActivity(ActMain::class.java, LauncherStart.toMain()).setup().use { c ->
                main = c.get()
                LauncherStart.await("the code lists the start fetches") { GarviToRepository().getEntries("JOB_KEYWORD") != null }
                // The application's start asked for the version info and each list it names.
                val served = server.served()
                assertTrue(served.toString(), "GET versioning/app_version.json" in served)
                for (list in listOf("CITY", "COUNTY", "JOB_INDUSTRY_CATEGORY", "JOB_INDUSTRY", "JOB_KEYWORD")) {
                    // Each list must be fetched from a versioned folder: v, eight digits, an
                    // underscore and six digits.
                    assertTrue(served.toString(), served.any { it.matches(Regex("GET versioning/v\\d{8}_\\d{6}/$list\\.json")) })
                }
                // The home page asks for the area sheet: its tabs are the server's cities.
                NavEventBus.post(ShowMainAreaPopup("reloadList()"))
                settle()
                val shown = nodes(main).flatMap { texts(it) }
                // Only the named cities are required; other tab texts may appear as well.
                assertTrue(shown.toString(), listOf("서울", "부산", "경기").all { it in shown })
            }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.stop()
        }
    }
}
