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
import app.ui.callback.FilterRegionSection

/**
 * Composable body for the coach mark screen. The view-model data and the local loading and
 * visibility state are all read here and passed down to FilterRegionSection.
 */
class MainCoachMarkContent(
    private val context: CoachMarkContext,
    private val composeView: ComposeView,
    private val titleText: String,
    private val descriptionText: String
) {

    @Composable
    operator fun invoke() {
        // Starts true. CoachMarkDismissAction receives this state and can set it false, which
        // removes the whole tree below.
        val visible = remember { mutableStateOf(true) }

        val vm = context.viewModel
        // Initial values let the first composition render with empty data before any LiveData
        // emits.
        val categorySet by vm.categorySet.observeAsState(initial = emptySet())
        val bannerSet by vm.bannerSet.observeAsState(initial = emptySet())
        val eventSet by vm.eventSet.observeAsState(initial = emptySet())
        val popularSet by vm.popularSet.observeAsState(initial = emptySet())
        val isNetworkError by vm.isNetworkError.observeAsState(initial = false)
        val recentSet by vm.recentSet.observeAsState(initial = emptySet())
        val searchKeyword by vm.searchKeyword.observeAsState(null)
        val pendingUrl by vm.pendingUrl.observeAsState(null)
        val isSplashShown by vm.isSplashShown.observeAsState(initial = false)
        // Kept as State rather than delegated, because CoachMarkSubmitAction needs the State
        // object to read the current value later. The section itself gets only .value.
        val isRefreshing = vm.isRefreshing.observeAsState(initial = false)
        // Shared by the submit action, the loading action and the overlay. All three must see the
        // same instance.
        val isLoading = remember { mutableStateOf(false) }

        if (visible.value) {
            Box(modifier = Modifier.fillMaxSize()) {
                FilterRegionSection(
                    remember(context, composeView) {
                        CoachMarkDismissAction(context, composeView, visible)
                    },
                    remember(context, isRefreshing, titleText) {
                        CoachMarkSubmitAction(context, isLoading, isRefreshing, titleText)
                    },
                    remember(context) { CoachMarkLoadingAction(context, isLoading) },
                    isLoading.value,
                    categorySet,
                    remember(context) { IndexedCallback(context, 4) },
                    bannerSet,
                    eventSet,
                    popularSet,
                    recentSet,
                    searchKeyword,
                    pendingUrl,
                    isNetworkError,
                    isSplashShown,
                    descriptionText,
                    isRefreshing.value,
                    null
                )

                // Emitted after FilterRegionSection so it draws on top. The empty clickable
                // consumes taps so they don't reach the section beneath.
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
