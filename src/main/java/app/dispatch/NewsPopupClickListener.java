/*
 * On click, flag 0 forwards the TnkAdListNews target and the view to TnkAdListNews.a, and any
 * other flag dismisses the target PopupWindow.
 */
package app.dispatch;

import android.view.View;
import android.widget.PopupWindow;

import com.tnkfactory.ad.basic.TnkAdListNews;

public final class NewsPopupClickListener implements View.OnClickListener {

	public final int flag;
	public final Object target;

	public NewsPopupClickListener(Object target, int flag) {
		this.flag = flag;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (this.flag) {
			case 0:
				TnkAdListNews.a((TnkAdListNews) this.target, v);
				return;
			default:
				((PopupWindow) this.target).dismiss();
				return;
		}
	}
}
