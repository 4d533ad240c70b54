/*
 * Checks under Robolectric that the dialog DeleteButtonContent builds, set in AppTheme on a bare
 * ComponentActivity, runs the matching callback for each tapped button. Cancel is tapped before
 * confirm, so the recorded order shows that each tap reached its own lambda.
 */
package app.ads.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui.compose2.AppTheme
import com.tellania.app.ui.login.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The two-button dialog that DeleteButtonContent renders later. */
@RunWith(RobolectricTestRunner::class)
class DeleteButtonContentTest {

    @Test
    fun eachButtonRunsItsOwnAction() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { c ->
            val activity = c.get()
            val ran = mutableListOf<String>()
            val content = DeleteButtonContent({ ran += "confirm" }, { ran += "cancel" }, "삭제", "삭제할까요?", "삭제", "취소")
            activity.setContent { AppTheme { content() } }
            val screen = Screen(activity)

            screen.tap("취소")
            screen.tap("삭제")
            assertEquals(listOf("cancel", "confirm"), ran)
        }
        // Drains the main looper after the activity is closed, so tasks posted during teardown
        // still run inside this test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
