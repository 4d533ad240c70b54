/*
 * Starts ActMain as the splash does, then delivers a second intent that opens a menu page with the
 * onboarding flag. Leaving that page through moveMain must bring up the service guide. The guide
 * is driven through its Compose semantics: three Next taps, then the start button, which must
 * close it. The helpers collect compose roots from the activity window and from shown dialogs,
 * gather their merged semantics nodes and click by text. Each click is followed by settle, which
 * pumps the looper and lays out every root.
 */
package com.tellania.app.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.home.SubMainWebFragment
import app.util.PrefsUtil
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
 * J8: the onboarding ends on a menu page of the main screen (Navigator.openMenu with the onboarding
 * flag); leaving that page brings the service introduction guide, whose four pages lead to its
 * start button, which closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class OnboardingGuideTest {

    /**
     * Assigned right after the activity is built; roots() and every helper that depends on it need
     * it.
     */
    private lateinit var main: ActMain

    /**
     * Ten rounds of 300 ms of looper time, each with a short real sleep and a forced layout of
     * every compose root, so new dialogs have nodes to find.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(50)
        roots().forEach { it.measureAndLayoutForTest() }
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Includes the windows of shown dialogs, since the guide may appear in its own window outside
     * the decor view.
     */
    private fun roots(): List<ViewRootForTest> =
        (listOf(main.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { views(it) }.filterIsInstance<ViewRootForTest>()

    private fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * last throws NoSuchElementException when no clickable node has the text. Taking the last node
     * prefers dialog roots, which follow the main window.
     */
    private fun click(text: String) {
        val node = nodes().last { text in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun leavingTheFirstPageAfterOnboardingShowsTheGuide() {
        val server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        try {
            val app = RuntimeEnvironment.getApplication()
            PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
            PrefsUtil.putString("SERVER_HOME_VIEW_TYPE", "V2")
            // ActMain as the splash starts it; the onboarding's end opens a menu page on it as
            // Navigator.openMenu does.
            val start = Intent(app, ActMain::class.java).putExtra("isInit", true)
            // Carries the extras that mark a menu page opened at the end of onboarding: the menu's
            // JSON, its url and the onboarding flag.
            val menu = Intent(app, ActMain::class.java)
                .putExtra("moveHome", true).putExtra("moveHomeType", 1)
                .putExtra("MenuData", """{"id":104,"name":"채용정보","url":"jobs/list","login":"0"}""")
                .putExtra("url", "jobs/list").putExtra("IS_FROM_ONBOARDING", true)
            Robolectric.buildActivity(ActMain::class.java, start).setup().use { c ->
                main = c.get()
                settle()
                // Delivered to the running activity as a new intent, the way a second start of
                // ActMain arrives.
                c.newIntent(menu)
                settle()
                assertTrue("the menu page", main.getSubFragment() is SubMainWebFragment)

                // Leaving the menu page for the main page is what triggers the guide.
                main.moveMain(null)
                settle()
                assertTrue("the guide", nodes().any { "나에게 딱 맞는 알바를\n보여줘요" in texts(it) })
                // Three Next taps move through the four pages to the last one, which holds the
                // start button.
                repeat(3) { click("다음") }
                click("바로 시작하기")
                // Checks the start button's text, since that is on the guide's last page only.
                assertFalse("the guide closed", nodes().any { "바로 시작하기" in texts(it) })
            }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.stop()
        }
    }
}
