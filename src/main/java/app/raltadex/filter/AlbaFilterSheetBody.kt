/*
 * Shows a filter sheet that slides up from the bottom of the screen over a fading dim layer, and
 * both animations follow the same visible flag. The composable keeps no state of its own. Every
 * filter value arrives as a MutableState owned by the caller and is passed unchanged to
 * AlbaFilterSheetContent, which reads and writes it. On each recomposition it also runs an action
 * built from the hosting dialog window, when the view's parent provides one.
 */
package app.raltadex.filter

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import app.menu.JobTypeInfo

@Composable
fun AlbaFilterSheetBody(
    visible: MutableState<Boolean>,
    context: Context,
    selectedRegions: MutableState<Set<JobTypeInfo>>,
    selectedTypes: MutableState<Set<TypeOption>>,
    selectedJobs: MutableState<Set<CategoryOption>>,
    selectedWorkDays: MutableState<Set<RegionOption>>,
    salaryLevel: MutableState<Int>,
    selectedBenefits: MutableState<Set<JobOption>>,
    searchQuery: MutableState<String>,
    selectedSearchType: MutableState<String>,
    distanceLevel: MutableState<Int>,
    isRemote: MutableState<Boolean>,
    isUrgent: MutableState<Boolean>,
    onRegionSelected: (Set<JobTypeInfo>) -> Unit,
    onDismissRequest: () -> Unit,
    onApplyClick: () -> Unit,
    onResetClick: () -> Unit,
    hasSelectionChanged: Boolean,
    selectedTabTitle: String
) {
    // The parent is cast with as?, so window is null whenever the view is not hosted in a
    // DialogWindowProvider, and WindowDimClearAction then receives null.
    val window = LocalView.current.parent as? DialogWindowProvider
    // remember keyed on window rebuilds the action only when the window instance changes, so
    // SideEffect gets the same lambda across recompositions.
    val dimControl: () -> Unit = remember(window) { WindowDimClearAction(window) }
    // SideEffect runs after every successful recomposition, so this action is applied again each
    // time, not only once.
    SideEffect(dimControl)

    // The Box fills the available space and aligns its children to the bottom centre, which
    // anchors the sheet to the bottom edge.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {

        // Dimmed background, fades with the sheet
        AnimatedVisibility(
            visible = visible.value,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300))
        ) {
            // A tap on the dim layer only calls onDismissRequest; nothing in this composable sets
            // visible to false, so the fade-out starts only when the caller changes visible.
            DimOverlay(onClick = onDismissRequest)
        }

        // The offset lambda returns the full height (it), so the sheet enters from just below the
        // bottom edge and leaves the same way over 300 ms, in step with the 300 ms fade.
        AnimatedVisibility(
            visible = visible.value,
            enter = slideInVertically(animationSpec = tween(300)) { it },
            exit = slideOutVertically(animationSpec = tween(300)) { it }
        ) {

            // This call sits inside AnimatedVisibility's content, which supplies the
            // AnimatedVisibilityScope receiver that AlbaFilterSheetContent needs; onRegionSelected
            // is passed here as onSelectionChanged.
            AlbaFilterSheetContent(
                // 정해진 순서대로
                context = context, // 1. Context
                selectedRegions = selectedRegions, // 2. MutableState<Set<JobTypeInfo>>
                selectedTypes = selectedTypes, // 3. MutableState<Set<TypeOption>>
                selectedJobs = selectedJobs, // 4. MutableState<Set<CategoryOption>>
                selectedWorkDays = selectedWorkDays, // 5. MutableState<Set<RegionOption>>
                salaryLevel = salaryLevel, // 6. MutableState<Int>
                selectedBenefits = selectedBenefits, // 7. MutableState<Set<JobOption>>
                searchQuery = searchQuery, // 8. MutableState<String>
                selectedSearchType = selectedSearchType, // 9. MutableState<String>
                distanceLevel = distanceLevel, // 10. MutableState<Int>
                isRemote = isRemote, // 11. MutableState<Boolean>
                isUrgent = isUrgent, // 12. MutableState<Boolean>
                onSelectionChanged = onRegionSelected, // 13. (Set<JobTypeInfo>) -> Unit
                onDismiss = onDismissRequest, // 14. () -> Unit
                onApply = onApplyClick, // 15. () -> Unit
                onReset = onResetClick, // 16. () -> Unit
                hasSelectionChanged = hasSelectionChanged, // 17. Boolean
                selectedTabTitle = selectedTabTitle // 18. String
            )

        }
    }
}
