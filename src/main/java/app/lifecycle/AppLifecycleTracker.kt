/*
 * Counts this app's started activities to tell when the whole app moves between background and
 * foreground, and posts BecameBackground or BecameForeground on EventBus. A stop during a
 * configuration change is ignored, so rotation does not count as leaving. The foreground event is
 * armed in onActivityStarted but posted in onActivityResumed, with the time spent away and the
 * held launch intent.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.search2.BecameBackground
import app.search2.BecameForeground
import app.search2.EventBus
import app.util.Logger2

internal class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Number of counted activities between start and stop; 0 means the app is in background.
     */
    private var activeActivityCount: Int = 0
    /**
     * isChangingConfigurations of the last stopped activity; null until any activity stops, so the
     * very first start posts no foreground event.
     */
    private var wasChangingConfigurations: Boolean? = null
    /**
     * Set on start and cleared on the next resume, so each return posts one event.
     */
    private var pendingForegroundEvent: Boolean = false
    /**
     * Wall-clock time of the last background transition, reset to 0 once used.
     */
    private var stopTimeMillis: Long = 0L
    /**
     * For example, a stop at 10000 ms and a restart at 25000 ms give 15000.
     */
    private var backgroundDurationMillis: Long = 0L

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger2.printDebug("ApplicationLifecycleStatus onActivityCreated")
        Logger2.printDebug("localClassName :: ${activity.localClassName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        Logger2.printDebug("ApplicationLifecycleStatus onActivityResumed")
        Logger2.printDebug("localClassName :: ${activity.localClassName}")

        if (pendingForegroundEvent) {
            EventBus.postEvent(BecameForeground(backgroundDurationMillis, LaunchIntentHolder.launchIntent))
            pendingForegroundEvent = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        Logger2.printDebug("ApplicationLifecycleStatus onActivityStarted")
        Logger2.printDebug("localClassName :: ${activity.localClassName}")

        // Activities whose class name does not begin with the package name leave the count
        // untouched.
        if(activity.componentName.className.startsWith(activity.packageName)) {
            activeActivityCount++
            if (activeActivityCount == 1) {
                // The first activity started indicates the app is not in background
                if (wasChangingConfigurations == false) {
                    pendingForegroundEvent = true
                    backgroundDurationMillis = System.currentTimeMillis() - stopTimeMillis
                    stopTimeMillis = 0L
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Logger2.printDebug("ApplicationLifecycleStatus onActivityStopped")
        Logger2.printDebug("localClassName :: ${activity.localClassName}")

        // Recorded on every stop, counted or not, and read by the next onActivityStarted.
        wasChangingConfigurations = activity.isChangingConfigurations
        Logger2.printDebug("isChangingConfigurations :: $wasChangingConfigurations")
        if(activity.componentName.className.startsWith(activity.packageName)) {
            activeActivityCount--
            if (activeActivityCount == 0) {
                // Activity stopped events may occur  when the app goes in background or during configuration changes
                // A changing configuration event also implies the app will remain in foreground.
                if(wasChangingConfigurations == false) {
                    stopTimeMillis = System.currentTimeMillis()
                    EventBus.postEvent(BecameBackground())
                    // Clears the intent so a later foreground event does not carry the previous
                    // launch's intent.
                    LaunchIntentHolder.launchIntent = null
                }
            }
        }
    }
}
