/*
 * Drives the member sign-up screen under Robolectric against a local server replacement built from
 * stub data. signUp starts the server, points the web domain preference at it, launches
 * JoinActivity and hands the activity and server to each test's steps. The server is stopped even
 * if a step throws. The first test walks every step through Compose semantics nodes; the others
 * call the finish handlers directly or leave through the close dialog.
 */
package com.tellania.app.ui.join

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.api2.ApiManager
import app.callback2.JoinResultHandler
import app.callback2.LoginResponseHandler
import app.callback2.LoginType
import app.util.PrefsUtil
import com.google.gson.Gson
import com.tellania.app.ui.main.ActMain
import member.SocialLoginData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response
import server.TellaniaServer
import java.io.File
import java.time.Duration

/** J7: the member sign-up, started with the intent Navigator.openJoin builds, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JoinActivityTest {

    /** Starts the server replacement and, against it, the sign-up as Navigator.openJoin starts it. */
    private fun signUp(steps: (JoinActivity, TellaniaServer) -> Unit) {
        // Port 0 lets the server take any free port, which port() then reports for the domain
        // preference.
        val server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        try {
            val app = RuntimeEnvironment.getApplication()
            // Set before the activity is built, so its requests go to the local server.
            PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
            val intent = Intent(app, JoinActivity::class.java)
                .putExtra("EXTRA_LOGIN_TYPE", LoginType.DEFAULT)
                .putExtra("IS_FROM_ONBOARDING", false)
            // setup() takes the activity to resumed; use closes the controller once the steps
            // return.
            Robolectric.buildActivity(JoinActivity::class.java, intent).setup().use { c -> steps(c.get(), server) }
            // Compose's main dispatcher outlives the test: let it finish what the closing posted
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.stop()
        }
    }

    @Test
    fun memberSignUpGoesThroughItsStepsAndTakesTheId() {
        // The content view's first child is the ComposeView, and its child is the Compose root
        // whose semantics tree the helpers read.
        signUp { activity, server ->
            val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView)
                .getChildAt(0) as ViewRootForTest
            fun nodes() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            fun await(what: String, check: () -> Boolean) {
                // Up to 200 rounds of 50 ms of looper time plus a 10 ms real sleep, about 10 s of
                // looper time, before failing with every text on screen.
                repeat(200) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    if (check()) return
                    Thread.sleep(10)
                }
                throw AssertionError("$what; screen: ${nodes().flatMap(::texts)}")
            }
            fun onScreen(title: String) = await(title) { nodes().any { title in texts(it) } }
            // The id and phone steps focus their first field 300 ms (a coroutine delay, in real time)
            // after they open; a user types after that.
            fun focused() = await("first field focused") {
                nodes().any { it.config.getOrNull(SemanticsProperties.Focused) == true }
            }
            fun type(text: String, field: Int = 0) {
                // Picks the field-th node that accepts SetText; on the phone step the number is
                // typed into the first such node and the code into the second, hence index 1 for
                // the code.
                val n = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[field]
                n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            }
            fun tap(label: String) {
                // Waits for a node that shows the label and has no Disabled property, then invokes
                // the click on the first node with that label.
                await("$label enabled") {
                    nodes().any { label in texts(it) && SemanticsProperties.Disabled !in it.config }
                }
                nodes().first { label in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
            }

            onScreen("아이디를 입력해 주세요")
            onScreen("1 / 5")
            // Draws the decor view into a bitmap of the window's size and saves it as a PNG under
            // target/screenshots; nothing is asserted on it.
            val decor = activity.window.decorView
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            File("target/screenshots").mkdirs()
            File("target/screenshots/join-activity.png").outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }

            focused()
            type("jobseeker1")
            // jobseeker1 is an account the stub server already knows, so the taken-id message must
            // show before a free id is typed.
            await("a taken id is refused") { nodes().any { "이미 사용 중인 아이디예요." in texts(it) } }
            type("newbie9"); tap("다음")
            onScreen("이메일을 입력해 주세요")
            type("minji@example.com")
            await("a used e-mail is refused") { nodes().any { texts(it).any { t -> "already in use" in t } } }
            type("newbie9@example.com"); tap("다음")
            onScreen("비밀번호를 입력해 주세요")
            // back to the e-mail step and on again: the step count goes back with it
            activity.onBackPressedDispatcher.onBackPressed()
            onScreen("이메일을 입력해 주세요"); tap("다음")
            onScreen("비밀번호를 입력해 주세요")
            type("pw12345!"); tap("다음")
            onScreen("이름을 입력해 주세요")
            // After going back and forward, the name step still reads 4 of 5, so the counter
            // followed the back press.
            onScreen("4 / 5")
            type("New Bie"); tap("다음")
            onScreen("휴대폰 번호를 인증해 주세요")
            focused()
            type("01055556666"); tap("인증번호 받기")
            onScreen("인증번호 재전송")
            // sentCode returns the verification code that the server replacement recorded for that
            // number.
            type(server.sentCode("01055556666"), 1); tap("입력완료")

            // Peeking waits without consuming the intent; nextStartedActivity then takes that same
            // intent to check its target.
            await("main home opened") { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(ActMain::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
            val bff = ApiManager().apiAmBffDisplayService
            // newbie9 is now unavailable while newbie10 is still free, so the finished sign-up
            // registered the typed id at the server.
            assertFalse(bff.checkMemberId("newbie9").blockingGet().body()!!.available)
            assertTrue(bff.checkMemberId("newbie10").blockingGet().body()!!.available)
        }
    }

    @Test
    fun aDoneSignUpLogsInWithTheTypedPassword() {
        // Captured outside the lambda and asserted only after signUp returns, once the activity is
        // closed and the server stopped.
        var pw: CharArray? = null
        signUp { activity, _ ->
            activity.viewModel.emailState.value = "newbie9@example.com"
            activity.viewModel.passwordState.value = "pw12345!"
            activity.viewModel.phoneState.value = "01055556666"
            // Calls the sign-up result handler with success, without walking the screens; the
            // activity it starts must carry the typed password as the char array extra pw.
            JoinResultHandler(activity).invoke(true, null)
            pw = shadowOf(activity).nextStartedActivity.getCharArrayExtra("pw")
        }
        assertEquals("pw12345!", String(pw!!))
    }

    @Test
    fun aTakenSignUpHandsOnTheTypedEmail() {
        var form: String? = null
        signUp { activity, _ ->
            activity.viewModel.emailState.value = "newbie9@example.com"
            activity.viewModel.passwordState.value = "pw12345!"
            // An empty successful response makes the handler pass a JSON form to its callback; its
            // email is then read back with Gson.
            LoginResponseHandler(activity.viewModel) { _, json, _ -> form = json }.invoke(Response.success<String>(null))
        }
        assertEquals("newbie9@example.com", Gson().fromJson(form, SocialLoginData::class.java).email)
    }

    @Test
    fun theCloseDialogsLeaveButtonLeavesTheSignUp() {
        signUp { activity, _ ->
            fun rootIn(v: View): ViewRootForTest? = v as? ViewRootForTest
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootIn(g.getChildAt(it)) } }
            // a tap on the node labelled (by text or description) label, once it shows
            fun tap(root: () -> View?, label: String) {
                // root() is called again on every round, so a dialog that has not opened yet gives
                // null and the loop retries.
                fun node() = root()?.let(::rootIn)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)?.firstOrNull {
                    label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } ||
                        label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
                }
                repeat(200) {
                    node()?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); return }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    Thread.sleep(10)
                }
                throw AssertionError("$label not shown")
            }
            // The close control opens a dialog; tapping its leave button must finish the activity.
            tap({ activity.window.decorView }, "닫기")
            tap({ ShadowDialog.getLatestDialog()?.window?.decorView }, "나가기")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("the sign-up is left", activity.isFinishing)
        }
    }
}
