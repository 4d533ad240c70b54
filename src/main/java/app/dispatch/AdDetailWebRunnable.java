/*
 * Defers one of two calls until run. Flag 0 gives an AdDetailWebView the String body, and any
 * other flag passes body as a pl_2 to the target's b method.
 */
package app.dispatch;

import com.naver.ads.internal.video.pl_2;
import com.naver.ads.internal.video.qe_2;
import com.tnkfactory.ad.basic.AdDetailWebView;

public final class AdDetailWebRunnable implements Runnable {

	public final int flag;
	public final Object target;
	/**
	 * Argument sent along with target, whose required type depends on flag: a String for flag 0
	 * and a pl_2 otherwise.
	 */
	public final Object body;

	public AdDetailWebRunnable(int flag, Object target, Object body) {
		this.flag = flag;
		this.target = target;
		this.body = body;
	}

	@Override
	public final void run() {
		switch (this.flag) {
			case 0:
				AdDetailWebView.a((AdDetailWebView) this.target, (String) this.body);
				return;
			default:
				((qe_2.g_2) this.target).b((pl_2) this.body);
				return;
		}
	}
}
