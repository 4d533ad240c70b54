/*
 * Seeds the stub server with a two-menu favourite list, starts the main screen as the launcher
 * does, opens the drawer and deletes the first favourite in the favourite menu's edit mode. It
 * then polls the server until the saved list holds only the remaining id. The server is both the
 * seed, through a form POST, and the check, through a GET whose JSON body is read with a regex, so
 * the app's own save is seen only through the server. The drawer's lock mode is checked on
 * entering and on leaving edit mode.
 */
package com.tellania.app.ui.main

import com.tellania.app.LauncherStart
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.PrefsUtil
import com.tellania.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TellaniaServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** J2: the drawer's favourite menu, edited from the main screen and kept by the server. */
@RunWith(RobolectricTestRunner::class)
class FavMenuEditTest {

    @Test
    fun aFavouriteRemovedInTheDrawerIsGoneFromTheSavedMenu() {
        // Port 0 lets the server take a free port, read back through port(); the finally block
        // stops it even when an assertion fails.
        val server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        try {
            val base = "http://127.0.0.1:${server.port()}/"
            // Set before the activity is built, so every request the app makes at start goes to
            // the local server.
            PrefsUtil.putString("CUSTOM_WEB_DOMAIN", base)
            fun savedIds(): String {
                val c = URL(base + "app/favorite/menu").openConnection() as HttpURLConnection
                // Takes the string value of menuIds from the response; with 104 and 105 saved it
                // yields "104,105". The !! throws when the field is absent, and the enclosing
                // await then fails.
                return Regex("\"menuIds\"\\s*:\\s*\"([^\"]*)\"").find(c.inputStream.reader().readText())!!.groupValues[1]
            }
            // The member's favourites before: two menus.
            (URL(base + "app/favorite/menu").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true
                // Reading the response makes the POST go out and complete before the app starts.
                outputStream.write("menuIds=104,105".toByteArray()); inputStream.readBytes()
            }

            // The app starts from its launcher: the splash's notice is answered, then the main screen.
            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildActivity(ActMain::class.java, LauncherStart.toMain()).setup().use { c ->
                val main = c.get()
                val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
                val menu = main.findViewById<View>(R.id.menuContainer)
                // Both the layout and the fragment's favourite view are needed before openDrawer
                // and the lookups below.
                LauncherStart.await("the main screen is laid out") { drawer.isLaidOut && main.leftMenuFragment?.getFavMenuView() != null }
                drawer.openDrawer(menu, false)
                val fav = main.leftMenuFragment!!.getFavMenuView()!!
                val list = fav.findViewById<RecyclerView>(R.id.expandFavMenu)
                // Checks both the item list and the bound rows, so getChildAt(0) below finds the
                // first favourite's row.
                LauncherStart.await("the two favourites show") { fav.favItems.size == 2 && list.childCount == 2 }

                // Edit: the drawer stays open while editing; remove the first menu; OK.
                fav.findViewById<View>(R.id.btnFavEdit).performClick()
                // While editing, the drawer is locked open.
                assertEquals(DrawerLayout.LOCK_MODE_LOCKED_OPEN, drawer.getDrawerLockMode(menu))
                list.getChildAt(0).findViewById<View>(R.id.btnFavDelItem).performClick()
                fav.findViewById<View>(R.id.btnFavOK).performClick()
                // Polled because the save is asynchronous; the first row is 104, so only "105"
                // should remain.
                LauncherStart.await("the server keeps the edited menu") { savedIds() == "105" }
                // Confirming the edit releases the lock again.
                assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(menu))
            }
        } finally {
            server.stop()
        }
    }
}
