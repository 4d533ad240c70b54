/*
 * Restartable wrapper that calls LocationFilterBottomSheetScreen again with the captured
 * $onDismiss and the supplied Composer; the second argument is ignored.
 */
package app.velvefen;

import runtime.ComposeRuntimeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeHostLambdaA implements Function2 {
    public final Function0 $onDismiss;
    public final int $popupRect;

    public ComposeHostLambdaA(int i, Function0 function0) {
        this.$onDismiss = function0;
        this.$popupRect = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The captured int is ORed with 1 before updateFlags, so 4 becomes 5 and 1 stays 1.
        LocationFilterBottomSheetKt.LocationFilterBottomSheetScreen(this.$onDismiss, (Composer) obj, ComposeRuntimeUtils.updateFlags(1 | this.$popupRect));
        return Unit.INSTANCE;
    }
}
