/*
 * A restart lambda for PhoneVerificationScreen. Invoked with a Composer and an Integer, it calls
 * PhoneVerificationScreen with the captured view model and three no-argument callbacks.
 */
package app.ui.screen;

import app.callback2.JoinViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContentLambda1 implements Function2 {

    public final JoinViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final kotlin.jvm.functions.Function0 onThird;

    public ContentLambda1(JoinViewModel viewModel, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, kotlin.jvm.functions.Function0 onThird, int mask) {
        this.viewModel = viewModel;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    @Override
    public final Object invoke(Object composer, Object skip) {
        ((Integer) skip).intValue();
        // Every call derives its flags word from the constant 1, so the captured fields never
        // change it.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Callbacks go out in capture order, and the Composer cast fails with ClassCastException
        // if the first argument has another type.
        PhoneVerificationScreen.PhoneVerificationScreen(this.viewModel, this.onFirst, this.onSecond, this.onThird, (Composer) composer, newFlags);
        return kotlin.Unit.INSTANCE;
    }
}
