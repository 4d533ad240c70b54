/*
 * Routes a view click to one of two static handlers, chosen by flag, and passes each the stored
 * target together with the clicked view.
 */
package app.dispatch;

import android.view.View;

import com.naver.gfpsdk.internal.mediation.nda.fullscreen.b_2;
import com.tnkfactory.ad.basic.AdDetailWebView;

public final class AdDetailClickListener implements View.OnClickListener {

	public final int flag;
	public final Object target;

	public AdDetailClickListener(Object target, int flag) {
		this.flag = flag;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		// Flag 0 expects an AdDetailWebView target, and every other flag casts the target to b_2,
		// so a mismatched pair throws only on click.
		switch (this.flag) {
			case 0:
				AdDetailWebView.a((AdDetailWebView) this.target, v);
				return;
			default:
				b_2.a((b_2) this.target, v);
				return;
		}
	}
}
