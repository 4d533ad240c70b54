/*
 * Lets a toggle be wired as a Function0: each invoke sends !flag to callback, so a captured true
 * produces false. The flag itself stays the same between calls.
 */
package app.ads.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Passes the negation of the captured flag to the callback. */
public final class NegatedBooleanThunk implements Function0 {
	public final Function1 callback;
	public final boolean flag;

	public NegatedBooleanThunk(final boolean flag, final Function1 callback) {
		this.callback = callback;
		this.flag = flag;
	}

	@Override
	public final Object invoke() {
		final Boolean b = !this.flag;
		this.callback.invoke(b);
		return Unit.INSTANCE;
	}
}
