/*
 * A restart lambda for NameInputScreen. Invoked with a Composer and an Integer, it calls
 * NameInputScreen with the captured view model and three callbacks.
 */
package app.ui.screen;

import app.callback2.JoinViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda0 implements Function2 {

    public final JoinViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final Function1 onChange;

    public ContentLambda0(JoinViewModel viewModel, kotlin.jvm.functions.Function0 onFirst,
                          kotlin.jvm.functions.Function0 onSecond, Function1 onChange, int mask) {
        this.viewModel = viewModel;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composer, Object skip) {
        ((Integer) skip).intValue();
        // The flags word is built from the constant 1, not from any captured value, so every call
        // passes the same result.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The second argument must be an Integer for the unboxing above, and a first argument that
        // is not a Composer throws ClassCastException here.
        NameInputScreenKt.NameInputScreen(this.viewModel, this.onFirst, this.onSecond, this.onChange, (Composer) composer, newFlags);
        return kotlin.Unit.INSTANCE;
    }
}
