/*
 * Lets the user edit a job-match filter (parts, periods, days or week types, time types or a time
 * range, and two negotiable flags) in a full-screen dialog. FilterEditorDialog keeps working
 * copies of every value, seeded from its parameters, and passes them to FilterRulesContent
 * together with setters. FilterRulesContent holds only the tab and scroll state and sends each
 * edit back through its callbacks. Apply and the close paths end in FilterEditorDialog's save or
 * requestDismiss, and both finish by clearing isVisible so that an effect calls onDismiss.
 */
@file:JvmName("FilterScreens")

package app.raltadex.filter

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.HorizontalDivider as FilterDivider
import app.ads.ui.ConfirmationDialog
import app.sheet.SheetTitleBar as TitleBar
import app.ui.compose.PrimaryButton as ApplyButton
import kotlinx.coroutines.launch
import theme.Dimens

/**
 * Every filter value arrives as a parameter and every edit leaves through a callback, so this
 * screen keeps only the tab and scroll state. The tab index doubles as the LazyColumn item index
 * in both directions, so each section must sit at the item position of its tab.
 */
@Composable
fun FilterRulesContent(
    selectedParts: Set<String>,
    onPartsChange: (Set<String>) -> Unit,
    selectedPeriods: Set<String>,
    onPeriodsChange: (Set<String>) -> Unit,
    onPeriodGuideClick: () -> Unit,
    selectedDays: Set<String>,
    onDaysChange: (Set<String>) -> Unit,
    selectedWeekTypes: Set<String>,
    onWeekTypesChange: (Set<String>) -> Unit,
    dayMode: Int,
    onDayModeChange: (Int) -> Unit,
    onDayGuideClick: () -> Unit,
    selectedTimeTypes: Set<String>,
    onTimeTypesChange: (Set<String>) -> Unit,
    startTime: String?,
    onStartTimeChange: (String?) -> Unit,
    endTime: String?,
    onEndTimeChange: (String?) -> Unit,
    onTimeGuideClick: () -> Unit,
    timeMode: Int,
    onTimeModeChange: (Int) -> Unit,
    isDayNegotiable: Boolean,
    onDayNegotiableChange: (Boolean) -> Unit,
    isTimeNegotiable: Boolean,
    onTimeNegotiableChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    onApplyClick: () -> Unit,
    onPartsMoreClick: () -> Unit,
    showPartsBadge: Boolean = false,
    onResetClick: () -> Unit,
    initialSection: String? = null,
) {
    val ctx = LocalContext.current
    // Lets the reset callback, which is not a suspend function, call the suspending scrollToItem.
    val scope = rememberCoroutineScope()
    val tabs = listOf("하는 일", "일하는 기간", "일하는 요일", "일하는 시간")
    // Maps the section key the screen was opened for to its tab index
    val initialTab = remember(initialSection) {
        // Both day keys open the same tab, so "workWeekTypes" gives 2, the same as "workDayTypes".
        // A null or unknown key falls back to 0.
        when (initialSection) {
            "parts" -> 0
            "workPeriodTypes" -> 1
            "workDayTypes", "workWeekTypes" -> 2
            "workTimeTypes" -> 3
            else -> 0
        }
    }
    // This is seeded once; a later change of initialSection recomputes initialTab but leaves the
    // current tab alone.
    var selectedTab by remember { mutableStateOf(initialTab) }
    // This is true while a scroll started by a tab click or by Apply is running, so the scroll
    // observer does not overwrite selectedTab with the indices it passes through.
    var isTabClicked by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()

    // Runs once on first composition and jumps without animation to the section the screen was
    // opened for.
    LaunchedEffect(Unit) {
        listState.scrollToItem(initialTab)
    }
    // Follows the scrolled section unless the scroll was started by a tab click
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
            if (!isTabClicked) {
                // The index is clamped to the last tab, so an item past the four sections, such as
                // index 5, still selects tab 3.
                selectedTab = index.coerceAtMost(tabs.lastIndex)
            }
        }
    }
    // The scroll animates only for a click-driven change. The flag is cleared after the animation
    // ends, so the observer follows manual scrolling again.
    LaunchedEffect(selectedTab) {
        if (isTabClicked) {
            listState.animateScrollToItem(selectedTab)
            isTabClicked = false
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(Color.White)
            .systemBarsPadding(),
    ) {
        // Taps on the title bar go to an empty tap handler and have no effect.
        Box(modifier = Modifier.pointerInput(Unit) { detectTapGestures { } }) {
            TitleBar("알바 매칭 필터", onDismiss)
        }
        Box(modifier = Modifier.pointerInput(Unit) { detectTapGestures { } }) {
            // A tab click sets the flag so the effect above animates to that section. Reset clears
            // the values through onResetClick and then jumps straight to the top without
            // animation.
            TabRowWithReset(
                tabs,
                selectedTab,
                {
                    selectedTab = it
                    isTabClicked = true
                },
                {
                    onResetClick()
                    selectedTab = 0
                    scope.launch { listState.scrollToItem(0) }
                },
            )
        }
        // weight(1f) gives the list all the height between the tab row and the Apply bar.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = Dimens.horizontalPadding),
            state = listState,
            contentPadding = PaddingValues(vertical = Dimens.verticalPadding),
        ) {
            // The arguments are passed by position, so their order has to match the parameter
            // order of filterSections.
            filterSections(
                selectedParts, onPartsChange, onPartsMoreClick, showPartsBadge,
                selectedPeriods, onPeriodsChange, onPeriodGuideClick,
                dayMode, onDayModeChange, selectedDays, onDaysChange, selectedWeekTypes, onWeekTypesChange,
                isDayNegotiable, onDayNegotiableChange, onDayGuideClick,
                timeMode, onTimeModeChange, selectedTimeTypes, onTimeTypesChange, startTime, onStartTimeChange,
                endTime, onEndTimeChange, isTimeNegotiable, onTimeNegotiableChange, onTimeGuideClick,
            )
        }
        // The shadowed surface keeps Apply fixed below the scrolling list.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            shadowElevation = 10.dp,
        ) {
            ApplyButton(
                title = "적용하기",
                modifier = Modifier.fillMaxWidth().padding(Dimens.contentPadding),
                onClick = {
                    // An incomplete time range sends the user to the time section first
                    if (timeMode == 1 && (startTime.isNullOrEmpty() || endTime.isNullOrEmpty())) {
                        // This reuses the tab-click path to scroll to the time section, and
                        // onApplyClick is not called. For example, timeMode 1 with start "09:00"
                        // and end null jumps to tab 3 and saves nothing.
                        selectedTab = 3
                        isTabClicked = true
                    } else {
                        onApplyClick()
                    }
                },
            )
        }
    }
}

/**
 * Holds the editable copies of the filter, keeps them in step with the parameters while the dialog
 * is open, and enforces the exclusive modes and the negotiable-flag rules. On close it either
 * saves the values, discards them, or asks first.
 */
@Composable
fun FilterEditorDialog(
    onDismiss: () -> Unit,
    onSave: (Set<String>, Set<String>, Set<String>, Set<String>, Set<String>, String?, String?, Boolean, Boolean) -> Unit,
    onPartsMoreClick: () -> Unit,
    showPartsBadge: Boolean,
    parts: Set<String>,
    onGuideClick: (Context) -> Unit,
    periods: Set<String>,
    days: Set<String>,
    weekTypes: Set<String>,
    timeTypes: Set<String>,
    startTime: String?,
    endTime: String?,
    isDayNegotiable: Boolean,
    isTimeNegotiable: Boolean,
    initialSection: String?,
    isActive: Boolean,
    onFilterChange: (String) -> Unit = remember { {} },
) {
    // hide only sets isVisible to false. The effect below then turns that into onDismiss, and the
    // content disappears because it is drawn only while isVisible is true.
    var isVisible by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        isVisible = true
    }
    val hide: () -> Unit = { isVisible = false }
    LaunchedEffect(isVisible) {
        if (!isVisible) {
            onDismiss()
        }
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    var active by remember { mutableStateOf(isActive) }
    LaunchedEffect(isActive) {
        active = isActive
    }

    // This is remembered without a key, so it keeps the value from when the dialog opened, while
    // the effect below keeps selectedParts synced. If parts changes from {A} to {A,B} while the
    // dialog is open, requestDismiss treats that as a change. The other initial values follow the
    // same rule.
    val initialParts = remember { parts }
    var selectedParts by remember { mutableStateOf(parts) }
    var showSaveDialog by remember { mutableStateOf(false) }
    LaunchedEffect(parts) {
        selectedParts = parts
    }

    val initialPeriods = remember { periods }
    var selectedPeriods by remember { mutableStateOf(periods) }
    LaunchedEffect(periods) {
        selectedPeriods = periods
    }

    // This is recomputed on every composition but used only to seed dayMode. A non-empty weekTypes
    // means mode 1.
    val initialDayMode = if (weekTypes.isNotEmpty()) 1 else 0
    var dayMode by remember { mutableStateOf(initialDayMode) }
    val initialDays = remember { days }
    val initialWeekTypes = remember { weekTypes }
    val initialDayNegotiable = remember { isDayNegotiable }
    var selectedDays by remember { mutableStateOf(days) }
    var selectedWeekTypes by remember { mutableStateOf(weekTypes) }
    var dayNegotiable by remember { mutableStateOf(isDayNegotiable) }
    // Resetting dayMode here also retriggers the exclusivity effect, which clears the set that
    // does not belong to the new mode.
    LaunchedEffect(days, weekTypes, isDayNegotiable) {
        selectedDays = days
        selectedWeekTypes = weekTypes
        dayNegotiable = isDayNegotiable
        dayMode = if (weekTypes.isNotEmpty()) 1 else 0
    }

    val initialTimeTypes = remember { timeTypes }
    val initialStartTime = remember { startTime }
    val initialEndTime = remember { endTime }
    val initialTimeNegotiable = remember { isTimeNegotiable }
    var selectedTimeTypes by remember { mutableStateOf(timeTypes) }
    var selectedStartTime by remember { mutableStateOf(startTime) }
    var selectedEndTime by remember { mutableStateOf(endTime) }
    var timeNegotiable by remember { mutableStateOf(isTimeNegotiable) }
    // Either bound is enough for mode 1. For example, start "09:00" with end null gives timeMode
    // 1.
    val initialTimeMode = if (!startTime.isNullOrEmpty() || !endTime.isNullOrEmpty()) 1 else 0
    var timeMode by remember { mutableStateOf(initialTimeMode) }
    LaunchedEffect(timeTypes, startTime, endTime, isTimeNegotiable) {
        selectedTimeTypes = timeTypes
        selectedStartTime = startTime
        selectedEndTime = endTime
        timeNegotiable = isTimeNegotiable
        timeMode = if (!startTime.isNullOrEmpty() || !endTime.isNullOrEmpty()) 1 else 0
    }

    // Days and week types are exclusive choices
    LaunchedEffect(dayMode) {
        if (dayMode == 0) {
            selectedWeekTypes = emptySet()
        } else {
            selectedDays = emptySet()
        }
    }
    // Time types and a start/end range are exclusive choices
    LaunchedEffect(timeMode) {
        if (timeMode == 0) {
            selectedStartTime = null
            selectedEndTime = null
        } else {
            selectedTimeTypes = emptySet()
        }
    }
    // Negotiable cannot stay on when no day or week type is selected.
    LaunchedEffect(selectedDays, selectedWeekTypes) {
        if (selectedDays.isEmpty() && selectedWeekTypes.isEmpty()) {
            dayNegotiable = false
        }
    }
    // Emptiness is judged only for the active mode. For example, mode 1 with start null and end
    // "18:00" is not empty, so the flag is kept.
    LaunchedEffect(selectedTimeTypes, selectedStartTime, selectedEndTime, timeMode) {
        val isEmpty = if (timeMode == 0) {
            selectedTimeTypes.isEmpty()
        } else {
            selectedStartTime.isNullOrEmpty() && selectedEndTime.isNullOrEmpty()
        }
        if (isEmpty) {
            timeNegotiable = false
        }
    }

    // The nine values are passed in the order onSave declares them, and hide then closes the
    // dialog. One set from each exclusive pair is normally empty at this point.
    val save: () -> Unit = {
        onSave(
            selectedParts,
            selectedPeriods,
            selectedDays,
            selectedWeekTypes,
            selectedTimeTypes,
            selectedStartTime,
            selectedEndTime,
            dayNegotiable,
            timeNegotiable,
        )
        hide()
    }
    // Asks before closing when anything differs from what the dialog was opened with
    val requestDismiss: () -> Unit = {
        val changed = selectedParts != initialParts ||
            selectedPeriods != initialPeriods ||
            selectedDays != initialDays ||
            selectedWeekTypes != initialWeekTypes ||
            dayNegotiable != initialDayNegotiable ||
            selectedTimeTypes != initialTimeTypes ||
            selectedStartTime != initialStartTime ||
            selectedEndTime != initialEndTime ||
            timeNegotiable != initialTimeNegotiable
        if (changed) {
            // Choosing confirm in this dialog saves. Any other dismissal closes the editor and
            // throws the edits away.
            showSaveDialog = true
        } else {
            hide()
        }
    }

    // The confirmation is composed outside the Dialog and shown on top of it.
    if (showSaveDialog) {
        ConfirmationDialog(
            onDismissRequest = {
                showSaveDialog = false
                hide()
            },
            onConfirmation = {
                showSaveDialog = false
                save()
            },
            dialogTitle = "필터를 저장할까요?",
            dialogText = "저장하지 않으면 변경사항이 사라져요.",
            confirmText = "저장",
            cancelText = "저장 안 함",
        )
    }

    // The back button and taps outside go through the same change check. The dialog is drawn edge
    // to edge, and the content makes room for the system bars with systemBarsPadding.
    Dialog(
        onDismissRequest = requestDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        if (isVisible) {
            // Every guide click passes the same context to onGuideClick. Reset empties all the
            // values but leaves dayMode and timeMode unchanged, and requestDismiss compares the
            // cleared values with the opening ones.
            FilterRulesContent(
                selectedParts = selectedParts,
                onPartsChange = { selectedParts = it },
                selectedPeriods = selectedPeriods,
                onPeriodsChange = { selectedPeriods = it },
                onPeriodGuideClick = { onGuideClick(context) },
                selectedDays = selectedDays,
                onDaysChange = { selectedDays = it },
                selectedWeekTypes = selectedWeekTypes,
                onWeekTypesChange = { selectedWeekTypes = it },
                dayMode = dayMode,
                onDayModeChange = { dayMode = it },
                onDayGuideClick = { onGuideClick(context) },
                selectedTimeTypes = selectedTimeTypes,
                onTimeTypesChange = { selectedTimeTypes = it },
                startTime = selectedStartTime,
                onStartTimeChange = { selectedStartTime = it },
                endTime = selectedEndTime,
                onEndTimeChange = { selectedEndTime = it },
                onTimeGuideClick = { onGuideClick(context) },
                timeMode = timeMode,
                onTimeModeChange = { timeMode = it },
                isDayNegotiable = dayNegotiable,
                onDayNegotiableChange = { dayNegotiable = it },
                isTimeNegotiable = timeNegotiable,
                onTimeNegotiableChange = { timeNegotiable = it },
                onDismiss = requestDismiss,
                onApplyClick = save,
                onPartsMoreClick = onPartsMoreClick,
                showPartsBadge = showPartsBadge,
                onResetClick = {
                    selectedParts = emptySet()
                    selectedPeriods = emptySet()
                    selectedDays = emptySet()
                    selectedWeekTypes = emptySet()
                    dayNegotiable = false
                    selectedTimeTypes = emptySet()
                    selectedStartTime = null
                    selectedEndTime = null
                    timeNegotiable = false
                },
                initialSection = initialSection,
            )
        }
    }
}

/**
 * Draws a divider in a fixed color between 32dp and 24dp of space and uses no filter data.
 */
@Composable
fun FilterPreview() {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(32.dp))
        FilterDivider(color = Color(0xFFE6E8EA))
        Spacer(Modifier.height(24.dp))
    }
}

/** The dialog's two negotiable flags as its lowered save action (SearchStateAction) reads them. */
internal fun isTrue(state: androidx.compose.runtime.MutableState<Boolean?>): Boolean? = state.value

/**
 * Returns the current value of state, which may be null, the same as isTrue.
 */
internal fun isEnabled(state: androidx.compose.runtime.MutableState<Boolean?>): Boolean? = state.value
