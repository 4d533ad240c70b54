/*
 * Seeds the stub server with one suit saved from the app, one suit kept under the guest id, and
 * the suit menu as the only favourite. It then starts ActMain from the launcher and opens that
 * favourite from the drawer. The suit selector dialog must list one entry in each of its two
 * lists. The member picks notices under the id, confirms, and the server must record the choice.
 * Once synced, the selector closes and the app restarts the suit menu's page through an intent.
 * The test feeds that intent back and checks that the page asks the server again without showing
 * the selector.
 */
package com.tellania.app.ui.main

import com.tellania.app.LauncherStart
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.SuitSelectorDialog
import app.util.PrefsUtil
import com.google.gson.JsonParser
import com.tellania.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.TellaniaServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** J2: the suit selector on the suit menu's page: suits kept both under this app and under the id, the member picks one. */
@RunWith(RobolectricTestRunner::class)
class SuitSelectorTest {

    @Test
    fun theSuitMenuAsksWhereSuitNoticesGoAndTheServerKeepsTheChoice() {
        val server = TellaniaServer(0, File("../stubs/server/data")).apply { start() }
        try {
            val base = "http://127.0.0.1:${server.port()}/"
            PrefsUtil.putString("CUSTOM_WEB_DOMAIN", base)
            // One suit saved from the app, one kept under the id.
            (URL(base + "recruit/suit/configregist").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true
                // Reading the response sends the form POST and waits for it to finish before the
                // app starts.
                outputStream.write("Suit_No=0&Suit_Name=weekend".toByteArray()); inputStream.readBytes()
            }
            // The suit menu (104) among the member's favourites in the drawer.
            (URL(base + "app/favorite/menu").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true
                outputStream.write("menuIds=104".toByteArray()); inputStream.readBytes()
            }
            // Writes the suits kept under the id straight into the server's map, with no HTTP
            // call.
            server.suitsUnderId["guest"] = JsonParser.parseString("""[{"code": "31", "name": "cafe"}]""").asJsonArray

            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildActivity(ActMain::class.java, LauncherStart.toMain()).setup().use { c ->
                val main = c.get()
                // Looks the dialog up by its fragment tag; null once it is dismissed or before it
                // is added.
                fun selector() = main.supportFragmentManager.findFragmentByTag("FrgSuitSelectorDialog") as SuitSelectorDialog?
                val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
                // The drawer and the favourite view must exist before the drawer can open and its
                // list be read.
                LauncherStart.await("the main screen is laid out") { drawer.isLaidOut && main.leftMenuFragment?.getFavMenuView() != null }
                drawer.openDrawer(main.findViewById<View>(R.id.menuContainer), false)
                val list = main.leftMenuFragment!!.getFavMenuView()!!.findViewById<RecyclerView>(R.id.expandFavMenu)
                // A single row: only menu 104 was seeded as a favourite.
                LauncherStart.await("the favourite shows") { list.childCount == 1 }
                // The suit menu (104), from the drawer's favourites.
                list.getChildAt(0).findViewById<View>(R.id.fav_contents).performClick()
                // Waits until the dialog's view is laid out, so its lists and buttons can be read.
                LauncherStart.await("the suit selector shows") { selector()?.view?.isLaidOut == true }
                val view = selector()!!.requireView()
                // Both lists hold one entry, one for each of the two suits seeded above.
                assertEquals(1, view.findViewById<RecyclerView>(R.id.dialog_suit_selector_row2).adapter!!.itemCount)
                assertEquals(1, view.findViewById<RecyclerView>(R.id.dialog_suit_selector_row3).adapter!!.itemCount)

                // Notices under the id; OK; the confirmation's OK.
                view.findViewById<View>(R.id.rBtId).performClick()
                // Lets the radio click's posted updates run before the summary text is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                assertEquals(main.getString(R.string.alarm_suit_set_bt2), view.findViewById<TextView>(R.id.dialog_suit_selector_row5).text.toString())
                view.findViewById<View>(R.id.btnOK).performClick()
                // The OK tap opens a confirmation AlertDialog, the latest dialog shown.
                val confirm = ShadowDialog.getLatestDialog() as AlertDialog
                confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // The sync is asynchronous, so the server's record is polled.
                LauncherStart.await("the server keeps the choice") { server.suitSync["guest"] == "2" }
                // Synced, the selector closes and the suit menu opens again, without asking now.
                LauncherStart.await("the selector closes") { selector() == null }
                var reopen: Intent? = null
                // nextStartedActivity returns each started intent once, so the first non-null one
                // is kept.
                LauncherStart.await("the suit menu is opened again") { shadowOf(main).nextStartedActivity?.also { reopen = it } != null }
                assertEquals(104, JsonParser.parseString(reopen!!.getStringExtra("MenuData")).asJsonObject.get("id").asInt)
                // The activity never restarts by itself under Robolectric, so the captured intent
                // is delivered to it by hand.
                c.newIntent(reopen)
                // A count of two POSTs means the page asked once before the selector and once
                // after the reopen.
                LauncherStart.await("the page asks again") { server.served().count { it == "POST recruit/suit/configdata" } == 2 }
                // One second of looper time gives the selector a chance to appear; it must still
                // be absent.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                assertNull(selector())
            }
        } finally {
            server.stop()
        }
    }
}
