/*
 * Shows the service introduction dialog while a remembered flag is true, logs a page view when it
 * appears, and routes each dialog button to a CoachMarkContext action.
 */
package app.jobfilter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import analytics.GaPageView
import app.velvefen.ServiceIntroduceDialog
import app.ui.compose2.AppTheme

/** ServiceIntroduceDialog를 표시하는 Host */
@Composable
fun AreaSheetHost(host: CoachMarkContext, composeView: ComposeView) {
    AppTheme {
        // Starts true on first composition, and the flag object is handed to host.dismissSheet so
        // the host can hide the dialog.
        val showSheet = remember { mutableStateOf(true) }
        if (showSheet.value) {
            // Keyed on Unit, so it fires once each time the dialog enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                GaPageView.termsLocation.track()
            }

            // The handlers are remembered per host (and composeView), so the dialog receives the
            // same lambda instances across recompositions.
            ServiceIntroduceDialog(
                onDismiss = remember(host, composeView) { { host.dismissSheet(composeView, showSheet) } },
                onAgree = remember(host) {
                    {
                        host.dismissSelectedRegionCoachMark()
                    }
                },
                onDisagree = remember(host) { { host.resetVelveFen() } },
                onLater = remember(host) { { host.confirmServiceIntroduce() } }
            )
        }
    }
}
