/*
 * Hosts the job-type filter bottom sheet in a ComposeView and feeds it the view model's selected
 * names, sub-items and categories. Confirm writes the chosen job types to categorySet, closes the
 * sheet and shows a toast. Dismiss only closes it. Closing hides the sheet, clears
 * host.coachMarkPending and detaches the ComposeView from the root view. Whether the coach mark
 * shows depends on the saved corp type and the user's adult flag.
 */
package app.jobfilter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.ads.ui.showToast
import app.obvolio.ObvoLioBottomSheetScreen
import app.recent.LoginPreferences
import app.menu.JobTypeInfo
import app.ui.compose2.AppTheme
import com.tellania.app.R

/**
 * 업직종 필터 바텀시트 호스트
 */
@Composable
fun JobTypeSheetHost(host: CoachMarkContext, composeView: ComposeView) {
    AppTheme {
        val showSheet = remember { mutableStateOf(true) }
        val vm = host.viewModel

        // Only these two are observed, so changes to them recompose. categorySet, userState and
        // isSplashShown are read with .value and only pick up changes when something else triggers
        // recomposition.
        val selectedNames by vm.selectedNames.observeAsState(emptyList())
        val subItemsMap by vm.selectedSubItems.observeAsState(emptyMap())

        if (showSheet.value) {
            val currentCategories = vm.categorySet.value ?: setOf()
            // 특정 계정 유형에서는 코치마크 비노출
            val savedCorpType = LoginPreferences.getSavedCorpType()
            // A saved corp type of 1 or 2 suppresses the coach mark.
            val isSpecialAccount = savedCorpType == 1 || savedCorpType == 2
            // A missing user state counts as verified. For example, a null userState with corp
            // type 0 still shows the coach mark.
            val isAdultVerified = vm.userState.value?.isAdult ?: true
            val showCoachMark = !isSpecialAccount && isAdultVerified
            val isSplashShown = vm.isSplashShown.value ?: false

            // 바텀시트 닫기 처리
            val dismissAction: () -> Unit = remember(host, composeView) {
                {
                    // Setting the flag removes the sheet from composition. If rootViewProvider
                    // returns null, the ComposeView stays attached.
                    showSheet.value = false
                    host.coachMarkPending = false
                    host.rootViewProvider()?.removeView(composeView)
                }
            }

            val onConfirm: (List<JobTypeInfo>) -> Unit = remember(host, composeView) {
                { selectedJobTypes: List<JobTypeInfo> ->
                    vm.categorySet.setValue(selectedJobTypes.toSet())
                    showSheet.value = false
                    host.coachMarkPending = false
                    host.rootViewProvider()?.removeView(composeView)
                    showToast(host.activity, "하는 일이 반영됐어요", R.drawable.ic_checkbox_on3, 24)
                }
            }

            ObvoLioBottomSheetScreen(
                onDismiss = dismissAction,
                onConfirm = onConfirm,
                selectedNames = selectedNames,
                subItemsMap = subItemsMap,
                categorySet = currentCategories,
                optionItems = null,
                showCoachMark = showCoachMark,
                isSplashShown = isSplashShown,
                onCoachMarkCompleted = remember(host) { { host.onCoachMarkCompleted?.invoke(it) } },
                repository = vm.userState.value,
                onCoachMarkDismiss = remember(host) { { host.onCoachMarkDismiss?.invoke() } }
            )
        }
    }
}
