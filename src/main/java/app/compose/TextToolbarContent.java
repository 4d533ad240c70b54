/*
 * Captures a modifier and composable content so Compose can invoke SplashDialogBinding.render with
 * them again.
 */
package app.compose;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambda.ComposableLambda;

import runtime.ComposeRuntimeUtils;


public final class TextToolbarContent implements Function2 {
    public final Modifier modifier;
    public final ComposableLambda handleState;

    public TextToolbarContent(Modifier contentHolder, ComposableLambda composableLambda, int changedFlags) {
        this.modifier = contentHolder;
        this.handleState = composableLambda;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // render receives the composer from the first argument and flags normalized from a fixed
        // constant.
        SplashDialogBinding.render(this.modifier, this.handleState, composer, ComposeRuntimeUtils.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
