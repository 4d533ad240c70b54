/*
 * Forwards a click to one of two static handlers with two stored objects plus the clicked view.
 * Flag 0 sends a TnkListBannerItem and its AdListItem, and any other flag sends a
 * TextAnnouncementCardView and its TextAnnouncementCard.
 */
package app.dispatch;

import android.view.View;

import com.braze.models.cards.TextAnnouncementCard;
import com.braze.ui.widget.TextAnnouncementCardView;
import com.tnkfactory.ad.basic.TnkListBannerItem;

public final class ListBannerClickListener implements View.OnClickListener {

	public final int flag;
	/**
	 * First argument to the handler; for a non-zero flag it holds a TextAnnouncementCardView
	 * rather than an ad item.
	 */
	public final Object ad;
	public final Object target;

	public ListBannerClickListener(int flag, Object ad, Object target) {
		this.flag = flag;
		this.ad = ad;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {

		switch(this.flag) {
			case 0:
				TnkListBannerItem.HorizontalHolder.AdListItem.a((TnkListBannerItem) this.ad,
						(TnkListBannerItem.HorizontalHolder.AdListItem) this.target, v);
				return;

			default:
				TextAnnouncementCardView.i((TextAnnouncementCardView) this.ad, (TextAnnouncementCard) this.target, v);
				return;
		}
	}
}
