/*
 * Walks the app by dispatching real touch events through its windows. Each screen is set up from
 * the intent the previous touch started, because Robolectric only records started activities and
 * never runs them. checkScreen adds layout problems to faults without stopping the walk, and the
 * test fails on all of them together at the end. Each checkScreen also opens a line in summary,
 * and every later touch appends to that line. After every dispatch, frames and settle advance the
 * main looper and real time so that animations and the local server's answers can land.
 */
package com.tellania.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.ScrollingView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import app.home.SubMainWebFragment
import app.util.PrefsUtil
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.login.ActLoginExecution
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.onboarding.v2.OnboardingSocialLoginActivity
import com.tellania.app.ui.onboarding.v2.ProfileSetupActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.TellaniaServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The app started from its launcher on a 360 x 740 dp phone and walked by touch, as a user walks
 * it, through the ways in within three touches: the first-start onboarding and its login, the
 * event popup, the footer's tabs, the drawer (opened by a swipe from the left edge), its
 * favourite menu, categories and a menu page. Each touch is a finger's DOWN/UP at the control's
 * centre, dispatched through the window; it fails when the control is 0 px, off the window, under
 * a bar or not the view the touch reaches. On each screen the shown controls and texts that the
 * code uses must have a size and lie on the window.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class TouchWalkTest {

    private lateinit var server: TellaniaServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Layout faults found by checkScreen, gathered so that one run reports every screen's problems
     * at once.
     */
    private val faults = mutableListOf<String>()
    /**
     * One line per checked screen, which touch and the footer loop extend. Because they write to
     * the last entry, a screen must be checked before it is touched.
     */
    private val summary = mutableListOf<String>()

    @Before
    fun startServer() {
        server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        // The domain is stored before any activity is built, so the screens read the local
        // server's address from their first request.
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
        // A member with two favourite menus, so that the drawer's favourite menu shows them.
        (URL("http://127.0.0.1:${server.port()}/app/favorite/menu").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            // Reading the response makes HttpURLConnection send the POST and wait for it, so the
            // two favourites exist before the main screen loads them.
            outputStream.write("menuIds=104,105".toByteArray()); inputStream.readBytes()
        }
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun theWaysInWithinThreeTouchesAreReachedByTouch() = try { walk() } finally {
        println("TouchWalkTest:\n  " + summary.joinToString("\n  "))
    }

    private fun walk() {
        // setup() runs the main screen through create, start, resume and its first layout.
        val controller = Robolectric.buildActivity(ActMain::class.java, LauncherStart.toMain()).setup()
        settle()
        val main = controller.get()

        // The first start's onboarding, which the main screen opens over itself.
        val over = started()
        assertEquals(OnboardingSocialLoginActivity::class.java.name, over?.component?.className)
        val onboarding = Robolectric.buildActivity(OnboardingSocialLoginActivity::class.java, over).setup().get()
        settle()
        checkScreen(onboarding.window.decorView, "onboarding")
        touch(onboarding, node(onboarding, "로그인"), "onboarding's 로그인")
        val login = started()
        assertEquals("onboarding's 로그인 opens the login", ActLoginExecution::class.java.name, login?.component?.className)
        // The onboarding activity stays alive after the first touch because nothing is really
        // shown, so its skip button can be touched right after.
        touch(onboarding, node(onboarding, "건너뛰기"), "onboarding's 건너뛰기")
        val profile = started()
        assertEquals("onboarding's 건너뛰기 opens the profile setup", ProfileSetupActivity::class.java.name, profile?.component?.className)
        // Both follow-up screens are built only after both touches, so each started() above pops
        // exactly the intent its own touch produced.
        val loginScreen = Robolectric.buildActivity(ActLoginExecution::class.java, login).setup().get()
        settle()
        checkScreen(loginScreen.window.decorView, "login run, a progress only (from the onboarding's 로그인)")
        val profileScreen = Robolectric.buildActivity(ProfileSetupActivity::class.java, profile).setup().get()
        settle()
        checkScreen(profileScreen.window.decorView, "profile setup (from the onboarding's 건너뛰기)")

        // The server's event popup over the main screen, closed with its close button.
        val popup = main.supportFragmentManager.findFragmentByTag("FrgEventDialog") as DialogFragment
        // The dialog has its own window, so its decor view is the root that the touch is
        // dispatched to.
        val popupWindow = popup.dialog!!.window!!.decorView
        checkScreen(popupWindow, "event popup")
        touch(popupWindow.findViewById(R.id.btnClose))
        // Comparing with != true also passes when the dialog object is gone after dismissal.
        assertTrue("the popup's close button closes it", popup.dialog?.isShowing != true)

        // The main screen and its footer's tabs: home, AI and map stay on the home; chat and my
        // page ask a guest to log in.
        checkScreen(main.window.decorView, "main screen")
        val footer = main.findViewById<View>(R.id.footerView)
        var loginFromTab: Intent? = null
        // Each pass pops the tab's started intent, so one tab's result never shows up as the next
        // tab's.
        for (tab in listOf(R.id.tvFooterHome, R.id.tvFooterAi, R.id.tvFooterMap, R.id.tvFooterChat, R.id.tvFooterMyPage)) {
            touch(footer.findViewById(tab))
            val next = started()
            if (tab == R.id.tvFooterChat || tab == R.id.tvFooterMyPage) {
                assertEquals("${name(footer.findViewById(tab))} opens the login", ActLogin::class.java.name, next?.component?.className)
                loginFromTab = next
            }
            // A tab that starts nothing leaves next as null and is logged as "stays", for example
            // "...; touched TextView#tvFooterHome -> stays".
            summary[summary.lastIndex] += " -> ${next?.component?.className?.substringAfterLast('.') ?: "stays"}"
        }
        // The my page tab comes last in the loop, so loginFromTab holds the login that tab
        // started.
        val tabLogin = Robolectric.buildActivity(ActLogin::class.java, loginFromTab).setup().get()
        settle()
        checkScreen(tabLogin.window.decorView, "login (from the footer's 마이페이지)")

        // The drawer, opened by a finger's swipe from the left edge.
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        val menu = main.findViewById<View>(R.id.menuContainer)
        // The swipe starts 2 px from the left edge so that the drawer's edge drag catches it, then
        // moves across to x = 300 at a height of 400 px.
        swipe(main.window.decorView, 2f, 300f, 400f)
        assertTrue("a swipe from the left edge opens the drawer", drawer.isDrawerOpen(menu))
        checkScreen(menu, "drawer (opened by a swipe from the left edge)")
        // Its favourite menu: edit, then cancel.
        touch(menu.findViewById(R.id.btnFavEdit))
        assertTrue("edit shows the favourite menu's OK", menu.findViewById<View>(R.id.btnFavOK).isShown)
        checkScreen(menu, "drawer, favourite menu in edit")
        touch(menu.findViewById(R.id.btnFavCancel))
        assertTrue("cancel ends the edit", menu.findViewById<View>(R.id.btnFavEdit).isShown)
        // Its categories: each shows its own menus.
        for ((category, first) in listOf("기업 서비스" to "공고 등록", "MY" to "이력서 관리", "알바 찾기" to "지역별 알바")) {
            // The touch goes to the label's parent row, because hit returns only clickable views
            // and the touch must land on the touched view or inside it.
            touch(text(menu, category).parent as View, "category $category")
            assertTrue("category $category shows $first", texts(menu).any { it.text.toString() == first })
            checkScreen(menu, "drawer, category $category")
        }
        // A menu row opens its page on the main screen.
        touch(text(menu, "지역별 알바").parent as View, "menu row 지역별 알바")
        // If the row restarts the main screen with MenuData, that intent goes to the running main
        // screen as a new intent, just as a reused activity would get it. Any other start is
        // dropped.
        started()?.let { if (it.hasExtra("MenuData")) { controller.newIntent(it); settle() } }
        val page = main.supportFragmentManager.findFragmentById(R.id.subContainer)
        assertTrue("menu row 지역별 알바 opens its page: $page", page is SubMainWebFragment)
        assertTrue("the drawer closes over the page", !drawer.isDrawerOpen(menu))
        checkScreen(main.window.decorView, "menu page 지역별 알바")
        // A favourite opens its page too (채용정보, menu 104), from the drawer swiped open again.
        swipe(main.window.decorView, 2f, 300f, 400f)
        // The server was given menus 104,105 in that order, so the first row of the expanded
        // favourites is expected to be menu 104.
        val favourite = menu.findViewById<ViewGroup>(R.id.expandFavMenu).getChildAt(0).findViewById<View>(R.id.fav_contents)
        touch(favourite, "favourite 채용정보")
        started()?.let { if (it.hasExtra("MenuData")) { controller.newIntent(it); settle() } }
        val favouritePage = main.supportFragmentManager.findFragmentById(R.id.subContainer)
        assertEquals("favourite 채용정보 opens menu 104", 104, (favouritePage as? SubMainWebFragment)?.getMenuId())
        assertTrue("the drawer closes over the page", !drawer.isDrawerOpen(menu))
        checkScreen(main.window.decorView, "menu page 채용정보 (from the favourites)")

        // The faults gathered by every checkScreen fail the test here, all in one message.
        assertTrue("${faults.size} faults:\n" + faults.joinToString("\n"), faults.isEmpty())
    }

    // ---- touching ----

    /** A finger's tap at the centre of [view], through its window; fails unless the tap can reach it. */
    private fun touch(view: View, what: String = name(view)) {
        // This is the view's rectangle in window pixels, and its centre is where the finger lands.
        val r = place(view)
        reachable(view.rootView, r, what, view)
        val hit = hit(view.rootView, r.centerX(), r.centerY())
        // The touch passes when it reaches the view itself or a clickable descendant of it, such
        // as a button inside the touched row. Any other view means something covers the target.
        assertTrue("a touch at the centre of $what reaches ${hit?.let(::name)}", hit != null && (hit === view || inside(hit, view)))
        tap(view.rootView, r.centerX().toFloat(), r.centerY().toFloat())
        summary[summary.lastIndex] += "; touched $what"
    }

    /** A finger's tap at the centre of a composed control. */
    private fun touch(activity: Activity, node: SemanticsNode, what: String) {
        val b = node.boundsInWindow
        // The float bounds are cut down to whole pixels, for example 12.7 becomes 12, so the
        // centre may sit up to a pixel off.
        val r = Rect(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt())
        val root = activity.window.decorView
        reachable(root, r, what, null)
        val hit = hit(root, r.centerX(), r.centerY())
        // Composed content takes touches as one Android view, so the touch can only be checked as
        // reaching the composition and not a particular node.
        assertTrue("a touch at the centre of $what reaches ${hit?.let(::name)}", hit is ViewRootForTest)
        tap(root, r.centerX().toFloat(), r.centerY().toFloat())
        summary[summary.lastIndex] += "; touched $what"
    }

    /** Fails when [r] is 0 px, not wholly on the window, or under a bar drawn over [view]. */
    private fun reachable(root: View, r: Rect, what: String, view: View?) {
        assertTrue("$what is 0 px: ${r.toShortString()}", r.width() > 0 && r.height() > 0)
        assertTrue("$what lies (partly) off the window: ${r.toShortString()}", Rect(0, 0, root.width, root.height).contains(r))
        for ((bar, barRect) in bars(root)) {
            // A system bar (null) always counts, and every bar counts for a composed control (view
            // null). The app's footer counts only when it is neither the view nor one of its
            // ancestors and is drawn after it. That is why footer tabs pass, since they sit inside
            // the footer.
            val over = bar == null || view == null || (view !== bar && !inside(view, bar) && drawnOver(bar, view))
            // The touch fails only when a counting bar overlaps the target's rectangle.
            assertTrue("$what ${r.toShortString()} lies under ${bar?.let(::name) ?: "a system bar"} ${barRect.toShortString()}", !over || !Rect.intersects(r, barRect))
        }
    }

    private fun tap(root: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // DOWN and UP share one down time and are 60 ms apart, short enough to be read as a tap
        // and not a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0))
        frames(root)
    }

    private fun swipe(root: View, fromX: Float, toX: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0))
        // There are ten MOVE events 16 ms apart, stepping x evenly. From 2 to 300, each step is
        // 29.8 px, so the fifth move is at x = 151.
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y, 0))
        frames(root)
    }

    /** The view a touch at (x, y) goes to: the deepest clickable one (or composed content), the last drawn first. */
    private fun hit(v: View, x: Int, y: Int): View? {
        // A view that is hidden, or whose window rectangle misses the point, takes nothing, and
        // neither do its children.
        if (!v.isShown || !place(v).contains(x, y)) return null
        if (v is ViewRootForTest) return v
        // Children are tried from the last to the first, in reverse drawing order, so a view drawn
        // on top wins over the ones beneath it.
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) hit(v.getChildAt(i), x, y)?.let { return it }
        // A group with no clickable child under the point returns itself only when it is
        // clickable. Otherwise the search goes on with the earlier siblings.
        return if (v.isClickable) v else null
    }

    /** The system's bars (no view) and the app's bottom bar. */
    private fun bars(root: View): List<Pair<View?, Rect>> {
        val bars = mutableListOf<Pair<View?, Rect>>()
        // The insets are null when the view is not attached, and then no system bars are added.
        ViewCompat.getRootWindowInsets(root)?.getInsets(WindowInsetsCompat.Type.systemBars())?.let { i ->
            if (i.top > 0) bars += null to Rect(0, 0, root.width, i.top)
            if (i.bottom > 0) bars += null to Rect(0, root.height - i.bottom, root.width, root.height)
        }
        // The footer counts as a bar only while it is shown, so screens without it, such as
        // dialogs, only check against the system bars.
        root.findViewById<View>(R.id.footerView)?.takeIf { it.isShown }?.let { bars += it to place(it) }
        return bars
    }

    // ---- checking ----

    /** The shown controls (clickable views with ids) and texts under [root] have a size and lie on the window. */
    private fun checkScreen(root: View, screen: String) {
        val window = Rect(0, 0, root.rootView.width, root.rootView.height)
        var checked = 0
        for (v in views(root).filter { it.isShown }) {
            // Only two kinds of view are checked: clickable views with an id, and text views with
            // visible text. Layout containers and empty labels are skipped.
            if (!(v.isClickable && v.id != View.NO_ID) && !(v is TextView && v.text.isNotBlank())) continue
            checked++
            val r = place(v)
            val what = "$screen: ${name(v)}${(v as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""}"
            if (r.isEmpty) faults += "$what is 0 px (${r.toShortString()})"
            else if (ancestors(v).none(::scrolls) && !window.contains(r)) faults += "$what lies (partly) off the window (${r.toShortString()})"
        }
        for (compose in views(root).filterIsInstance<ComposeView>().filter { it.isShown }) {
            for (node in nodes(compose)) {
                // A node is checked only when it has a click action or text, matching the rule
                // used for plain views.
                if (node.config.getOrNull(SemanticsActions.OnClick) == null && node.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()) continue
                checked++
                val b = node.boundsInWindow
                val what = "$screen: composed ${node.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: "control"}"
                if (b.width <= 0f || b.height <= 0f) faults += "$what is 0 px ($b)"
                else if (b.left < 0 || b.top < 0 || b.right > window.right || b.bottom > window.bottom) faults += "$what lies (partly) off the window ($b)"
            }
        }
        // This opens the screen's summary line, which later touches extend with "; touched ...".
        summary += "$screen: $checked controls and texts checked"
    }

    // ---- views ----

    private fun settle() = repeat(15) {
        // There are 15 rounds of 300 ms looper time, 4.5 s in all. The 50 ms real sleeps give the
        // server's threads real time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(50)
    }

    /**
     * This pops the next recorded activity start, or returns null when there is none, so each
     * start is seen only once.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    /** The screen's frames, which carry a released or closing drawer on to where it settles. */
    private fun frames(root: View) {
        // The root must already have a size, because a bitmap cannot be 0 px wide or high.
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        repeat(40) {
            // Drawing runs each view's per-frame scroll step. Over 40 frames 16 ms apart, about
            // 640 ms pass before the final settle.
            root.draw(frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        settle()
    }

    private fun place(v: View): Rect {
        // The location is taken in window coordinates, so rectangles from different views, bars
        // included, can be compared directly.
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * This lists the parents nearest first, without v itself, and stops at the first parent that
     * is not a View, which is the window's root.
     */
    private fun ancestors(v: View) = generateSequence(v.parent as? View) { it.parent as? View }

    private fun inside(v: View, outer: View) = ancestors(v).any { it === outer }

    private fun scrolls(v: View) = v is ScrollingView || v is ScrollView || v is HorizontalScrollView ||
        v is AbsListView || v is ViewPager || v is WebView

    /** Whether [bar] is drawn after [view]: at their common parent, the bar's branch comes later. */
    private fun drawnOver(bar: View, view: View): Boolean {
        val barLine = (listOf(bar) + ancestors(bar)).reversed()
        val viewLine = (listOf(view) + ancestors(view)).reversed()
        // This is the first depth where the two chains from the root part ways. The callers have
        // already ruled out the bar being the view or one of its ancestors.
        val split = barLine.indices.first { it >= viewLine.size || barLine[it] !== viewLine[it] }
        // A split at 0 means the views have no common root. A split past the view's chain means
        // the view contains the bar. Neither case counts as drawn over. For example, with chains
        // root, content, footer and root, content, list, item, the split is 2 and the common
        // parent is content.
        if (split >= viewLine.size || split == 0) return false
        val parent = barLine[split - 1] as ViewGroup
        // A later child index means a later draw. So with list at index 0 and footer at index 1,
        // the footer counts as drawn over the list.
        return parent.indexOfChild(barLine[split]) > parent.indexOfChild(viewLine[split])
    }

    private fun texts(root: View) = views(root).filterIsInstance<TextView>().filter { it.isShown }

    /**
     * first() throws when no shown text matches exactly, so a missing label stops the walk at that
     * step.
     */
    private fun text(root: View, text: String) = texts(root).first { it.text.toString() == text }

    /**
     * The ComposeView's first child is the composition's root view. Merged nodes carry a button's
     * text on the clickable node itself.
     */
    private fun nodes(compose: ComposeView) = (compose.getChildAt(0) as? ViewRootForTest)?.semanticsOwner
        ?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()

    private fun node(activity: Activity, text: String): SemanticsNode =
        views(activity.window.decorView).filterIsInstance<ComposeView>().flatMap(::nodes)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun name(v: View): String = v.javaClass.simpleName +
        (if (v.id != View.NO_ID) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else "")
}
