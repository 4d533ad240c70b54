/*
 * Captures the arguments of one SearchComposables.KeywordHighlightItem call as a Function2. When
 * it is invoked with a Composer, it renders that item again with the stored label, description,
 * enabled flag and click handler.
 */
package app.obvolio;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ActionItemLambda implements Function2 {
    public final String label;
    public final String description;
    public final boolean enabled;
    public final Function0 onClick;

    public ActionItemLambda(String label, String description, boolean enabled, Function0 onClick, int changed) {
        this.label = label;
        this.description = description;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed to the composable are computed from the constant 1 by
        // ComposeRuntimeUtils.updateChangedFlags.
        int changedFlags = ComposeRuntimeUtils.updateChangedFlags(1);
        // The captured values are passed in the order KeywordHighlightItem expects, followed by
        // the Composer and the flags.
        SearchComposables.KeywordHighlightItem(label, description, enabled, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
