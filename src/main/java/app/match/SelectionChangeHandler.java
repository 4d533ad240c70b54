/*
 * Handles a selection-change request made of start, end and a text-add flag, and reports whether
 * the fragment's selection changed. The offsets are mapped first and compared with the packed
 * current selection. They are then checked against the text length. If they pass, the toolbar
 * state is updated and the new range is sent to onValueChange.
 */
package app.match;

import functions.TriFunction;

import app.compose.SelectionController;
import app.compose3.SearchMode;
import app.text.style.RangePacker;
import app.text.style.ScrollDefaults;

import frame.SearchResultEvent;

public final class SelectionChangeHandler implements TriFunction {
    public final BaseFragment2 fragment;

    public SelectionChangeHandler(BaseFragment2 baseFragment2) {
        this.fragment = baseFragment2;
    }

    @Override
    public final Object invoke(Object a, Object b, Object flag) {
        int start = ((Integer) a).intValue();
        int end = ((Integer) b).intValue();
        boolean isTextAdd = ((Boolean) flag).booleanValue();

        BaseFragment2 fragment = this.fragment;

        // When isTextAdd is false both offsets go through offsetMapping; when it is true they are
        // used as given.
        if (!isTextAdd) {
            start = fragment.offsetMapping.map(start);
        }
        if (!isTextAdd) {
            end = fragment.offsetMapping.map(end);
        }

        boolean selectionChanged = false;

        // A disabled fragment leaves everything untouched and the result is false.
        if (fragment.enabled) {
            long selection = fragment.value.selection;
            int transformedStart = ScrollDefaults.STABILITY;
            // The selection is packed as start in the high 32 bits and end in the low 32 bits
            int start2 = (int) (selection >> 32);
            // An unchanged range does nothing and returns false, for example a current selection
            // of 2..5 with a request of 2..5.
            if (start != start2 || end != ((int) (selection & 4294967295L))) {
                // The upper bound allows the text length itself: with 10 characters, 3..10 passes,
                // but 3..12 hides the toolbar, clears the handle state and returns false.
                if (Math.min(start, end) < 0 ||
                        Math.max(start, end) > fragment.value.annotated.text.length()) {
                    SelectionController
                            actionState = fragment.selectionManager;
                    actionState.setToolbarVisible(false);
                    actionState.setHandleState(SearchMode.None);
                } else {
                    // A non-empty range from a request that is not a text add enters selection
                    // mode; a collapsed range or a text add hides the toolbar instead.
                    if (!isTextAdd && start != end) {

                        SelectionController actionState2 = fragment.selectionManager;
                        actionState2.enterSelection(true);
                    } else {

                        SelectionController actionState3 = fragment.selectionManager;
                        actionState3.setToolbarVisible(false);
                        actionState3.setHandleState(SearchMode.None);
                    }

                    // Sends the same annotated text with the new packed range; for 3..7 that puts
                    // 3 in the high 32 bits and 7 in the low 32 bits.
                    fragment.state.onValueChange.invoke(new SearchResultEvent(fragment.value.annotated, RangePacker.pack(start, end), null));

                    selectionChanged = true;
                }

            }
        }

        return Boolean.valueOf(selectionChanged);
    }
}
