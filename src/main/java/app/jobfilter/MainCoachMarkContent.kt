/*
 * Hosts the filter editor section over the main view model's live data and wires in its dismiss,
 * apply and login-check actions. Each view-model set is observed as Compose state starting empty
 * or false, mapped to names for display, and mapped back from names to items when a save arrives.
 * A local isLoading flag, handed to both the submit and login-check actions, disables the job
 * types' add button and lays a spinner over the section while it is true.
 */
package app.jobfilter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import app.lambdas.IndexedCallback
import app.raltadex.filter.FilterEditorDialog as FilterRegionSection
import app.jobfilter.SheetDismissAction as CoachMarkDismissAction
import app.jobfilter.FilterApplyAction as CoachMarkSubmitAction
import app.jobfilter.LoginCheckAction as CoachMarkLoadingAction

class MainCoachMarkContent(
    private val context: CoachMarkContext,
    private val composeView: ComposeView,
    private val titleText: String,
    private val descriptionText: String
) {

    @Composable
    operator fun invoke() {
        // Handed to the dismiss action; once it is false, nothing in this composable is drawn.
        val visible = remember { mutableStateOf(true) }

        val vm = context.viewModel
        val categorySet by vm.categorySet.observeAsState(initial = emptySet())
        val bannerSet by vm.bannerSet.observeAsState(initial = emptySet())
        val eventSet by vm.eventSet.observeAsState(initial = emptySet())
        val popularSet by vm.popularSet.observeAsState(initial = emptySet())
        val isNetworkError by vm.isNetworkError.observeAsState(initial = false)
        val recentSet by vm.recentSet.observeAsState(initial = emptySet())
        val searchKeyword by vm.searchKeyword.observeAsState(null)
        val pendingUrl by vm.pendingUrl.observeAsState(null)
        val isSplashShown by vm.isSplashShown.observeAsState(initial = false)
        // isRefreshing and isLoading stay as State objects rather than delegated values, so the
        // actions can read or set the current value later instead of a copy taken at this
        // composition.
        val isRefreshing = vm.isRefreshing.observeAsState(initial = false)
        val isLoading = remember { mutableStateOf(false) }

        if (visible.value) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The section shows each chosen value by its name (a job type by its sub category);
                // a save hands back the chosen values of the view model's sets under those names.
                val submit = remember(context, isRefreshing, titleText) {
                    // Keyed on the isRefreshing State object rather than on its value, so a
                    // refresh alone does not rebuild the action.
                    CoachMarkSubmitAction(context, isLoading, isRefreshing, titleText)
                }
                FilterRegionSection(
                    remember(context, composeView) {
                        CoachMarkDismissAction(context, composeView, visible)
                    },
                    { parts, periods, days, weekTypes, timeTypes, start, end, dayNegotiable, timeNegotiable ->
                        submit.onApply(
                            categorySet.filter { it.subCategory in parts }.toSet(),
                            bannerSet.filter { it.name in periods }.toSet(),
                            eventSet.filter { it.name in days }.toSet(),
                            popularSet.filter { it.name in weekTypes }.toSet(),
                            recentSet.filter { it.name in timeTypes }.toSet(),
                            start, end, dayNegotiable, timeNegotiable,
                        ) {}
                    },
                    remember(context) { CoachMarkLoadingAction(context, isLoading) },
                    // The job types' add button (the section's enabled flag) takes taps while
                    // nothing is loading.
                    !isLoading.value,
                    categorySet.map { it.subCategory }.toSet(),
                    remember(context) { IndexedCallback(context, 4) },
                    bannerSet.map { it.name }.toSet(),
                    eventSet.map { it.name }.toSet(),
                    popularSet.map { it.name }.toSet(),
                    recentSet.map { it.name }.toSet(),
                    searchKeyword,
                    pendingUrl,
                    isNetworkError,
                    isSplashShown,
                    descriptionText,
                    isRefreshing.value,
                )

                // Drawn after the section in the same Box, so it sits on top; its empty clickable
                // takes the taps that would otherwise reach the section.
                if (isLoading.value) {
                    // Full-screen overlay that swallows touches while loading
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Transparent)
                            .clickable {},
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = Color(0xFFFF6D11))
                    }
                }
            }
        }
    }
}
