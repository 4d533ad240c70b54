/*
 * Re-invokes a composable content lambda with a given Composer, with kind set by which constructor
 * was used. Kind 0 wraps the content in a text style via TextComposableKt.provideStyle. Kind 1
 * calls the content directly with a captured argument. Both keep the changed flags from the
 * original call and add bit 0 before passing them on.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;

import app.compose.internal.ComposableLambda;
import runtime.ComposeRuntimeUtils;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokeLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object argument;
    public final /* synthetic */ ComposableLambda content;
    public final /* synthetic */ int changed;

    /**
     * Style constructor: sets kind 0 and stores the style as the argument.
     */
    public ComposableInvokeLambda(TextStyle style, ComposableLambda content, int changed) {
        this.kind = 0;
        this.argument = style;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Argument constructor: sets kind 1, so invoke hands the argument straight to the content.
     */
    public ComposableInvokeLambda(ComposableLambda content, Object argument, int changed) {
        this.kind = 1;
        this.content = content;
        this.argument = argument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changed = this.changed;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                TextStyle style = (TextStyle) argument;
                ComposableLambda content = this.content;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 is set before changedFlags converts the value.
                int flags = ComposeRuntimeUtils.changedFlags(changed | 1);
                TextComposableKt.provideStyle(style, content, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here bit 0 is set after conversion, unlike kind 0, so it is always on in what
                // the content receives, whatever changedFlags returns.
                int flags2 = ComposeRuntimeUtils.changedFlags(changed) | 1;
                this.content.call(this.argument, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
