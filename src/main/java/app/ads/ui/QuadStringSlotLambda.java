/*
 * Holds two Function0 callbacks, four strings and two control ints for
 * DialogsKt.ConfirmationDialog, and replays that call with the supplied Composer on each invoke.
 * It differs from the DialogContent restart lambda in keeping both a change word and a mask.
 */
package app.ads.ui;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Restart lambda that recomposes DialogsKt.ConfirmationDialog with the captured arguments. */
public final class QuadStringSlotLambda implements Function2 {
	public final Function0 headerContent;
	public final Function0 bodyContent;
	public final String title;
	public final String subtitle;
	public final String label;
	public final String hint;
	public final int flags;
	public final int mask;

	public QuadStringSlotLambda(final Function0 headerContent, final Function0 bodyContent, final String title, final String subtitle, final String label, final String hint, final int flags, final int mask) {
		this.headerContent = headerContent;
		this.bodyContent = bodyContent;
		this.title = title;
		this.subtitle = subtitle;
		this.label = label;
		this.hint = hint;
		this.flags = flags;
		this.mask = mask;
	}

	@Override
	public final Object invoke(final Object arg0, final Object arg1) {
		final Composer composer = (Composer) arg0;
		((Integer) arg1).getClass();
		// flags gets bit 0 set, so 16 becomes 17, while mask goes to ConfirmationDialog unchanged
		// as its last argument.
		final int n = ComposeRuntimeUtils.updateChangedFlags(this.flags | 1);
		DialogsKt.ConfirmationDialog(this.headerContent, this.bodyContent, this.title, this.subtitle, this.label, this.hint, composer, n, this.mask);
		return Unit.INSTANCE;
	}
}
