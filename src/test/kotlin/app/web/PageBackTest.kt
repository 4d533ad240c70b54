/*
 * Opens the common web page activity with a url extra and fakes the page's navigation by pushing
 * entries onto the shadow web view's history, because this web view loads nothing itself. Two back
 * presses go through the activity's OnBackPressedDispatcher. The first must move the web view back
 * one entry and leave the activity running. The second, with no history left, must finish the
 * activity.
 */
package app.web

import android.content.Intent
import android.os.Looper
import com.tellania.app.ui.common.ActCommonWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J3: the back key on a page in the common web page goes back through the page's history first, then closes the page. */
@RunWith(RobolectricTestRunner::class)
class PageBackTest {

    @Test
    fun backGoesToThePreviousPageThenClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        // As Navigator.openWebPopup opens a page.
        val intent = Intent(app, ActCommonWebView::class.java)
            .putExtra("COMMON_POPUP_TITLE", "")
            .putExtra("url", "https://pages.example/list")
        // use closes the controller when the block ends, which destroys the activity.
        Robolectric.buildActivity(ActCommonWebView::class.java, intent).setup().use { c ->
            val activity = c.get()
            val page = activity.webView!!
            assertEquals("https://pages.example/list", page.url)
            // The page loads (the web view keeps it in its history), then the user follows a link on it.
            shadowOf(page).pushEntryToHistory("https://pages.example/list")
            shadowOf(page).pushEntryToHistory("https://pages.example/detail")
            assertEquals("https://pages.example/detail", page.url)

            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            // With two entries, back moves to the first one.
            assertEquals("https://pages.example/list", page.url)
            assertFalse(activity.isFinishing)

            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            // Only one entry remains, so the web view cannot go back and the press finishes the
            // activity.
            assertTrue(activity.isFinishing)
        }
    }
}
