package alarmsetting.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that redraws the version selector with the captured option type and both
 * click handlers, passing the constant 0x1B1 to RecomposeScopeImplKt.updateChangedFlags.
 */
public final class ComposeFooterLambda implements Function2 {
    public final HomeOptionType state;
    public final Function1 onClick;
    public final Function1 onLongClick;

    public ComposeFooterLambda(HomeOptionType hometype, Function1 onClick, Function1 onLongClick, int flags) {
        this.state = hometype;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        HomeVersionScreensKt.drawVersionSelector(this.state, this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(0x1B1));
        return Unit.INSTANCE;
    }
}
