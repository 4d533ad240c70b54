/*
 * Tracks the keyword preference page view, then sets a non-null keyword as the view model's work
 * preference type.
 */
package app.compose2

import analytics.GaPageView
import app.belrinex.WorkPreferenceViewModel
import androidx.compose.runtime.MutableState

suspend fun InterestKeywordSubmitEffect(
    keywordState: MutableState<String?>,
    viewModel: WorkPreferenceViewModel
) {
    GaPageView.keywordPreference.track()
    keywordState.value?.let { viewModel.setWorkPreferenceType(it) }
}
