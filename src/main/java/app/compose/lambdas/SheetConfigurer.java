/*
 * Writes the open, settle and close animation specs into a shared SheetState when invoked. The
 * writes happen on each invoke, not at construction, so the specs last applied overwrite any set
 * earlier by other code.
 */
package app.compose.lambdas;

import animation2.TypedAnimationSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetConfigurer implements Function0 {
    public final /* synthetic */ SheetState sheetState;
    public final /* synthetic */ TypedAnimationSpec openSpec;
    public final /* synthetic */ TypedAnimationSpec settleSpec;
    public final /* synthetic */ TypedAnimationSpec closeSpec;

    public SheetConfigurer(SheetState sheetState, TypedAnimationSpec openSpec, TypedAnimationSpec settleSpec, TypedAnimationSpec closeSpec) {
        this.sheetState = sheetState;
        this.openSpec = openSpec;
        this.settleSpec = settleSpec;
        this.closeSpec = closeSpec;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SheetState sheetState = this.sheetState;
        sheetState.openSpec = this.openSpec;
        sheetState.settleSpec = this.settleSpec;
        sheetState.closeSpec = this.closeSpec;
        return Unit.INSTANCE;
    }
}
