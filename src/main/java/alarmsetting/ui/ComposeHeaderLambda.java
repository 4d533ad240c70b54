/*
 * Recomposition callback that redraws the home selection panel with the captured option type and
 * click handler.
 */
package alarmsetting.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeHeaderLambda implements Function2 {
    public final HomeOptionType state;
    public final Function1 onClick;

    public ComposeHeaderLambda(HomeOptionType hometype, Function1 onClick, int flags) {
        this.state = hometype;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // The changed argument is only cast and null-checked by getClass, and the panel always
        // receives updateChangedFlags(1).
        HomeVersionScreensKt.drawHomeSelectionPanel(this.state, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
