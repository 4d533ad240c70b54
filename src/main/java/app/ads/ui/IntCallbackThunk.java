/*
 * Binds an int to a Function1 so it can be handed out as a no-argument Function0. Each invoke
 * boxes value, passes it to callback and returns Unit.
 */
package app.ads.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Passes the captured integer to the callback. */
public final class IntCallbackThunk implements Function0 {
	public final Function1 callback;
	public final int value;

	public IntCallbackThunk(final int value, final Function1 callback) {
		this.callback = callback;
		this.value = value;
	}

	@Override
	public final Object invoke() {
		final Integer n = this.value;
		this.callback.invoke(n);
		return Unit.INSTANCE;
	}
}
