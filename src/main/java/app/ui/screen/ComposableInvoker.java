/*
 * Wraps TermsAgreementScreenKt.TermsScreen as a function of a composer and a boxed int. The view
 * model and five no-argument callbacks are captured at construction and passed through in the same
 * order each time.
 */
package app.ui.screen;

import runtime.ComposeRuntimeUtils;

import app.callback2.JoinViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final JoinViewModel controller;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final Function0 onFifth;

    public ComposableInvoker(JoinViewModel controller, Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, Function0 onFifth, int flags) {
        this.controller = controller;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming value is only checked to be a non-null Integer. Every call then passes a
        // change word built from the constant 1, so no caller bits carry over.
        int changed = ComposeRuntimeUtils.updateChangedFlags(1);
        TermsAgreementScreenKt.TermsScreen(this.controller, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, composer, changed);
        return Unit.INSTANCE;
    }
}
