/*
 * Screen drives Jetpack Compose content inside a view hierarchy under Robolectric: it finds every
 * ComposeView under the activity's decor view, reads each one's merged semantics tree, and acts
 * through the semantics actions that typing or tapping would trigger. await is the pacing step
 * that type and tap use before acting, so they wait for a field or button to appear instead of
 * failing at once. All of it runs on the main looper, which idle advances 50 ms at a time.
 */
package com.tellania.app.ui.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A user's hands on a screen made of views and ComposeViews: wait, read, type into and tap what is shown. */
class Screen(private val activity: Activity) {

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Up to 300 rounds of 50 ms looper time and 10 ms real sleep, about 15 s simulated and 3 s
     * real; on timeout the error lists every text on screen.
     */
    fun await(what: String, check: () -> Boolean) {
        repeat(300) {
            idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("$what; screen: ${texts()}")
    }

    private fun composeViews(v: View = activity.window.decorView): List<ComposeView> = when (v) {
        is ComposeView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { composeViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only attached ComposeViews with content are read; a ComposeView's first child is its root,
     * cast to ViewRootForTest to reach the semantics owner, and merging folds a control's texts
     * into the node that carries its action.
     */
    fun nodes(): List<SemanticsNode> = composeViews().filter { it.isAttachedToWindow && it.childCount > 0 }
        .flatMap { (it.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * A node can carry several texts; a node with none gives an empty list.
     */
    private fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts(): List<String> = nodes().flatMap(::texts)

    /** Types into the text field whose label is [label]. */
    fun type(label: String, text: String) {
        // Waits for a node that both shows the label and accepts SetText, then searches again,
        // since the tree can change between the wait and the action.
        await("field $label") { nodes().any { label in texts(it) && it.config.getOrNull(SemanticsActions.SetText) != null } }
        nodes().first { label in texts(it) && it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    fun tap(label: String) {
        await("$label shown") { nodes().any { label in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        // The OnClick action runs the handler directly, without layout or touch handling.
        nodes().first { label in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
