/*
 * Drives the chat end to end under Robolectric. Each test starts a local server replacement,
 * points the app at it and clears the stored chat rows for member 1001 in GRP_7001. It also puts a
 * second member in that room on his own SignalR hub connection. The tests start ActMain as the
 * launcher does, reach the chat tab through tapChatTab and find the room list through roomList.
 * Meanwhile await polls the main looper while the app's background threads answer. The second
 * member sends through junhoSays, and what reaches him is collected in junhoGot and junhoSaw,
 * which the assertions read. start must run before any helper, since base and junho are set there.
 */
package com.tellania.app.ui.calvabex

import com.tellania.app.LauncherStart
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.model.PayloadData
import app.data.AppPrefs
import app.navigation2.Navigator
import app.search2.SearchCodeStore
import app.util.PrefsUtil
import com.google.gson.JsonObject
import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.tellania.app.R
import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.login.LoginTest
import com.tellania.app.ui.login.Screen
import com.tellania.app.ui.main.ActMain
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.TellaniaServer

/**
 * J14, the chat, through its screens from the app's start (launcher, splash, ActMain) against the
 * server replacement and its chat hub. Kim Minji (jobseeker1, member 1001) is the user; Lee Junho
 * (owner77, member 1002) is in her rooms on his own hub connection. ActMain's chat entry (menu 9094)
 * opens the calvabex screen; its chat tab asks a signed-out user to log in (ActCalvabexLogin), then
 * lists the rooms with their unread counts; a room shows its newest page and the older ones as it
 * is scrolled up, carries messages both ways live, and is left from its menu.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalvabexChatTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: TellaniaServer
    private lateinit var base: String
    private val http = OkHttpClient()
    private lateinit var junho: HubConnection
    /**
     * Filled from the hub's callback thread and read on the test thread, hence a copy-on-write
     * list. It holds the message text of every ReceiveMessage the second member's connection gets,
     * with an empty string for a null message.
     */
    private val junhoGot = CopyOnWriteArrayList<String>()
    /**
     * Holds the groupChangedType of every GroupChanged event the second connection gets. The leave
     * check waits for a value here.
     */
    private val junhoSaw = CopyOnWriteArrayList<String>()

    @Before
    fun start() {
        // Port 0 lets the server take a free port, which is read back through server.port(). The
        // data directory is resolved against the test's working directory.
        server = TellaniaServer(0, File("../stubs/server/data"))
        server.start()
        base = "http://127.0.0.1:${server.port()}/"
        // The app builds its request addresses from this preference, so it must be set before any
        // activity starts. base ends with a slash, so paths join by plain concatenation.
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", base)
        AppPrefs.setAppKey(app, "1")
        // A fresh process holds no chat token and no stored messages (the store outlives a test).
        SearchCodeStore.accessToken = null
        // The room database is used off the main thread here. get() blocks until the delete has
        // finished, so no earlier rows show in the list or the room.
        Executors.newSingleThreadExecutor().submit {
            CalvabexDatabase.provider.getInstance(app).getChatMemberDao().deleteByMemberGroup("1001", "GRP_7001")
        }.get()
        // Lee Junho in the group room, on his own hub connection.
        val token = post("member/login", """{"memberId":"owner77","password":"boss7777!"}""").getString("accessToken")
        // The token is handed over as an already completed Single, so this connection always
        // presents the same token.
        junho = HubConnectionBuilder.create(base + "chat").withAccessTokenProvider(Single.just(token)).build()
        junho.on("ReceiveMessage", Action1<PayloadData> { junhoGot.add(it.message.orEmpty()) }, PayloadData::class.java)
        junho.on("GroupChanged", Action1<JsonObject> { junhoSaw.add(it.get("groupChangedType").asString) }, JsonObject::class.java)
        // Both handlers are registered before start, so no event after joining is missed. Each
        // blocking wait gives up after 10 seconds.
        junho.start().blockingAwait(10, TimeUnit.SECONDS)
        // Joining puts the connection in GRP_7001, so it receives that room's messages and group
        // changes.
        junho.invoke("JoinAsync", PayloadData(groupId = "GRP_7001")).blockingAwait(10, TimeUnit.SECONDS)
    }

    @After
    fun stop() {
        // The connection is closed while the server still runs. The main looper is then idled so
        // work the app posted runs before the server stops.
        junho.stop().blockingAwait()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    /**
     * A synchronous OkHttp POST of a JSON body that returns the answer parsed as a JSONObject. use
     * closes the response, and a missing body or a non-JSON answer throws.
     */
    private fun post(path: String, json: String): JSONObject {
        val request = Request.Builder().url(base + path).post(json.toRequestBody("application/json".toMediaType())).build()
        return http.newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /**
     * Sends as the second member through the hub and blocks up to 10 seconds for the invocation to
     * complete, so the server holds the message before the next step.
     */
    private fun junhoSays(text: String) =
        junho.invoke("SendMessageAsync", PayloadData(groupId = "GRP_7001", messageType = "Text", message = text, customData = "")).blockingAwait(10, TimeUnit.SECONDS)

    /** Runs the main looper until done() holds, while the app's network and database threads work. */
    private fun await(what: String, done: () -> Boolean) {
        // Polls for up to 15 seconds of wall time. Each pass advances the paused main looper by 50
        // ms of fake time, checks done, then sleeps 20 ms of real time so other threads can work.
        // A timeout fails with what as the message.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError(what)
    }

    /**
     * Collects the text of every TextView under view, depth first, so assertions can match a shown
     * string without layout ids. Other view types add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The launcher's splash, its permission notice confirmed as a user does, then ActMain as it starts it. */
    private fun startFromLauncher(): ActivityController<ActMain> {
        // setup() takes the activity built from LauncherStart.toMain()'s intent through create,
        // start, resume and visible.
        return Robolectric.buildActivity(ActMain::class.java, LauncherStart.toMain()).setup()
    }

    /** ActMain's chat entry (menu 9094), then the chat tab of the calvabex screen, as a user taps them. */
    private fun tapChatTab(main: ActivityController<ActMain>) {
        val activity = main.get()
        Navigator.openMenu(activity, menuNo = 9094)
        // The open request is only recorded on the shadow. Its intent is fed back into the same
        // ActMain controller through newIntent, so the calvabex screen opens inside it.
        main.newIntent(shadowOf(activity).nextStartedActivity)
        // The chat button only exists once the calvabex screen is laid out, so the click waits for
        // it.
        await("the calvabex screen") { activity.findViewById<View>(R.id.btnGigChat) != null }
        activity.findViewById<View>(R.id.btnGigChat).performClick()
    }

    private fun roomList(main: ActivityController<ActMain>): RecyclerView {
        // Each room row carries its room id as its view tag, and the row's parent is taken as the
        // list.
        await("the chat list") { main.get().window.decorView.findViewWithTag<View>("GRP_7001") != null }
        return main.get().window.decorView.findViewWithTag<View>("GRP_7001").parent as RecyclerView
    }

    @Test
    fun theChatTabLogsInAndListsTheRoomsWithTheirUnreadCounts() {
        // Both are sent before the app starts, so they are waiting unread when the list loads.
        junhoSays("Hello")
        junhoSays("Are you free this week?")
        val main = startFromLauncher()
        tapChatTab(main)

        // Signed out: the chat's own login screen, whose login button opens the app's login.
        val chatLoginIntent = shadowOf(main.get()).nextStartedActivity
        assertEquals(ActCalvabexLogin::class.java.name, chatLoginIntent.component?.className)
        // Robolectric does not launch recorded intents, so the chat login is built from the intent
        // ActMain recorded.
        val chatLogin = Robolectric.buildActivity(ActCalvabexLogin::class.java, chatLoginIntent).setup()
        await("the chat login's buttons") { chatLogin.get().findViewById<View>(R.id.btnCalvaBexLogin)?.isShown == true }
        chatLogin.get().findViewById<View>(R.id.btnCalvaBexLogin).performClick()
        val loginIntent = shadowOf(chatLogin.get()).nextStartedActivity
        assertEquals(ActLogin::class.java.name, loginIntent.component?.className)
        // use destroys the login activity once the block ends.
        Robolectric.buildActivity(ActLogin::class.java, loginIntent).setup().use { c ->
            val login = c.get()
            Screen(login).type("ID", "jobseeker1")
            Screen(login).type("Password", "pass1234!")
            Screen(login).tap("로그인")
            // The login screen asks another activity for a result. LoginTest.runExecution plays
            // that activity for the recorded intent, and its result code and data go back through
            // receiveResult.
            val execution = shadowOf(login).nextStartedActivityForResult
            val result = LoginTest.runExecution(execution.intent)
            shadowOf(login).receiveResult(execution.intent, result.first, result.second)
        }
        // Back on the chat login, now signed in: it opens the chat entry again, on the chat tab.
        chatLogin.pause().resume()
        val back = shadowOf(chatLogin.get()).nextStartedActivity
        assertEquals(ActMain::class.java.name, back.component?.className)
        main.newIntent(back)

        // The group room by its id, the one-to-one room "1001|1002" by the other member; Junho's two
        // messages are unread in the group room.
        val list = roomList(main)
        // The row count is polled because the rows appear only after the rooms arrive from the
        // server.
        await("both rooms") { list.childCount == 2 }
        assertEquals(setOf("GRP_7001", "1002"), (0 until list.childCount).map { list.getChildAt(it).tag }.toSet())
        val group = list.findViewWithTag<View>("GRP_7001")
        await("the group room's last message") { "Are you free this week?" in texts(group) }
        // The unread count is its own text in the row: two messages sent give "2". The failure
        // message lists every text in the row.
        assertTrue(texts(group).toString(), "2" in texts(group))
    }

    @Test
    fun aRoomPagesItsHistoryCarriesMessagesBothWaysAndIsLeft() {
        // Junho wrote 25 messages before Minji opens the room: the newest page holds 20.
        for (i in 1..25) junhoSays("Message $i")
        val main = startFromLauncher()
        // Signed in as the login leaves it.
        val login = LoginTest.runExecution(Navigator.run {
            val host = main.get()
            openLoginExecution(host, id = "jobseeker1", pw = "pass1234!".toCharArray())
            shadowOf(host).nextStartedActivity
        })
        // The sign-in must have succeeded here. Otherwise the chat tab would lead to the chat
        // login, as in the first test.
        assertTrue(login.second!!.getBooleanExtra("result", false))
        tapChatTab(main)
        val list = roomList(main)
        list.findViewWithTag<View>("GRP_7001").performClick()
        // The room activity is built from the intent the row click recorded.
        val roomController = Robolectric.buildActivity(ActCalvabexChatRoom::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        val room = roomController.get()
        val messages = room.binding.recyclerList
        await("the newest page") { "Message 25" in texts(messages) }
        // Text alone passes once the newest row is drawn. The item count ensures the whole page of
        // 20 arrived, so Message 5 must still be missing from the view model's list.
        await("the page complete") { messages.adapter!!.itemCount >= 20 }
        assertFalse("Message 5" in room.viewModel.messageList.value!!.map { it.text })

        // Scrolled up to the oldest message shown, the older page comes.
        val shown = messages.adapter!!.itemCount
        // The last adapter position holds the oldest message shown, and scrolling there is what
        // brings the older page.
        messages.smoothScrollToPosition(shown - 1)
        await("the older page") { room.viewModel.messageList.value!!.any { it.text == "Message 1" } }
        // The older page is in the view model before its rows are on screen. Scrolling to the new
        // last position lets texts find Message 1.
        messages.scrollToPosition(messages.adapter!!.itemCount - 1)
        await("the oldest message shown") { "Message 1" in texts(messages) }

        // Junho's message arrives live; Minji's answer reaches him and is confirmed.
        messages.scrollToPosition(0)
        junhoSays("Can you start Monday?")
        await("Junho's message in the room") { "Can you start Monday?" in texts(messages) }
        room.binding.searchInput.setText("Yes, I can.")
        // Idles so the text change is handled before the send click.
        shadowOf(Looper.getMainLooper()).idle()
        room.binding.clearFrame.performClick()
        await("the answer at Junho's") { "Yes, I can." in junhoGot }
        // Reaching the other member does not by itself mark the local copy sent. The test
        // therefore waits separately until that copy is neither failed nor pending.
        await("the answer confirmed") { room.viewModel.messageList.value!!.any { it.text == "Yes, I can." && !it.isFailedOrPending } }
        // The server's stored history ends with the answer, so it was persisted and not only
        // relayed.
        assertEquals("Yes, I can.", server.chatHistory("GRP_7001").last().get("message").asString)

        // Leaving from the room's menu: confirmed, the room closes and Junho's room sees her leave.
        room.findViewById<View>(R.id.btnRightClose).performClick()
        // The room menu is a popup window, so it is reached through the application's shadow. The
        // exit then asks for confirmation in an AlertDialog, whose positive button is pressed.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btnExit).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("the room closed") { room.isFinishing }
        // "Leaved" is the groupChangedType value the second connection records for her leaving.
        await("Junho sees her leave") { "Leaved" in junhoSaw }
    }
}
