/*
 * Shows the main screen's filter popup once its data has loaded. Flags on the main view model mark
 * the popup enabled and shown, and the coach mark is marked dismissed. A full-size ComposeView
 * holding MainCoachMarkHost is then added to the root view. When the root provider gives null, the
 * view is built but never attached.
 */
package popup

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.jobfilter.MainCoachMarkHost
import app.navigation.events.ShowMainFilterPopup
import com.tellania.app.ui.main.ActMain

/**
 * The main filter popup's display data has loaded (kind 1): the filter popup (MainCoachMarkHost, the
 * job filter sheet) is composed over the main screen's root with the page's callback script and the
 * section it asks to open at; the popup can be asked for again.
 */
class FilterPopupCallback(val kind: Int, val activity: ActMain, val event: ShowMainFilterPopup) : () -> Unit {
    override fun invoke() {
        activity.getMainViewModel().setFilterPopupEnabled(true)
        activity.getMainViewModel().isPopupShown = true
        val owner = activity.getDialogViewModel()
        owner.coachMarkDismissed = true
        val composeView = ComposeView(owner.activity)
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.Default)
        // A missing script or section becomes an empty string.
        val content = MainCoachMarkHost(owner, composeView, event.callbackScript ?: "", event.focusSection ?: "")
        composeView.setContent { content() }
        (owner.rootViewProvider.invoke() as ViewGroup?)?.addView(composeView, ViewGroup.LayoutParams(-1, -1))
    }
}
