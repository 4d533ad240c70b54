/*
 * Drives the login by id and password under Robolectric against a local TellaniaServer. Each test
 * opens the login screen from the intent Navigator.openLogin started on a plain host activity,
 * types the credentials and taps login. It then runs the ActLoginExecution that the screen started
 * for a result through runExecution. Before each test the server's address is stored as the custom
 * web domain, so the app's requests reach it, and server.served() records those requests for the
 * assertions. The second test then launches the splash from the launcher intent to check that the
 * stored login is reused.
 */
package com.tellania.app.ui.login

import android.app.Activity
import android.Manifest
import android.content.Intent
import android.view.View
import android.os.Looper
import app.data.AppPrefs
import app.navigation2.Navigator
import app.recent.LoginPreferences
import app.util.PrefsUtil
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.splash.ActSplash
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.TellaniaServer
import styleables.PrefsHelper
import java.io.File

/** J5: the login by id and password, from the screen Navigator.openLogin opens, against the server replacement; the next start logs in by itself. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {
    private lateinit var server: TellaniaServer

    @Before
    fun startServer() {
        // Port 0 lets the server bind any free port, and server.port() reads the port it got; the
        // data directory is a relative path, so it depends on the test's working directory.
        server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
        // the key ActSplash keeps from app/start's Key_No; the login screen needs it
        AppPrefs.setAppKey(RuntimeEnvironment.getApplication(), "1")
    }

    @After
    fun stopServer() {
        // Drains queued main-looper work while the server is still running, so callbacks a test
        // left behind run before the server goes away.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    @Test
    fun idAndPasswordLogInAndTheIdIsKeptEncrypted() {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.openLogin(host)
        // ActLogin is built from the intent the host recorded, so the screen gets the same extras
        // that Navigator.openLogin passes.
        val loginIntent = shadowOf(host).nextStartedActivity
        Robolectric.buildActivity(ActLogin::class.java, loginIntent).setup().use { c ->
            val login = c.get()
            val screen = Screen(login)
            screen.type("ID", "jobseeker1")
            screen.type("Password", "pass1234!")
            screen.tap("로그인")

            // Tapping login starts ActLoginExecution for a result; the test checks that intent and
            // runs the execution by hand.
            val started = shadowOf(login).nextStartedActivityForResult
            assertEquals(ActLoginExecution::class.java.name, started.intent.component?.className)
            val result = runExecution(started.intent)
            // RESULT_FIRST_USER together with a true "result" extra is the success answer the
            // login screen receives.
            assertEquals(Activity.RESULT_FIRST_USER, result.first)
            assertTrue(result.second!!.getBooleanExtra("result", false))

            assertTrue(LoginPreferences.isLoggedIn())
            assertEquals("jobseeker1", LoginPreferences.getLoginId(app))
            // The stored "loginId" preference must differ from the plain id, while
            // LoginPreferences.getLoginId still returns the plain id.
            assertNotEquals("jobseeker1", PrefsHelper.getPreferences(app).getString("loginId", ""))
            assertTrue(server.served().contains("POST member/login"))

            // Separately built activities do not pass results to each other, so the execution's
            // code and intent are handed to the login screen here, and the screen then finishes.
            shadowOf(login).receiveResult(started.intent, result.first, result.second)
            assertTrue(login.isFinishing)
        }
    }

    @Test
    fun theNextStartLogsInByItself() {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.openLogin(host)
        Robolectric.buildActivity(ActLogin::class.java, shadowOf(host).nextStartedActivity).setup().use { c ->
            val screen = Screen(c.get())
            screen.type("ID", "jobseeker1")
            screen.type("Password", "pass1234!")
            screen.tap("로그인")
            runExecution(shadowOf(c.get()).nextStartedActivityForResult.intent)
        }
        // Counts the logins made so far, so the splash's own login can be told apart from the one
        // just made.
        val logins = server.served().count { it == "POST member/login" }
        // the launcher's splash; its permission notice confirmed as a user does
        val splash = Robolectric.buildActivity(ActSplash::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup().get()
        val screen = Screen(splash)
        screen.await("the permission notice") { splash.findViewById<View>(R.id.btnPermissionOK)?.isShown == true }
        // The notification permission is granted before the notice's button is pressed, as when a
        // user accepts the prompt.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        splash.findViewById<View>(R.id.btnPermissionOK).performClick()
        // The start counts as logging in by itself only when exactly one more login request
        // reaches the server.
        screen.await("the login of the start") { server.served().count { it == "POST member/login" } == logins + 1 }
        // peekNextStartedActivity leaves the recorded intent in place, so the wait can check it
        // again on each poll.
        screen.await("the main screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == ActMain::class.java.name }
        assertTrue(LoginPreferences.isLoggedIn())
        assertEquals("jobseeker1", LoginPreferences.getLoginId(app))
    }

    @Test
    fun aRecentLoginOpenedOnTheCorporateTabHidesTheNoticeBanner() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // These arguments are the recent-login, corporate-tab case the test's name describes; the
        // banner flag is read from the view model right after setup.
        Navigator.openLogin(host, value = true, type = 1)
        Robolectric.buildActivity(ActLogin::class.java, shadowOf(host).nextStartedActivity).setup().use { c ->
            assertFalse(c.get().loginViewModel.isBannerVisible.value!!)
        }
    }

    companion object {
        /** Runs ActLoginExecution with the intent the login screen started it with; its result code and data. */
        fun runExecution(intent: Intent): Pair<Int, Intent?> {
            // use closes the controller, which destroys the execution activity after its result
            // code and intent have been read.
            Robolectric.buildActivity(ActLoginExecution::class.java, intent).setup().use { c ->
                val execution = c.get()
                // By the time the execution is finishing, its result code and intent have been
                // set.
                Screen(execution).await("the login finishes") { execution.isFinishing }
                return shadowOf(execution).resultCode to shadowOf(execution).resultIntent
            }
        }
    }
}
