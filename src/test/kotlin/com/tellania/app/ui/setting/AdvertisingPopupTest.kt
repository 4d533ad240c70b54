/*
 * Starts its own TellaniaServer inside the test and stops it in a finally block, so the server
 * goes down even when an assertion fails. ActAppAlarmSetting is built from the intent that
 * Navigator.openAlarmSetting starts from a bare activity. A SystemPersonalSettingArray is then
 * posted on RxBus, and the dialog fragment found by its tag is checked, clicked, and checked again
 * against the server's stored selections.
 */
package com.tellania.app.ui.setting

import android.os.Looper
import alarmsetting.ui.AdvertisingPopupDialog
import app.alarm.model.AlarmGroup
import app.navigation2.Navigator
import app.system.model.RxBus
import app.system.model.SystemPersonalSettingArray
import app.util.PrefsUtil
import com.tellania.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TellaniaServer
import java.io.File
import java.time.Duration

/**
 * The alarm settings' advertising consent popup: alarms that need the advertising consent (as the
 * alarm handlers post them) open it over ActAppAlarmSetting, and its button sends the consent's
 * menu selection to the server.
 */
@RunWith(RobolectricTestRunner::class)
class AdvertisingPopupTest {

    /**
     * 10 rounds of 300 ms looper time and 50 ms real sleep: 3 s of looper time in about 0.5 s.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(50)
    }

    @Test
    fun consentPopupShowsTheAlarmsAndSendsTheSelection() {
        val server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        try {
            val app = RuntimeEnvironment.getApplication()
            PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
            // The alarm settings as the settings screen opens them.
            val settings = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
            Navigator.openAlarmSetting(settings, 0, "알림 설정")
            val intent = shadowOf(settings).nextStartedActivity
            Robolectric.buildActivity(ActAppAlarmSetting::class.java, intent).setup().use { c ->
                val activity = c.get()
                settle()

                val alarms = arrayListOf(
                    AlarmGroup().apply { code = "1"; name = "맞춤 알바 알림" },
                    AlarmGroup().apply { code = "4"; name = "이벤트 알림" },
                )
                RxBus.post(SystemPersonalSettingArray(0, "광고성 정보 수신 동의 (선택)", alarms))
                settle()

                // If nothing is under that tag, the cast of null to AdvertisingPopupDialog throws,
                // so a missing popup fails here.
                val popup = activity.supportFragmentManager.findFragmentByTag("AdvertisingPopupDialog") as AdvertisingPopupDialog
                assertTrue(popup.dialog!!.isShowing)
                assertTrue(activity.isDialogShowing)
                val view = popup.requireView()
                // The expected title is the string resource formatted with 2, the number of
                // AlarmGroup entries posted, and commentSource must hold the same two.
                assertEquals(activity.getString(R.string.advertising_comment_12).format(2), popup.getViewModel().selectedTitle.get())
                assertEquals(2, popup.getViewModel().commentSource.itemCount)

                view.findViewById<android.view.View>(R.id.btn_advertising).performClick()
                settle()
                assertFalse(popup.isAdded)
                assertEquals(listOf("0"), server.menuSelections("guest"))
            }
            // Runs what closing the activity left on the main looper before finally stops the
            // server.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            server.stop()
        }
    }
}
