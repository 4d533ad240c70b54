package com.tellania.app.helper

import android.content.Intent
import android.net.Uri
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.main.ActMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkHelperTest {

    /** Follows a tellania:// link to the activity the manifest names for it; the helper and what it started. */
    private fun follow(link: String, appTypeExtra: Int? = null): Pair<DeepLinkHelper, Intent?> {
        // The BROWSABLE category makes the manifest's filter match the intent the way it matches a
        // link opened from a browser.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        appTypeExtra?.let { intent.putExtra("APP_TYPE", it) }
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
        // An explicit class is needed here because Robolectric builds the activity from the
        // intent's component.
        intent.setClassName(target.packageName, target.name)
        val helper = Robolectric.buildActivity(DeepLinkHelper::class.java, intent).create().get()
        // nextStartedActivity is null when the helper started nothing, which the last case depends
        // on.
        return helper to shadowOf(helper).nextStartedActivity
    }

    @Test
    fun deepLinkWithAppTypeOpensItsScreen() {
        // 23: another app asks for a login; the login screen gets the link to read it again.
        val (helper, login) = follow("tellania://login?appType=23&deviceId=d1")
        assertEquals(ActLogin::class.java.name, login!!.component?.className)
        assertEquals("d1", login.data?.getQueryParameter("deviceId"))
        assertTrue(helper.isFinishing)

        // Any other type opens the main screen with the link.
        val (_, main) = follow("tellania://open?appType=1")
        assertEquals(ActMain::class.java.name, main!!.component?.className)
        assertEquals("1", main.data?.getQueryParameter("appType"))

        // A non-zero APP_TYPE extra (a push) wins over the link's own appType.
        assertEquals(ActLogin::class.java.name, follow("tellania://open?appType=1", 23).second!!.component?.className)

        // An appType that is not a number opens nothing and the helper closes.
        val (closed, nothing) = follow("tellania://open?appType=x")
        assertNull(nothing)
        assertTrue(closed.isFinishing)
    }
}
