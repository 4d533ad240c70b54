/*
 * Builds a rounded white sheet for choosing regions in two levels: a list of top-level categories,
 * and beside it the sub-entries of whichever category is tapped. Choices live in two caller-owned
 * MutableState holders: selectedCategory decides which second list appears, and selectedItems
 * holds the picked RegionInfo set. A bottom panel reads that set to show the count, a horizontal
 * row of the picks and a reset action. The apply button passes the set to onApplyItems as a list
 * and then calls onSearchClick, which is also the close action of the title bar.
 */
package app.velvefen

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.PrimaryButton
import app.ui.compose2.LocalAppColors
import app.menu.RegionInfo
import app.sheet.SheetTitleBar
import theme.Dimens
import design.theme.Typography
import com.tellania.app.R

/**
 * Must be called inside an AnimatedVisibilityScope. Both MutableState parameters are hoisted, so
 * every write made here, whether picking a category, resetting or passing selectedItems into the
 * row composables, changes the caller's state directly and triggers recomposition wherever that
 * state is read.
 */
@Composable
fun AnimatedVisibilityScope.WorkplaceSelectorContent(
    onSearchClick: () -> Unit,
    categories: List<String>,
    subCategories: Map<String, List<String>>,
    context: Context,
    selectedCategory: MutableState<String?>,
    selectedItems: MutableState<Set<RegionInfo>>,
    onApplyItems: (List<RegionInfo>) -> Unit
) {
    // The 39dp top padding leaves a strip above the sheet uncovered, so the sheet does not reach
    // the top edge of its container.
    Box(
        modifier = Modifier.padding(top = 39.dp)
    ) {
        // clip comes before background so the white fill takes the 20dp rounded top corners.
        // navigationBarsPadding keeps the bottom buttons above the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(Color.White)
                .navigationBarsPadding()
                // consumes clicks so they do not reach the content behind the sheet
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {}
        ) {
            // The empty tap detector consumes taps on the title bar area, so only SheetTitleBar's
            // own controls react there.
            Box(
                modifier = Modifier.pointerInput(Unit) { detectTapGestures { } }
            ) {
                // Closing routes through onSearchClick, the same callback the apply button calls
                // after handing over its items, so closing without applying leaves onApplyItems
                // uncalled.
                SheetTitleBar(
                    title = "일하는 곳 찾기",
                    onClose = { onSearchClick() }
                )
            }

            // A 1dp full-width divider that separates the title bar from the lists.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xFFE6E8EA))
            )

            // weight(1f) gives this row all the height left between the divider and the bottom
            // panel, so both lists scroll inside that space and the panel stays pinned at the
            // bottom.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                //대분류
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(Color.White)
                        .padding(horizontal = Dimens.contentPadding),
                    contentPadding = PaddingValues(1.dp),
                    verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
                ) {
                    // Tapping a category only overwrites selectedCategory. Tapping it again
                    // changes nothing, and nothing here clears it back to null. No highlight is
                    // drawn for the chosen category in this code.
                    items(categories) { category ->
                        Text(
                            text = category,
                            modifier = Modifier.clickable { selectedCategory.value = category }
                        )
                    }
                }
                //소분류

                selectedCategory.value?.let { category ->
                    val subList = subCategories[category] ?: emptyList()

                    // Present only while selectedCategory is non-null. Until then the first list
                    // is the row's only weighted child and takes the full width. After that the
                    // widths split 1 : 1.2, about 45% and 55%. A category with no key in
                    // subCategories gives an empty list, so the column shows with no rows. Each
                    // row receives the shared selectedItems state, so picks made there feed the
                    // bottom panel.
                    LazyColumn(
                        modifier = Modifier
                            .weight(1.2f)
                            .fillMaxHeight()
                            .background(Color.White)
                            .padding(horizontal = Dimens.contentPadding),
                        contentPadding = PaddingValues(1.dp),
                        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
                    ) {
                        // Each district is a selectable row (RegionItemContent, as
                        // LocationListBuilderWithContext lays them out).
                        items(subList.size) { index ->
                            RegionItemContent(index, subList, category, context, selectedItems)
                        }

                    }

                }
            }
            //선택 된 아이템
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .border(1.dp, Color(0xFFE6E8EA), RectangleShape)
                    .pointerInput(Unit) { detectTapGestures { } }

            ) {

                // 선택된 아이템 표시
                if (selectedItems.value.isNotEmpty()) {
                    // This whole summary block appears only while at least one item is selected.
                    // The apply button below stays visible either way.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.contentPadding, vertical = Dimens.contentPadding)
                    ) {
                        // SpaceBetween pushes the count group to the left edge and the reset
                        // action to the right edge.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // textSpacing sits between the label, the count and the fixed suffix
                            // so they read as one run.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(Dimens.textSpacing),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The label is styled with the theme's primary text colour, the
                                // same as the count beside it.
                                Text(
                                    text = "선택한 곳",
                                    style = TextStyle(
                                        color = LocalAppColors.current.primaryText,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = Typography.fontFamily,
                                        lineHeight = 20.sp
                                    )
                                )
                                // The count is the set's size, so a RegionInfo equal to one
                                // already held is counted only once. For example, three distinct
                                // picks show "3".
                                Text(
                                    text = selectedItems.value.size.toString(),
                                    style = TextStyle(
                                        color = LocalAppColors.current.primaryText,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = Typography.fontFamily,
                                        lineHeight = 18.sp
                                    )
                                )
                                // The suffix is static text. This composable does not cap the set
                                // at any size itself.
                                Text(
                                    text = "/10",
                                    style = TextStyle(
                                        color = Color(0xFF768191),
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = Typography.fontFamily,
                                        lineHeight = 18.sp
                                    )
                                )
                            }
                            // Replacing the set with emptySet() makes the summary block disappear
                            // and disables the apply button in the same recomposition.
                            Row(
                                modifier = Modifier
                                    .clickable { selectedItems.value = emptySet() }
                                    .padding(4.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon and the text beside it share one contentDescription
                                // string and one grey tint, and the whole row is the tap target.
                                Icon(
                                    painter = painterResource(R.drawable.system_redo2),
                                    contentDescription = "초기화",
                                    modifier = Modifier.size(16.dp),
                                    tint = Color(0xFF768191)
                                )
                                // This label is shown in the same grey as the icon, unlike the
                                // primary-coloured count texts above.
                                Text(
                                    text = "초기화",
                                    style = TextStyle(
                                        color = Color(0xFF768191),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = Typography.fontFamily,
                                        lineHeight = 20.sp
                                    )
                                )
                            }
                        }
                        // Spacer that separates the header row from the chips below.
                        Spacer(Modifier.height(Dimens.sectionSpacing))
                        // 8dp gaps separate the selected entries, and the row scrolls sideways
                        // when they overflow the width.
                        LazyRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The item count and the list come from the same selectedItems.value,
                            // so each index stays within the list's bounds. The mutable state is
                            // passed along, so a child can change the selection and shrink this
                            // row.
                            items(selectedItems.value.size) { index ->
                                RegionGroupContent(index, selectedItems.value.toList(), selectedItems)
                            }
                        }
                    }
                }
                //적용하기
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.contentPadding, vertical = Dimens.contentPadding)
                ) {
                    // enabled is tied to a non-empty set, so onApplyItems is not reached from this
                    // button with an empty list. The items are handed over first, and only then is
                    // onSearchClick called to close the sheet.
                    PrimaryButton(
                        title = "적용하기",
                        onClick = {
                            onApplyItems(selectedItems.value.toList())
                            onSearchClick()
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = selectedItems.value.isNotEmpty()
                    )

                }
            }
        }
    }

}
