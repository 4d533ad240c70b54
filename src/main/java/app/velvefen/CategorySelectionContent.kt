/*
 * Layers two animated children in one full-size Box. The scrim, AnimatedSheetContent, is drawn
 * first and so sits underneath WorkplaceSelectorContent. Both read the same isShowing, so they
 * enter and leave together. Setting it to false keeps them composed until the exit animation ends.
 * The selection lives in the caller's MutableStates and is passed straight through, so it outlasts
 * the sheet being hidden.
 */
package app.velvefen

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.menu.RegionInfo

/**
 * Body of the region selection dialog, in source form (VelveFenBottomSheetContent is its lowered
 * form): while [isShowing] holds true the scrim fades in and the selector slides up from the
 * bottom, 300 ms each way; a tap on the scrim calls [onHide].
 */
@Composable
fun CategorySelectionContent(
    isShowing: MutableState<Boolean>,
    onHide: () -> Unit,
    categories: List<String>,
    subCategoriesMap: Map<String, List<String>>,
    context: Context,
    selectedCategory: MutableState<String?>,
    selectedItems: MutableState<Set<RegionInfo>>,
    onApply: (List<RegionInfo>) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        AnimatedVisibility(
            visible = isShowing.value,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300)),
        ) {
            AnimatedSheetContent(onDismissRequest = onHide)
        }
        AnimatedVisibility(
            visible = isShowing.value,
            enter = slideInVertically(tween(300)) { it },
            exit = slideOutVertically(tween(300)) { it },
        ) {
            WorkplaceSelectorContent(onHide, categories, subCategoriesMap, context, selectedCategory, selectedItems, onApply)
        }
    }
}
