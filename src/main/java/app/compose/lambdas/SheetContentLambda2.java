/*
 * Restartable wrapper that replays AdEventHandler2.section with the captured section, binding,
 * colors and content, using the Composer it is given.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;

import app.compose.internal.ComposableLambda;
import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContentLambda2 implements Function2 {
    public final /* synthetic */ FilterSalarySection section;
    public final /* synthetic */ PreviewBinding binding;
    public final /* synthetic */ ThemeColors colors;
    public final /* synthetic */ ComposableLambda content;

    /**
     * The changed argument is not stored; invoke always passes changedFlags(1) instead.
     */
    public SheetContentLambda2(FilterSalarySection section, PreviewBinding binding, ThemeColors colors, ComposableLambda content, int changed) {
        this.section = section;
        this.binding = binding;
        this.colors = colors;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed value is ignored after the unboxing cast above.
        AdEventHandler2.section(this.section, this.binding, this.colors, this.content, composer, ComposeRuntimeUtils.changedFlags(1));
        return Unit.INSTANCE;
    }
}
