/*
 * Exercises the detail search's view model without opening its activity. Conditions are first
 * saved on a local TellaniaServer through the Koin-provided ApiManager and read back the way the
 * screen reads them. The count is then requested with the looper advanced, and the map rebuilt
 * from the filters is compared with what was saved.
 */
package com.tellania.app.ui.search

import android.os.Looper
import app.api2.ApiManager
import app.code.viewmodel.SearchConditionViewModel
import app.search2.SearchCodeStore
import app.util.PrefsUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TellaniaServer
import java.io.File
import java.time.Duration

/**
 * Detail search conditions as ActDetailSearch loads them (requestConditionInfo into its Koin-built
 * view model) against the server replacement: the saved conditions fill the filters, the count of
 * matching posts comes back, and the filters build the same conditions again for saving.
 */
@RunWith(RobolectricTestRunner::class)
class DetailSearchTest {
    private lateinit var server: TellaniaServer

    @Before
    fun setUp() {
        server = TellaniaServer(0, File("../stubs/server/data"))
        server.start()
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun savedConditionsFillTheFiltersAndCountThePosts() {
        val api = GlobalContext.get().get<ApiManager>()
        // blockingGet waits on the test thread, so the save has finished on the server before the
        // info request below reads it.
        api.requestConditionSave(0, 0, hashMapOf("area" to "Seoul,Busan", "part" to "1000", "dweek" to "WEEKDAY")).blockingGet()

        // The code lists first, as the screen fetches them when the store lacks them.
        api.requestPassSearchCodes().blockingGet().body()!!.let(SearchCodeStore::storeSearchCodes)
        val model = GlobalContext.get().get<SearchConditionViewModel>()
        model.setSearchData(api.requestConditionInfo(model.menuNo).blockingGet())
        model.isReady = false
        model.requestConditionCount()
        // 20 rounds of 100 ms looper time and 20 ms real sleep give the count's answer time to
        // come back and reach countLiveData.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Each assertion compares against the exact string saved above, so a reordered area list
        // such as "Busan,Seoul" fails.
        val again = model.buildSearchData().toMap("", false)
        assertEquals("Seoul,Busan", again["area"])
        assertEquals("1000", again["part"])
        assertEquals("WEEKDAY", again["dweek"])
        // Cafe posts on weekdays in Seoul or Busan: only Morning Roasters (Busan).
        assertEquals(1, model.countLiveData.value)
    }
}
