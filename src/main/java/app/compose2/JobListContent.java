/*
 * Captures a WorkPreferenceViewModel, a key set and three callbacks at construction and hands them
 * to KeywordSelectionScreen unchanged, in constructor order, whenever invoke runs.
 */
package app.compose2;

import runtime.ComposeRuntimeUtils;

import java.util.Set;

import androidx.compose.runtime.Composer;
import app.belrinex.WorkPreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls KeywordSelectionKt.KeywordSelectionScreen again with the stored scope, keys
 * and callbacks on the given composer.
 */
public final class JobListContent implements Function2 {

    public final Function1 onChange;

    public final WorkPreferenceViewModel scope;

    public final Set keys;

    public final Function0 onStart;

    public final Function0 onEnd;

    public JobListContent(WorkPreferenceViewModel scope, Set keys, Function1 onChange, Function0 onStart, Function0 onEnd, int changed) {

        this.scope = scope;
        this.keys = keys;
        this.onChange = onChange;
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    public final Object invoke(Object composer, Object changed) {
        // Unlike the flag-carrying classes in this package, this one combines no stored flags. The
        // value given to updateChangedFlags is the constant 1, so every replay passes the same
        // flags.
        KeywordSelectionKt.KeywordSelectionScreen(
                scope,
                keys,
                onChange,
                onStart,
                onEnd,
                (Composer)composer,
                ComposeRuntimeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

}
