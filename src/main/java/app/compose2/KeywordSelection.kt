/*
 * Selection state lives outside the screen: it reads selectedKeywords from its caller and writes
 * toggles into viewModel.mutableKeywordNames, while the keywords and the loading flag come from
 * the view model's flows. The screen's own state is just the expand flag and a snapshot of the
 * work state.
 */
package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.belrinex.WorkPreferenceViewModel
import app.ui.compose.PrimaryButton
import app.ui.compose2.AppTheme
import app.ui.compose2.colors
import design.theme.Radius
import design.theme.Spacing
import design.theme.Typography
import topbar.BackTopBar

/** What the keyword step asks the profile setup's navigation to do. */
sealed interface KeywordSelectionAction {
    /** Go to another step of the flow by its route. */
    data class Navigate(val route: String) : KeywordSelectionAction
}

/** Carries out a keyword step's action on the profile setup's NavController. */
fun NavController.handleAction(action: KeywordSelectionAction) {
    // A when statement on a sealed subject must cover every case, so a new action type needs its
    // own branch here.
    when (action) {
        is KeywordSelectionAction.Navigate -> navigate(action.route)
    }
}

/** How many keyword chips show before "+ 더보기". */
private const val COLLAPSED_COUNT = 20

/**
 * The profile setup's keyword step: the keywords that match the chosen work type, at most 10 of
 * them selected (KeywordSelectAction); the bottom button saves the preference (searchJobs) and
 * ends the setup.
 */
@Composable
fun KeywordSelectionScreen(
    viewModel: WorkPreferenceViewModel,
    selectedKeywords: Set<String>,
    onAction: (KeywordSelectionAction) -> Unit,
    onBack: () -> Unit,
    onProfileSetupComplete: () -> Unit,
) {
    val context = LocalContext.current
    val matched by viewModel.matchedKeywords.collectAsState()
    val loading by viewModel.initData.collectAsState()
    // Held with remember, so the list collapses again when the screen leaves composition; once
    // expanded, nothing on this screen collapses it.
    var expanded by remember { mutableStateOf(false) }
    // A snapshot of workState's value at first composition; later changes in the view model do not
    // reach this copy.
    val workState = remember { mutableStateOf(viewModel.workState.value) }
    // Once per entry: the page view, then the keywords of the chosen work type.
    LaunchedEffect(Unit) {
        // The state object is passed rather than its value, so the effect reads whatever workState
        // holds when it runs.
        InterestKeywordSubmitEffect(workState, viewModel)
    }
    // Null labels are dropped and repeats kept once, in first-seen order: ["a", null, "b", "a"]
    // gives ["a", "b"]. The list is recomputed only when matched changes.
    val labels = remember(matched) { matched.mapNotNull { it.label }.distinct() }
    // A tap removes a selected keyword or adds an unselected one and writes the new set to
    // mutableKeywordNames; the screen shows the change only once the caller passes that set back
    // in as selectedKeywords.
    val onKeywordClick = KeywordSelectAction(selectedKeywords, context) { keyword ->
        viewModel.mutableKeywordNames.value =
            if (keyword in selectedKeywords) selectedKeywords - keyword else selectedKeywords + keyword
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Spacing.medium.dp)
        ) {
            BackTopBar(onBack)
            Text(
                text = "관심 있는 키워드를 골라주세요",
                color = AppTheme.colors.textPrimary,
                style = Typography.title,
                modifier = Modifier.padding(top = Spacing.small.dp)
            )
            Text(
                text = "최대 10개까지 선택할 수 있어요",
                color = AppTheme.colors.textSecondary,
                style = Typography.subtitle,
                modifier = Modifier.padding(top = Spacing.xSmall.dp)
            )
            FlowRow(
                modifier = Modifier.fillMaxWidth().padding(top = Spacing.xlarge.dp),
                horizontalArrangement = Arrangement.spacedBy(Spacing.small.dp),
                verticalArrangement = Arrangement.spacedBy(Spacing.small.dp)
            ) {
                // With 25 labels, the collapsed view shows the first 20 plus the more chip, and
                // the expanded view shows all 25 with no more chip; with 20 or fewer labels the
                // more chip never appears.
                KeywordFlowContent(
                    keywords = if (expanded) labels else labels.take(COLLAPSED_COUNT),
                    showMore = !expanded && labels.size > COLLAPSED_COUNT,
                    onMoreClick = { expanded = true },
                    selectedKeywordSet = selectedKeywords,
                    onKeywordClick = onKeywordClick
                )
            }
            // Leaves room so the last chips can scroll clear of the button laid over the bottom.
            Spacer(Modifier.height(100.dp))
        }

        // Enabled only when at least one keyword is selected and loading is not true, so a null
        // loading counts as idle; a failed save is only printed by the error lambda.
        PrimaryButton(
            "완료",
            { viewModel.searchJobs(onProfileSetupComplete) { it.printStackTrace() } },
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = Spacing.medium.dp)
                .padding(bottom = Spacing.medium.dp),
            selectedKeywords.isNotEmpty() && loading != true
        )

        // Drawn last, so the overlay covers the button as well as the chips.
        if (loading == true) {
            // Takes the taps while the keywords load or the preference is saved.
            Box(modifier = Modifier.fillMaxSize().clickable(enabled = true) { }) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}

/** A keyword chip: filled and outlined in the accent colour while selected; showIcon marks the "+ 더보기" chip. */
@Composable
fun SelectableChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    showIcon: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(Radius.medium.dp)
    // selected takes precedence over showIcon for the text colour. The modifiers apply background,
    // border, clickable and then padding, so the whole padded area is coloured and takes taps. The
    // border draws without changing the chip's size, so selecting a chip does not shift the row.
    Text(
        text = text,
        style = Typography.caption,
        color = if (selected) Color(0xFFF58C4B) else if (showIcon) AppTheme.colors.textSecondary else AppTheme.colors.textPrimary,
        modifier = modifier
            .background(if (selected) Color(0xFFFBF4EF) else Color(0xFFF6F7F8), shape)
            .then(if (selected) Modifier.border(1.dp, Color(0xFFF58C4B), shape) else Modifier)
            .clickable { onClick() }
            .padding(horizontal = Spacing.medium.dp, vertical = Spacing.small.dp)
    )
}
