/*
 * Draws a full-height search sheet that switches between two modes on every recomposition: when
 * the query is non-empty it filters `items` by substring and shows the matches, and when it is
 * empty it shows `recentSearches` beside the items of the chosen group. All mutable data lives in
 * `MutableState` objects handed in by the caller, such as `query`, `selectedFilters`,
 * `excludeChecked`, `expanded` and `selectedGroup`. The same objects are passed on to the helper
 * builders and click actions, so a write made in one place recomposes this panel. Callers
 * construct the class once and then call it like a function from composable code.
 */
package app.obvolio

import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.raltadex.filter.Divider as ToggleRow
import app.sheet.SheetTitleBar as TitleDialog
import app.ui.compose2.AppTheme
import app.ui.compose2.colors
import app.menu.JobTypeInfo
import app.menu.UserStatus
import com.tellania.app.R
import design.theme.Radius
import design.ThemeDimens as Spacing
import design.theme.Typography

/**
 * Holds only references and callbacks, with no state of its own. Each `MutableState` belongs to
 * the caller and is shared with the builders created inside `invoke`, so changes made there show
 * up here on the next recomposition.
 */
class SearchPanelContent(
    private val onAddClick: () -> Unit,
    private val showEmptyState: Boolean,
    private val items: List<String>,
    private val listState: LazyListState,
    private val groupedItems: Map<String, List<String>>,
    private val context: Context,
    private val history: UserStatus,
    private val focusRequester: FocusManager,
    private val keyboardController: SoftwareKeyboardController,
    private val rootView: View,
    private val fieldModifier: FocusRequester,
    private val query: MutableState<String>,
    private val onFocusChanged: (Boolean) -> Unit,
    private val excludeChecked: MutableState<Boolean>,
    private val selectedFilters: MutableState<Set<JobTypeInfo>>,
    private val expanded: MutableState<Boolean>,
    private val recentListState: LazyListState,
    private val recentSearches: List<String>,
    private val groupListState: LazyListState,
    private val selectedGroup: MutableState<String?>,
    private val onDismiss: () -> Unit
) {

    /**
     * Created once per instance rather than on each recomposition. Padding comes before
     * `clickable` in the chain below, so the 39 dp strip at the top lies outside the area that
     * swallows taps.
     */
    private val outerPadding = Modifier.padding(top = 39.dp)

    /**
     * Lays out the header, the search field, the optional exclusion checkbox, the mode-dependent
     * list area and the pinned bottom selection bar, in that order from top to bottom.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        val query = query.value
        // `remember` keeps one interaction source across recompositions. With `indication = null`
        // the catch-all click draws no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Consumes taps so they don't fall through to the content behind the panel
        Box(
            modifier = outerPadding.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {}
            )
        ) {
            // `imePadding` shrinks the column while the soft keyboard is open. That keeps the
            // weighted list and the bottom `Surface` above the keyboard rather than underneath it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .background(Color.White)
                    .imePadding()
            ) {
                // Header of the sheet; `onAddClick` is passed straight through as its action.
                TitleDialog("하는 일 추가", onAddClick)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.medium, vertical = Spacing.medium)
                ) {
                    // Fixed 48 dp rounded field container, with the text field and its icons
                    // centred vertically inside.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .background(Color(0xFFF6F7F8), RoundedCornerShape(Radius.medium))
                            .padding(horizontal = Spacing.large),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The text field is controlled: it shows the local snapshot and writes
                            // each edit directly into the shared state. The decoration box hands
                            // the state to `PlaceholderFieldDecorator`, so the decorator sees the
                            // current text when it wraps `innerTextField`.
                            BasicTextField(
                                value = query,
                                onValueChange = { query ->
                                    this@SearchPanelContent.query.value = query
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .focusRequester(fieldModifier),
                                textStyle = TextStyle(
                                    color = AppTheme.colors.textPrimary,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = Typography.fontFamily,
                                    lineHeight = 22.sp
                                ),
                                singleLine = true,
                                decorationBox = { innerTextField ->
                                    PlaceholderFieldDecorator(this@SearchPanelContent.query)(innerTextField)
                                }
                            )
                            // The clear icon exists only while there is text. A new
                            // `ClearSearchAction` is built on each recomposition and used as the
                            // click handler, and it receives the query state along with the focus
                            // and keyboard objects.
                            if (query.length > 0) {
                                Icon(
                                    painterResource(R.drawable.system_close_1), "지우기",
                                    Modifier
                                        .size(20.dp)
                                        .clickable(
                                            onClick = ClearSearchAction(
                                                focusRequester,
                                                keyboardController,
                                                context,
                                                rootView,
                                                this@SearchPanelContent.query
                                            )
                                        ),
                                    tint = Color(0xFFAFB5BE)
                                )
                            }
                            // The search icon has no click modifier, so tapping it does nothing.
                            Icon(
                                painterResource(R.drawable.ic_system_search), "검색",
                                Modifier.size(22.dp), tint = Color(0xFF292D32)
                            )
                        }
                    }
                }

                // Drawn in both modes, between the field block and everything below it.
                ToggleRow(Modifier.fillMaxWidth(), Color(0xFFE6E8EA), 1f)

                // The checkbox row appears only when both the query is empty and `showEmptyState`
                // is true. Otherwise a 16 dp spacer keeps the content below at a similar offset.
                // For example, typing "a" removes the row and inserts the spacer.
                if (query.length == 0 && showEmptyState) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.medium, end = Spacing.medium, bottom = Spacing.small),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // The whole row, box plus label, is the tap target. `ToggleBarAlertAction`
                        // receives `excludeChecked` and `selectedFilters`, and the box below only
                        // reads `excludeChecked` to decide what to draw.
                        Row(
                            modifier = Modifier.clickable(
                                onClick = ToggleBarAlertAction(
                                    context,
                                    onFocusChanged,
                                    excludeChecked,
                                    selectedFilters
                                )
                            ),
                            horizontalArrangement = Arrangement.spacedBy(Spacing.small),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The bordered empty box is always drawn. When checked, the checked
                            // icon is layered over it, and `Color.Unspecified` leaves the drawable
                            // in its own colours instead of tinting it.
                            Box(
                                modifier = Modifier
                                    .size(20.dp)
                                    .background(Color.White)
                                    .border(1.dp, Color(0xFFD5D5DC), RoundedCornerShape(4.dp)),
                                contentAlignment = Alignment.Center
                            ) {
                                if (excludeChecked.value) {
                                    Icon(
                                        painterResource(R.drawable.ic_checkbox_on2), null,
                                        Modifier.size(20.dp), Color.Unspecified
                                    )
                                }
                            }
                            Text(
                                "bar 알바 제외",
                                style = TextStyle(
                                    color = Color(0xFF767F91),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = Typography.fontFamily,
                                    lineHeight = 20.sp
                                )
                            )
                        }
                    }
                } else {
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // Result mode rebuilds the match list from scratch on every recomposition with a
                // case-insensitive substring test that keeps the original order. For example, the
                // query "caf" keeps "Cafe" and "cafeteria" but drops "Bakery".
                if (query.length > 0) {
                    val list = ArrayList<String>()
                    for (element in items) {
                        if (element.contains(query, true)) {
                            list.add(element)
                        }
                    }
                    // When nothing matches, a message built from the query replaces the list.
                    if (list.isEmpty()) {
                        NoResultsMessage(query)
                    } else {
                        // `weight(1f)` lets the results take all height left between the header
                        // and the bottom bar. The builder receives the filtered list, not `items`,
                        // together with the shared states it may change.
                        LazyColumn(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth(),
                            state = listState,
                            contentPadding = PaddingValues(Spacing.medium, Spacing.small, Spacing.medium, Spacing.small),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            content = SearchResultsBuilder(
                                list,
                                groupedItems,
                                showEmptyState,
                                context,
                                history,
                                focusRequester,
                                keyboardController,
                                rootView,
                                selectedFilters,
                                this@SearchPanelContent.query,
                                excludeChecked,
                                expanded
                            )
                        )
                    }
                }
                else {
                    // Browse mode is a row of one or two lists. The recent list on the left is
                    // always present.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                    ) {
                        LazyColumn(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .background(Color.White)
                                .padding(horizontal = Spacing.medium),
                            state = recentListState,
                            contentPadding = PaddingValues(bottom = Spacing.medium),
                            verticalArrangement = Arrangement.spacedBy(Spacing.small),
                            content = ListItemsBuilder(
                                recentSearches,
                                selectedGroup,
                                selectedFilters
                            )
                        )
                        // With no group selected, the recent list is the only weighted child and
                        // fills the row. With a group, the weights 1 and 1.2 split the width at
                        // about 45% and 55% (1 / 2.2 ≈ 0.45).
                        val group = selectedGroup.value
                        if (group != null) {
                            // A group key missing from the map yields an empty list. The second
                            // column is still shown in that case, just with no items.
                            val items = groupedItems[group] ?: emptyList()
                            // Each name is paired with the selected group key as a `JobTypeInfo`
                            // before reaching the builder. For example, group "G" with items "x"
                            // and "y" becomes `JobTypeInfo("G","x")` and `JobTypeInfo("G","y")`.
                            LazyColumn(
                                modifier = Modifier
                                    .weight(1.2f)
                                    .fillMaxHeight()
                                    .background(Color.White)
                                    .padding(horizontal = Spacing.medium),
                                state = groupListState,
                                contentPadding = PaddingValues(bottom = Spacing.medium),
                                verticalArrangement = Arrangement.spacedBy(Spacing.small),
                                content = LazyItemsContent(
                                    items.map { JobTypeInfo(group, it) },
                                    showEmptyState,
                                    context,
                                    history,
                                    selectedFilters,
                                    this@SearchPanelContent.query,
                                    excludeChecked,
                                    expanded
                                )
                            )
                        }
                    }
                }

                // The bar sits after the weighted content in the column, so it stays pinned to the
                // bottom in both modes. `SelectionScreen` is built and invoked on each
                // recomposition with the shared `selectedFilters` and `onDismiss`.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    shadowElevation = 10.dp
                ) {
                    SelectionScreen(selectedFilters, onDismiss)()
                }
            }
        }
    }
}
