/*
 * Two Robolectric tests, each with its own local TellaniaServer, started before and stopped after,
 * with the main looper drained first. The first test clicks five entries of ActSetting in order
 * and collects the intent each one started. It builds the alarm and app info screens from those
 * intents, then reads the alarm switches back from the server. The second test opens the alarm
 * settings alone and checks their list and progress view once loading is done.
 */
package com.tellania.app.ui.setting

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.api2.ApiManager
import app.ui.binding.AbstractFormBinding
import app.ui.binding.DetailBinding
import app.ui.binding.ToggleRowBinding
import app.util.PrefsUtil
import com.tellania.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import android.content.Intent

/** J16: the settings screen's items open their screens, and the alarm settings read the switches from the server and save a change there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingTest {
    private lateinit var server: TellaniaServer

    @Before
    fun startServer() {
        server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun stopServer() {
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    /**
     * 30 rounds of 50 ms looper time with 10 ms real sleep: 1.5 s of looper time in about 0.3 s
     * per call.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }

    @Test
    fun theItemsOpenTheirScreensAndAnAlarmSwitchIsSavedOnTheServer() {
        val app = RuntimeEnvironment.getApplication()
        // as the deep link "setting" of type main opens it
        val intent = Intent(app, ActSetting::class.java).putExtra("COMMON_POPUP_TITLE", app.getString(R.string.menu_setting_title))
        Robolectric.buildActivity(ActSetting::class.java, intent).setup().use { c ->
            val setting = c.get()
            idle()
            val binding = setting.binding as AbstractFormBinding
            // The order matters: the collected intents are indexed below, with opened[0] the alarm
            // settings and opened[2] the app info.
            val opened = listOf(setting.findViewById<View>(R.id.btnPushSet), setting.findViewById(R.id.btnCallSet),
                setting.findViewById(R.id.btnAppInfo), binding.sectionFour, binding.sectionFive).map {
                it.performClick()
                idle()
                // Each click's intent is popped right after its own idle. A click that starts
                // nothing leaves null, and its class name then compares as null.
                shadowOf(setting).nextStartedActivity
            }
            assertEquals(listOf(ActAppAlarmSetting::class.java, ActCallSetting::class.java, ActAppInfo::class.java,
                ActDebugSetting::class.java, HomeSettingActivity::class.java).map { it.name }, opened.map { it.component?.className })

            Robolectric.buildActivity(ActAppAlarmSetting::class.java, opened[0]).setup().use { a ->
                val alarm = a.get()
                idle()
                val list = alarm.findViewById<RecyclerView>(R.id.activity_app_alarm_setting_row1)
                // Row 0 must already be bound after idle(). getChildAt gives null for an empty
                // list and getBinding gives null for a view without a data binding, and either way
                // the !! fails.
                val first = DataBindingUtil.getBinding<ToggleRowBinding>(list.getChildAt(0))!!
                assertEquals("New job posts for my conditions", first.txtTitle.text.toString())
                assertTrue(first.toggleButton.isChecked)
                // the switch of the first alarm
                first.inclAlarmCheckbox.performClick()
                idle()
            }

            // the start kept the server's latest version: the installed 1.0, written with three parts
            PrefsUtil.putString("APP_LAST_VER", "1.0.0")
            Robolectric.buildActivity(ActAppInfo::class.java, opened[2]).setup().use { i ->
                idle()
                // the update box offers no update
                (i.get().binding as DetailBinding).tagContainer.performClick()
                idle()
                // nextStartedActivity is null only when nothing was started, so any screen opened
                // by the click fails here.
                assertNull(shadowOf(i.get()).nextStartedActivity)
            }
        }
        // The request log is checked for membership only, after both screens have closed.
        assertTrue(server.served().contains("POST v1/app/alarm"))
        // A new ApiManager asks the server directly, and blockingGet waits for the answer, so the
        // groups are what the server stored, not what the screen shows.
        val groups = ApiManager().requestAlarmStatus().blockingGet().body()!!.groups!!
        // The codes, their order and each state must all match, so an extra, missing or reordered
        // group fails.
        assertEquals(listOf("101" to false, "102" to true, "103" to false), groups.map { it.code to it.getOn() })
    }

    @Test
    fun theAlarmSettingsShowNoProgressOnceTheirAlarmsHaveLoaded() {
        val app = RuntimeEnvironment.getApplication()
        // as the settings' alarm row opens it
        val intent = Intent(app, ActAppAlarmSetting::class.java).putExtra("COMMON_POPUP_TITLE", app.getString(R.string.menu_04))
        Robolectric.buildActivity(ActAppAlarmSetting::class.java, intent).setup().use { a ->
            val alarm = a.get()
            idle()
            // At least one row must be present, so an empty answer fails before the progress
            // check.
            assertTrue(alarm.findViewById<RecyclerView>(R.id.activity_app_alarm_setting_row1).childCount > 0)
            // the progress bar
            assertEquals(View.GONE, alarm.findViewById<View>(R.id.activity_app_alarm_setting_row2).visibility)
        }
    }
}
