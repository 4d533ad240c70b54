/*
 * Presses each social button on one ActLogin in turn, runs by hand the ActLoginExecution each
 * press starts, and records per provider the result code and any dialog message. Providers fail in
 * different ways, a dialog, a provider activity that must be cancelled, or a non-alert dialog that
 * must be dismissed, so the loop waits for any of these and resolves it before reading the result.
 * All outcomes are compared at once at the end, along with checks that nobody is logged in and
 * that the server got no login request.
 */
package com.tellania.app.ui.login

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.data.AppPrefs
import app.navigation2.Navigator
import app.recent.LoginPreferences
import app.util.PrefsUtil
import com.facebook.FacebookActivity
import com.facebook.internal.FacebookInitProvider
import com.tellania.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** J6: each social button of the login screen reaches its provider's sign-in stand-in, which refuses; the app says so and nobody is logged in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SocialLoginTest {
    private lateinit var server: TellaniaServer

    @Before
    fun startServer() {
        server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
        AppPrefs.setAppKey(RuntimeEnvironment.getApplication(), "1")
        // the host creates the content providers the manifest declares; Robolectric leaves that to the test
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.tellania.app.FacebookInitProvider")
    }

    @After
    fun stopServer() {
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    @Test
    fun eachSocialButtonReachesItsSignInWhichRefuses() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.openLogin(host)
        val login = Robolectric.buildActivity(ActLogin::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Keyed by provider name, so one assertion shows all five outcomes.
        val outcomes = mutableMapOf<String, String>()
        for ((name, button) in listOf("KAKAO" to R.id.btnKakao, "NAVER" to R.id.btnNaver, "GOOGLE" to R.id.btnGoogle,
            "FACEBOOK" to R.id.btnFacebook, "APPLE" to R.id.btnApple)) {
            // Empties the login screen's recorded starts, so the press below is read on its own.
            while (shadowOf(login).nextStartedActivity != null) { }
            login.findViewById<View>(button).performClick()
            Screen(login).idle()
            val started = shadowOf(login).nextStartedActivityForResult
            // param2 carries the provider's name, which ties the start to the button pressed.
            assertEquals(name, started.intent.getStringExtra("param2"))
            Robolectric.buildActivity(ActLoginExecution::class.java, started.intent).setup().use { c ->
                val execution = c.get()
                val screen = Screen(execution)
                // True while the next start recorded by the execution is Facebook's activity; peek
                // leaves it queued for the cancel below.
                fun providerPage() = shadowOf(execution).peekNextStartedActivity()?.component?.className == FacebookActivity::class.java.name
                screen.await("$name answers") {
                    execution.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true || providerPage()
                }
                // Facebook's own login page: the user leaves it without signing in
                if (providerPage()) shadowOf(execution).nextStartedActivityForResult.let {
                    // Cancelled with no data, as when the user backs out of the page.
                    shadowOf(execution).receiveResult(it.intent, Activity.RESULT_CANCELED, null)
                    screen.await("$name after its page") { execution.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true }
                }
                var message = ""
                if (!execution.isFinishing) {
                    // A dialog that is not an AlertDialog is taken for a provider's own page;
                    // dismissing it stands for the user closing it.
                    var dialog = ShadowDialog.getLatestDialog()
                    if (dialog !is AlertDialog) {
                        // a provider's own sign-in page (Apple's web page): the user closes it
                        dialog.dismiss()
                        screen.await("$name after its page") { ShadowDialog.getLatestDialog() is AlertDialog || execution.isFinishing }
                        dialog = ShadowDialog.getLatestDialog()
                    }
                    if (dialog is AlertDialog) {
                        message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                    }
                    screen.await("$name closed") { execution.isFinishing }
                }
                // Result code and message joined by a space; without a dialog the message stays
                // empty, hence the trailing space in the expected strings.
                outcomes[name] = "${shadowOf(execution).resultCode} $message"
            }
            // Clears the list of shown dialogs, so the next provider's getLatestDialog cannot
            // return this one's.
            ShadowDialog.reset()
        }
        assertEquals(mapOf(
            "KAKAO" to "${Activity.RESULT_OK} Kakao sign-in is not available",
            "NAVER" to "${Activity.RESULT_OK} Naver login is not available here",
            // no Google account provider on this host: back to the login screen
            "GOOGLE" to "${Activity.RESULT_CANCELED} ",
            "FACEBOOK" to "${Activity.RESULT_CANCELED} ",
            "APPLE" to "${Activity.RESULT_OK} Apple sign-in failed. Please try again.",
        ), outcomes)
        assertFalse(LoginPreferences.isLoggedIn())
        // startsWith also catches login requests sent with any suffix.
        assertFalse(server.served().any { it.startsWith("POST member/login") })
    }
}
