package com.tellania.app.ui.calvabex

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api2.ApiManager
import app.auth.model.PayloadData
import app.navigation2.Navigator
import app.recent.LoginPreferences
import app.search2.SearchCodeStore
import app.util.PrefsUtil
import com.microsoft.signalr.Action1
import com.microsoft.signalr.HubConnectionBuilder
import com.tellania.app.R
import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import com.tellania.app.ui.main.ActMain
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import server.TellaniaServer
import styleables.PrefsHelper

/**
 * The chat (J14) through its screens, against the server replacement and its chat hub, signed in
 * as jobseeker1 (member 1001): ActMain's chat entry (menu 9094) opens the calvabex screen, whose
 * chat tab lists the member's rooms from the server; in a room, a message from the other member
 * (owner77, member 1002, on their own hub connection) shows up live, and one typed and sent here
 * reaches them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class CalvabexChatTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: TellaniaServer
    private lateinit var base: String
    private val http = OkHttpClient()

    @Before
    fun signIn() {
        server = TellaniaServer(0, File("../stubs/server/data"))
        server.start()
        base = "http://127.0.0.1:${server.port()}/"
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", base)
        // A fresh process holds no chat token (the store outlives a test, the server does not).
        SearchCodeStore.accessToken = null
        // What the splash leaves: the app-start answer's calvabex menu.
        val start = post("app/start", """{"appVersion":"1.0"}""", null)
        PrefsHelper.getPreferences(app).edit().putString("CALVABEX_ALL_DATA", start.getJSONObject("Calvabex").toString()).commit()
        // What a login leaves: the server session (cookie) and the member kept in the preferences.
        GlobalContext.get().get<ApiManager>().requestAutoLogin(0, "jobseeker1", "pass1234!", "", "", "", "", "", "").blockingGet()
        PrefsHelper.getPreferences(app).edit().putBoolean("isLogin", true).putInt("login_corp_type", 0).commit()
        LoginPreferences.saveMemberNo(app, "1001")
        Executors.newSingleThreadExecutor().submit {
            CalvabexDatabase.provider.getInstance(app).getChatMemberDao().deleteByMemberGroup("1001", "GRP_7001")
        }.get()
    }

    @After
    fun stop() = server.stop()

    private fun post(path: String, json: String, token: String?): JSONObject {
        val request = Request.Builder().url(base + path).post(json.toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("Authorization", "Bearer $token")
        return http.newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    /** Runs the main looper until done() holds, while the app's network and database threads work. */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError(what)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** ActMain as the splash starts it, then its chat entry (menu 9094) and the chat tab, as a user taps them. */
    private fun openChatList(): Pair<ActivityController<ActMain>, RecyclerView> {
        val main = Robolectric.buildActivity(ActMain::class.java, Intent(app, ActMain::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("isInit", true)).setup()
        val activity = main.get()
        Navigator.openMenu(activity, menuNo = 9094)
        main.newIntent(shadowOf(activity).nextStartedActivity)
        await("the calvabex screen") { activity.findViewById<View>(R.id.btnGigChat) != null }
        activity.findViewById<View>(R.id.btnGigChat).performClick()
        await("the chat list") { activity.window.decorView.findViewWithTag<View>("GRP_7001") != null }
        val row = activity.window.decorView.findViewWithTag<View>("GRP_7001")
        return main to (row.parent as RecyclerView)
    }

    @Test
    fun chatTabListsTheMembersRooms() {
        val (_, list) = openChatList()
        // The group room by its id, the one-to-one room "1001|1002" by the other member.
        await("both rooms") { list.childCount == 2 }
        assertEquals(setOf("GRP_7001", "1002"), (0 until list.childCount).map { list.getChildAt(it).tag }.toSet())
    }

    @Test
    fun aMessageGoesBothWaysInARoom() {
        // Lee Junho (owner77, member 1002) is in the room on his own hub connection.
        val junhoToken = post("member/login", """{"memberId":"owner77","password":"boss7777!"}""", null).getString("accessToken")
        val junho = HubConnectionBuilder.create(base + "chat").withAccessTokenProvider(Single.just(junhoToken)).build()
        val junhoGot = CopyOnWriteArrayList<String>()
        junho.on("ReceiveMessage", Action1<PayloadData> { junhoGot.add(it.message.orEmpty()) }, PayloadData::class.java)
        junho.start().blockingAwait(10, java.util.concurrent.TimeUnit.SECONDS)
        junho.invoke("JoinAsync", PayloadData(groupId = "GRP_7001")).blockingAwait(10, java.util.concurrent.TimeUnit.SECONDS)

        val (main, list) = openChatList()
        await("the group room's row") { list.findViewWithTag<View>("GRP_7001") != null }
        list.findViewWithTag<View>("GRP_7001").performClick()
        val opened = shadowOf(main.get()).nextStartedActivity
        val roomController = Robolectric.buildActivity(ActCalvabexChatRoom::class.java, opened).setup()
        val room = roomController.get()
        await("the room joined") { room.viewModel.heartbeatTimer != null }

        junho.invoke("SendMessageAsync", PayloadData(groupId = "GRP_7001", messageType = "Text", message = "Can you start Monday?", customData = "")).blockingAwait()
        await("Junho's message in the room") { "Can you start Monday?" in texts(room.binding.recyclerList) }

        room.binding.searchInput.setText("Yes, I can.")
        shadowOf(Looper.getMainLooper()).idle()
        room.binding.clearFrame.performClick()
        await("the answer at Junho's") { "Yes, I can." in junhoGot }
        assertTrue("Yes, I can." in texts(room.binding.recyclerList))
        junho.stop().blockingAwait()
    }
}
