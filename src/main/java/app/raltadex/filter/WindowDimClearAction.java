/*
 * Turns off the dimming behind a dialog by setting its window's dim amount to 0, and does nothing
 * when either the provider or its window is null.
 */
package app.raltadex.filter;

import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.window.DialogWindowProvider;

public final class WindowDimClearAction implements Function0 {
    public final DialogWindowProvider host;

    public WindowDimClearAction(DialogWindowProvider host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        DialogWindowProvider dialogHost = host;
        if (dialogHost != null) {
            // getWindow can return null, so the dim amount is set only after that second check.
            Window window = dialogHost.getWindow();
            if (window != null) {
                window.setDimAmount(0.0f);
            }
        }
        return Unit.INSTANCE;
    }
}
