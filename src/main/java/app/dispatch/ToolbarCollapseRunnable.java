package app.dispatch;

import android.view.KeyEvent;

import androidx.appcompat.widget.Toolbar;

import com.tnkfactory.ad.basic.TnkCpsSearchWithFilterDialog;

/**
 * Flag 0 expects a TnkCpsSearchWithFilterDialog target. Any other flag expects a Toolbar.
 */
public final class ToolbarCollapseRunnable implements Runnable {

	public final int flag;
	public final KeyEvent.Callback target;

	public ToolbarCollapseRunnable(KeyEvent.Callback target, int flag) {
		this.flag = flag;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.flag) {
			case 0:
				TnkCpsSearchWithFilterDialog.b((TnkCpsSearchWithFilterDialog) this.target);
				return;
			default:
				// Collapse the expanded action view, if there is one (Toolbar's own collapseActionView
				// does nothing when none is expanded).
				((Toolbar) this.target).collapseActionView();
				return;
		}
	}
}
