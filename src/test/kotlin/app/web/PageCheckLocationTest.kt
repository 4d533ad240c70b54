/*
 * Sets up a device with location on and fine location granted, and stores a last known fix through
 * LocationFinder.LocationPrefs. It then calls chkLocation on the page's legacy "android" bridge.
 * The answer comes from another thread, so the test alternates short real sleeps with draining the
 * main looper. It stops once the page's last loaded URL is a javascript: call or ten seconds have
 * passed. It then checks that the stored latitude and longitude were passed to location_success.
 */
package app.web

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.provider.Settings
import app.location.LocationFinder
import com.tellania.app.ui.common.ActCommonWebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J3: a page asks the app for the location through the android bridge (chkLocation) and gets it in location_success. */
@RunWith(RobolectricTestRunner::class)
class PageCheckLocationTest {

    @Test
    fun aPagesCheckLocationIsAnsweredWithTheLocation() {
        val app = RuntimeEnvironment.getApplication()
        // LOCATION_MODE_HIGH_ACCURACY makes the device's location setting read as on.
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val intent = Intent(app, ActCommonWebView::class.java)
            .putExtra("COMMON_POPUP_TITLE", "")
            .putExtra("url", "https://pages.example/near-me")
        Robolectric.buildActivity(ActCommonWebView::class.java, intent).setup().use { c ->
            val activity = c.get()
            // The last fix the app kept, which it answers with when the device has no newer one.
            LocationFinder.LocationPrefs.saveLocation(activity, Location("gps").apply {
                // These two values come back as the call's two arguments, latitude first.
                latitude = 37.5
                longitude = 127.0
            })
            val page = shadowOf(activity.webView!!)
            val bridge = page.getJavascriptInterface("android") as LegacyWebBridge

            bridge.chkLocation()
            // The fused location client answers from its own thread (here: no Play services, so no
            // newer fix), and the app goes on on the main thread.
            val until = System.currentTimeMillis() + 10_000
            // The loop stops on the first javascript: URL, whatever callback it names; the
            // assertion below tells success from any other answer.
            do {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            } while (page.lastLoadedUrl?.startsWith("javascript:") != true && System.currentTimeMillis() < until)

            // After a timeout lastLoadedUrl is still the page's own URL or null, so this assertion
            // is where a missing answer fails.
            assertEquals("javascript:location_success(37.5,127.0)", page.lastLoadedUrl)
        }
    }
}
