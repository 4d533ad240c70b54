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
				// Collapse the expanded action view, if there is one
				Toolbar.f_2 presenter = ((Toolbar) this.target).M0;
				androidx.appcompat.view.menu.h_2 item;
				// Either M0 or its a0 may be null. In that case nothing is collapsed.
				if (presenter == null) {
					item = null;
				} else {
					item = presenter.a0;
				}
				if (item != null) {
					item.collapseActionView();
				}
				return;
		}
	}
}
