/*
 * Walks a start-for-result round trip between ActDetailSearch and ActCodeSearchPopup against a
 * local TellaniaServer. The picker is built from the intent the search started for a result, and a
 * selection is made through its tab fragment. The popup's result is then handed back to the search
 * by hand before the search's filter is checked.
 */
package com.tellania.app.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.util.PrefsUtil
import com.tellania.app.R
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

/** J11: the detail search's area button opens the code picker, which lists the server's areas; the picked one returns to the detail search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CodePickerTest {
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
     * 30 rounds of 50 ms looper time plus 10 ms real sleep: 1.5 s of looper time in about 0.3 s
     * per call.
     */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }

    @Test
    fun anAreaPickedInThePickerReturnsToTheDetailSearch() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(ActDetailSearch::class.java, Intent(app, ActDetailSearch::class.java)).setup().use { c ->
            val search = c.get()
            idle()
            search.findViewById<View>(R.id.btnArea).performClick()
            idle()
            val started = shadowOf(search).nextStartedActivityForResult
            assertEquals(ActCodeSearchPopup::class.java.name, started.intent.component?.className)
            Robolectric.buildActivity(ActCodeSearchPopup::class.java, started.intent).setup().use { p ->
                val popup = p.get()
                idle()
                // the server's areas, as the picker's area tabs hold them (Seoul, Busan, Gyeonggi)
                val tabs = popup.supportFragmentManager.findFragmentById(R.id.layContainer) as CodeSelectFixTabFragment
                assertEquals(listOf("Seoul", "Busan", "Gyeonggi"), tabs.viewModel.tabItems.map { it.code })
                // a tap on Yeoksam-dong in Seoul's Gangnam-gu list (its rows are of area type 13)
                tabs.onSelectionChanged(false, 13, "Yeoksam-dong", true)
                idle()
                assertEquals(listOf("Yeoksam-dong"), popup.selectedCodes.map { it.code })
                popup.findViewById<View>(R.id.btnOk).performClick()
                idle()
                assertTrue(popup.isFinishing)
                assertEquals(Activity.RESULT_OK, shadowOf(popup).resultCode)
                // Robolectric does not carry results between separately built activities, so the
                // popup's code and data are delivered to the search by hand and matched to its
                // request by the started intent.
                shadowOf(search).receiveResult(started.intent, shadowOf(popup).resultCode, shadowOf(popup).resultIntent)
            }
            idle()
            assertEquals(listOf("Yeoksam-dong"), search.viewModel.categoryFilter.items.value!!.map { it.code })
            // served() is checked for membership only, so this passes whichever step of the flow
            // sent the count request.
            assertTrue(server.served().contains("POST recruit/api/ConditionGiCount"))
        }
    }
}
