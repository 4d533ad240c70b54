/*
 * Compose pieces for a category picker whose selections are RegionInfo values: a chip with an
 * optional count, a removable tag, a check-marked row, and a full-width dialog host. The host
 * keeps the open flag, the focused category and the selected set in remembered state, seeds them
 * from initialSelected and categories, and hands the state holders to CategorySelectionContent.
 * Closing works by setting the open flag to false, whether from the dialog or the content, which
 * an effect turns into the onDismiss call.
 */
package app.velvefen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.menu.RegionInfo
import app.ui.compose2.AppTheme
import app.ui.compose2.colors
import com.tellania.app.R
import design.theme.Spacing
import design.theme.Typography

/**
 * Selection changes both the rounded background fill and the label colour; the chip itself keeps
 * no state and only forwards taps.
 */
@Composable
fun CategoryChip(
    text: String,
    selected: Boolean,
    count: Int,
    onClick: () -> Unit,
) {
    // Background and clickable come before padding, so the rounded fill and the tap target both
    // cover the horizontal padding, not just the text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(
                color = if (selected) Color(0xFFF6F7F8) else Color.Transparent,
                shape = RoundedCornerShape(16.dp)
            )
            .clickable { onClick() }
            .padding(horizontal = Spacing.chipHorizontalPadding),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = Color(if (selected) 0xFF3E434B else 0xFF768091),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Typography.fontFamily,
                    lineHeight = 24.sp
                )
            )
            // A count of zero or less hides the number entirely, e.g. count 3 shows "3" after the
            // label, count 0 shows only the label.
            if (count > 0) {
                Text(
                    text = count.toString(),
                    style = TextStyle(
                        color = Color(0xFFFF6D11),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = Typography.fontFamily,
                        lineHeight = 24.sp
                    )
                )
            }
        }
    }
}

@Composable
fun CategorySelectionSheet(
    categories: List<String>,
    subCategoriesMap: Map<String, List<String>>,
    onDismiss: () -> Unit,
    onApply: (List<RegionInfo>) -> Unit,
    initialSelected: List<RegionInfo>,
) {
    val isShowing = remember { mutableStateOf(false) }
    val pendingSelection = remember { mutableStateOf<List<RegionInfo>?>(null) }

    // Opens the sheet once it has entered the composition
    LaunchedEffect(Unit) {
        isShowing.value = true
    }

    // Hiding only flips the flag; the actual onDismiss call happens in the effect keyed on that
    // flag.
    val hideSheet = { isShowing.value = false }
    val closeWithSelection: (List<RegionInfo>) -> Unit = { selection ->
        pendingSelection.value = selection
        isShowing.value = false
    }

    // Keyed on the flag, this effect restarts on every change, and each time the flag has become
    // false it calls onDismiss once.
    LaunchedEffect(isShowing.value) {
        if (!isShowing.value) {
            onDismiss()
        }
    }

    val coroutineScope = rememberCoroutineScope()

    // The focused category starts as the city of the first initially selected item, or null when
    // initialSelected is empty.
    val selectedCategory = remember { mutableStateOf(initialSelected.firstOrNull()?.city) }
    val selectedItems = remember { mutableStateOf(initialSelected.toSet()) }

    // When a new initialSelected arrives (keys compare by equality), both the selected set and the
    // focused category are reset from it, replacing any picks made in the meantime; toSet drops
    // duplicate entries.
    LaunchedEffect(initialSelected) {
        selectedItems.value = initialSelected.toSet()
        selectedCategory.value = initialSelected.firstOrNull()?.city
    }

    val context: Context = LocalContext.current

    // Falls back to the first category only while nothing is focused, e.g. empty initialSelected
    // with categories ["A", "B"] focuses "A"; an empty list leaves it null.
    LaunchedEffect(categories) {
        if (selectedCategory.value == null) {
            selectedCategory.value = categories.firstOrNull()
        }
    }

    // A back press or outside tap goes through hideSheet, so it follows the same dismissal path as
    // closing from inside the content.
    Dialog(
        onDismissRequest = { hideSheet() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // The MutableState objects themselves are passed, so the content reads and writes the open
        // flag, focus and selection directly; onApply goes through unchanged.
        CategorySelectionContent(
            isShowing = isShowing,
            onHide = hideSheet,
            categories = categories,
            subCategoriesMap = subCategoriesMap,
            context = context,
            selectedCategory = selectedCategory,
            selectedItems = selectedItems,
            onApply = onApply
        )
    }
}

@Composable
fun HeaderBar(
    text: String,
    onRemove: () -> Unit,
) {
    // Only the 16dp close icon is clickable; taps on the text or the padded background do nothing.
    Box(
        modifier = Modifier
            .height(32.dp)
            .background(Color(0xFFF6F7F8), RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = AppTheme.colors.textPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Typography.fontFamily
                )
            )
            Icon(
                painter = painterResource(R.drawable.system_close),
                contentDescription = "삭제",
                modifier = Modifier
                    .size(16.dp)
                    .clickable { onRemove() },
                tint = Color(0xFF768091)
            )
        }
    }
}

@Composable
fun SelectionRow(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(Color.Transparent, RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(horizontal = Spacing.rowHorizontalPadding),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check icon is always drawn; selection is shown only by its tint and the label
            // colour, with the content description switching between two strings for
            // accessibility.
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = if (isSelected) "\uc120\ud0dd\ub428" else "\uc120\ud0dd \uc548\ub428",
                modifier = Modifier.size(20.dp),
                tint = if (isSelected) AppTheme.colors.accent else Color(0xFFC2C6CD)
            )
            Text(
                text = label,
                style = TextStyle(
                    color = if (isSelected) AppTheme.colors.textPrimary else Color(0xFF768091),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Typography.fontFamily,
                    lineHeight = 24.sp
                )
            )
        }
    }
}
