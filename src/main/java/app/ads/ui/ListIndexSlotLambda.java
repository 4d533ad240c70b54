/*
 * Captures the list, selected index, selection callback and Modifier for TabRowKt.TabRow, and
 * replays that call on each invoke with the given Composer.
 */
package app.ads.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/* Restart lambda that recomposes TabRowKt.TabRow with the captured arguments. */
public final class ListIndexSlotLambda implements Function2 {
	public final List items;
	public final int index;
	public final Function1 onSelect;
	/**
	 * Holds a Modifier, which is passed as TabRow's fourth argument.
	 */
	public final Modifier state;
	public final int changed;

	public ListIndexSlotLambda(final List items, final int index, final Function1 onSelect, final Modifier state, final int changed) {
		this.items = items;
		this.index = index;
		this.onSelect = onSelect;
		this.state = state;
		this.changed = changed;
	}

	@Override
	public final Object invoke(final Object arg0, final Object arg1) {
		final Composer composer = (Composer) arg0;
		((Integer) arg1).getClass();
		// A changed value of 0 becomes 1 here, and TabRow's last argument is always 0.
		final int n = ComposeRuntimeUtils.updateChangedFlags(this.changed | 1);
		TabRowKt.TabRow(this.items, this.index, this.onSelect, this.state, composer, n, 0);
		return Unit.INSTANCE;
	}
}
