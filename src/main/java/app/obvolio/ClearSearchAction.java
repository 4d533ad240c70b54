/*
 * Click handler that clears a search field. invoke first hides the soft keyboard through
 * KeyboardDismissSheet.hideKeyboard, using the stored focus manager, keyboard controller, context
 * and view. It then writes an empty string into the query state.
 */
package app.obvolio;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class ClearSearchAction implements Function0<Unit> {
    public final FocusManager navigator;
    public final SoftwareKeyboardController tracker;
    public final Context context;
    public final View view;
    public final MutableState queryState;

    public ClearSearchAction(FocusManager navigator, SoftwareKeyboardController tracker, Context context, View view,
            MutableState queryState) {
        this.navigator = navigator;
        this.tracker = tracker;
        this.context = context;
        this.view = view;
        this.queryState = queryState;
    }

    @Override
    public final Unit invoke() {
        // The keyboard is dismissed before the query changes, so both effects happen on every
        // invoke.
        KeyboardDismissSheet.hideKeyboard(navigator, tracker, context, view);
        // Writing to the MutableState notifies the composables that read the query, so they show
        // an empty field.
        queryState.setValue("");
        return Unit.INSTANCE;
    }
}
