/*
 * Wraps IdInputScreenKt.IdInputScreen as a function of a composer and a boxed int, so the screen
 * can be called again with the view model and three callbacks fixed at construction.
 */
package app.ui.screen;

import runtime.ComposeRuntimeUtils;

import app.callback2.JoinViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
    public final JoinViewModel controller;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function1 onThird;

    public ComposableRenderer(JoinViewModel controller, Function0 onFirst, Function0 onSecond, Function1 onThird, int flags) {
        this.controller = controller;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming argument must be a non-null Integer, but its value is dropped. The change
        // word always comes from the constant 1.
        int changed = ComposeRuntimeUtils.updateChangedFlags(1);
        IdInputScreenKt.IdInputScreen(this.controller, this.onFirst, this.onSecond, this.onThird, composer, changed);
        return Unit.INSTANCE;
    }
}
