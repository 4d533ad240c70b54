/*
 * Receives the show decision as a boolean. The continuation is built first so both branches share
 * one instance, and a ComposeView is created only when the coach mark is shown.
 */
package home

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.dispatch.ObjectSwitchSupplierD
import app.jobfilter.CoachMarkDismissContent
import com.tellania.app.ui.main.ActMain

/**
 * Decides the first-time main coach mark. When it is due, the coach mark is composed over the main
 * screen's root (CoachMarkDismissContent, which records it as shown so it comes only once) and its
 * confirm runs the main screen's pending location agreement (ObjectSwitchSupplierD kind 3);
 * otherwise that agreement runs at once.
 */
class CoachMarkCallback(private val activity: ActMain) : (Boolean) -> Unit {
  override fun invoke(show: Boolean) {
    val target = ObjectSwitchSupplierD(activity, 3)
    if (!show) {
      target.invoke()
      return
    }
    val context = activity.getDialogViewModel()
    val composeView = ComposeView(context.activity)
    // Default disposes the composition when the view is detached from its window.
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.Default)
    val content = CoachMarkDismissContent(context, composeView, target)
    composeView.setContent { content() }
    // Both sizes are -1 (MATCH_PARENT) so the overlay covers the root; if the provider returns
    // null, nothing is attached.
    context.rootViewProvider.invoke()?.addView(composeView, ViewGroup.LayoutParams(-1, -1))
  }
}
