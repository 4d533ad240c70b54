package com.tellania.app.ui.calvabex

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api2.ApiManager
import app.calvabex.chat.CalvabexChatRoomViewModel
import app.calvabex.chat.CalvabexChatViewModel
import app.menu.MenuItem2
import app.navigation2.Navigator
import app.recent.LoginPreferences
import app.search2.SearchCodeStore
import app.util.PrefsUtil
import chat.dto.ChatRoomDto
import com.tellania.app.roomdb.calvabex.CalvabexDatabase
import com.tellania.app.ui.main.ActMain
import java.io.File
import java.util.Date
import java.util.concurrent.Executors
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
import server.TellaniaServer
import styleables.PrefsHelper

/**
 * The chat (J14) against the server replacement, signed in as jobseeker1 (member 1001): the chat
 * menu's chat tab lists the member's rooms from the server, and a room opened as the app opens it
 * shows the messages the chat store keeps and keeps a message sent from its input.
 */
@RunWith(RobolectricTestRunner::class)
class CalvabexChatTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: TellaniaServer

    @Before
    fun signIn() {
        server = TellaniaServer(0, File("../stubs/server/data"))
        server.start()
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
        // A fresh process holds no chat token (the store outlives a test, the server does not).
        SearchCodeStore.accessToken = null
        // What a login leaves: the server session (cookie) and the member kept in the preferences.
        GlobalContext.get().get<ApiManager>().requestAutoLogin(0, "jobseeker1", "pass1234!", "", "", "", "", "", "").blockingGet()
        PrefsHelper.getPreferences(app).edit().putBoolean("isLogin", true).putInt("login_corp_type", 0).commit()
        LoginPreferences.saveMemberNo(app, "1001")
    }

    @After
    fun stop() = server.stop()

    /** Runs the main looper until done() holds, while the app's network and database threads work. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chatListShowsTheMembersRoomsFromTheServer() {
        // The chat tab's view model as ChatListFragment gets it from Koin: it loads on creation.
        val list = GlobalContext.get().get<CalvabexChatViewModel>()
        await { list.chatRoomsLiveData.value?.size == 2 }
        // The group room by its id, the one-to-one room "1001|1002" by the other member.
        assertEquals(setOf("GRP_7001", "1002"), list.chatRoomsLiveData.value!!.map { it.id }.toSet())
    }

    @Test
    fun roomShowsItsMessagesAndKeepsASentOne() {
        val store = CalvabexDatabase.provider.getInstance(app).getChatMemberDao()
        val io = Executors.newSingleThreadExecutor()
        io.submit {
            store.upsertItem(ChatRoomDto(currentMemberNo = "1001", messageSeq = "1", senderNo = "1002", groupId = "GRP_7001",
                senderSeq = "12", messageStatus = 1, messageType = 1, message = "Can you start Monday?",
                createDate = Date(1_000), customData = null))
        }.get()

        // The chat token as the chat list fetched it, then the room's view model as
        // ActCalvabexChatRoom gets it: it loads the room (loadChatRoom) and enters it (onResume).
        GlobalContext.get().get<ApiManager>().fetchAccessToken().blockingFirst()
        val room = GlobalContext.get().get<CalvabexChatRoomViewModel>()
        room.groupId = "GRP_7001"
        var loaded = false
        room.initAllLocalData(object : CalvabexDatabase.Callback2 {
            override fun onFinished() {
                loaded = true
            }
        })
        await { loaded }
        assertEquals(listOf("Can you start Monday?"), room.messageList.value!!.map { it.text })
        room.enterChatRoom()
        // The server's members name the sender.
        await { room.messageList.value!![0].senderName == "Lee Junho" }
        assertEquals("Lee Junho", room.messageList.value!![0].senderName)

        room.sendTextMessage(null, "Yes, I can.")
        await { io.submit<Int> { store.queryByRoom("1001", "GRP_7001").size }.get() == 2 }
        val kept = io.submit<List<ChatRoomDto>> { store.queryByRoom("1001", "GRP_7001") }.get()
        assertEquals(listOf("Yes, I can.", "Can you start Monday?"), kept.map { it.message })
        assertTrue(room.messageList.value!!.any { it.text == "Yes, I can." })
    }
}
