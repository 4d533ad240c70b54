package app.web

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.site.spi.ExternalApplyBottomSheet
import com.tellania.app.R
import com.tellania.app.web.ABWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApplySheetTest {

    @Test
    fun aPageOpensTheApplySheetAndHearsThatItClosed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.view_web_container, null))
        val webView = activity.findViewById<ABWebView>(R.id.webView)
        val page = shadowOf(webView)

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
    }
}
