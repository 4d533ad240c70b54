/*
 * Stores two Function0 callbacks and four strings, and replays DialogsKt.DialogContent with them
 * whenever it is invoked with a Composer.
 */
package app.ads.ui;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Restart lambda that recomposes DialogsKt.DialogContent with the captured arguments. */
public final class QuadSlotLambda implements Function2 {
	public final Function0 header;
	public final Function0 body;
	public final String title;
	public final String subtitle;
	public final String label;
	public final String hint;

	/**
	 * The trailing int is not stored, so the change word cannot vary between instances.
	 */
	public QuadSlotLambda(final Function0 header, final Function0 body, final String title, final String subtitle, final String label, final String hint, final int ignored) {
		this.header = header;
		this.body = body;
		this.title = title;
		this.subtitle = subtitle;
		this.label = label;
		this.hint = hint;
	}

	@Override
	public final Object invoke(final Object arg0, final Object arg1) {
		final Composer composer = (Composer) arg0;
		((Integer) arg1).getClass();
		// A constant 1 is used instead of captured flags, so only bit 0 is set, and no mask
		// argument follows for DialogContent.
		final int n = ComposeRuntimeUtils.updateChangedFlags(1);
		DialogsKt.DialogContent(this.header, this.body, this.title, this.subtitle, this.label, this.hint, composer, n);
		return Unit.INSTANCE;
	}
}
