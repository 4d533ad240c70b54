/*
 * Fixed dp values shared across screens, set once when the object is first used; two of them alias
 * horizontalPadding.
 */
package theme

import androidx.compose.ui.unit.dp

/** Spacing shared by the Compose screens. */
object Dimens {
    /**
     * screenHorizontalPadding and titleBarStartPadding take this value, so changing it moves both.
     */
    val horizontalPadding = 20.dp
    /** Above a screen's title and below its bottom button. */
    val verticalPadding = 16.dp
    /** Between a screen's title block and its input field. */
    val sectionSpacing = 20.dp
    /** Inside a bottom sheet's lists and panels, between list items, and between words of a label. */
    val contentPadding = 20.dp
    /**
     * Equal to contentSpacing at present but a separate value, so either one can change without
     * the other.
     */
    val itemSpacing = 8.dp
    val textSpacing = 4.dp
    /** The filter sheets' gap between a section's title, tags and buttons. */
    val contentSpacing = 8.dp
    /** The filter sheets' gap between the blocks of one section. */
    val blockSpacing = 16.dp
    /** Vertical padding of a checkbox row in a consent sheet. */
    val rowVerticalPadding = 12.dp
    /** Side padding of a whole screen (the selection sheets' header and list). */
    val screenHorizontalPadding = horizontalPadding
    /** Between the items of a sheet's header row. */
    val headerItemSpacing = 4.dp
    /** Before a title bar's title. */
    val titleBarStartPadding = horizontalPadding
}
