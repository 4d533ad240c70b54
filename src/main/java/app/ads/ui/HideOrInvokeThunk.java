package app.ads.ui;

import com.tnkfactory.ad.TnkAdHideUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Mode 0 runs the action directly; any other mode hands it to TnkAdHideUtil. */
public final class HideOrInvokeThunk implements Function0 {
	public final int mode;
	public final Function0 action;

	public HideOrInvokeThunk(final int mode, final Function0 action) {
		this.mode = mode;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		// Any mode other than 0, negative included, takes the default branch.
		switch (this.mode) {
			default: {
				// Its result is returned as is, so callers cannot count on Unit.
				return TnkAdHideUtil.a(this.action);
			}
			case 0: {
				this.action.invoke();
				return Unit.INSTANCE;
			}
		}
	}
}
