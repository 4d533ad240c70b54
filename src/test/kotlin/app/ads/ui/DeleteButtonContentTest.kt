package app.ads.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.ui.compose2.AppTheme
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
            shadowOf(Looper.getMainLooper()).idle()
            val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView)
                .getChildAt(0) as ViewRootForTest
            val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            fun tap(label: String) = nodes.first {
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } &&
                    it.config.getOrNull(SemanticsActions.OnClick) != null
            }.config[SemanticsActions.OnClick].action!!.invoke()

            tap("취소")
            tap("삭제")
            assertEquals(listOf("cancel", "confirm"), ran)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
