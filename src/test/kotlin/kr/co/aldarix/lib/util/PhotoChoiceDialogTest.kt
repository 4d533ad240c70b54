/*
 * Checks that PhotoUtil.PhotoChoiceDialog, shown as a fragment tagged "photo", is restored and
 * still showing after its activity is recreated.
 */
package kr.co.aldarix.lib.util

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoChoiceDialogTest {

    @Test
    fun photoChoiceComesBackAfterRotation() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        PhotoUtil.PhotoChoiceDialog.newInstance(screen.get(), false, null).show(screen.get().supportFragmentManager, "photo")
        shadowOf(Looper.getMainLooper()).idle()

        // After recreation the dialog is found again by its tag on the new activity's fragment
        // manager, because the earlier instance belonged to the destroyed activity.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.get().supportFragmentManager.findFragmentByTag("photo") as PhotoUtil.PhotoChoiceDialog
        assertTrue(dialog.dialog!!.isShowing)
    }
}
