/*
 * Keeps a string and a Function0, and replays DeleteButton.deleteButton with them whenever it is
 * invoked with a Composer.
 */
package app.ads.ui;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Restart lambda that recomposes DeleteButton.deleteButton with the captured arguments. */
public final class StringSlotLambda implements Function2 {
	public final String text;
	public final Function0 content;

	/**
	 * The int parameter is discarded, so the change word is always built from the constant 1 in
	 * invoke.
	 */
	public StringSlotLambda(final String text, final Function0 content, final int ignored) {
		this.text = text;
		this.content = content;
	}

	@Override
	public final Object invoke(final Object arg0, final Object arg1) {
		final Composer composer = (Composer) arg0;
		((Integer) arg1).getClass();
		final int n = ComposeRuntimeUtils.updateChangedFlags(1);
		DeleteButton.deleteButton(this.text, this.content, composer, n);
		return Unit.INSTANCE;
	}
}
