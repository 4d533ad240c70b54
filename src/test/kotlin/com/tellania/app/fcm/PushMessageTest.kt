package com.tellania.app.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.tellania.app.helper.DeepLinkHelper
import com.tellania.app.ui.main.ActMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun receive(vararg data: Pair<String, String>): Notification {
        val service = Robolectric.setupService(FirebaseInstanceIDService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications.last()
    }

    /** Taps the notification and follows what it starts to DeepLinkHelper; what the helper starts. */
    private fun tap(notification: Notification): Intent {
        notification.contentIntent.send()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        var started = shadowOf(app).nextStartedActivity
        if (started.component == null) {
            // A VIEW intent resolves through the manifest.
            val target = app.packageManager.resolveActivity(started, 0)!!.activityInfo
            started.setClassName(target.packageName, target.name)
        }
        assertEquals(DeepLinkHelper::class.java.name, started.component!!.className)
        val helper = Robolectric.buildActivity(DeepLinkHelper::class.java, started).create().get()
        return shadowOf(helper).nextStartedActivity
    }

    @Test
    fun appPushShowsItsNotificationAndHandsItsDataToTheMainScreen() {
        val notification = receive("r_type" to "4", "r_title" to "New posts", "r_contents" to "3 posts near you",
            "r_url" to "jobs/detail/1001", "r_idx" to "77")
        assertEquals("New posts", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("3 posts near you", notification.extras.getString(Notification.EXTRA_TEXT))

        val main = tap(notification)
        assertEquals(ActMain::class.java.name, main.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val data = main.getSerializableExtra("hashMap") as HashMap<String, String>
        assertEquals("jobs/detail/1001", data["r_url"])
        assertEquals("77", data["r_idx"])
    }

    @Test
    fun brazePushShowsItsNotificationAndOpensItsDeepLink() {
        val notification = receive("_ab" to "true", "t" to "Saved search", "a" to "New matches",
            "uri" to "tellania://setting?type=alarm")
        assertEquals("Saved search", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("New matches", notification.extras.getString(Notification.EXTRA_TEXT))

        val main = tap(notification)
        assertEquals(ActMain::class.java.name, main.component!!.className)
        assertEquals("tellania://setting?type=alarm", main.data.toString())
    }
}
