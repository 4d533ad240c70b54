package app.web

import android.content.Intent
import android.os.Looper
import app.site.spi.ExternalApplyBottomSheet
import com.tellania.app.ui.common.ActCommonWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J3: a page in the common web page opens the external apply sheet and hears that it closed. */
@RunWith(RobolectricTestRunner::class)
class ApplySheetTest {

    @Test
    fun aPageOpensTheApplySheetAndHearsThatItClosed() {
        // As Navigator.openWebPopup opens a page.
        val intent = Intent(RuntimeEnvironment.getApplication(), ActCommonWebView::class.java)
            .putExtra("COMMON_POPUP_TITLE", "")
            .putExtra("url", "https://pages.example/job/1")
        val controller = Robolectric.buildActivity(ActCommonWebView::class.java, intent).setup()
        val activity = controller.get()
        val page = shadowOf(activity.webView!!)

        // The page asks for the external apply form through its toappHandler bridge.
        (page.getJavascriptInterface("toappHandler") as ToAppBridge)
            .postMessage("toapp://showExternalApplySheet?url=https%3A%2F%2Fforms.example%2Fapply&callback=onApplied&closeCallback=onApplyClosed")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("ExternalApplyBottomSheet") as ExternalApplyBottomSheet
        assertTrue(sheet.isAdded)
        assertEquals("https://forms.example/apply", sheet.requireArguments().getString("url"))

        // The user closes the sheet: the page's close callback runs, the outcome unknown.
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:onApplyClosed({isCompleted: null})", page.lastLoadedUrl)
        controller.destroy()
    }
}
