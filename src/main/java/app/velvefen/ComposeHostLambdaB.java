/*
 * Calls ConfirmButton again with the captured $onConfirm and the Composer passed in.
 */
package app.velvefen;

import runtime.ComposeRuntimeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeHostLambdaB implements Function2 {
    public final Function0 $onConfirm;

    /**
     * The int argument is not stored, so the flags passed on are always updateFlags(1), whatever
     * value the caller gave.
     */
    public ComposeHostLambdaB(int i, Function0 onConfirm) {
        this.$onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        LocationFilterBottomSheetKt.ConfirmButton(this.$onConfirm, (Composer) composer, ComposeRuntimeUtils.updateFlags(1));
        return Unit.INSTANCE;
    }
}
