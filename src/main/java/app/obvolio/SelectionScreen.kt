/*
 * Draws the lower part of a selection sheet from a shared set of JobTypeInfo. When the set is
 * non-empty, it shows a header with the count, a reset control that empties the set, and a
 * horizontal row of removable chips, one per selected item. An apply button is always shown below.
 * The chips write back into the same state through SelectionItemRenderer, so removing a chip or
 * resetting recomposes this screen with the new set. onApply goes to the button unchanged.
 */
package app.obvolio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.menu.JobTypeInfo
import design.theme.Typography
import theme.Dimens
import app.ui.compose.PrimaryButton as ApplyButton
import theme.LocalTheme
import com.tellania.app.R

class SelectionScreen(
    private val selectedItems: MutableState<Set<JobTypeInfo>>,
    private val onApply: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Reading the state here subscribes this composable to it, so any change to the set
        // redraws the header, count and chips.
        val selected = selectedItems.value

        Column(
            modifier = Modifier.fillMaxWidth().background(Color.White)
        ) {
            // With an empty set, the header and chip section is skipped entirely and only the
            // apply button remains, so a count of 0 is never drawn.
            if (selected.isNotEmpty()) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = Dimens.contentPadding, vertical = Dimens.contentPadding)
                ) {
                    // The title group sits on the left and the reset control on the right, pushed
                    // apart by SpaceBetween.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(Dimens.headerItemSpacing),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = "선택한 일",
                                style = TextStyle(
                                    color = LocalTheme.current.textPrimary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = Typography.fontFamily,
                                    lineHeight = 20.sp,
                                ),
                            )
                            // The count is the set's size; with three selected items this reads 3,
                            // followed by the separate /10 text.
                            Text(
                                text = selected.size.toString(),
                                style = TextStyle(
                                    color = LocalTheme.current.textPrimary,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = Typography.fontFamily,
                                    lineHeight = 18.sp,
                                ),
                            )
                            // This is a fixed string; it is not computed from the set.
                            Text(
                                text = "/10",
                                style = TextStyle(
                                    color = Color(0xFF768091),
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = Typography.fontFamily,
                                    lineHeight = 18.sp,
                                ),
                            )
                        }

                        // Padding comes after clickable, so the 4dp around the icon and label is
                        // inside the tap area.
                        Row(
                            modifier = Modifier
                                .clickable {
                                    // Assigning a new empty set notifies Compose, and on the next
                                    // pass the whole section above disappears.
                                    selectedItems.value = emptySet()
                                }
                                .padding(4.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.system_redo2),
                                contentDescription = "초기화",
                                modifier = Modifier.size(16.dp),
                                tint = Color(0xFF768091),
                            )
                            Text(
                                text = "초기화",
                                style = TextStyle(
                                    color = Color(0xFF768091),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = Typography.fontFamily,
                                    lineHeight = 20.sp,
                                ),
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(Dimens.sectionSpacing))

                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Chips are addressed by index, so the set is turned into a list whose
                        // order is the set's iteration order.
                        val selectedList = selectedItems.value.toList()
                        // A new SelectionItemRenderer is built for each index on every pass; only
                        // its remembered click action carries over between passes.
                        items(selectedList.size) { index ->
                            SelectionItemRenderer(selectedList, selectedItems)(this, index)
                        }
                    }
                }
            }

            Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding, vertical = Dimens.contentPadding)
            ) {
                // enabled is always true, so the button can be pressed with an empty selection,
                // and onApply is called in that case too.
                ApplyButton(
                    title = "적용하기",
                    onClick = onApply,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                )
            }
        }
    }

}
