/*
 * Restartable wrapper that calls ServiceIntroduceContent again with the captured agreement flag
 * and the checked-change, agree, later and terms callbacks, plus the supplied Composer.
 */
package app.velvefen;

import runtime.ComposeRuntimeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderWithFlagsLambda implements Function2 {
    public final boolean $value;
    public final Function1 $argument;
    public final Function0 $bubbleBinding;
    public final Function0 $callback;
    public final Function0 $item;
    public final int $popupRect;

    public RenderWithFlagsLambda(boolean isAgreed, Function1 onCheckedChange, Function0 onAgree, Function0 onLater, Function0 onTermsClick, int changed) {
        this.$value = isAgreed;
        // $argument holds onCheckedChange, $callback onAgree, $bubbleBinding onLater and $item
        // onTermsClick.
        this.$argument = onCheckedChange;
        this.$callback = onAgree;
        this.$bubbleBinding = onLater;
        this.$item = onTermsClick;
        // Like ComposeHostLambdaA, this keeps the caller's int and ORs it with 1 before
        // updateFlags, so 6 becomes 7.
        this.$popupRect = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ServiceIntroduceDialogKt.ServiceIntroduceContent(this.$value, this.$argument, this.$callback, this.$bubbleBinding, this.$item, (Composer) composer, ComposeRuntimeUtils.updateFlags(1 | this.$popupRect));
        return Unit.INSTANCE;
    }
}
