package com.tellania.app.ui.search

import android.os.Looper
import app.code.viewmodel.SearchHomeViewModel
import app.util.PrefsUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TellaniaServer
import styleables.PrefsHelper
import java.io.File
import java.time.Duration

/**
 * Keyword search (ActKeywordSearchTypeB's view model, as Koin builds it for the screen) against the
 * server replacement: a searched keyword is kept first among the recent keywords, the result page
 * goes to total-search, and the best and related keywords come from the server.
 */
@RunWith(RobolectricTestRunner::class)
class KeywordSearchTest {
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
    fun searchedKeywordIsKeptAndItsResultPageRequested() {
        val model = GlobalContext.get().get<SearchHomeViewModel>()
        idle()
        assertEquals(4, model.historyController.itemCount)

        model.performSearch("store")
        model.performSearch("cafe")
        model.performSearch("store")
        idle()
        assertEquals(listOf("store", "cafe"), model.recentKeywordsLiveData.value!!.map { it.keyword })
        assertEquals("http://127.0.0.1:${server.port()}/total-search?keyword=store", model.searchUrl.get())
        val saved = PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).getString("KEY_RECENT_ITEMS_ADVANCED", "")!!
        assertEquals(true, saved.indexOf("\"store\"") in 0 until saved.indexOf("\"cafe\""))
        // Related keywords: the other part and company names of the posts naming "store" or "cafe"
        // (Daily Mart, Bean Street Cafe, Morning Roasters).
        assertEquals(3, model.relatedKeywordController.itemCount)
    }
}
