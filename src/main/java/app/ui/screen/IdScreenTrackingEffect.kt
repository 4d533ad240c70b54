/*
 * Tracks the member id input page view each time this effect enters composition.
 */
package app.ui.screen

import analytics.GaPageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun IdScreenTrackingEffect() {
    LaunchedEffect(Unit) {
        GaPageView.memberIdInput.track()
    }
}
