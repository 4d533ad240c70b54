/*
 * Wraps one DropdownSelector call as a Compose lambda. It captures text, click handler, modifier,
 * enabled flag and a TextShape, and replays them in that order with the composer.
 */
package app.raltadex.filter;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import shape.TextShape;

import runtime.ComposeRuntimeUtils;


public final class ComposeInputRenderFunction implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Passed to DropdownSelector in the slot after enabled.
     */
    public final TextShape inputState;

    public ComposeInputRenderFunction(String text, Function0 onClick, Modifier modifier, boolean enabled, TextShape inputState, int changed) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.inputState = inputState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are the constant updateChangedFlags(49); the incoming changed value in obj2 is
        // unboxed and dropped.
        ComposeSelectorsKt.DropdownSelector(this.text, this.onClick, this.modifier, this.enabled, this.inputState, composer, ComposeRuntimeUtils.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
