/*
 * Checks the chat message store through the same shared instance the app gets from the provider.
 * Every test runs its store calls on a single background thread and waits for the result, so
 * assertion failures still fail the test. Tables are cleared before each test because the instance
 * outlives each test.
 */
package com.tellania.app.roomdb.calvabex

import androidx.test.core.app.ApplicationProvider
import chat.dto.ChatRoomDto
import java.util.Date
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chat store as the chat screens open it (CalvabexDatabase.provider): messages are kept per
 * member and room, newest first, and the room-leave delete removes only that member's messages of
 * that room.
 */
@RunWith(RobolectricTestRunner::class)
class CalvabexDatabaseTest {

    /**
     * getInstance returns the same database on every call, so these tests share it with any other
     * code in the process.
     */
    private val db = CalvabexDatabase.provider.getInstance(ApplicationProvider.getApplicationContext())
    private val store = db.getChatMemberDao()

    /** The chat screens use the store off the main thread (Dispatchers.IO), as Room requires. */
    private val io = Executors.newSingleThreadExecutor()

    /**
     * get() blocks until the block finishes. A failure inside it comes back wrapped in an
     * ExecutionException, so it still fails the test.
     */
    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    /** The store is one per process, so each test starts from empty tables. */
    @Before
    fun clear() = onIo { db.clearAllTables() }

    /**
     * Each message's sender is always "7", and its senderSeq is built from its seq. For example,
     * seq "2" gives "s2".
     */
    private fun message(member: String, group: String, seq: String, text: String, at: Long) =
        ChatRoomDto(currentMemberNo = member, messageSeq = seq, senderNo = "7", groupId = group,
            senderSeq = "s$seq", messageStatus = 1, messageType = 0, message = text,
            createDate = Date(at), customData = null)

    @Test
    fun keepsMessagesOfARoomNewestFirstAndUpdatesTheirStatus() = onIo {
        store.upsertItem(message("m1", "g1", "1", "hello", 1_000))
        store.upsertItem(message("m1", "g1", "2", "again", 2_000))
        store.upsertItem(message("m1", "g2", "3", "other room", 3_000))

        // Room g1 of m1 has two messages, at 1,000 and 2,000 ms, so the newest first order is
        // "again", then "hello". The g2 message is left out.
        val room = store.queryByRoom("m1", "g1")
        assertEquals(listOf("again", "hello"), room.map { it.message })
        assertEquals(Date(2_000), room[0].createDate)

        // This sets the status and date of the message with seq "1" in member m1's room g1, and
        // its read-back is expected to show both.
        store.updateStatus("m1", "g1", "1", 3, Date(5_000))
        val updated = store.findMessages("m1", "g1", "1").single()
        assertEquals(3, updated.messageStatus)
        assertEquals(Date(5_000), updated.createDate)
    }

    @Test
    fun leavingARoomDeletesOnlyThatMembersMessagesOfIt() = onIo {
        store.upsertItem(message("m1", "g1", "1", "mine", 1_000))
        store.upsertItem(message("m2", "g1", "2", "theirs", 2_000))
        store.upsertItem(message("m1", "g2", "3", "elsewhere", 3_000))

        // The other member's message in the same room and the same member's message in another
        // room must both survive the delete.
        store.deleteByMemberGroup("m1", "g1")

        assertEquals(0, store.queryByRoom("m1", "g1").size)
        assertEquals(listOf("theirs"), store.queryByRoom("m2", "g1").map { it.message })
        assertEquals(listOf("elsewhere"), store.queryByRoom("m1", "g2").map { it.message })
    }
}
