/*
 * Checks that a shown TellaniaProgressDialog dismisses itself, by advancing the main looper's
 * clock on a bare activity.
 */
package com.tellania.app.view

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The older layer's request dialog, as AMHttpClientManager shows a new one for each request. */
@RunWith(RobolectricTestRunner::class)
class TellaniaProgressDialogTest {

    @Test
    fun aShownDialogClosesItselfAfterItsTimeout() {
        Robolectric.buildActivity(Activity::class.java).setup().use { c ->
            val dialog = TellaniaProgressDialog(c.get())
            dialog.show()
            // Advancing 400 ms of looper time runs the dialog's delayed dismissal, so the
            // assertion holds only while its timeout is at most that long.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            assertEquals(false, dialog.isShowing)
        }
    }
}
