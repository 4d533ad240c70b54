package com.tellania.app.service

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import app.api2.ApiManager
import app.util.PrefsUtil
import com.tellania.app.R
import com.tellania.app.receiver.CallSMSReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import server.TellaniaServer
import java.io.File
import java.time.Duration

/**
 * J18: an incoming call's popup. CallSMSReceiver acts only below Android 9 and Robolectric runs
 * SDK 35 here, so the test asks the server replacement about the number as the receiver does and
 * starts CallSMSService with the extras the receiver builds from the answer.
 */
@RunWith(RobolectricTestRunner::class)
class CallPopupTest {
    private lateinit var server: TellaniaServer

    @Before
    fun setUp() {
        server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * This collects every TextView's text under the view, depth first, so the popup's shown words
     * can be compared as a list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun knownCallerShowsItsLabelUntilClosed() {
        val app = RuntimeEnvironment.getApplication()
        val companies = GlobalContext.get().get<ApiManager>().apiHttpsMsaCompanyService
        // An unknown number gets an answer with an empty body.
        assertNull(companies.getPelbeVel("01099990000", "", false).blockingGet().body())

        val answer = companies.getPelbeVel("01055551234", "", false).blockingGet().body()!!
        CallSMSReceiver.startCallSmsService(app, CallSMSReceiver.DEFAULT_VALUE, answer.labelContext ?: "")
        // Robolectric only records the start, so the service is built from this intent below.
        val started = shadowOf(app).nextStartedService
        assertEquals(CallSMSService::class.java.name, started.component!!.className)

        // startCommand runs onStartCommand with flags 0 and start id 1, which is when the popup is
        // added.
        val controller = Robolectric.buildService(CallSMSService::class.java, started).create().startCommand(0, 1)
        // The 100 ms of looper time let any work the service posts finish before its window is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val windows = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // single() fails unless the service added exactly one window, the popup.
        val popup: View = Shadow.extract<ShadowWindowManagerImpl>(windows).views.single()
        // Blank text views are dropped, so only the label the server gave is compared.
        assertEquals(listOf("Applicant Kim Minji (Barista, 2 years) is calling"), texts(popup).filter { it.isNotEmpty() })

        popup.findViewById<View>(R.id.ivClose).performClick()
        // Closing must make the service stop itself, not just hide the window.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }
}
