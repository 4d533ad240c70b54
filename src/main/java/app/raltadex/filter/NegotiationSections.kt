/*
 * Renders four filter sections (job types, work days, work period and work time) as Compose
 * columns, each headed by a title with a selected-over-limit counter. The sections hold no
 * selection state of their own: they show the sets and strings passed in and report edits through
 * the change callbacks, so the caller owns the state and must supply the updated values. The day
 * and time sections each switch between two inputs with a TabRow index, where 0 means preset tags
 * and any other value means direct input. Both end in a ToggleRow that is told whether the active
 * mode has a value. The time section keeps only UI state locally: which dropdown is open and each
 * selector's measured width.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package app.raltadex.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.ui.TabRow
import theme.Dimens
import com.tellania.app.R

/**
 * Job type section: the counter's total is fixed at 10, and editing goes through onEditClick
 * rather than an inline picker, apart from what Tags does with onJobTypesChange.
 */
@Composable
fun showJobTypes(
    selectedJobTypes: Set<String>,
    onJobTypesChange: (Set<String>) -> Unit,
    onEditClick: () -> Unit,
    enabled: Boolean
) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)) {
        TitleWithCount(
            title = "하는 일",
            selected = selectedJobTypes.size,
            total = 10
        )
        Spacer(Modifier.height(Dimens.contentSpacing))

        // The tag row and its trailing spacer appear only when something is selected, so an empty
        // selection shows just the title and the action button.
        if (selectedJobTypes.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
                verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)
            ) {
                Tags(selectedJobTypes, onJobTypesChange)
            }
            Spacer(Modifier.height(Dimens.blockSpacing))
        }
        // Label and icon both follow emptiness: an empty set gives the add label with the plus
        // icon, otherwise the edit label with the arrow, while both call the same onEditClick.
        val actionText = if (selectedJobTypes.isEmpty()) "추가하기" else "수정하기"
        val actionIcon = if (selectedJobTypes.isEmpty()) R.drawable.system_plus3 else R.drawable.system_arrow_right2
        IconTextButton(
            text = actionText,
            iconRes = actionIcon,
            onClick = onEditClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled
        )
    }
}

// 일하는 요일 섹션
@Composable
fun showSchedule(
    scheduleMode: Int,
    onModeChange: (Int) -> Unit,
    selectedSchedules: Set<String>,
    onSchedulesChange: (Set<String>) -> Unit,
    selectedDays: Set<String>,
    onDaysChange: (Set<String>) -> Unit,
    excludeNegotiationWeek: Boolean,
    onExcludeNegotiationWeekChange: (Boolean) -> Unit,
    onClickChanged: (() -> Unit)?
) {
    // Any mode other than 0 counts as direct day input; for example mode 1 makes the counter show
    // selectedDays.size out of 7 and passes maxCount 7 to Tags, while mode 0 uses 3.
    val currentLimit = if (scheduleMode == 0) 3 else 7
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)) {
        // Only the active mode's set is counted and shown; the other set is passed through
        // unchanged, so switching tabs keeps both selections held by the caller.
        TitleWithCount(
            title = "일하는 요일",
            selected = if (scheduleMode == 0) selectedSchedules.size else selectedDays.size,
            total = currentLimit
        )
        Spacer(Modifier.height(Dimens.contentSpacing))

        val selectionModes = listOf("일정으로 선택", "직접 선택")
        TabRow(
            tabs = selectionModes,
            selectedIndex = scheduleMode,
            onSelected = onModeChange
        )
        Spacer(Modifier.height(Dimens.blockSpacing))

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)
        ) {
            if (scheduleMode == 0) {
                Tags(selectedSchedules, onSchedulesChange, maxCount = currentLimit, onClick = onClickChanged)
            } else {
                Tags(selectedDays, onDaysChange, maxCount = currentLimit, onClick = onClickChanged)
            }
        }
        Spacer(Modifier.height(Dimens.blockSpacing))

        // hasValue looks only at the active mode, so mode 0 with no schedules but some days still
        // selected gives false.
        val hasValue = if (scheduleMode == 0) selectedSchedules.isNotEmpty() else selectedDays.isNotEmpty()
        ToggleRow(
            excludeNegotiationWeek,
            onExcludeNegotiationWeekChange,
            hasValue
        )
    }
}

// 일하는 기간 섹션
@Composable
fun showPeriods(
    selectedPeriods: Set<String>,
    onPeriodsChange: (Set<String>) -> Unit,
    onClickChanged: (() -> Unit)?
) {
    Column(verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)) {
        // The total of 6 only feeds the counter; unlike the day section, Tags here gets no
        // maxCount argument.
        TitleWithCount(
            title = "일하는 기간",
            selected = selectedPeriods.size,
            total = 6
        )
        Spacer(Modifier.height(Dimens.contentSpacing))
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)
        ) {
            Tags(selectedPeriods, onPeriodsChange, onClick = onClickChanged)
        }
    }
}

// 일하는 시간 섹션  (시간으로 선택/직접 선택)
@Composable
fun showWorkingTimes(
    timeMode: Int,
    onTimeModeChange: (Int) -> Unit,
    selectedWorkingTimes: Set<String>,
    onWorkingTimesChange: (Set<String>) -> Unit,
    startTimeMulti: String?,
    onStartTimeChangeMulti: ((String) -> Unit)?,
    endTimeMulti: String?,
    onEndTimeChangeMulti: ((String) -> Unit)?,
    excludeNegotiationTime: Boolean,
    onExcludeNegotiationTimeChange: (Boolean) -> Unit,
    onClickChanged: (() -> Unit)?
) {
    // Menu-open flags live in remember, so they are local to this composition and start closed
    // again if the section leaves and re-enters composition.
    var startTimeMenuExpanded by remember { mutableStateOf(false) }
    var endTimeMenuExpanded by remember { mutableStateOf(false) }
    // 48 half-hour start slots from 00:00 to 23:30; index 5 gives hour 2 and minute 30, which
    // formats as "02:30".
    val allTimeOptions = remember {
        List(48) { index ->
            val hour = index / 2
            val minute = (index % 2) * 30
            String.format("%02d:%02d", hour, minute)
        }
    }
    // End slots are shifted one step later than start slots, running from 00:30 to 24:00; index 0
    // gives "00:30", and index 47 gives hour 24, minute 0, which becomes "24:00".
    val endTimeOptions = remember {
        List(48) { index ->
            val hour = (index + 1) / 2
            val minute = ((index + 1) % 2) * 30
            if (hour == 24 && minute == 0) "24:00" else String.format("%02d:%02d", hour, minute)
        }
    }
    // 드롭다운 메뉴 폭을 선택 버튼 폭에 맞추기 위해 측정한 값
    var startTimeMenuWidth by remember { mutableStateOf(0.dp) }
    // Both widths start at 0.dp until the first layout pass reports the selector size through
    // onGloballyPositioned.
    var endTimeMenuWidth by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    Column(verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)) {
        // Only the preset-time mode shows a count out of 3; direct input shows the title alone.
        if (timeMode == 0) {
            TitleWithCount(
                title = "일하는 시간",
                selected = selectedWorkingTimes.size,
                total = 3
            )
        } else {
            TitleWithCount(title = "일하는 시간")
        }
        Spacer(Modifier.height(Dimens.contentSpacing))

        val selectionModes = listOf("시간으로 선택", "직접 선택")
        TabRow(
            tabs = selectionModes,
            selectedIndex = timeMode,
            onSelected = onTimeModeChange
        )

        Spacer(Modifier.height(Dimens.sectionSpacing))
        if (timeMode == 0) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
                verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)
            ) {
                Tags(selectedWorkingTimes, onWorkingTimesChange, onClick = onClickChanged)
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each selector sits in a Box with weight 1, so start and end split the row
                // equally around the "~" separator, and each menu anchors to its own Box.
                Box(modifier = Modifier.weight(1f)) {
                    DropdownSelector(
                        text = startTimeMulti.takeIf { !it.isNullOrEmpty() } ?: "시작 시간",
                        onClick = { startTimeMenuExpanded = true },
                        modifier = Modifier
                            .fillMaxWidth()
                            .onGloballyPositioned { coordinates ->
                                startTimeMenuWidth = with(density) { coordinates.size.width.toDp() }
                            },
                        enabled = !startTimeMulti.isNullOrEmpty(),
                        shape = RoundedCornerShape(16.dp)
                    )
                    // The menu width copies the measured selector width, converted from pixels
                    // with the current density, and heightIn caps it at 240.dp, so the 48 options
                    // scroll inside it.
                    DropdownMenu(
                        expanded = startTimeMenuExpanded,
                        onDismissRequest = { startTimeMenuExpanded = false },
                        modifier = Modifier
                            .width(startTimeMenuWidth)
                            .background(Color.White, RoundedCornerShape(16.dp))
                            .border(1.dp, Color(0xFF1A1A1E), RoundedCornerShape(16.dp))
                            .heightIn(max = 240.dp),
                        shape = RoundedCornerShape(16.dp),
                        shadowElevation = 0.dp
                    ) {
                        // The option equal to the current start time is drawn bold. A tap calls
                        // the nullable callback only if it is present, and then closes the menu
                        // either way.
                        allTimeOptions.forEach { option ->
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = option,
                                        fontWeight = if (option == startTimeMulti) FontWeight.Bold else FontWeight.Normal
                                    )
                                },
                                onClick = {
                                    onStartTimeChangeMulti?.invoke(option)
                                    startTimeMenuExpanded = false
                                }
                            )
                        }
                    }
                }
                Text(
                    text = "~",
                    style = TextStyle(color = Color(0xFFAFB5BE), fontSize = 14.sp)
                )
                Box(modifier = Modifier.weight(1f)) {
                    // Mirrors the start selector: it falls back to the placeholder text when the
                    // end time is null or empty, and enabled is passed as whether an end time is
                    // set.
                    DropdownSelector(
                        text = endTimeMulti.takeIf { !it.isNullOrEmpty() } ?: "종료 시간",
                        onClick = { endTimeMenuExpanded = true },
                        modifier = Modifier
                            .fillMaxWidth()
                            .onGloballyPositioned { coordinates ->
                                endTimeMenuWidth = with(density) { coordinates.size.width.toDp() }
                            },
                        enabled = !endTimeMulti.isNullOrEmpty(),
                        shape = RoundedCornerShape(16.dp)
                    )
                    DropdownMenu(
                        expanded = endTimeMenuExpanded,
                        onDismissRequest = { endTimeMenuExpanded = false },
                        modifier = Modifier
                            .width(endTimeMenuWidth)
                            .background(Color.White, RoundedCornerShape(16.dp))
                            .border(1.dp, Color(0xFF1A1A1E), RoundedCornerShape(16.dp))
                            .heightIn(max = 240.dp),
                        shape = RoundedCornerShape(16.dp),
                        shadowElevation = 0.dp
                    ) {
                        // End options are listed independently of the chosen start, so nothing
                        // here keeps the end time after the start time.
                        endTimeOptions.forEach { option ->
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = option,
                                        fontWeight = if (option == endTimeMulti) FontWeight.Bold else FontWeight.Normal
                                    )
                                },
                                onClick = {
                                    onEndTimeChangeMulti?.invoke(option)
                                    endTimeMenuExpanded = false
                                }
                            )
                        }
                    }
                }
            }
        }
        Spacer(Modifier.height(Dimens.blockSpacing))

        // In direct mode, either bound alone counts as a value; for example a start of "09:00"
        // with a null end gives true.
        val hasValue = if (timeMode == 0) {
            selectedWorkingTimes.isNotEmpty()
        } else {
            !startTimeMulti.isNullOrEmpty() || !endTimeMulti.isNullOrEmpty()
        }

        ToggleRow(
            excludeNegotiationTime,
            onExcludeNegotiationTimeChange,
            hasValue
        )
    }
}
