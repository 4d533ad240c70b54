/*
 * Replays CarouselKt.pageCarousel with a stored list, Modifier and click callback each time it is
 * invoked with a Composer. Its fields match the other carousel restart lambda one for one.
 */
package app.ads.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/* Restart lambda that recomposes CarouselKt.pageCarousel with the captured arguments. */
public final class ListItemSlotLambda implements Function2 {
	public final List items;
	public final Modifier modifier;
	public final Function1 onClick;
	public final int flags;

	public ListItemSlotLambda(final List items, final Modifier modifier, final Function1 onClick, final int flags) {
		this.items = items;
		this.modifier = modifier;
		this.onClick = onClick;
		this.flags = flags;
	}

	@Override
	public final Object invoke(final Object arg0, final Object arg1) {
		final Composer composer = (Composer) arg0;
		((Integer) arg1).getClass();
		// Bit 0 is forced on before flags reach ComposeRuntimeUtils, so 0 becomes 1 and 3 stays 3.
		final int n = ComposeRuntimeUtils.updateChangedFlags(this.flags | 1);
		CarouselKt.pageCarousel(this.items, this.modifier, this.onClick, composer, n);
		return Unit.INSTANCE;
	}
}
