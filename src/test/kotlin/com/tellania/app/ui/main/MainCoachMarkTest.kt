/*
 * Checks ActMain's first-start coach mark under Robolectric. The test stubs the server, stores the
 * home view type and installs a shadowed task list with ActMain on top, then builds the activity
 * with the extra the splash sets. Coach marks are found by walking the decor view for ComposeViews
 * whose semantics hold a node with the text 확인. settle pumps the main looper between steps. One
 * coach mark must show and its preference must be cleared. Confirming must detach it, and a pause
 * and resume must bring none back.
 */
package com.tellania.app.ui.main

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.util.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask
import server.TellaniaServer
import java.io.File
import java.time.Duration

/**
 * The main coach mark on the first start: ActMain, with the new home layout the splash stored and
 * on top of the app's task, composes the coach mark over its root when it resumes; its confirm
 * takes it away, and it counts as shown (it does not come on the next resume).
 */
@RunWith(RobolectricTestRunner::class)
class MainCoachMarkTest {

    /**
     * Depth-first walk of the view tree. ComposeView is tested before ViewGroup because it is
     * itself a ViewGroup. A ComposeView counts only when confirmNode finds the text, so other
     * compositions are skipped and not walked into.
     */
    private fun coachMarkViews(root: View): List<ComposeView> = when (root) {
        is ComposeView -> listOf(root).filter { confirmNode(it) != null }
        is ViewGroup -> (0 until root.childCount).flatMap { coachMarkViews(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The ComposeView's first child is taken as the composition's root. Merged semantics put a
     * child's text on its clickable node. The result is null when that child is not a
     * ViewRootForTest or when no node carries the text.
     */
    private fun confirmNode(view: ComposeView) = (view.getChildAt(0) as? ViewRootForTest)?.semanticsOwner
        ?.getAllSemanticsNodes(mergingEnabled = true)
        ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "확인" } }

    /**
     * Ten rounds of 300 ms of looper time, about three seconds in all. The short real sleep gives
     * background threads time to post their results back.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(50)
    }

    @Test
    fun coachMarkShowsOnTheFirstStartAndGoesOnConfirm() {
        val server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        try {
            val app = RuntimeEnvironment.getApplication()
            PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
            // What the splash stored from the server's home view type, and the device's task list
            // with ActMain on top.
            PrefsUtil.putString("SERVER_HOME_VIEW_TYPE", "V2")
            // Installed before the activity is built, so its first resume already sees ActMain as
            // the task's top activity.
            val task = ShadowAppTask.newInstance()
            shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply {
                topActivity = ComponentName(app, ActMain::class.java)
            })
            shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))

            // Started as the splash starts it.
            val intent = Intent(app, ActMain::class.java).putExtra("isInit", true)
            Robolectric.buildActivity(ActMain::class.java, intent).setup().use { c ->
                settle()
                val root = c.get().window.decorView
                val shown = coachMarkViews(root)
                assertEquals("the coach mark over the main screen", 1, shown.size)
                // The default of true applies only when the key was never written, so false shows
                // the app marked the coach mark as shown while displaying it, before any confirm.
                assertFalse(PrefsUtil.mPreferences.getBoolean("FIRST_MAIN_COACH_MARK_V2", true))

                val confirm = confirmNode(shown[0])!!
                // Runs the node's click action directly through semantics, without a touch event.
                confirm.config[SemanticsActions.OnClick].action!!.invoke()
                settle()
                // A detached view has no parent, and the walk below finds nothing.
                assertNull(shown[0].parent)
                assertEquals(emptyList<ComposeView>(), coachMarkViews(root))

                // Shown once: the next resume brings no coach mark.
                c.pause().resume()
                settle()
                assertEquals(emptyList<ComposeView>(), coachMarkViews(root))
            }
            // Drains work posted while the activity was closing, before the server stops.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.stop()
        }
    }
}
