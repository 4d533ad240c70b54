/*
 * Exercises the app's web container and the main screen's home page from the page's side, calling
 * the bridges and client methods a page would reach and checking which activities the app starts.
 * The first test hosts the container layout in a plain activity and reads each started intent
 * after draining the main looper. The second sets a cookie, calls the client's onPageStarted and
 * reads Crashlytics custom keys. The third starts the app from its launcher against a local stub
 * server and drives composed dialogs through their semantics. views and roots find the Compose
 * roots, settle lets requests return and lays out, tap clicks by visible text, and started skips
 * unrelated screen starts.
 */
package app.web

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.fenvovo.bridge.FlutterMapFragment
import app.garvito.GarviToRepository
import app.login.LoginMoveData
import app.recent.LoginPreferences
import app.search2.CookieHelper
import app.util.PrefsUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.tellania.app.LauncherStart
import com.tellania.app.R
import com.tellania.app.ui.common.ActCommonWebView
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.login.ActLoginExecution
import com.tellania.app.ui.login.LoginTest
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.map.data.MenuInfoItem
import com.tellania.app.ui.map.data.QuareMexInfo
import com.tellania.app.ui.search.ActDetailSearch
import com.tellania.app.ui.setting.ActCallSetting
import com.tellania.app.web.ABWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.TellaniaServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToAppLinkTest {

    @Test
    fun toAppCallsFromAPageOpenWhatTheyName() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The screens' web container layout: ABWebView installs its client and its bridges itself.
        activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.view_web_container, null))
        val page = shadowOf(activity.findViewById<ABWebView>(R.id.webView))
        // Drains posted work, then pops the next started activity; each call consumes one start,
        // so the calls must follow the order the screens were opened in.
        fun opened() = shadowOf(Looper.getMainLooper()).idle().let { shadowOf(activity).nextStartedActivity }

        // A toapp:// link the page follows.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(activity.findViewById(R.id.webView), "toapp://login?type=0"))
        val login = opened()
        assertEquals(ActLogin::class.java.name, login.component?.className)
        // The -1 default makes a missing type extra fail rather than pass as 0.
        assertEquals(0, login.getIntExtra("type", -1))

        // The old pages' "android" bridge: corporate members only.
        val android = page.getJavascriptInterface("android") as LegacyWebBridge
        // Unlike the link's type 0, this call must start the login with type 1 and a true value
        // extra.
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
        // moveHome true tells this start apart from an ordinary start of ActMain.
        assertTrue(home.getBooleanExtra("moveHome", false))
    }

    /**
     * A page that a logged-in member's web login reaches without its refresh token is reported as a
     * login sync error; the report gives the access token's length, never the token itself.
     */
    @Test
    fun aLoginSyncErrorIsReportedWithoutTheTokens() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.view_web_container, null))
        val webView = activity.findViewById<ABWebView>(R.id.webView)
        // isLogin true puts the client on the logged-in path that inspects the web session's token
        // cookies.
        PrefsUtil.putBoolean("isLogin", true)
        val url = "https://m.tellania.com/"
        // Only the access token cookie is set, so the refresh token lookup finds nothing.
        CookieManager.getInstance().setCookie(url, CookieHelper.getAccessTokenKey() + "=accessTokenOfTheMember")

        // onPageStarted is called directly, as the engine would when loading the URL; the keys are
        // read right after with no looper run, so the report is made within this call.
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)

        val keys = FirebaseCrashlytics.getInstance().customKeys
        assertEquals(" refreshTokenKey empty", keys["reason"])
        // 22 is the length of accessTokenOfTheMember: 11 + 2 + 3 + 6 characters.
        assertEquals("22", keys["webAccessToken_0"])
        // keys.toString() as the message prints every key when a value leaks the token.
        assertTrue(keys.toString(), keys.values.none { it.contains("accessTokenOfTheMember") })
    }

    /**
     * Lists a view and all its descendants in pre-order; a view that is not a ViewGroup gives only
     * itself.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Runs the main looper while requests come back; the compositions on screen lay out as a frame would. */
    private fun settle(main: ActMain) = repeat(10) {
        // idleFor moves the looper's virtual clock on by 300 ms so delayed posts run, and the real
        // sleep gives background threads time to answer; ten rounds cover three virtual seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(30)
        // Measures and lays out every Compose root, so the semantics read next reflect the latest
        // state.
        roots(main).forEach { it.measureAndLayoutForTest() }
    }

    /**
     * Only the Compose hosts, which implement ViewRootForTest, are kept; the activity's decor view
     * comes first and each dialog still showing after it.
     */
    private fun roots(main: ActMain): List<ViewRootForTest> =
        (listOf(main.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { views(it) }.filterIsInstance<ViewRootForTest>()

    /**
     * A node without a Text property gives an empty list.
     */
    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Taps the composed item that shows [text], as a user does. */
    private fun tap(main: ActMain, text: String) {
        // Merged semantics fold a clickable's child texts into the clickable node, so the text and
        // the click action are found on the same node.
        val nodes = roots(main).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        // lastOrNull prefers later roots, so an item in a dialog wins over an item with the same
        // label on the page beneath it.
        val node = nodes.lastOrNull { text in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: throw AssertionError("no '$text' to tap among ${nodes.map { texts(it) }}")
        // Runs the click action directly, then settles so its effects are on screen before the
        // next lookup.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(main)
    }

    /** The next screen the app starts that is [type] (the first start's onboarding goes by). */
    private fun started(type: Class<*>): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Up to 100 rounds, each of 50 ms virtual time and a 20 ms real sleep.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            while (true) {
                // Every queued start is consumed, so starts of other screens are dropped for good
                // and later calls cannot see them.
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component?.className == type.name) return next
            }
            Thread.sleep(20)
        }
        throw AssertionError("${type.simpleName} did not start")
    }

    /**
     * ActMain's home page, from the launcher, calls the android bridge: the area selector shows and
     * its pick reaches the home filter and runs the page's callback; my page asks a guest to log in;
     * the hotspot opens the job map (menu 106) at the hotspot; the condition search opens
     * ActDetailSearch; a job view keeps its extra parameters and a password with '&' reaches the
     * login screen whole; the page's login logs the member in on the server.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theHomePagesBridgeCallsDoWhatTheAppDoes() {
        // The server is stopped in finally so a failed assertion does not leave it running.
        val server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        try {
            PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
            // toMain runs the splash and returns the intent it started ActMain with, so the main
            // screen opens as it does from the launcher; use destroys it when the block ends.
            Robolectric.buildActivity(ActMain::class.java, LauncherStart.toMain()).setup().use { c ->
                val main = c.get()
                settle(main)
                // The home page is the first ABWebView, in pre-order, under mainContainer.
                val page = views(main.findViewById(R.id.mainContainer)).filterIsInstance<ABWebView>().first()
                val android = shadowOf(page).getJavascriptInterface("android") as LegacyWebBridge
                // The city and county lists that the app's start fetches from the server (app.garvito).
                LauncherStart.await("the code lists the start fetches") { GarviToRepository().getEntries("COUNTY") != null }

                // The second argument is the JavaScript the app runs after an area is applied.
                android.openMainAreaSelector("", "areaPicked()")
                settle(main)
                // Picks a city, then a county in it, then applies; each tap settles before the
                // next one looks for its text.
                tap(main, "서울")
                tap(main, "강남구")
                tap(main, "적용하기")
                // The picked area is read back from the home filter the server stored for the
                // guest, so the app must have sent it there.
                val area = server.homeFilter("guest").getAsJsonObject("condition").getAsJsonObject("commonCondition")
                    .getAsJsonArray("areas")[0].asJsonObject
                assertEquals("Seoul", area.get("cityCode").asString)
                assertEquals("Gangnam-gu", area.get("countyCode").asString)
                // After the filter is saved, the page's callback is loaded as a javascript: URL.
                assertEquals("javascript:areaPicked()", shadowOf(page).lastLoadedUrl)

                android.openMyPage()
                val login = started(ActLogin::class.java)
                // With no member logged in, the app starts the login screen, and MOVE_DATA carries
                // as JSON the menu to move to after login.
                assertTrue(Gson().fromJson(login.getStringExtra("MOVE_DATA"), LoginMoveData::class.java).loginAfterMoveMenu!!.isMyPage)

                android.goConditionSearch("list : list_top_1")
                val search = started(ActDetailSearch::class.java)
                // The search opens with type 0 and the param passed through unchanged.
                assertEquals(0, search.getIntExtra("type", -1))
                assertEquals("list : list_top_1", search.getStringExtra("param"))

                android.goMapToHotSpot("37.4979", "127.0276", "강남역")
                // The map opens through a new ActMain intent; newIntent delivers it to the running
                // ActMain rather than building a second one, and settle lets the fragment show.
                c.newIntent(started(ActMain::class.java))
                settle(main)
                val map = main.getSubFragment() as FlutterMapFragment
                // The map fragment's menu_info argument carries the menu number and, in param, the
                // hotspot as JSON.
                val menu = map.requireArguments().getParcelable<MenuInfoItem>("menu_info")!!
                assertEquals(106, menu.menuNo)
                val hotspot = Gson().fromJson(menu.param, QuareMexInfo::class.java)
                assertTrue(hotspot.isHotSpot)
                assertEquals("강남역", hotspot.hotSpotName)
                // A delta of 0.0 means the string coordinates must parse to exactly these doubles.
                assertEquals(37.4979, hotspot.latitude, 0.0)
                assertEquals(127.0276, hotspot.longitude, 0.0)

                // A job view with extra parameters opens with all of them; a password with '&', '+'
                // and '#' reaches the login screen whole.
                android.goGibRead("1", "x=2", "recruit/view/gi?al_gi_no=1")
                // The path already has a query, so the extra parameters are appended after '&'.
                assertEquals("recruit/view/gi?al_gi_no=1&x=2", started(ActCommonWebView::class.java).getStringExtra("url"))
                android.login_Set("jobseeker1", "p&ss+12#", null)
                // The password travels as a char array extra and must keep the characters that a
                // URL query would split on or alter.
                assertEquals("p&ss+12#", String(started(ActLoginExecution::class.java).getCharArrayExtra("pw")!!))

                android.login_Set("jobseeker1", "pass1234!", null)
                val execution = started(ActLoginExecution::class.java)
                // LoginTest.runExecution runs the execution screen from the intent, and the second
                // of the pair it returns must carry result true.
                assertTrue(LoginTest.runExecution(execution).second!!.getBooleanExtra("result", false))
                assertTrue(server.served().contains("POST member/login"))
                assertTrue(LoginPreferences.isLoggedIn())
                assertEquals("jobseeker1", LoginPreferences.getLoginId(RuntimeEnvironment.getApplication()))
            }
            // Runs what the destroyed activity left queued before the server stops.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.stop()
        }
    }
}
