/*
 * Captures five arguments of CheckboxKt2.checkbox plus a change word, and on invoke replays the
 * call with the given Composer. Unlike the other checkbox restart lambda, it keeps no checked
 * value and no mask, and its last argument is always the literal 0.
 */
package app.ads.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/* Restart lambda that recomposes CheckboxKt2.checkbox with the captured arguments. */
public final class BooleanColorSlotLambda2 implements Function2 {
	public final boolean enabled;
	public final Function1 onChange;
	public final Modifier modifier;
	public final long startColor;
	public final long endColor;
	public final int flags;

	public BooleanColorSlotLambda2(final boolean enabled, final Function1 onChange, final Modifier modifier, final long startColor, final long endColor, final int flags) {
		this.enabled = enabled;
		this.onChange = onChange;
		this.modifier = modifier;
		this.startColor = startColor;
		this.endColor = endColor;
		this.flags = flags;
	}

	@Override
	public final Object invoke(final Object arg0, final Object arg1) {
		final Composer composer = (Composer) arg0;
		((Integer) arg1).getClass();
		// Setting bit 0 here turns flags 2 into 3. The Integer passed to invoke never affects this
		// value.
		final int n = ComposeRuntimeUtils.updateChangedFlags(this.flags | 1);
		CheckboxKt2.checkbox(this.enabled, this.onChange, this.modifier, this.startColor, this.endColor, composer, n, 0);
		return Unit.INSTANCE;
	}
}
