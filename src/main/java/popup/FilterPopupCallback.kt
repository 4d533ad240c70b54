package popup

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.jobfilter.FilterSheetHost
import app.navigation.events.ShowMainFilterPopup
import com.tellania.app.ui.main.ActMain

/**
 * The main filter popup's display data has loaded (kind 1): the filter sheet is composed over the
 * main screen's root, as ScriptViewCallback does for the area popup, with the page's callback script.
 */
class FilterPopupCallback(val kind: Int, val activity: ActMain, val event: ShowMainFilterPopup) : () -> Unit {
    override fun invoke() {
        activity.getMainViewModel().isPopupShown = true
        val owner = activity.getDialogViewModel()
        owner.coachMarkDismissed = true
        val composeView = ComposeView(owner.activity)
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.Default)
        val content = FilterSheetHost(owner, composeView, event.callbackScript ?: "")
        composeView.setContent { content() }
        (owner.rootViewProvider.invoke() as ViewGroup?)?.addView(composeView, ViewGroup.LayoutParams(-1, -1))
    }
}
