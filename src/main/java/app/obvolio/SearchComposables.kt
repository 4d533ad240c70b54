/*
 * Stateless Material 3 rows for a search screen, each drawn only from the caller's text, flags and
 * click callback. ClickableCountChip, KeywordHighlightItem and SelectableItem share one frame: a
 * full-width 48dp box with a 16dp rounded background, clickable over its whole area, holding a
 * vertically centered Row. KeywordHighlightItem also colors the first case-insensitive match of
 * the keyword inside its label. NoResultsMessage is a fixed two-line empty-state text. The two
 * check-icon rows take their checked colors from LocalAppColors.current.
 */
@file:JvmName("SearchComposables")

package app.obvolio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import design.theme.Spacing.chipHorizontalPadding as SelectableItemHorizontalPadding
import design.theme.Spacing.rowHorizontalPadding as ItemHorizontalPadding
import design.theme.Typography.fontFamily as AppFontFamily
import app.ui.compose2.LocalAppColors
import androidx.compose.ui.text.font.FontWeight

/**
 * Label row whose background and text color switch on checked. The count is shown beside the label
 * only when it is positive, so a zero or negative count leaves just the label.
 */
@Composable
fun ClickableCountChip(
    text: String,
    checked: Boolean,
    count: Int,
    onClick: () -> Unit
) {
    // clickable comes before padding in the chain, so the padded margin also reacts to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(if (checked) Color(0xFFF6F7F8) else Color.White, RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(horizontal = ItemHorizontalPadding),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text,
                style = TextStyle(
                    color = Color(if (checked) 0xFF3E434B else 0xFF768091),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    lineHeight = 24.sp
                )
            )
            // Example: a count of 3 adds a second Text reading 3, and a count of 0 adds nothing
            // after the label.
            if (count > 0) {
                Text(
                    count.toString(),
                    style = TextStyle(
                        color = Color(0xFFFF6D11),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFontFamily,
                        lineHeight = 24.sp
                    )
                )
            }
        }
    }
}

/**
 * Two centered lines of fixed text with a 4dp gap between them, pushed 100dp down from the top of
 * the available space.
 */
@Composable
fun NoResultsMessage(keyword: String) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 100.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The first line is built as an annotated string with one span covering all of it, so its
        // color comes from the SpanStyle. The second line gets its color from its TextStyle
        // instead.
        Text(
            buildAnnotatedString {
                withStyle(SpanStyle(color = Color(0xFF9E9E9E))) {
                    append("검색결과가 없어요.")
                }
            },
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
        )
        Spacer(Modifier.height(4.dp))
        Text(
            "원하는 일을 목록에서 찾아보세요.",
            style = TextStyle(
                color = Color(0xFF9E9E9E),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
        )
    }
}

/**
 * Checked changes only the icon tint and the text color here; the row background stays white in
 * both states.
 */
@Composable
fun KeywordHighlightItem(
    text: String,
    keyword: String,
    checked: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(horizontal = ItemHorizontalPadding),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check icon is always drawn. Checked switches its tint and its content
            // description, so the selection state is announced even though the glyph stays the
            // same.
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = if (checked) "선택됨" else "선택 안됨",
                modifier = Modifier.size(20.dp),
                tint = if (checked) LocalAppColors.current.checkedIconColor else Color(0xFFC2C6CD)
            )
            // 키워드 위치 찾기
            val matchIndex = text.indexOf(keyword, ignoreCase = true)
            // Splits text around the first match into up to three pieces and appends the prefix
            // and suffix only when they are non-empty. Example: text "Delivery driver" and keyword
            // "DRIVER" give matchIndex 9 and end 15, so "Delivery " is plain, "driver" is colored
            // with the casing it has in text, and nothing follows.
            val annotatedText = buildAnnotatedString {
                // The isNotEmpty check is needed because indexOf with an empty keyword returns 0,
                // which would add an empty styled span at the start. A keyword that isn't found
                // gives -1 and also falls to the plain branch.
                if (matchIndex >= 0 && keyword.isNotEmpty()) {
                    val end = matchIndex + keyword.length
                    if (matchIndex > 0) append(text.substring(0, matchIndex))
                    withStyle(SpanStyle(color = Color(0xFFFF6D11))) {
                        append(text.substring(matchIndex, end))
                    }
                    if (end < text.length) append(text.substring(end))
                } else {
                    append(text)
                }
            }

            // The TextStyle color applies to the unhighlighted pieces. The SpanStyle overrides it
            // for the matched piece whether or not the row is checked.
            Text(
                text = annotatedText,
                style = TextStyle(
                    color = if (checked) LocalAppColors.current.checkedTextColor else Color(0xFF768091),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    lineHeight = 24.sp
                )
            )
        }
    }
}

/**
 * Same layout and checked styling as KeywordHighlightItem, without the highlight. It pads with the
 * chip spacing instead of the row spacing.
 */
@Composable
fun SelectableItem(text: String, checked: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(horizontal = SelectableItemHorizontalPadding),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = if (checked) "선택됨" else "선택 안됨",
                modifier = Modifier.size(20.dp),
                tint = if (checked) LocalAppColors.current.checkedIconColor else Color(0xFFC2C6CD)
            )

            Text(
                text = text,
                style = TextStyle(
                    color = if (checked) LocalAppColors.current.checkedTextColor else Color(0xFF768091),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    lineHeight = 24.sp
                )
            )
        }
    }
}
