/*
 * The test hosts drawHomeSelectionPanel in a plain ComponentActivity with NEW chosen, and records
 * each value the panel hands to its callback. It reads the texts from the Compose semantics tree,
 * saves a screenshot, and clicks the other card through its semantics OnClick action. It then
 * presses back. The assertions show that the choice reaches the callback only on back, and only
 * once.
 */
package alarmsetting.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.ui.compose2.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The home-selection panel that HomeSettingActivity shows, in the app's theme. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeSelectionPanelTest {

    @Test
    fun choiceIsKeptUntilBackAndThenReported() {
        // use closes the controller at the end of the block, which takes the activity through to
        // destroyed.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { c ->
            val activity = c.get()
            val closed = mutableListOf<HomeOptionType>()
            activity.setContent { AppTheme { drawHomeSelectionPanel(HomeOptionType.NEW) { closed += it } } }
            // Idling runs the first composition and layout before the tree is read.
            shadowOf(Looper.getMainLooper()).idle()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            // setContent adds a ComposeView as the content's first child; that view's first child
            // implements ViewRootForTest, which exposes the semantics owner.
            val root = (content.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
            // With merging on, the texts and description of a clickable card's children are merged
            // into the card's own node.
            val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            // A node without text contributes an empty list, and a node with several texts
            // contributes all of them.
            val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
            // The texts found are the failure message, so a failure shows what the panel did show.
            assertTrue(texts.toString(), texts.containsAll(listOf("홈 화면 선택", "기존 홈", "NEW", "새로운 홈")))

            val decor = activity.window.decorView
            // This relies on setup and idle having laid out the window, since createBitmap rejects
            // a zero width or height.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            File("target/screenshots").mkdirs()
            File("target/screenshots/home-selection-panel.png").outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }

            // Tapping the old home's card only changes the local choice
            val oldCard = nodes.first {
                // The card is the node that both carries the description and has a click action;
                // first throws if no node matches.
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("기존 홈") == true &&
                    it.config.getOrNull(SemanticsActions.OnClick) != null
            }
            // Invoking the semantics action runs the same handler a tap would, without a touch
            // event.
            oldCard.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(closed.isEmpty())

            // System back hands the current choice to the caller
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            // A single report, holding OLD, shows that the local choice was carried to back and
            // NEW was never reported.
            assertEquals(listOf(HomeOptionType.OLD), closed)
        }
        // Compose's main dispatcher outlives the test: let it finish what the closing posted
        shadowOf(Looper.getMainLooper()).idle()
    }
}
