/*
 * Starts the app the way a launcher does and takes it to the point where it starts the main
 * screen, so tests can open ActMain with the intent the splash itself built. toMain builds the
 * splash from the package's launch intent and waits for its permission notice. It then grants
 * notifications, confirms the notice, and polls the started activities until one names ActMain.
 * await is the shared polling loop, alternating virtual-time looper runs with short real sleeps.
 */
package com.tellania.app

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.splash.ActSplash
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The app started from its launcher as a user starts it, up to the main screen. */
object LauncherStart {

    /** The splash of the last start; it has finished once it started the main screen. */
    var splash: ActivityController<ActSplash>? = null
        /**
         * Set only by toMain; kept so a test can still reach the splash after it has handed over.
         */
        private set

    /**
     * Starts the launcher's splash, confirms its permission notice (notifications allowed) and
     * returns the intent the app then starts ActMain with.
     */
    fun toMain(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails when the package declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(ActSplash::class.java, launch).setup().also { this.splash = it }.get()
        await("the splash's notice") { splash.findViewById<View>(R.id.btnPermissionOK)?.isShown == true }
        // The grant comes before the click so that any permission check behind the button finds it
        // given.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        splash.findViewById<View>(R.id.btnPermissionOK).performClick()
        var next: Intent? = null
        await("the main screen starts") {
            // Each poll takes the next started intent; starts of other screens before ActMain are
            // consumed and lost.
            next = shadowOf(app).nextStartedActivity
            next?.component?.className == ActMain::class.java.name
        }
        return next!!
    }

    /** Runs the main looper while the app's requests go to the server, until [done] holds. */
    fun await(what: String, done: () -> Boolean) {
        // done is checked before each round, so a condition that already holds returns at once;
        // 150 rounds allow 15 s of virtual time and about 3 s of real sleep.
        repeat(150) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
