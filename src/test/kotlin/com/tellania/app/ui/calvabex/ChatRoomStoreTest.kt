package com.tellania.app.ui.calvabex

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.app.RemoteInput
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.api2.ApiManager
import app.calvabex.chat.CalvabexChatRoomViewModel
import app.recent.LoginPreferences
import app.search2.SearchCodeStore
import app.util.PrefsUtil
import chat.dto.ChatRoomDto
import com.microsoft.signalr.HubConnectionState
import com.tellania.app.R
import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import com.tellania.app.ui.calvabex.receiver.CalvabexFcmBroadcastReceiver
import java.io.File
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TellaniaServer
import styleables.PrefsHelper

/**
 * The chat room's store rules, on the room's view model as the room screen drives it, against the
 * server replacement and its chat hub, signed in as jobseeker1 (member 1001, memberSeq 11 in
 * GRP_7001): a message confirmed by the hub replaces its pending copy, in the list and in the
 * stored rows; a member who left the room is marked on the messages kept from them; a reply typed
 * into a chat notification keeps its broadcast alive until the notification tells how it went.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRoomStoreTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val io = Executors.newSingleThreadExecutor()
    private lateinit var server: TellaniaServer

    @Before
    fun signIn() {
        server = TellaniaServer(0, File("../stubs/server/data"))
        server.start()
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
        SearchCodeStore.accessToken = null
        val api = GlobalContext.get().get<ApiManager>()
        api.requestAutoLogin(0, "jobseeker1", "pass1234!", "", "", "", "", "", "").blockingGet()
        PrefsHelper.getPreferences(app).edit().putBoolean("isLogin", true).putInt("login_corp_type", 0).commit()
        LoginPreferences.saveMemberNo(app, "1001")
        api.fetchAccessToken().blockingFirst()
        // The chat store outlives a test (one database per process); the room starts empty.
        io.submit { CalvabexDatabase.provider.getInstance(app).getChatMemberDao().deleteByMemberGroup("1001", "GRP_7001") }.get()
    }

    @After
    fun stop() {
        server.stop()
        io.submit { CalvabexDatabase.provider.getInstance(app).getChatMemberDao().deleteByMemberGroup("1001", "GRP_7001") }.get()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun stored() = io.submit<List<ChatRoomDto>> {
        CalvabexDatabase.provider.getInstance(app).getChatMemberDao().queryByRoom("1001", "GRP_7001")
    }.get()

    /** The room as ActCalvabexChatRoom opens it: created, local messages loaded, active, entered and connected. */
    private fun openRoom(): CalvabexChatRoomViewModel {
        val room = GlobalContext.get().get<CalvabexChatRoomViewModel>()
        room.setActive(true)
        room.groupId = "GRP_7001"
        var loaded = false
        room.initAllLocalData(object : CalvabexDatabase.Callback2 {
            override fun onFinished() {
                loaded = true
            }
        })
        await { loaded }
        room.setActive()
        room.enterChatRoom()
        // Joined: the hub's first heartbeat answer has come.
        await { room.chatSocket!!.connection.connectionState == HubConnectionState.CONNECTED && room.heartbeatTimer != null }
        return room
    }

    @Test
    fun aConfirmedMessageReplacesItsPendingCopy() {
        val room = openRoom()
        room.sendTextMessage(null, "Yes, I can.")
        val pending = room.messageList.value!!.single { it.text == "Yes, I can." }
        assertEquals(0, pending.state)

        await { pending.id == "1" && stored().any { it.messageSeq == "1" } }
        // One copy, under the seq the hub gave it, no longer pending; the stored row was rewritten.
        assertEquals(listOf("1"), room.messageList.value!!.filter { it.text == "Yes, I can." }.map { it.id })
        assertEquals(2, pending.state)
        assertEquals(listOf("1" to "Yes, I can."), stored().map { it.messageSeq to it.message })
        assertEquals("11", server.chatHistory("GRP_7001").single().get("senderSeq").asString)
    }

    @Test
    fun aMemberWhoLeftIsMarked() {
        io.submit {
            CalvabexDatabase.provider.getInstance(app).getChatMemberDao().upsertItem(ChatRoomDto(currentMemberNo = "1001", messageSeq = "1",
                senderNo = "1002", groupId = "GRP_7001", senderSeq = "12", messageStatus = 1, messageType = 1,
                message = "Can you start Monday?", createDate = Date(1_000), customData = null))
        }.get()
        val room = openRoom()
        await { room.messageList.value!![0].senderName == "Lee Junho" }

        // Lee Junho (owner77, member 1002) leaves the room at the group service.
        val http = OkHttpClient()
        val base = "http://127.0.0.1:${server.port()}/"
        val login = http.newCall(Request.Builder().url(base + "member/login")
            .post("""{"memberId":"owner77","password":"boss7777!"}""".toRequestBody("application/json".toMediaType())).build()).execute()
        val token = JSONObject(login.body!!.string()).getString("accessToken")
        http.newCall(Request.Builder().url(base + "api/group/GRP_7001/leave").header("Authorization", "Bearer $token").build()).execute().close()

        // The room hears of it from the hub and asks for the room's state, which is now a withdrawal.
        room.fetchChatRoom()
        val exited = app.getString(R.string.gig_exit_user)
        await { room.messageList.value!![0].senderName == exited }
        assertEquals("PROFILE_NONE", room.messageList.value!![0].icon)
        assertEquals(exited, room.titleText.value)
    }

    @Test
    fun aNotificationReplyKeepsItsBroadcastUntilItEnds() {
        val receiver = CalvabexFcmBroadcastReceiver()
        app.registerReceiver(receiver, IntentFilter("reply"), Context.RECEIVER_NOT_EXPORTED)
        val intent = Intent("reply").setPackage(app.packageName).putExtra(CalvabexFcmBroadcastReceiver.EXTRA_GROUP_ID, "GRP_7001")
            .putExtra(CalvabexFcmBroadcastReceiver.EXTRA_TAG, "chat")
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder(CalvabexFcmBroadcastReceiver.KEY_REPLY).build()), intent,
            bundleOf(CalvabexFcmBroadcastReceiver.KEY_REPLY to "Yes, I can."))
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()

        // The reply goes out off the main thread; the broadcast ends once its notification is shown.
        assertTrue(shadowOf(receiver).wentAsync())
        shadowOf(shadowOf(receiver).originalPendingResult).future.get(10, TimeUnit.SECONDS)
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification("chat", 0))
    }
}
