/*
 * Opens the common web page through Navigator.openWebPopup, then sends the offerwall request
 * straight into its JavaScript bridge. It checks both directions: the offerwall activity is
 * started, and once that activity is destroyed the page loads the named close callback. The page
 * controller is then taken through pause, stop and destroy so its subscriptions end with the test.
 */
package com.tellania.app.ui.common

import android.app.Activity
import android.os.Looper
import app.navigation2.Navigator
import app.web.ToAppBridge
import com.tellania.app.web.ABWebView
import com.tnkfactory.ad.AdWallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A page in the common web page asks for the TNK offerwall (toapp://openTnkOfferwall through its
 * toappHandler bridge): ActCommonWebView's reward handler (TnkRewardHandler) opens the offerwall it
 * holds, whose screen comes from the offerwall's stand-in; when that screen closes, the page's close
 * callback runs on the page.
 */
@RunWith(RobolectricTestRunner::class)
class OfferwallFromPageTest {

    @Test
    fun pageOfferwallRequestOpensTheOfferwall() {
        // A bare Activity serves only as the host whose shadow records the started intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.openWebPopup(host, "", "event/offerwall")
        // The page intent recorded on the host is built into ActCommonWebView.
        val pageController = Robolectric.buildActivity(ActCommonWebView::class.java, shadowOf(host).nextStartedActivity).setup()
        val page = pageController.get()
        assertFalse(page.isFinishing)

        val webView = page.findViewById<ABWebView>(com.tellania.app.R.id.webView)
        (shadowOf(webView).getJavascriptInterface("toappHandler") as ToAppBridge)
            .postMessage("toapp://openTnkOfferwall?closeCallbackFunc=onOfferwallClosed")
        // Idled so the work the bridge posts to the main thread runs before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val offerwall = shadowOf(page).nextStartedActivity
        assertEquals(AdWallActivity::class.java.name, offerwall.component?.className)

        // The user closes the offerwall.
        val wall = Robolectric.buildActivity(AdWallActivity::class.java, offerwall).setup()
        wall.get().finish()
        // The page reacts to the wall's destruction. The callback name comes from the
        // closeCallbackFunc query value, giving javascript:onOfferwallClosed.
        wall.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:onOfferwallClosed", shadowOf(webView).lastLoadedUrl)
        // The page ends its subscriptions to the app's event hub as the app does.
        pageController.pause().stop().destroy()
    }
}
