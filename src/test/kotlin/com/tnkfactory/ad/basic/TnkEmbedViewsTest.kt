package com.tnkfactory.ad.basic

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.tnkfactory.ad.TnkOfferwall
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

        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.get().supportFragmentManager.findFragmentByTag("feed") as TnkEmbedAdListFeedDialog
        assertTrue(dialog.dialog!!.isShowing)
    }
}
