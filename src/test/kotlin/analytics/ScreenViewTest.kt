package analytics

import android.os.Looper
import app.code.viewmodel.SearchHomeViewModel
import app.util.PrefsUtil
import com.google.firebase.analytics.FirebaseAnalytics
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
import java.io.File
import java.time.Duration

/**
 * The keyword search screen's view model, as Koin builds it for the screen, logs the screen's view:
 * it reaches the Firebase Analytics stand-in as screen_view with the screen name and class that
 * Ga4Tracker gives it, with the logged-out dimension.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenViewTest {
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
    fun keywordSearchScreenViewReachesAnalytics() {
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        val before = analytics.loggedEvents.size
        GlobalContext.get().get<SearchHomeViewModel>()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        val views = analytics.loggedEvents.drop(before).filter { it.name == "screen_view" }
        assertEquals(1, views.size)
        assertEquals("홈>채용정보>통합검색>키워드입력", views[0].params.getString("screen_name"))
        // The class is the location up to its first '.'.
        assertEquals("https://m", views[0].params.getString("screen_class"))
        assertEquals("APP", views[0].params.getString("dimension4"))
        assertEquals("N", views[0].params.getString("dimension22"))
    }
}
