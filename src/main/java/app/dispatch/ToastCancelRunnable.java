/*
 * On run, flag 0 passes an AdDetailWebView to AdDetailWebView.b, and any other flag cancels the
 * stored Toast.
 */
package app.dispatch;

import android.widget.Toast;

import com.tnkfactory.ad.basic.AdDetailWebView;

public final class ToastCancelRunnable implements Runnable {

	public final int flag;
	public final Object target;

	public ToastCancelRunnable(Object target, int flag) {
		this.flag = flag;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.flag) {
			case 0:
				AdDetailWebView.b((AdDetailWebView) this.target);
				return;
			default:
				Toast toast = (Toast) this.target;
				// A null target is accepted for the Toast branch, in which case run does nothing.
				if (toast != null) {
					toast.cancel();
				}
				return;
		}
	}
}
