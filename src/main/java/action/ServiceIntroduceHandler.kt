/*
 * Adds a full-screen ComposeView to the root that the dialog view model provides; with no root the
 * event is dropped.
 */
package action

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.navigation.events.ServiceIntroduceEvent
import app.velvefen.OnboardingGuideDialog
import com.tellania.app.ui.main.ActMain

/**
 * The first sub page after the onboarding has closed (ServiceIntroduceEvent): the service
 * introduction, the onboarding guide, is composed over the main screen; closing it takes it off.
 */
class ServiceIntroduceHandler(private val activity: ActMain) : (ServiceIntroduceEvent) -> Unit {
  override fun invoke(event: ServiceIntroduceEvent) {
    val root = activity.getDialogViewModel().rootViewProvider.invoke() ?: return
    val composeView = ComposeView(activity)
    // The dismiss lambda holds this very view, so closing removes exactly what was added here.
    composeView.setContent { OnboardingGuideDialog(onDismissRequest = { root.removeView(composeView) }) }
    // -1 is MATCH_PARENT for both width and height, so the guide covers the whole root.
    root.addView(composeView, ViewGroup.LayoutParams(-1, -1))
  }
}
