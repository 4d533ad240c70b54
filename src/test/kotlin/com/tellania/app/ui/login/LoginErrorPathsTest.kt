package com.tellania.app.ui.login

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.data.AppPrefs
import app.navigation2.Navigator
import app.recent.LoginPreferences
import app.util.PrefsUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.TellaniaServer
import java.io.File

/** J5's error paths: a wrong password gets the server's message, and after three failures the login asks for the captcha. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginErrorPathsTest {
    private lateinit var server: TellaniaServer

    @Before
    fun startServer() {
        server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
        AppPrefs.setAppKey(RuntimeEnvironment.getApplication(), "1")
    }

    @After
    fun stopServer() {
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    /** Types the id and password on the login screen, taps login and runs the login screen it starts; the dialog it shows, if any, is confirmed. */
    private fun attempt(login: ActLogin, id: String, password: String, captcha: (() -> String)? = null): String? {
        val screen = Screen(login)
        screen.type("ID", id)
        screen.type("Password", password)
        // the answer to the picture the screen shows when the answer is typed
        if (captcha != null) screen.type("보안문자 입력", captcha())
        screen.tap("로그인")
        val started = shadowOf(login).nextStartedActivityForResult
        var message: String? = null
        Robolectric.buildActivity(ActLoginExecution::class.java, started.intent).setup().use { c ->
            val execution = c.get()
            Screen(execution).await("the login answers") {
                execution.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true
            }
            if (!execution.isFinishing) {
                val dialog = ShadowDialog.getLatestDialog() as AlertDialog
                message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                Screen(execution).await("closed after the dialog") { execution.isFinishing }
            }
            shadowOf(login).receiveResult(started.intent, shadowOf(execution).resultCode, shadowOf(execution).resultIntent)
        }
        screen.idle()
        return message
    }

    private fun loginScreen(): ActLogin {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.openLogin(host)
        return Robolectric.buildActivity(ActLogin::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndLogsNobodyIn() {
        val login = loginScreen()
        assertEquals("The id or password is not correct.", attempt(login, "jobseeker1", "wrong!"))
        assertFalse(LoginPreferences.isLoggedIn())
        assertFalse(login.isFinishing)
        assertEquals("", login.loginViewModel.passwordValue.value)
    }

    @Test
    fun afterThreeFailuresTheCaptchaIsAskedAndItsAnswerLetsTheLoginThrough() {
        val login = loginScreen()
        repeat(3) { attempt(login, "jobseeker1", "wrong!") }
        // the fourth attempt comes back asking for the captcha, and the login screen fetches one
        assertEquals(null, attempt(login, "jobseeker1", "pass1234!"))
        val screen = Screen(login)
        screen.await("the captcha is asked") { "보안문자 입력" in screen.texts() }
        assertTrue(server.served().contains("GET captcha"))

        attempt(login, "jobseeker1", "pass1234!") { server.captchaText(login.loginViewModel.loginIdEntry.value!!) }
        assertTrue(LoginPreferences.isLoggedIn())
        assertTrue(login.isFinishing)
    }

    @Test
    fun theCaptchaThatTheFranchiseTabIsToldItNeedsIsShown() {
        val login = loginScreen()
        val screen = Screen(login)
        screen.tap("Corporate")
        repeat(3) { attempt(login, "jobseeker1", "wrong!") }
        // the franchise tab asks the server whether its login needs the captcha now, and it does
        screen.tap("Franchise")
        screen.await("the captcha is asked") { "보안문자 입력" in screen.texts() }
    }
}
