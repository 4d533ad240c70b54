/*
 * Runs a first start under Robolectric against a local TellaniaServer loaded from the shared stub
 * data, with the app's web domain preference pointed at that server before each test. Each screen
 * is built from the exact intent the one before it started, and the main looper is advanced
 * between steps so the server's answers can land. The final checks read both the device
 * preferences and what the server recorded, so they cover the stored choice and the requests that
 * were sent.
 */
package com.tellania.app.ui.onboarding

import com.tellania.app.LauncherStart
import android.os.Looper
import app.util.PrefsUtil
import com.tellania.app.ui.login.Screen
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.onboarding.v2.OnboardingSocialLoginActivity
import com.tellania.app.ui.onboarding.v2.ProfileSetupActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.io.File
import java.time.Duration

/** J8: a first start opens the onboarding over the main screen; its skip leads to the profile setup: the server's work preferences, the chosen one's job keywords, and the choice saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {
    private lateinit var server: TellaniaServer

    @Before
    fun startServer() {
        // Port 0 is passed and the real port is read back with port(), so the domain preference
        // below can only be written after start().
        server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun stopServer() {
        // Runs whatever the test left queued on the main looper while the server is still up, and
        // only then stops the server.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    /** Runs the main looper while the app's requests go to the server and their answers come back. */
    private fun settle() = repeat(15) {
        // Each round advances the paused looper's clock by 300 ms and then sleeps 50 ms of real
        // time for the server's threads: 15 rounds give 4.5 s of looper time in about 0.75 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(50)
    }

    @Test
    fun theProfileSetupSavesTheChosenWorkPreferenceAndKeywordToTheServer() {
        val app = RuntimeEnvironment.getApplication()
        // a first start from the launcher: the splash's notice confirmed, ActMain opens the onboarding
        Robolectric.buildActivity(ActMain::class.java, LauncherStart.toMain()).setup()
        settle()
        // nextStartedActivity pops the intent ActMain started, or gives null, and then the
        // assertion fails on a null class name.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingSocialLoginActivity::class.java.name, opened?.component?.className)
        Robolectric.buildActivity(OnboardingSocialLoginActivity::class.java, opened).setup().use { c ->
            val onboarding = c.get()
            Screen(onboarding).tap("건너뛰기")
            val next = shadowOf(onboarding).nextStartedActivity
            assertEquals(ProfileSetupActivity::class.java.name, next.component?.className)

            // Building from the started intent keeps the extras the onboarding put in it; use
            // closes the controller, which takes the activity down when the block ends.
            Robolectric.buildActivity(ProfileSetupActivity::class.java, next).setup().use { p ->
                val setup = p.get()
                val screen = Screen(setup)
                screen.await("the work preferences") { "Short-term jobs" in screen.texts() && "Any job, soon" in screen.texts() }
                screen.tap("Short-term jobs")
                screen.tap("다음")
                screen.tap("Event staff")
                screen.tap("완료")
                screen.await("the setup closed") { setup.isFinishing }
                // a guest's choice is kept on the device, and the home filter on the server takes its short work periods
                val kept = PrefsUtil.getPreferences().getString("WORK_PREFERENCE_ME", "")!!
                // The stored string is the failure message. DELIVERY was never tapped, so storing
                // every keyword would fail this check.
                assertTrue(kept, "SHORT_TERM" in kept && "EVENT" in kept && "DELIVERY" !in kept)
                assertTrue(server.served().contains("POST v1/jobs/filters/home"))
                assertTrue(server.homeFilter("guest").toString().contains("ONE_WEEK_TO_ONE_MONTH"))
            }
        }
    }
}
