/*
 * Restartable wrapper that replays AdEventHandler2.sectionWithState with a captured section, its
 * state, binding, colors and content. It keeps the original changed flags and sets bit 0 on them
 * each time.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;

import app.compose.internal.ComposableLambda;
import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContentLambda22 implements Function2 {
    public final /* synthetic */ FilterSalarySection section;
    public final /* synthetic */ SectionState state;
    public final /* synthetic */ PreviewBinding binding;
    public final /* synthetic */ ThemeColors colors;
    public final /* synthetic */ ComposableLambda content;
    public final /* synthetic */ int changed;

    public SheetContentLambda22(FilterSalarySection section, SectionState state, PreviewBinding binding, ThemeColors colors, ComposableLambda content, int changed) {
        this.section = section;
        this.state = state;
        this.binding = binding;
        this.colors = colors;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is ORed in before changedFlags converts the stored value.
        AdEventHandler2.sectionWithState(this.section, this.state, this.binding, this.colors, this.content, composer, ComposeRuntimeUtils.changedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
