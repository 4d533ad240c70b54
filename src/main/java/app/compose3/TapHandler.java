/*
 * Tap callback for a text field. It calls JoinScreenController.show when the field is unfocused,
 * or shows the field's popup when it is focused. In a focused single-line field it then either
 * places a collapsed range at the tapped position or, in Selection mode, hands the tap to
 * focusRequester.
 */
package app.compose3;

import app.compose.Painter;
import app.focus.JoinScreenController;
import app.geometry.DismissEvent;
import app.platform.Popup;
import androidx.compose.runtime.MutableState;
import app.text.style.TextRange;
import app.textinput.OffsetMapping;
import frame.SearchResultEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TapHandler implements Function1 {
    public final RequestHolder state;
    public final JoinScreenController manager;
    public final boolean singleLine;
    public final Painter focusRequester;
    public final OffsetMapping offsetMapping;

    public TapHandler(RequestHolder request, JoinScreenController keyboardManager, boolean isSingleLine,
                      Painter activeFocusRequester, OffsetMapping mapping) {
        this.state = request;
        this.manager = keyboardManager;
        this.singleLine = isSingleLine;
        this.focusRequester = activeFocusRequester;
        this.offsetMapping = mapping;
    }

    public final Object invoke(Object o) {
        final DismissEvent event = (DismissEvent)o;

        if (!state.isFocused()) {
            JoinScreenController.show(manager);
        } else {
            final Popup popup = state.popup;
            if (popup != null) {
                popup.show();
            }
        }

        if (state.isFocused() && singleLine) {
            if (state.getSearchMode() != SearchMode.Selection) {
                final ObserverEntry2 result = state.getEntry();

                // Without an entry, the tap changes nothing further.
                if (result != null) {
                    // The result of nearestOffset for the tap is passed through offsetMapping. For
                    // example, if mapOffset returns 9, onResult receives the collapsed range (9,
                    // 9).
                    int offset = offsetMapping.mapOffset(result.nearestOffset(event.offset, true));

                    state.onResult.invoke(SearchResultEvent.create(state.textValue.value, null, TextRange.create(offset, offset), 5));

                    // With empty input text, the mode is left as it is.
                    if (state.input.value.text.length() > 0) {
                        ((MutableStateValue) state.modeState).setValue(SearchMode.Cursor);
                    }
                }
            } else {
                this.focusRequester.onTap(event);
            }
        }

        return Unit.INSTANCE;
    }
}
