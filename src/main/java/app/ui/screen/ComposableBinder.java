/*
 * Wraps PasswordInputScreenKt.PasswordInputScreen as a function of a composer and a boxed int. The
 * view model and three callbacks are captured once, so the screen can be called again later with
 * the same arguments.
 */
package app.ui.screen;

import runtime.ComposeRuntimeUtils;

import app.callback2.JoinViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableBinder implements Function2 {
    public final JoinViewModel controller;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function1 onThird;

    public ComposableBinder(JoinViewModel controller, Function0 onFirst, Function0 onSecond, Function1 onThird, int flags) {
        this.controller = controller;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    @Override
    public final Object invoke(Object composerArg, Object bits) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) bits).getClass();
        // The incoming int is only type-checked, so a non-Integer throws ClassCastException and
        // null throws NullPointerException. Its value is then dropped, and the change word passed
        // on always comes from the constant 1.
        int changed = ComposeRuntimeUtils.updateChangedFlags(1);
        PasswordInputScreenKt.PasswordInputScreen(this.controller, this.onFirst, this.onSecond, this.onThird, composer, changed);
        return Unit.INSTANCE;
    }
}
