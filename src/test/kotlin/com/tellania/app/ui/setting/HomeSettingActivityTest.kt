/*
 * Opens HomeSettingActivity with no server and reads the texts of its Compose content through the
 * semantics tree of the view root. It then draws the whole window into a PNG under
 * target/screenshots. Native graphics mode is set so that the drawing produces real pixels.
 */
package com.tellania.app.ui.setting

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** HomeSettingActivity, started with the plain intent ActSetting starts it with. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeSettingActivityTest {

    @Test
    fun showsTheHomeSelectionPanel() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(HomeSettingActivity::class.java, Intent(app, HomeSettingActivity::class.java)).setup().use { c ->
            val activity = c.get()
            shadowOf(Looper.getMainLooper()).idle()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            // Assumes the content's first child is the ComposeView and that view's first child is
            // the Compose root; either cast fails otherwise.
            val root = (content.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
            // Merged nodes carry the texts of their children, and nodes with no Text give an empty
            // list through orEmpty.
            val texts = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
            // The full text list is the failure message, so a miss shows everything that was
            // found.
            assertTrue(texts.toString(), texts.containsAll(listOf("홈 화면 선택", "기존 홈", "새로운 홈")))

            val decor = activity.window.decorView
            // createBitmap throws for a zero width or height, so the window must already have a
            // size after setup() and the idle.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            File("target/screenshots").mkdirs()
            File("target/screenshots/home-setting-activity.png").outputStream().use {
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        // Compose's main dispatcher outlives the test: let it finish what the closing posted
        shadowOf(Looper.getMainLooper()).idle()
    }
}
