package app.web

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import app.peldafen.PeldaFenWebView
import com.tellania.app.R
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

/**
 * J3: a page in the common web page opens the external apply sheet, hears that the form in it was
 * submitted and that the sheet closed.
 */
@RunWith(RobolectricTestRunner::class)
class ApplySheetTest {

    @Test
    fun aPageOpensTheApplySheetAndHearsOfTheApplicationAndTheClose() {
        // As Navigator.openWebPopup opens a page.
        val intent = Intent(RuntimeEnvironment.getApplication(), ActCommonWebView::class.java)
            .putExtra("COMMON_POPUP_TITLE", "")
            .putExtra("url", "https://pages.example/job/1")
        // setup() runs create, start and resume, so the activity has built its web view and loaded
        // the intent's url before the bridge is looked up.
        val controller = Robolectric.buildActivity(ActCommonWebView::class.java, intent).setup()
        val activity = controller.get()
        val page = shadowOf(activity.webView!!)

        // The page asks for the external apply form through its toappHandler bridge.
        (page.getJavascriptInterface("toappHandler") as ToAppBridge)
            .postMessage("toapp://showExternalApplySheet?url=https%3A%2F%2Fdocs.google.com%2Fforms%2Fd%2Fjob1%2Fviewform&callback=onApplied&closeCallback=onApplyClosed")
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found by the tag it is shown under; the cast fails the test if some other
        // fragment holds that tag.
        val sheet = activity.supportFragmentManager.findFragmentByTag("ExternalApplyBottomSheet") as ExternalApplyBottomSheet
        assertTrue(sheet.isAdded)
        val form = "https://docs.google.com/forms/d/job1/viewform"
        // The url parameter arrives percent-decoded: the message carries the encoded address, the
        // argument holds the plain one.
        assertEquals(form, sheet.requireArguments().getString("url"))

        // The form opens in the sheet's own web view; the page's moves reach it as the engine
        // reports them: the form step, then the submitted form's answer page.
        val formView = sheet.requireView().findViewById<ViewGroup>(R.id.webViewContainer).getChildAt(0) as PeldaFenWebView
        val formPage = shadowOf(formView)
        assertEquals(form, formPage.lastLoadedUrl)
        // The sheet sees navigation only through its web view client, so the test calls
        // doUpdateVisitedHistory itself, with isReload false, once for each page the form would
        // pass through.
        formPage.webViewClient.doUpdateVisitedHistory(formView, form, false)
        assertEquals("구글폼 작성 - 구글폼 입력 화면", sheet.getViewModel().getQueryMutable().value)
        formPage.webViewClient.doUpdateVisitedHistory(formView, "https://docs.google.com/forms/d/job1/formResponse", false)
        shadowOf(Looper.getMainLooper()).idle()
        // The callback named in the message's callback parameter reaches the page as a javascript:
        // URL loaded into the page's own web view.
        assertEquals("javascript:onApplied()", page.lastLoadedUrl)

        // The user closes the sheet: the page's close callback runs, the outcome unknown.
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // The close callback's name comes from closeCallback, and isCompleted is passed as a null
        // literal even though a response page was seen before.
        assertEquals("javascript:onApplyClosed({isCompleted: null})", page.lastLoadedUrl)
        controller.destroy()
    }
}
