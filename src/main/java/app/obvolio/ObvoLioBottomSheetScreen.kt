/*
 * Keeps all of the sheet's state here in remembered MutableStates and passes it, with three scroll
 * states, to KeyboardDismissSheet, which is invoked directly with the current composer inside the
 * Dialog. Taps go through applyAction, which caps the choice with a toast and otherwise flips the
 * item through toggle. Confirming reads selectedItems at that moment, so onConfirm gets every
 * change made while the sheet was open.
 */
package app.obvolio

import android.content.Context
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ads.ui.showToast
import app.menu.JobTypeInfo
import app.menu.UserStatus
import com.tellania.app.R

/** At most this many job types can be chosen (the sheet's "n/10"). */
private const val MAX_JOB_TYPES = 10

/**
 * The job-type sheet ("하는 일 추가") over the main screen, in a full-screen dialog: the lowered
 * KeyboardDismissSheet (dim layer and sliding sheet) around SearchPanelContent. selectedNames are
 * the category tabs, subItemsMap each category's job types; categorySet is the choice it starts
 * with, optionItems the search text it starts with. The bar exclusion shows when showCoachMark is
 * set, starts at isSplashShown and reports to onCoachMarkCompleted. Apply hands the chosen job types
 * to onConfirm; the title's close calls onDismiss.
 */
@Composable
fun ObvoLioBottomSheetScreen(
    onDismiss: () -> Unit,
    onConfirm: (List<JobTypeInfo>) -> Unit,
    selectedNames: List<String>,
    subItemsMap: Map<String, List<String>>,
    categorySet: Set<JobTypeInfo>,
    optionItems: String?,
    showCoachMark: Boolean,
    isSplashShown: Boolean,
    onCoachMarkCompleted: (Boolean) -> Unit,
    repository: UserStatus?,
    onCoachMarkDismiss: () -> Unit,
) {
    // The sheet slides in once it has been composed hidden.
    val visible = remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once while the screen stays composed; recompositions do not reset
    // visible.
    LaunchedEffect(Unit) { visible.value = true }
    // These remember calls take no keys, so later changes to optionItems, isSplashShown or
    // categorySet are ignored while the sheet is shown; null search text starts empty.
    val query = remember { mutableStateOf(optionItems ?: "") }
    val excludeBar = remember { mutableStateOf(isSplashShown) }
    val selectedItems = remember { mutableStateOf(categorySet) }
    val expanded = remember { mutableStateOf(false) }
    // The first category is open once the tabs have arrived.
    val selectedGroup = remember { mutableStateOf<String?>(null) }
    // Re-runs when selectedNames changes but fills only an empty choice, so a category already
    // opened is kept; an empty list leaves it null.
    LaunchedEffect(selectedNames) {
        if (selectedGroup.value == null) selectedGroup.value = selectedNames.firstOrNull()
    }
    // Every category's job types in one list, first occurrence kept: {A:[x,y], B:[y,z]} gives
    // [x,y,z]; it is recomputed only when subItemsMap changes.
    val allItems = remember(subItemsMap) { subItemsMap.values.flatten().distinct() }
    val resultListState = rememberLazyListState()
    val groupListState = rememberLazyListState()
    val itemListState = rememberLazyListState()

    // Both flags off let the dialog take the full window width and draw edge to edge instead of
    // the platform's inset dialog.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        // Arguments are positional and must follow KeyboardDismissSheet's order; a null repository
        // becomes a new UserStatus.
        KeyboardDismissSheet(
            visible, onDismiss, showCoachMark, allItems, resultListState, subItemsMap, LocalContext.current,
            repository ?: UserStatus(), LocalFocusManager.current, LocalSoftwareKeyboardController.current,
            remember { FocusRequester() }, query, onCoachMarkCompleted, excludeBar, selectedItems, expanded,
            groupListState, selectedNames, itemListState, selectedGroup,
            { onConfirm(selectedItems.value.toList()) },
        ).invoke(currentComposer, 0)
    }
}

/** The bar exclusion's state as the lowered toggle reads it. */
fun isChecked(state: MutableState<Boolean>): Boolean = state.value

/** The set with item taken out when it is in it, else added. */
fun toggle(set: Set<JobTypeInfo>, item: JobTypeInfo): Set<JobTypeInfo> = if (item in set) set - item else set + item

/**
 * A job type of the sheet was tapped: a chosen one is taken out, another one is added while fewer
 * than ten are chosen (else a toast says the limit).
 */
fun applyAction(
    context: Context,
    selectedItems: MutableState<Set<JobTypeInfo>>,
    expanded: MutableState<Boolean>,
    checked: MutableState<Boolean>,
    item: JobTypeInfo,
    handler: UserStatus,
    multiSelect: Boolean,
) {
    val selected = selectedItems.value
    // Only additions are capped: with ten chosen, an eleventh tap shows the toast and returns,
    // while tapping a chosen one still removes it (10 → 9).
    if (item !in selected && selected.size >= MAX_JOB_TYPES) {
        showToast(context, "최대 ${MAX_JOB_TYPES}개까지 선택할 수 있어요", R.drawable.ic_warning, 24)
        return
    }
    // A new set is assigned rather than mutated, so the state sees a changed value and its readers
    // recompose.
    selectedItems.value = toggle(selected, item)
}
