/*
 * Follows a push from its arrival to the screen it opens. receive hands data to the messaging
 * service and returns the notification it posted. tap fires that notification's content intent and
 * builds DeepLinkHelper from it. openThroughMain takes the main screen's start through the splash
 * and returns what the ready main screen starts. Every step builds the next activity from the
 * intent the previous one recorded, because Robolectric does not run started activities.
 */
package com.tellania.app.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.api2.ApiManager
import app.util.PrefsUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.tellania.app.helper.DeepLinkHelper
import com.tellania.app.ui.common.ActCommonWebView
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.setting.ActAppAlarmSetting
import com.tellania.app.ui.splash.ActSplash
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TellaniaServer
import java.io.File

/**
 * A push from its arrival at the app's messaging service to the screen it names: the notification
 * with its title and text, the tap, DeepLinkHelper, the main screen through the splash, and what
 * the main screen opens (an app push through DeepLinkHandler.handlePush, a Braze push through its link).
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: TellaniaServer

    @Before
    fun setUp() {
        // A local server stands in for the web backend, and its address is stored under
        // CUSTOM_WEB_DOMAIN before any screen is built.
        server = TellaniaServer(0, File("../stubs/server/data"))
        server.start()
        PrefsUtil.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:${server.port()}/")
    }

    @After
    fun tearDown() = server.stop()

    private fun receive(vararg data: Pair<String, String>): Notification {
        val service = Robolectric.setupService(FirebaseInstanceIDService::class.java)
        // The pairs become the RemoteMessage's data bundle, just as the payload of a data message
        // arrives.
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
        // Idling the main looper lets any posted work finish before the notification is read.
        shadowOf(Looper.getMainLooper()).idle()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // last() takes the notification this receive just posted, even if earlier ones are still
        // listed.
        return shadowOf(manager).allNotifications.last()
    }

    /** Taps the notification and follows what it starts to DeepLinkHelper; what the helper starts. */
    private fun tap(notification: Notification): Intent {
        // Sending the content intent is the tap. Robolectric records the activity it starts,
        // without running it.
        notification.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        // A null component means an implicit VIEW intent, which is given the class the manifest
        // resolves so that it can be built.
        if (started.component == null) {
            // A VIEW intent resolves through the manifest.
            val target = app.packageManager.resolveActivity(started, 0)!!.activityInfo
            started.setClassName(target.packageName, target.name)
        }
        assertEquals(DeepLinkHelper::class.java.name, started.component!!.className)
        // Only create is needed, because the helper makes its choice and starts the next screen
        // while it is created.
        val helper = Robolectric.buildActivity(DeepLinkHelper::class.java, started).create().get()
        return shadowOf(helper).nextStartedActivity
    }

    /**
     * A cold main screen goes through the splash with the push's data and link, and the splash
     * starts it again as ready (isInit); what the ready main screen opens.
     */
    private fun openThroughMain(main: Intent): Intent {
        assertEquals(ActMain::class.java.name, main.component!!.className)
        // A main screen started without isInit starts the splash first, and the test expects
        // exactly that.
        val splash = shadowOf(Robolectric.buildActivity(ActMain::class.java, main).create().get()).nextStartedActivity
        assertEquals(ActSplash::class.java.name, splash.component!!.className)
        val ready = Intent(app, ActMain::class.java).putExtra("hashMap", splash.getSerializableExtra("hashMap"))
            .setData(splash.data).putExtra("isInit", true)
        // setup() runs the ready main screen through resume, where it starts the pushed page.
        return shadowOf(Robolectric.buildActivity(ActMain::class.java, ready).setup().get()).nextStartedActivity
    }

    @Test
    fun appPushOpensThePageItNames() {
        val notification = receive("r_type" to "4", "r_title" to "New posts", "r_contents" to "3 posts near you",
            "r_url" to "jobs/detail/1001", "r_idx" to "77")
        assertEquals("New posts", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("3 posts near you", notification.extras.getString(Notification.EXTRA_TEXT))

        val opened = openThroughMain(tap(notification))
        assertEquals(ActCommonWebView::class.java.name, opened.component!!.className)
        // A relative r_url is expected to come out as the full web address that
        // ApiManager.toWebUrl builds for it.
        assertEquals(ApiManager.toWebUrl("jobs/detail/1001"), opened.getStringExtra("url"))
    }

    /** An app push whose link carries campaign tags opens its page and logs the campaign as the tags give it. */
    @Test
    fun appPushWithCampaignTagsOpensItsPage() {
        // The tags are percent-encoded. %25 decodes to % and + to a space, which gives the "50%
        // off" asserted below.
        val link = "https://m.tellania.com/jobs/detail/1001?utm_source=push&utm_campaign=50%25+off"
        val notification = receive("r_type" to "4", "r_title" to "Half price", "r_contents" to "Today only",
            "r_url" to link, "r_idx" to "78")

        val opened = openThroughMain(tap(notification))
        assertEquals(ActCommonWebView::class.java.name, opened.component!!.className)
        // A full link is expected unchanged, tags included, while a relative one is turned into a
        // web address first.
        assertEquals(link, opened.getStringExtra("url"))
        // last picks the most recent campaign_details event, so earlier tests' events in the same
        // process do not matter.
        val campaign = FirebaseAnalytics.getInstance(app).loggedEvents.last { it.name == "campaign_details" }
        assertEquals("50% off", campaign.params.getString("campaign"))
    }

    @Test
    fun brazePushOpensTheScreenItsLinkNames() {
        val notification = receive("_ab" to "true", "t" to "Saved search", "a" to "New matches",
            "uri" to "tellania://setting?type=alarm")
        assertEquals("Saved search", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("New matches", notification.extras.getString(Notification.EXTRA_TEXT))

        val opened = openThroughMain(tap(notification))
        assertEquals(ActAppAlarmSetting::class.java.name, opened.component!!.className)
    }
}
