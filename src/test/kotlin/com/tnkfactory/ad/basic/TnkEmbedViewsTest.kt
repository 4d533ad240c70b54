/*
 * Checks two embedded offerwall views against their activity's lifecycle. A feed dialog shown as a
 * fragment must be restored and showing after the activity is recreated. A TnkEmbedNewList set as
 * the content must follow its screen to RESUMED and then to DESTROYED. Each step idles the main
 * looper, so fragment transactions and lifecycle callbacks have run before the assertions.
 */
package com.tnkfactory.ad.basic

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.TnkOfferwall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The offerwall's embedded views on a screen that is rotated or closed. */
@RunWith(RobolectricTestRunner::class)
class TnkEmbedViewsTest {

    @Test
    fun feedDialogComesBackAfterRotation() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        TnkEmbedAdListFeedDialog(TnkOfferwall(screen.get())).show(screen.get().supportFragmentManager, "feed")
        shadowOf(Looper.getMainLooper()).idle()

        // recreate replaces the activity with a new instance, so the dialog is looked up by its
        // tag on the new activity's fragment manager, not kept from before.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.get().supportFragmentManager.findFragmentByTag("feed") as TnkEmbedAdListFeedDialog
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun newListEndsWithItsScreen() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val list = TnkEmbedNewList(TnkContext(screen.get()))
        screen.get().setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        // The list keeps its own lifecycle, which follows the resumed screen once it is attached
        // and the looper has been idled.
        assertEquals(Lifecycle.State.RESUMED, list.lifecycle.currentState)

        // A destroyed owner drops its observer of the repository, so the list is not kept.
        screen.pause().stop().destroy()
        assertEquals(Lifecycle.State.DESTROYED, list.lifecycle.currentState)
    }
}
