/*
 * Captures one message string as a Function2. When it is invoked with a Composer, it renders
 * SearchComposables.NoResultsMessage with that text.
 */
package app.obvolio;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TextContentLambda implements Function2 {
    public final String text;

    public TextContentLambda(String text, int changed) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags given to NoResultsMessage are computed from the constant 1 by
        // ComposeRuntimeUtils.updateChangedFlags.
        int changedFlags = ComposeRuntimeUtils.updateChangedFlags(1);
        SearchComposables.NoResultsMessage(text, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
