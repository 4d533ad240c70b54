/*
 * Plays the web engine's part of a page's geolocation request by calling the chrome client's
 * onGeolocationPermissionsShowPrompt directly. The callback passed in records what the app
 * answers. While the permission is not granted, the app must hold back the answer and request
 * ACCESS_FINE_LOCATION from the activity. Once the grant is simulated and the result is delivered
 * through onRequestPermissionsResult, the app must invoke the callback with the origin, allowed
 * true and retain false.
 */
package app.web

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.webkit.GeolocationPermissions
import com.tellania.app.ui.common.ActCommonWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J3: a page in the common web page asks for the location; the app asks for the permission and answers the page. */
@RunWith(RobolectricTestRunner::class)
class PageLocationRequestTest {

    /**
     * Keeps the last answer; it stays null until the app invokes the callback.
     */
    private class PageCallback : GeolocationPermissions.Callback {
        var answer: Triple<String?, Boolean, Boolean>? = null
        override fun invoke(origin: String?, allow: Boolean, retain: Boolean) {
            answer = Triple(origin, allow, retain)
        }
    }

    @Test
    fun aPagesLocationRequestIsAnsweredOnceThePermissionIsGiven() {
        val app = RuntimeEnvironment.getApplication()
        // As Navigator.openWebPopup opens a page.
        val intent = Intent(app, ActCommonWebView::class.java)
            .putExtra("COMMON_POPUP_TITLE", "")
            .putExtra("url", "https://pages.example/near-me")
        Robolectric.buildActivity(ActCommonWebView::class.java, intent).setup().use { c ->
            val activity = c.get()
            val page = shadowOf(activity.webView!!)
            val callback = PageCallback()

            // The page's navigator.geolocation asks; the permission is not given yet.
            page.webChromeClient.onGeolocationPermissionsShowPrompt("https://pages.example/", callback)
            shadowOf(Looper.getMainLooper()).idle()
            // No answer yet: the app waits for the permission result instead of denying at once.
            assertNull(callback.answer)
            // lastRequestedPermission keeps the request code the app chose, which is handed back
            // below.
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions.single())

            // The user allows it: the page gets its answer, not remembered by the web view.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            // 0 is PackageManager.PERMISSION_GRANTED; the grant above makes any later permission
            // check agree with this result.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
            shadowOf(Looper.getMainLooper()).idle()
            // retain false means the web view is not told to remember the grant for this origin.
            assertEquals(Triple("https://pages.example/", true, false), callback.answer)
        }
    }
}
