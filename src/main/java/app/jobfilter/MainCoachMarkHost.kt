/*
 * Wraps MainCoachMarkContent in AppTheme and passes its context, compose view and texts straight
 * through, so the filter section and its loading overlay are drawn with the app's theme.
 */
package app.jobfilter

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui.compose2.AppTheme

class MainCoachMarkHost(
    private val context: CoachMarkContext,
    private val composeView: ComposeView,
    private val titleText: String,
    private val descriptionText: String
) {

    @Composable
    operator fun invoke() {
        AppTheme {
            MainCoachMarkContent(
                context = context,
                composeView = composeView,
                titleText = titleText,
                descriptionText = descriptionText,
            ).invoke()
        }
    }
}
