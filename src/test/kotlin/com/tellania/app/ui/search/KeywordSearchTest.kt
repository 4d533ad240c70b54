package com.tellania.app.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.PrefsUtil
import com.tellania.app.page.search.adapter.Adt_KeywordSearch
import com.tellania.app.page.search.models.KeywordDomain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TellaniaServer
import styleables.PrefsHelper
import java.io.File
import java.time.Duration

/**
 * J9: the keyword search opened as Navigator.openKeywordSearch opens it: a keyword typed and
 * searched opens the server's result page, is kept first among the recent keywords, and the
 * server's related keywords come with it.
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
    fun aTypedKeywordOpensItsResultPageAndIsKept() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActKeywordSearchTypeB::class.java)
            .putExtra("pParam", "").putExtra("pParam2", "")
        Robolectric.buildActivity(ActKeywordSearchTypeB::class.java, intent).setup().use { c ->
            val screen = c.get()
            idle()
            fun search(keyword: String) {
                screen.binding.searchBar.searchInput.setText(keyword)
                // the keyboard's search key
                screen.binding.searchBar.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
                idle()
            }
            search("cafe")
            search("store")
            assertEquals("http://127.0.0.1:${server.port()}/total-search?keyword=store",
                shadowOf(screen.binding.webView).lastLoadedUrl)
            val model = screen.searchViewModel
            assertEquals(listOf("store", "cafe"), model.recentKeywordsLiveData.value!!.map { it.keyword })
            val saved = PrefsHelper.getPreferences(RuntimeEnvironment.getApplication()).getString("KEY_RECENT_ITEMS_ADVANCED", "")!!
            assertEquals(true, saved.indexOf("\"store\"") in 0 until saved.indexOf("\"cafe\""))
            // Related keywords: the other part and company names of the posts naming "store" or "cafe"
            // (Daily Mart, Bean Street Cafe, Morning Roasters), once the server has answered.
            repeat(50) { if (model.relatedKeywordController.itemCount != 3) idle() }
            assertEquals(3, model.relatedKeywordController.itemCount)
            // a result page whose page value is no number: back leaves the results
            screen.binding.webView.loadUrl("http://127.0.0.1:${server.port()}/total-search?keyword=store&page=all")
            screen.onBackPressed()
            assertEquals(false, model.resultVisible.get())
        }
    }

    @Test
    fun keywordsBoundAgainWithAnimationReplaceTheShownOnes() {
        Robolectric.buildActivity(Activity::class.java).setup().use { c ->
            val activity = c.get()
            val adapter = Adt_KeywordSearch(activity)
            val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
            activity.setContentView(list)
            adapter.bindData(listOf(KeywordDomain("cafe"), KeywordDomain("store"), KeywordDomain("mart")), false)
            idle()
            adapter.bindData(listOf(KeywordDomain("bakery")), true)
            idle()
            assertEquals(1, list.childCount)
        }
    }
}
