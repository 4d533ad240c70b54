package app.ads.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/* Restart lambda that recomposes SegmentedBarKt.segmentedBar with the captured arguments. */
public final class IntIndexSlotLambda implements Function2 {
	public final int count;
	public final int index;
	public final Modifier modifier;
	/**
	 * The only change word; segmentedBar's defaults mask is 0, as the modifier is passed.
	 */
	public final int flags;

	public IntIndexSlotLambda(final int count, final int index, final Modifier modifier, final int flags) {
		this.count = count;
		this.index = index;
		this.modifier = modifier;
		this.flags = flags;
	}

	@Override
	public final Object invoke(final Object arg0, final Object arg1) {
		final Composer composer = (Composer) arg0;
		((Integer) arg1).getClass();
		// Sets bit 0 on the captured flags, e.g. 2 becomes 3.
		final int n = ComposeRuntimeUtils.updateChangedFlags(this.flags | 1);
		SegmentedBarKt.segmentedBar(this.count, this.index, this.modifier, composer, n, 0);
		return Unit.INSTANCE;
	}
}
