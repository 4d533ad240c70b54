/*
 * Keeps a WorkPreferenceViewModel and a retry callback so BelriNexScreen can be composed again.
 * invoke casts its first argument to Composer and forwards the two stored values in constructor
 * order.
 */
package app.compose2;

import runtime.ComposeRuntimeUtils;

import androidx.compose.runtime.Composer;
import app.belrinex.WorkPreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for BelriNexScreenKt.BelriNexScreen with the stored scope and retry callback.
 * The flags are always updateChangedFlags(1).
 */
public final class RetryContent implements Function2 {

    public final Function0 onRetry;

    public final WorkPreferenceViewModel scope;

    public RetryContent(WorkPreferenceViewModel scope, Function0 onRetry, int changed) {

        this.scope = scope;
        this.onRetry = onRetry;
    }

    /**
     * The same view model and callback objects reach BelriNexScreen on every replay, and nothing
     * new is built per call.
     */
    public final Object invoke(Object composer, Object changed) {
        BelriNexScreenKt.BelriNexScreen(
                scope,
                onRetry,
                (Composer)composer,
                ComposeRuntimeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

}
