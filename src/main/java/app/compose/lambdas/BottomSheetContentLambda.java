/*
 * Restartable wrapper that calls ResolvedAd2.scrim again with the captured color, dismiss callback
 * and two flags, passing the given Composer.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomSheetContentLambda implements Function2 {
    public final /* synthetic */ long color;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ boolean visible;
    public final /* synthetic */ boolean dismissible;

    /**
     * The changed argument is dropped, so invoke always passes changedFlags(1) whatever the first
     * call received.
     */
    public BottomSheetContentLambda(long color, Function0 onDismiss, boolean visible, boolean dismissible, int changed) {
        this.color = color;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.dismissible = dismissible;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed value is unboxed only for the cast check; its value is ignored.
        ResolvedAd2.scrim(this.color, this.onDismiss, this.visible, this.dismissible, composer, ComposeRuntimeUtils.changedFlags(1));
        return Unit.INSTANCE;
    }
}
