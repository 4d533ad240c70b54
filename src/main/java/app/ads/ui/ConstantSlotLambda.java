/*
 * Keeps two Function0 callbacks and a Modifier, and replays AuthButtonsKt.authButtons with them on
 * each invoke with a Composer.
 */
package app.ads.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


/* Restart lambda that recomposes AuthButtonsKt.authButtons with fixed change flags. */
public final class ConstantSlotLambda implements Function2 {
	public final Function0 header;
	public final Function0 body;
	public final Modifier modifier;

	/**
	 * The int argument is dropped, so every instance uses the same change word whatever the caller
	 * passed.
	 */
	public ConstantSlotLambda(final Function0 header, final Function0 body, final Modifier modifier, final int ignored) {
		this.header = header;
		this.body = body;
		this.modifier = modifier;
	}

	@Override
	public final Object invoke(final Object arg0, final Object arg1) {
		final Composer composer = (Composer) arg0;
		((Integer) arg1).getClass();
		// 385 is odd, so bit 0 is already set, matching the | 1 that the other restart lambdas
		// add.
		final int n = ComposeRuntimeUtils.updateChangedFlags(385);
		AuthButtonsKt.authButtons(this.header, this.body, this.modifier, composer, n);
		return Unit.INSTANCE;
	}
}
