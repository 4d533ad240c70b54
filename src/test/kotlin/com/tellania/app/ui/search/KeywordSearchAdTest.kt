/*
 * Checks the no-fill path of the keyword search's board ad in two stages. First the ad toggle is
 * fetched from a local TellaniaServer through the splash view model and confirmed in AppPrefs.
 * Then ActKeywordSearchTypeB is built, and the shared AdLoaderHolder and the ad view are inspected
 * after the looper has run.
 */
package com.tellania.app.ui.search

import android.content.Intent
import android.os.Looper
import android.view.View
import app.callback3.SplashViewModel
import app.codeselect.AdLoaderHolder
import app.data.AppPrefs
import app.util.PrefsUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TellaniaServer
import java.io.File
import java.time.Duration

/**
 * The keyword search asks AdFit for its board ad when the server's ad toggle says so (the toggle
 * the splash requests at start): the AdFit stand-in answers that there is no ad, the ad slot stays
 * hidden and the screen goes on.
 */
@RunWith(RobolectricTestRunner::class)
class KeywordSearchAdTest {
    private lateinit var server: TellaniaServer

    @Before
    fun setUp() {
        server = TellaniaServer(0, File("../stubs/server/data"))
        server.start()
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() = server.stop()

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    @Test
    fun noAdFromTheStandInHidesTheSlotAndTheScreenGoesOn() {
        // The splash's start requests (the ad toggle among them), as ActSplash's view model makes them.
        GlobalContext.get().get<SplashViewModel>()
        idle()
        // assertEquals against true, not assertTrue, so a missing toggle (null) fails as a
        // mismatch rather than as a null error.
        assertEquals(true, AppPrefs.getAdToggleInfo()?.useAdPopcornSSPBannerSdk)

        // Opened as Navigator.openKeywordSearch opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), ActKeywordSearchTypeB::class.java)
            .putExtra("pParam", "").putExtra("pParam2", "")
        val screen = Robolectric.buildActivity(ActKeywordSearchTypeB::class.java, intent).setup().get()
        idle()

        // The holder's state after the request: a loader was kept, but no binder was set, and the
        // slot must stay hidden without the screen closing.
        assertNotNull(AdLoaderHolder.keywordLoader)
        assertEquals(null, AdLoaderHolder.keywordBinder)
        assertEquals(View.GONE, screen.binding.adBoard.adView.visibility)
        assertFalse(screen.isFinishing)
    }
}
