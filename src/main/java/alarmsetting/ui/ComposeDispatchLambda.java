/*
 * Recomposition callback shared by two composables and chosen by kind. Kind 0 redraws the footer
 * links from a captured option list and select handler. Any other kind calls b on a captured b_2
 * with a Function0 handler. target and callback are cast to the types the branch needs, so a
 * mismatch throws ClassCastException.
 */
package alarmsetting.ui;

import androidx.compose.runtime.Composer;

import kotlin.Function;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y0.b_2;

public final class ComposeDispatchLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Function callback;

    public ComposeDispatchLambda(Object target, Function callback, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0: {
                List options = (List)this.target;
                Function1 onSelect = (Function1)this.callback;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // The changed argument is only cast and null-checked by getClass, and FooterLinks
                // always receives updateChangedFlags(1).
                FooterKt.FooterLinks(options, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                b_2 section = (b_2)this.target;
                Function0 onClick = (Function0)this.callback;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                // This branch passes the constant 7 instead of 1.
                section.b(onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
        }
    }
}
