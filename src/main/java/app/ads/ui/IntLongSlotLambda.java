/*
 * Replays AnimatedIndicatorsKt.animatedIndicators with eight captured values on each invoke, using
 * the supplied Composer. Two int fields play different roles: flags is an ordinary argument to the
 * call, while changed becomes the change word.
 */
package app.ads.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/* Restart lambda that recomposes AnimatedIndicatorsKt.animatedIndicators with the captured arguments. */
public final class IntLongSlotLambda implements Function2 {
	public final int count;
	public final int index;
	public final Modifier modifier;
	public final int flags;
	public final long startColor;
	public final long endColor;
	public final int changed;
	public final int mask;

	public IntLongSlotLambda(final int count, final int index, final Modifier modifier, final int flags, final long startColor, final long endColor, final int changed, final int mask) {
		this.count = count;
		this.index = index;
		this.modifier = modifier;
		this.flags = flags;
		this.startColor = startColor;
		this.endColor = endColor;
		this.changed = changed;
		this.mask = mask;
	}

	@Override
	public final Object invoke(final Object arg0, final Object arg1) {
		final Composer composer = (Composer) arg0;
		((Integer) arg1).getClass();
		// The change word is built from changed, not flags. For example, changed 6 gives 6 | 1 =
		// 7, and mask passes through untouched as the final argument.
		final int n = ComposeRuntimeUtils.updateChangedFlags(this.changed | 1);
		AnimatedIndicatorsKt.animatedIndicators(this.count, this.index, this.modifier, this.flags, this.startColor, this.endColor, composer, n, this.mask);
		return Unit.INSTANCE;
	}
}
