package app.web

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import com.tellania.app.R
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.setting.ActCallSetting
import com.tellania.app.web.ABWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToAppLinkTest {

    @Test
    fun toAppCallsFromAPageOpenWhatTheyName() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The screens' web container layout: ABWebView installs its client and its bridges itself.
        activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.view_web_container, null))
        val page = shadowOf(activity.findViewById<ABWebView>(R.id.webView))
        fun opened() = shadowOf(Looper.getMainLooper()).idle().let { shadowOf(activity).nextStartedActivity }

        // A toapp:// link the page follows.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(activity.findViewById(R.id.webView), "toapp://login?type=0"))
        val login = opened()
        assertEquals(ActLogin::class.java.name, login.component?.className)
        assertEquals(0, login.getIntExtra("type", -1))

        // The old pages' "android" bridge: corporate members only.
        val android = page.getJavascriptInterface("android") as LegacyWebBridge
        android.login_pop_onlyCorp()
        val corpLogin = opened()
        assertEquals(ActLogin::class.java.name, corpLogin.component?.className)
        assertEquals(1, corpLogin.getIntExtra("type", -1))
        assertTrue(corpLogin.getBooleanExtra("value", false))

        android.openCallCheckSetting()
        assertEquals(ActCallSetting::class.java.name, opened().component?.className)

        // The "toappHandler" bridge.
        (page.getJavascriptInterface("toappHandler") as ToAppBridge).postMessage("toapp://goHome")
        val home = opened()
        assertEquals(ActMain::class.java.name, home.component?.className)
        assertTrue(home.getBooleanExtra("moveHome", false))
    }
}
