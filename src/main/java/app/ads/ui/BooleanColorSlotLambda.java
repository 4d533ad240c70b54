/*
 * Holds the eight arguments of one CheckboxKt.Checkbox call and, when invoked with a Composer,
 * repeats that call with the same values. The Integer second argument is only checked by a cast
 * and a getClass call, and its value is ignored. The change word comes from flags with its low bit
 * set, and mask is handed over unchanged.
 */
package app.ads.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/* Restart lambda that recomposes CheckboxKt.Checkbox with the captured arguments. */
public final class BooleanColorSlotLambda implements Function2 {
	public final boolean enabled;
	public final Function1 onChange;
	public final Modifier modifier;
	public final boolean checked;
	public final long startColor;
	public final long endColor;
	public final int flags;
	public final int mask;

	public BooleanColorSlotLambda(final boolean enabled, final Function1 onChange, final Modifier modifier, final boolean checked, final long startColor, final long endColor, final int flags, final int mask) {
		this.enabled = enabled;
		this.onChange = onChange;
		this.modifier = modifier;
		this.checked = checked;
		this.startColor = startColor;
		this.endColor = endColor;
		this.flags = flags;
		this.mask = mask;
	}

	@Override
	public final Object invoke(final Object arg0, final Object arg1) {
		final Composer composer = (Composer) arg0;
		((Integer) arg1).getClass();
		// Example: flags 4 becomes 4 | 1 = 5 before ComposeRuntimeUtils.updateChangedFlags, and an
		// odd flags value such as 7 stays 7.
		final int n = ComposeRuntimeUtils.updateChangedFlags(this.flags | 1);
		CheckboxKt.Checkbox(this.enabled, this.onChange, this.modifier, this.checked, this.startColor, this.endColor, composer, n, this.mask);
		return Unit.INSTANCE;
	}
}
